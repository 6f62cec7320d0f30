/*
 * Holds one location fix as seven doubles and moves it across Android Parcel boundaries. The
 * parcel constructor reads the fields in the same order that writeToParcel writes them, and the
 * CREATOR companion passes each incoming parcel to that constructor.
 */
package com.zennenix.sdk.core.clients.requests

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Location(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val horizontalAccuracy: Double,
    val locationTimestamp: Double,
    val speed: Double,
    val course: Double
) : Parcelable {
    /**
     * Reads seven doubles by position, latitude first and course last, so reordering this list or
     * writeToParcel silently swaps field values without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeDouble(altitude)
        parcel.writeDouble(horizontalAccuracy)
        parcel.writeDouble(locationTimestamp)
        parcel.writeDouble(speed)
        parcel.writeDouble(course)
    }

    /**
     * Zero means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(parcel)
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
