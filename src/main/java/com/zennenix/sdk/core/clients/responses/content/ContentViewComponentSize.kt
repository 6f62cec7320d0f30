/*
 * Holds a component's width, height and layout unit, and copies them to and from a Parcel as two
 * doubles followed by the unit's name. createFromParcel reads them in that same order.
 */
package com.zennenix.sdk.core.clients.responses.content

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ContentViewComponentSize(val width: Double, val height: Double, val unit: ContentViewComponentLayoutUnit) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentViewComponentSize> =
            object : Parcelable.Creator<ContentViewComponentSize> {
                override fun createFromParcel(parcel: Parcel): ContentViewComponentSize {
                    val width = parcel.readDouble()
                    val height = parcel.readDouble()
                    // The unit is read last, after width and height, which matches the write order
                    // below. A missing or unknown name throws instead of falling back to a
                    // default.
                    val unit = ContentViewComponentLayoutUnit.valueOf(parcel.readString()!!)
                    return ContentViewComponentSize(width, height, unit)
                }

                override fun newArray(size: Int): Array<ContentViewComponentSize?> {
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
        parcel.writeDouble(this.width)
        parcel.writeDouble(this.height)
        parcel.writeString(this.unit.name)
    }
}
