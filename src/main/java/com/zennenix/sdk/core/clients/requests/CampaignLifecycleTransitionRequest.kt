/*
 * Describes a request to move a campaign's content into a lifecycle state, together with a
 * CurrentState snapshot, and carries it through a Parcel. The two ids and the lifecycle enum name
 * are written first, then CurrentState writes itself inline, and the Creator reads them back in
 * that order.
 */
package com.zennenix.sdk.core.clients.requests

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class CampaignLifecycleTransitionRequest(
    val campaignId: String,
    val contentId: String,
    val lifecycleState: CampaignLifecycleState,
    val state: CurrentState
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campaignId)
        parcel.writeString(contentId)
        parcel.writeString(lifecycleState.name)
        // Written last with no presence flag, so CurrentState.CREATOR reads its fields starting
        // from this position.
        state.writeToParcel(parcel, 0)
    }

    class Creator : Parcelable.Creator<CampaignLifecycleTransitionRequest> {
        override fun createFromParcel(parcel: Parcel) =
            CampaignLifecycleTransitionRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                CampaignLifecycleState.valueOf(parcel.readString()!!),
                CurrentState.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<CampaignLifecycleTransitionRequest?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignLifecycleTransitionRequest> = Creator()
    }
}
