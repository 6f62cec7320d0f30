/*
 * Holds a campaign id, view id and CurrentState and serializes them through an Android Parcel,
 * with the Parcel constructor reading fields in the exact order writeToParcel writes them.
 */
package com.zennenix.sdk.core.clients.requests

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class CampaignViewDisplayRequest(
    val campaignId: String,
    val viewId: String,
    val state: CurrentState
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        CurrentState.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campaignId)
        parcel.writeString(viewId)
        // State is written last and inline, so the constructor must call CurrentState.CREATOR only
        // after reading both strings.
        state.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignViewDisplayRequest> {
        override fun createFromParcel(parcel: Parcel): CampaignViewDisplayRequest {
            return CampaignViewDisplayRequest(parcel)
        }

        override fun newArray(size: Int): Array<CampaignViewDisplayRequest?> {
            return arrayOfNulls(size)
        }
    }
}
