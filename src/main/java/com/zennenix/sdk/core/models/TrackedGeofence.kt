/*
 * Pairs a geofence entry with its tracking state so both can travel in a Parcel. writeToParcel
 * writes the state's enum name and then lets the entry write itself, and Creator reads them back
 * in that same order, so a change to one side must be matched on the other.
 */
package com.zennenix.sdk.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.zennenix.sdk.core.clients.responses.GeofenceEntry

@SuppressLint("ParcelCreator")
@Keep
data class TrackedGeofence(
    var state: TrackedGeofenceState,
    var geofence: GeofenceEntry
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state.name)
        geofence.writeToParcel(parcel, 0)
    }

    class Creator : Parcelable.Creator<TrackedGeofence> {

        override fun createFromParcel(parcel: Parcel): TrackedGeofence {
            // The !! throws on a null string, and valueOf throws if the stored name matches no
            // constant.
            return TrackedGeofence(
                TrackedGeofenceState.valueOf(parcel.readString()!!),
                GeofenceEntry.CREATOR.createFromParcel(
                    parcel
                ) as GeofenceEntry
            )
        }

        override fun newArray(size: Int): Array<TrackedGeofence?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackedGeofence> = Creator()
    }
}
