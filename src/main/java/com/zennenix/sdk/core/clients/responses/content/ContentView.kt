/*
 * Carries a content view's id, an optional interaction and its list of remote components, and
 * copies them to and from a Parcel. writeToParcel writes the id, then a presence flag followed by
 * the interaction, then the component count followed by each component's data. createFromParcel
 * reads these back in exactly that order, so a change to one side must be made on the other too.
 */
package com.zennenix.sdk.core.clients.responses.content

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ContentView(val id: String, val handling: ContentInteraction?, val components: List<ContentViewRemoteComponent>) : Parcelable
{
    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentView> = object : Parcelable.Creator<ContentView>
        {
            override fun createFromParcel(parcel: Parcel): ContentView
            {
                val id = parcel.readString()!!
                // The writer only emits 1 or 0, but any nonzero flag is treated as present; on 0
                // nothing more is read for the interaction.
                val handling = if (parcel.readInt() != 0) ContentInteraction.CREATOR.createFromParcel(parcel) as ContentInteraction else null
                val componentsSize = parcel.readInt()
                // The list is created with room for the count just read, so adding the components
                // does not grow it.
                val components = ArrayList<ContentViewRemoteComponent>(componentsSize)

                // Components sit back to back in the parcel: with a count of 2, the first
                // component's fields are read in full before the second one starts.
                for (i in 0 until componentsSize)
                {
                    components.add(ContentViewRemoteComponent.CREATOR.createFromParcel(parcel))
                }

                return ContentView(id, handling, components)
            }

            override fun newArray(size: Int): Array<ContentView?>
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
        if (this.handling != null)
        {
            parcel.writeInt(1)
            this.handling.writeToParcel(parcel, 0)
        }
        else
        {
            parcel.writeInt(0)
        }

        // The count goes before the elements because the reader cannot otherwise tell where the
        // list ends.
        parcel.writeInt(this.components.size)
        this.components.forEach {
            it.writeToParcel(parcel, 0)
        }
    }
}
