/*
 * Parcels a nullable list of GeofenceEntry items together with a nullable CampaignContent, writing
 * each as an int presence flag followed by its data, and hands the element bodies to those types'
 * own writeToParcel and CREATOR.
 */
package com.zennenix.sdk.core.clients.responses

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.zennenix.sdk.core.clients.responses.content.CampaignContent

@SuppressLint("ParcelCreator")
data class GeofenceResponse(var nearbyGeofences: List<GeofenceEntry>?,
                            val campaignContent: CampaignContent?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeofenceResponse> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A list of two entries is written as 1, 2, then both entries back to back; a null list
        // writes only 0, and an empty list writes 1, 0.
        nearbyGeofences?.let { nearbyGeofences ->
            parcel.writeInt(1)
            parcel.writeInt(nearbyGeofences.size)
            for (geo in nearbyGeofences)
                geo.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        campaignContent?.let { campaignContent ->
            parcel.writeInt(1)
            campaignContent.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<GeofenceResponse> {
        override fun createFromParcel(source: Parcel) = GeofenceResponse(
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    ArrayList<GeofenceEntry>(size).apply {
                        for (i in 0 until size)
                            add(GeofenceEntry.CREATOR.createFromParcel(source))
                    }
                } else null,
                if (source.readInt() != 0) {
                    CampaignContent.CREATOR.createFromParcel(source)
                } else null
        )

        override fun newArray(size: Int): Array<GeofenceResponse?> = arrayOfNulls(size)
    }
}
