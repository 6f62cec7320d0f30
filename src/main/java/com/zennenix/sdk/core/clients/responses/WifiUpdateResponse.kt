/*
 * Stores an optional geofence list and an optional CampaignContent as a Parcelable. Each nullable
 * field has an int flag before it, and the list also has its size. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order and the same flags.
 */
package com.zennenix.sdk.core.clients.responses

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.zennenix.sdk.core.clients.responses.content.CampaignContent

@SuppressLint("ParcelCreator")
data class WifiUpdateResponse(
    var nearbyGeofences: List<GeofenceEntry>?,
    val campaignContent: CampaignContent?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // A null list writes only the flag 0, but an empty list writes 1 and then size 0, so null
        // and empty stay different after a round trip.
        if (nearbyGeofences == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because nearbyGeofences is a var, and Kotlin does not smart-cast a
            // mutable property after the null check above.
            nearbyGeofences!!.let {
                parcel.writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(parcel, 0)
                }
            }
        }

        if (campaignContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            campaignContent.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<WifiUpdateResponse> {
        override fun createFromParcel(parcel: Parcel): WifiUpdateResponse {

            // Any non-zero flag means the list is present here, so the 1 written above is
            // accepted. The size that follows sets the capacity and the number of entries to read.
            val listOfPoints: ArrayList<GeofenceEntry>? = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<GeofenceEntry>(size).apply {
                    repeat(size) { add(GeofenceEntry.CREATOR.createFromParcel(parcel)) }
                }
            } else {
                null
            }

            // The content flag comes after the whole geofence section, so the list has to be read
            // fully before this int.
            val campaignContent = if (parcel.readInt() == 0)
                null
            else CampaignContent.CREATOR.createFromParcel(parcel)

            return WifiUpdateResponse(listOfPoints, campaignContent)
        }

        override fun newArray(size: Int): Array<WifiUpdateResponse?> {
            return arrayOfNulls(size)
        }
    }

}
