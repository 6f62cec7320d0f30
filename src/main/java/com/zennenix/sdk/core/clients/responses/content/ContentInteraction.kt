/*
 * Stores an interaction as a Parcelable: an id and an ordered list of ContentCommand items. The
 * list is written as a count followed by each command inline, and createFromParcel rebuilds it in
 * the same order, so the sequence is kept.
 */
package com.zennenix.sdk.core.clients.responses.content

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ContentInteraction(
    val id: String,
    val commandSequence: List<ContentCommand>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The size comes before the commands; a sequence of three writes 3 and then three
        // ContentCommand records.
        parcel.writeInt(commandSequence.size)
        for (command in commandSequence) {
            command.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ContentInteraction> {
        override fun createFromParcel(parcel: Parcel): ContentInteraction {
            return ContentInteraction(
                parcel.readString(),
                parcel.readInt().let { size ->
                    ArrayList<ContentCommand>(size).apply {
                        // Each call takes exactly one command's four strings from the parcel, so
                        // repeating it size times leaves the parcel just past the list.
                        repeat(size) { add(ContentCommand.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ContentInteraction?> {
            return arrayOfNulls(size)
        }
    }
}
