/*
 * Describes one Wi-Fi access point by name, MAC address and signal strength, and writes it to a
 * Parcel as two strings followed by an int. The parcel constructor reads both strings back with
 * non-null assertions.
 */
package com.zennenix.sdk.core.clients.requests

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Wifi(val name: String, val macAddress: String, val signalStrength: Int) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    /**
     * This order must match the parcel constructor: name, then macAddress, then signalStrength.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(macAddress)
        parcel.writeInt(signalStrength)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Wifi> {
        override fun createFromParcel(parcel: Parcel): Wifi {
            return Wifi(parcel)
        }

        override fun newArray(size: Int): Array<Wifi?> {
            return arrayOfNulls(size)
        }
    }
}
