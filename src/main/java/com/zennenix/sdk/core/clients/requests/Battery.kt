/*
 * Describes a battery reading as a level and a state, and converts it to and from a Parcel by
 * writing the level as a double followed by the state's enum name.
 */
package com.zennenix.sdk.core.clients.requests

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Battery(
    val level: Double,
    val state: BatteryState
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(level)
        // Read back through BatteryState.valueOf, which needs the exact constant name.
        parcel.writeString(state.name)
    }

    class Creator : Parcelable.Creator<Battery> {
        override fun createFromParcel(parcel: Parcel) =
            Battery(
                parcel.readDouble(),
                BatteryState.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<Battery?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Battery> = Creator()
    }
}
