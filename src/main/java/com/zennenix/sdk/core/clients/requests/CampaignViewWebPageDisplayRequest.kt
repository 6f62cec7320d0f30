/*
 * Holds campaign, view and component ids, a URL string and CurrentState, and serializes them
 * through an Android Parcel. The Parcel constructor reads the four strings and then the state in
 * the order writeToParcel writes them; a null read for any of the four strings throws.
 */
package com.zennenix.sdk.core.clients.requests

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class CampaignViewWebPageDisplayRequest(
    val campaignId: String,
    val viewId: String,
    val componentId: String,
    val url: String,
    val state: CurrentState
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        CurrentState.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campaignId)
        parcel.writeString(viewId)
        parcel.writeString(componentId)
        parcel.writeString(url)
        // The incoming flags are not passed on; the nested state is written with 0.
        state.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignViewWebPageDisplayRequest> {
        override fun createFromParcel(parcel: Parcel): CampaignViewWebPageDisplayRequest {
            return CampaignViewWebPageDisplayRequest(parcel)
        }

        override fun newArray(size: Int): Array<CampaignViewWebPageDisplayRequest?> {
            return arrayOfNulls(size)
        }
    }
}
