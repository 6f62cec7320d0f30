/*
 * Stores one command as a Parcelable made of four strings: the id, the command name's constant
 * name, the parameter and the timing's constant name. createFromParcel reads them in the same
 * order and turns the two names back with valueOf.
 */
package com.zennenix.sdk.core.clients.responses.content

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ContentCommand(
    val id: String,
    val name: ContentCommandName,
    val parameter: String,
    val timing: ContentCommandTiming
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The name is stored as its constant name and not as an ordinal, so reordering the
        // constants does not change what a parcel decodes to.
        parcel.writeString(name.name)
        parcel.writeString(parameter)
        parcel.writeString(timing.name)

    }

    companion object CREATOR : Parcelable.Creator<ContentCommand> {
        override fun createFromParcel(parcel: Parcel): ContentCommand {
            // The arguments are read left to right, so the parcel must hold id, name, parameter
            // and timing in exactly that order.
            return ContentCommand(
                parcel.readString(),
                ContentCommandName.valueOf(parcel.readString()),
                parcel.readString(),
                ContentCommandTiming.valueOf(parcel.readString())
            )
        }

        override fun newArray(size: Int): Array<ContentCommand?> {
            return arrayOfNulls(size)
        }
    }
}
