/*
 * Carries an app's identity, state and display details for a request, and turns them into an
 * Android Parcel and back. writeToParcel writes five strings, the state's enum name, the nested
 * Resolution and then the two optional flags. Creator.createFromParcel reads them in exactly that
 * order, so a change on one side must be matched on the other. CREATOR hands out the Creator so
 * the platform can find it.
 */
package com.zennenix.sdk.core.clients.requests

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Application(
    val id: String,
    val bundle: String,
    val version: String,
    val appKey: String,
    val sdkVersion: String,
    val applicationState: ApplicationState,
    val resolution: Resolution,
    val notificationsEnabled: Boolean?,
    val adsEnabled: Boolean?
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(bundle)
        parcel.writeString(version)
        parcel.writeString(appKey)
        parcel.writeString(sdkVersion)
        // Stored by name and rebuilt with ApplicationState.valueOf, which throws if the name
        // matches no constant.
        parcel.writeString(applicationState.name)
        // Resolution writes itself inline with no presence flag, and Resolution.CREATOR reads it
        // back from the same position.
        resolution.writeToParcel(parcel, 0)
        // Nullable values are written as a presence flag followed by the value
        if (notificationsEnabled != null) {
            parcel.writeInt(1)
            // For example, false is written as the ints 1 then 0, while null is written as a
            // single 0.
            parcel.writeInt(if (notificationsEnabled) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (adsEnabled != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (adsEnabled) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<Application> {
        override fun createFromParcel(parcel: Parcel) =
            Application(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ApplicationState.valueOf(parcel.readString()!!),
                Resolution.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )

        override fun newArray(size: Int): Array<Application?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Application> = Creator()
    }
}
