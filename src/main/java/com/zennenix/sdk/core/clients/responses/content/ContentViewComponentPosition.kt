/*
 * Holds a component's left and top offsets, an order value and a layout unit, and copies them to
 * and from a Parcel. The writer emits two doubles, an int and the unit's name. The creator reads
 * the same four values in that order, so both sides must change together.
 */
package com.zennenix.sdk.core.clients.responses.content

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ContentViewComponentPosition(val left: Double, val top: Double, val order: Int, val unit: ContentViewComponentLayoutUnit) : Parcelable
{
    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentViewComponentPosition> = object : Parcelable.Creator<ContentViewComponentPosition>
        {
            override fun createFromParcel(parcel: Parcel): ContentViewComponentPosition
            {
                val left = parcel.readDouble()
                val top = parcel.readDouble()
                val order = parcel.readInt()
                // The unit travels as its name. A null string fails the !! check, and a name that
                // valueOf does not accept throws.
                val unit = ContentViewComponentLayoutUnit.valueOf(parcel.readString()!!)
                return ContentViewComponentPosition(left, top, order, unit)
            }

            override fun newArray(size: Int): Array<ContentViewComponentPosition?>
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
        parcel.writeDouble(this.left)
        parcel.writeDouble(this.top)
        parcel.writeInt(this.order)
        // Renaming a unit breaks reading of any parcel written with the old name.
        parcel.writeString(this.unit.name)
    }
}
