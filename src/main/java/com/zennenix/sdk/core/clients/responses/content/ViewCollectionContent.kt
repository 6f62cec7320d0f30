/*
 * Groups a list of ContentView items under an id and parcels them as the id, then the count, then
 * each view's own serialized data. The Creator reads the count first so it knows how many nested
 * views to decode.
 */
package com.zennenix.sdk.core.clients.responses.content

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ViewCollectionContent(
    override val id: String,
    val views: List<ContentView>
) : Parcelable, IAmAContent {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The count comes before the items so the reader knows where the list ends. For an empty
        // list only 0 is written and no views follow.
        parcel.writeInt(views.size)
        views.forEach { it.writeToParcel(parcel, 0) }
    }

    class Creator : Parcelable.Creator<ViewCollectionContent> {
        override fun createFromParcel(parcel: Parcel): ViewCollectionContent {
            val id = parcel.readString()!!
            val viewCount = parcel.readInt()
            // Presizes the list to the count. A negative count from a corrupt parcel makes this
            // constructor throw.
            val views = ArrayList<ContentView>(viewCount)

            for (index in 0 until viewCount) {
                views.add(ContentView.CREATOR.createFromParcel(parcel))
            }

            return ViewCollectionContent(
                id,
                views
            )
        }

        override fun newArray(size: Int): Array<ViewCollectionContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewCollectionContent> = Creator()
    }
}
