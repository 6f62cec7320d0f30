/*
 * Stores a start result as a Parcelable: a token, an SdkConfiguration, a list of GeofenceEntry
 * items and an optional CampaignContent. writeToParcel writes these in a fixed order.
 * CREATOR.createFromParcel reads them back in that same order, so a change to one side has to be
 * made on the other as well.
 */
package com.zennenix.sdk.core.clients.responses

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.zennenix.sdk.core.clients.responses.content.CampaignContent

@SuppressLint("ParcelCreator")
data class StartResponse(
    val token: String,
    val payload: SdkConfiguration,
    val nearbyGeofences: List<GeofenceEntry>,
    val campaignContent: CampaignContent?
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(token)
        // The nested configuration is written inline with no marker, so the reader has to call
        // SdkConfiguration.CREATOR right after reading the token.
        payload.writeToParcel(parcel, 0)

        // The count comes first so the reader knows how many entries follow; two geofences write
        // 2, then the two entries one after another.
        parcel.writeInt(nearbyGeofences.size)
        for (item in nearbyGeofences) {
            item.writeToParcel(parcel, 0)
        }

        // This int is a presence flag: 0 means null and nothing follows, while 1 means the
        // content's own fields come next.
        if (campaignContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            campaignContent.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<StartResponse> {
        override fun createFromParcel(parcel: Parcel): StartResponse {
            val stringToken = parcel.readString()
            val sdkConfig = SdkConfiguration.CREATOR.createFromParcel(parcel)
            val sizeOfpoints = parcel.readInt()
            val listOfPoints = ArrayList<GeofenceEntry>(sizeOfpoints)
            for (index in 0 until sizeOfpoints) {
                listOfPoints.add(GeofenceEntry.CREATOR.createFromParcel(parcel))
            }
            // This reads the flag written at the end of writeToParcel; only 0 gives null, and any
            // other value makes the reader parse a CampaignContent.
            val campaignContent: CampaignContent? = if (parcel.readInt() == 0)
                null
            else
                CampaignContent.CREATOR.createFromParcel(parcel)

            return StartResponse(stringToken, sdkConfig, listOfPoints, campaignContent)
        }

        override fun newArray(size: Int): Array<StartResponse?> {
            return arrayOfNulls(size)
        }
    }
}
