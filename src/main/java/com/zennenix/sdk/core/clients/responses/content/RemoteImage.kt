/*
 * Holds an image's format and source and writes both to a Parcel as strings, the format by its
 * enum name and then the source, which createFromParcel reads back in the same order.
 */
package com.zennenix.sdk.core.clients.responses.content

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class RemoteImage(
    val format: RemoteImageFormat,
    val source: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(format.name)
        parcel.writeString(source)
    }

    class Creator : Parcelable.Creator<RemoteImage> {
        override fun createFromParcel(parcel: Parcel): RemoteImage {
            return RemoteImage(
                RemoteImageFormat.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RemoteImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteImage> = Creator()
    }
}
