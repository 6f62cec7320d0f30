/*
 * Holds campaign, view, component and command identifiers, a command name and parameter, and a
 * CurrentState snapshot, and moves them through an Android Parcel. writeToParcel writes seven
 * values in a fixed order and the Parcel constructor reads them back in that same order, so both
 * must change together.
 */
package com.zennenix.sdk.core.clients.requests

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.zennenix.sdk.core.clients.responses.content.ContentCommandName

@SuppressLint("ParcelCreator")
data class CampaignViewComponentInteractionRequest(
    val campaignId: String,
    val viewId: String,
    val componentId: String,
    val commandId: String,
    val commandName: ContentCommandName,
    val commandParameter: String,
    val state: CurrentState
) : Parcelable {
    /**
     * Each readString()!! throws if its slot holds null, and valueOf throws when the stored name
     * matches no enum constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ContentCommandName.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        CurrentState.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campaignId)
        parcel.writeString(viewId)
        parcel.writeString(componentId)
        parcel.writeString(commandId)
        // The enum travels as its name, so renaming a constant stops parcels written under the old
        // name from being read.
        parcel.writeString(commandName.name)
        parcel.writeString(commandParameter)
        state.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignViewComponentInteractionRequest> {
        override fun createFromParcel(parcel: Parcel): CampaignViewComponentInteractionRequest {
            return CampaignViewComponentInteractionRequest(parcel)
        }

        override fun newArray(size: Int): Array<CampaignViewComponentInteractionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
