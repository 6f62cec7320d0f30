/*
 * Parcels a geofence transition: the affected geofence ids, the transition kind, an optional
 * location and a CurrentState. The write and read sides follow the same order, with the nested
 * CurrentState written and read last through its own writeToParcel and createFromParcel.
 */
package com.zennenix.sdk.core.clients.requests

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.zennenix.sdk.core.models.TrackedGeofenceState

@SuppressLint("ParcelCreator")
data class GeofenceTransitionRequest(
    val geofences: List<String>,
    val transition: TrackedGeofenceState,
    val location: Location?,
    val state: CurrentState
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Read back with createStringArrayList as an ArrayList; the !! there holds because
        // geofences is non-null when written.
        parcel.writeStringList(geofences)
        parcel.writeString(transition.name)
        // Presence flag for the optional location
        if (location != null) {
            parcel.writeInt(1)
            location.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        state.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GeofenceTransitionRequest> {
        override fun createFromParcel(parcel: Parcel) = GeofenceTransitionRequest(
            geofences = parcel.createStringArrayList()!!,
            transition = TrackedGeofenceState.valueOf(parcel.readString()!!),
            location = if (parcel.readInt() != 0) Location.createFromParcel(parcel) else null,
            state = CurrentState.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<GeofenceTransitionRequest?> = arrayOfNulls(size)
    }
}
