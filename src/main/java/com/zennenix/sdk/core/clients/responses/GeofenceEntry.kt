/*
 * Packs a geofence's id, center coordinates, radius, loitering delay and expiration duration into
 * an Android Parcel and rebuilds it, with Creator reading fields in exactly the order
 * writeToParcel writes them.
 */
package com.zennenix.sdk.core.clients.responses

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class GeofenceEntry(val id: String,
                         val latitude: Double,
                         val longitude: Double,
                         val radius: Double,
                         val loiteringDelay: Int,
                         val expirationDuration: Long) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeofenceEntry> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeDouble(radius)
        dest.writeInt(loiteringDelay)
        dest.writeLong(expirationDuration)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<GeofenceEntry> {
        /**
         * Reads are positional: the three doubles come back as latitude, longitude, radius, so
         * reordering a write without the matching read mixes values, and a null id string throws
         * here.
         */
        override fun createFromParcel(source: Parcel) = GeofenceEntry(source.readString()!!, source.readDouble(), source.readDouble(), source.readDouble(), source.readInt(), source.readLong())

        override fun newArray(size: Int): Array<GeofenceEntry?> = arrayOfNulls(size)
    }
}
