/*
 * Holds optional user details for a request and moves them through a Parcel between Android
 * components. Every field may be null. The strings go straight through writeString, the two ints
 * get a presence flag, and the map is written as a flag, a count, then key and value pairs.
 * createFromParcel reads back in the same order and rebuilds the map as a LinkedHashMap, so the
 * entry order written by forEach is kept.
 */
package com.zennenix.sdk.core.clients.requests

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

@SuppressLint("ParcelCreator")
data class ApplicationUser(
    val userId: String?,
    val gender: Int?,
    val yearOfBirth: Int?,
    val hashedEmail: String?,
    val hashedPhoneNumber: String?,
    val other: Map<String, String>?
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        // Nullable values are written as a presence flag followed by the value
        if (gender != null) {
            parcel.writeInt(1)
            parcel.writeInt(gender)
        } else {
            parcel.writeInt(0)
        }
        if (yearOfBirth != null) {
            parcel.writeInt(1)
            parcel.writeInt(yearOfBirth)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(hashedEmail)
        parcel.writeString(hashedPhoneNumber)
        if (other != null) {
            parcel.writeInt(1)
            // The count tells the reader how many string pairs follow: a map {a=1, b=2} is written
            // as 1, 2, a, 1, b, 2.
            parcel.writeInt(other.size)
            other.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<ApplicationUser> {
        override fun createFromParcel(parcel: Parcel) =
            ApplicationUser(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()

                    // Sized from the written count. Each key and value read is asserted non-null
                    // with !!, so a null string at that position throws.
                    LinkedHashMap<String, String>(size).apply {
                        (0 until size).forEach {
                            put(
                                parcel.readString()!!,
                                parcel.readString()!!
                            )
                        }
                    }
                } else {
                    null
                }
            )

        override fun newArray(size: Int): Array<ApplicationUser?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplicationUser> = Creator()
    }
}
