/*
 * Describes one remote component: its id, type, source string and delay in seconds, a nested size
 * and position, and an optional interaction. It copies these to and from a Parcel. Size and
 * position are written inline through their own writeToParcel, with nothing marking which class
 * they belong to. The reader therefore calls their creators directly at the same point in the
 * stream. The interaction uses the same 1-or-0 presence flag as ContentView.
 */
package com.zennenix.sdk.core.clients.responses.content

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ContentViewRemoteComponent(
    val id: String,
    val type: ContentViewRemoteComponentType,
    val source: String,
    val delayInSeconds: Double,
    val size: ContentViewComponentSize,
    val position: ContentViewComponentPosition,
    val handling: ContentInteraction?
) : Parcelable
{
    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentViewRemoteComponent> = object : Parcelable.Creator<ContentViewRemoteComponent>
        {
            override fun createFromParcel(parcel: Parcel): ContentViewRemoteComponent
            {
                val id = parcel.readString()!!
                // The type is stored by name, so it goes through valueOf and throws on a null or
                // unknown name.
                val type = ContentViewRemoteComponentType.valueOf(parcel.readString()!!)
                val source = parcel.readString()!!
                val delayInSeconds = parcel.readDouble()
                // These nested reads must come right after the delay and in size-then-position
                // order, because each one consumes its fields straight from the shared stream.
                val size = ContentViewComponentSize.CREATOR.createFromParcel(parcel)
                val position = ContentViewComponentPosition.CREATOR.createFromParcel(parcel)
                // A nonzero flag means interaction data follows; 0 leaves the interaction null.
                val handling = if (parcel.readInt() != 0) ContentInteraction.CREATOR.createFromParcel(parcel) as ContentInteraction else null
                return ContentViewRemoteComponent(id, type, source, delayInSeconds, size, position, handling)
            }

            override fun newArray(size: Int): Array<ContentViewRemoteComponent?>
            {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(this.id)
        parcel.writeString(this.type.name)
        parcel.writeString(this.source)
        parcel.writeDouble(this.delayInSeconds)
        // Nested objects are written with flags 0 rather than passing on the caller's flags.
        this.size.writeToParcel(parcel, 0)
        this.position.writeToParcel(parcel, 0)
        if (this.handling != null)
        {
            parcel.writeInt(1)
            this.handling.writeToParcel(parcel, 0)
        }
        else
        {
            parcel.writeInt(0)
        }
    }
}
