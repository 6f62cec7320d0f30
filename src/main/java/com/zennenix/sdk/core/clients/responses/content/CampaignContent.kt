/*
 * Stores campaign content as a Parcelable: an id, an optional ContentInteraction, a ContentType
 * and a NotificationContent. writeToParcel writes them in declaration order, with an int presence
 * flag before the interaction. createFromParcel rebuilds them in the same order.
 */
package com.zennenix.sdk.core.clients.responses.content

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class CampaignContent(
    val id: String,
    val handling: ContentInteraction?,
    val contentType: ContentType,
    val content: NotificationContent
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (handling == null) {
            parcel.writeInt(0)

        } else {
            parcel.writeInt(1)
            handling.writeToParcel(parcel, 0)
        }
        // The type is stored as its name string and turned back with ContentType.valueOf, so the
        // name written here must match a constant when it is read.
        parcel.writeString(contentType.name)
        content.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<CampaignContent> {
        override fun createFromParcel(parcel: Parcel): CampaignContent {
            // Constructor arguments are evaluated left to right, so the reads follow the write
            // order: id, then the handling flag and any interaction, then the type name, then the
            // content.
            return CampaignContent(
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null
                else
                    ContentInteraction.CREATOR.createFromParcel(parcel),
                ContentType.valueOf(parcel.readString()),
                NotificationContent.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CampaignContent?> {
            return arrayOfNulls(size)
        }
    }

}
