/*
 * Packs a list of access points, an enabled flag and a state object into a Parcel. The parcel
 * constructor rebuilds them in the same order: the list size first, then each Wifi through its
 * CREATOR, then the flag as an int, then the state.
 */
package com.zennenix.sdk.core.clients.requests

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class WifiUpdateRequest(
    val accessPoints: List<Wifi>,
    val isEnabled: Boolean,
    val state: CurrentState
) : Parcelable {
    constructor(parcel: Parcel) : this(
        kotlin.run {
            // Access points are written as a count followed by each entry, without per-item markers
            val size = parcel.readInt()
            val list = ArrayList<Wifi>(size)
            repeat(size) { list.add(Wifi.CREATOR.createFromParcel(parcel)) }
            list
        },
        parcel.readInt()!=0,
        CurrentState.CREATOR.createFromParcel(parcel) as CurrentState
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Two access points with isEnabled set to true produce 2, the first Wifi, the second Wifi,
        // 1, and then the state's fields.
        parcel.writeInt(accessPoints.size)
        accessPoints.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(if(isEnabled) 1 else 0)
        state.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WifiUpdateRequest> {
        override fun createFromParcel(parcel: Parcel): WifiUpdateRequest {
            return WifiUpdateRequest(parcel)
        }

        override fun newArray(size: Int): Array<WifiUpdateRequest?> {
            return arrayOfNulls(size)
        }
    }
}
