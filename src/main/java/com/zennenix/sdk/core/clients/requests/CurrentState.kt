/*
 * Carries a timestamp, alias, optional location, application, power and network states, battery
 * and three on/off flags across a Parcel. writeToParcel emits the fields in one fixed sequence and
 * CREATOR.createFromParcel reads them back in that same sequence, so any change to one side must
 * be mirrored on the other or every later read misaligns. Enums travel as their constant names and
 * booleans as ints; Location and Battery write their own fields inline at their position.
 */
package com.zennenix.sdk.core.clients.requests

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class CurrentState(
    val timestamp: Double,
    val alias: String,
    val location: Location?,
    val applicationState: ApplicationState,
    val powerMode: PowerMode,
    val networkConnectionType: NetworkConnectionType,
    val battery: Battery,
    val adsEnabled: Boolean,
    val notificationsEnabled: Boolean,
    val bluetoothEnabled: Boolean
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(timestamp)
        parcel.writeString(alias)
        // Presence flag for the optional location
        if (location != null) {
            parcel.writeInt(1)
            location.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The reader turns these names back with valueOf, which throws IllegalArgumentException if
        // the string is not a constant of that enum on the reading side.
        parcel.writeString(applicationState.name)
        parcel.writeString(powerMode.name)
        parcel.writeString(networkConnectionType.name)
        battery.writeToParcel(parcel, 0)
        parcel.writeInt(if (adsEnabled) 1 else 0)
        parcel.writeInt(if (notificationsEnabled) 1 else 0)
        parcel.writeInt(if (bluetoothEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CurrentState> {
        /**
         * Each !! assumes the writer stored a non-null string; a null read throws
         * NullPointerException instead of building a partial object.
         */
        override fun createFromParcel(parcel: Parcel) = CurrentState(
            timestamp = parcel.readDouble(),
            alias = parcel.readString()!!,
            location = if (parcel.readInt() != 0) Location.createFromParcel(parcel) else null,
            applicationState = ApplicationState.valueOf(parcel.readString()!!),
            powerMode = PowerMode.valueOf(parcel.readString()!!),
            networkConnectionType = NetworkConnectionType.valueOf(parcel.readString()!!),
            battery = Battery.CREATOR.createFromParcel(parcel),
            adsEnabled = parcel.readInt() != 0,
            notificationsEnabled = parcel.readInt() != 0,
            bluetoothEnabled = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<CurrentState?> = arrayOfNulls(size)
    }
}
