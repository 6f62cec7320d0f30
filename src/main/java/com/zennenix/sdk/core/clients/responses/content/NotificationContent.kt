/*
 * Carries a notification payload (text, optional image, interaction and nested view collection)
 * and flattens it into an Android Parcel so it can cross process or Intent boundaries. Parcel
 * stores no field names, so writeToParcel and Creator.createFromParcel must handle fields in
 * exactly the same sequence. Each nullable nested object is preceded by an int flag, 1 when
 * present and 0 when null, which the reader checks before decoding it.
 */
package com.zennenix.sdk.core.clients.responses.content

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class NotificationContent(
    override val id: String,
    val displayWhenInForeground: Boolean,
    val delayInSeconds: Double,
    val title: String?,
    val text: String,
    val image: RemoteImage?,
    val groupingKey: String?,
    val soundResourceKey: String?,
    val handling: ContentInteraction?,
    val uiContentType: ContentType?,
    val uiContent: ViewCollectionContent?
) : Parcelable, IAmAContent {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The flag is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (displayWhenInForeground) 1 else 0)
        parcel.writeDouble(delayInSeconds)
        parcel.writeString(title)
        parcel.writeString(text)
        // Without this flag the reader could not tell whether image data follows or the next field
        // starts.
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, 0)
        }
        parcel.writeString(groupingKey)
        parcel.writeString(soundResourceKey)
        if (handling == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            handling.writeToParcel(parcel, 0)
        }

        if (uiContentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by its name, so reordering constants keeps old parcels readable,
            // but renaming one makes valueOf fail on read.
            parcel.writeString(uiContentType.name)
        }

        if (uiContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            uiContent.writeToParcel(parcel, 0)
        }
    }

    class Creator : Parcelable.Creator<NotificationContent> {
        override fun createFromParcel(parcel: Parcel): NotificationContent {
            // Arguments evaluate left to right, which matches the write order. id and text use !!
            // because the constructor requires them to be non-null, so a null read there throws.
            return NotificationContent(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() != 0)
                    RemoteImage.CREATOR.createFromParcel(parcel)
                else
                    null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0)
                    ContentInteraction.CREATOR.createFromParcel(parcel)
                else
                    null,
                if (parcel.readInt() != 0)
                    ContentType.valueOf(parcel.readString()!!)
                else
                    null,
                if (parcel.readInt() != 0)
                    ViewCollectionContent.CREATOR.createFromParcel(parcel)
                else
                    null
            )
        }

        override fun newArray(size: Int): Array<NotificationContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationContent> = Creator()
    }
}
