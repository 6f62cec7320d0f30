/*
 * Carries an error code and detail string through an Android Parcel, and Creator reads them back
 * in the order writeToParcel wrote them.
 */
package com.zennenix.sdk.core.clients.responses

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ErrorResponse(val errorCode: Int,
                         val errorDetail: String
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorResponse> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(errorCode)
        dest.writeString(errorDetail)
    }

    override fun describeContents(): Int = 0

    class Creator: Parcelable.Creator<ErrorResponse> {
        override fun createFromParcel(source: Parcel) = ErrorResponse(source.readInt(), source.readString()!!)

        override fun newArray(size: Int): Array<ErrorResponse?> = arrayOfNulls(size)
    }
}
