/*
 * Bundles the fields of a start request and flattens them into a Parcel. Each nullable part is
 * preceded by an int flag, 1 for present and 0 for absent, and the parcel constructor reads the
 * same flags in the same order, so both sides must change together. Nested objects write
 * themselves inline with no length markers.
 */
package com.zennenix.sdk.core.clients.requests

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class StartRequest(
    val application: Application,
    val device: Device,
    var location: Location?,
    val locationEnabled: Boolean,
    val installedApplications: Map<String, String>?,
    val applicationUser: ApplicationUser?,
    val trigger: String,
    val timestamp: Double
) : Parcelable {
    constructor(parcel: Parcel) : this(
        Application.CREATOR.createFromParcel(parcel) as Application,
        Device.CREATOR.createFromParcel(parcel) as Device,
        if(parcel.readInt()!=0) Location.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt()!=0,
        if(parcel.readInt()!=0){
            val size = parcel.readInt()
            // Keys and values are read as nullable strings and then cast to Map<String, String>.
            // LinkedHashMap keeps entries in the order they were written.
            val map = LinkedHashMap<String?, String?>(size)
            repeat(size) {
                val key = parcel.readString()
                val value = parcel.readString()

                map[key] = value
            }

            @Suppress("UNCHECKED_CAST")
            map as Map<String, String>
        } else null,
        if(parcel.readInt()!=0) ApplicationUser.CREATOR.createFromParcel(parcel) as ApplicationUser else null,
        parcel.readString()!!,
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        application.writeToParcel(parcel, 0)
        device.writeToParcel(parcel, 0)
        if(location!=null) {
            parcel.writeInt(1)
            location!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if(locationEnabled) 1 else 0)
        if(installedApplications!=null){
            parcel.writeInt(1)
            // The layout is flag, count, then alternating key and value strings, so mapOf("a" to
            // "1") becomes 1, 1, "a", "1".
            parcel.writeInt(installedApplications.size)

            for ((key, value) in installedApplications) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } else {
            parcel.writeInt(0)
        }
        if(applicationUser!=null) {
            parcel.writeInt(1)
            applicationUser.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The parcel constructor reads trigger back with a non-null assertion.
        parcel.writeString(trigger)
        parcel.writeDouble(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StartRequest> {
        override fun createFromParcel(parcel: Parcel): StartRequest {
            return StartRequest(parcel)
        }

        override fun newArray(size: Int): Array<StartRequest?> {
            return arrayOfNulls(size)
        }
    }
}
