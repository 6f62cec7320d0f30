/*
 * Holds a campaign id, view id, integer rating, optional reason and CurrentState, serialized to
 * and from an Android Parcel in one field order shared by writeToParcel and the Parcel
 * constructor.
 */
package com.zennenix.sdk.core.clients.requests

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class CampaignViewFeedbackRequest(
    val campaignId: String,
    val viewId: String,
    val rating: Int,
    val reason: String?,
    val state: CurrentState
) : Parcelable {
    /**
     * Only reason is read without !!, so a null reason comes back as null while a null id throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        CurrentState.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campaignId)
        parcel.writeString(viewId)
        // The rating is stored as any Int with no range check here.
        parcel.writeInt(rating)
        parcel.writeString(reason)
        state.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignViewFeedbackRequest> {
        override fun createFromParcel(parcel: Parcel): CampaignViewFeedbackRequest {
            return CampaignViewFeedbackRequest(parcel)
        }

        override fun newArray(size: Int): Array<CampaignViewFeedbackRequest?> {
            return arrayOfNulls(size)
        }
    }
}
