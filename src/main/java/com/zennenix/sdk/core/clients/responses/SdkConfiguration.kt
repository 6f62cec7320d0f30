/*
 * Moves SDK settings through an Android Parcel: three double values, a set of feature switches and
 * two update periods. writeToParcel emits three doubles then seven ints, and Creator decodes them
 * positionally, so both methods must keep the same field sequence.
 */
package com.zennenix.sdk.core.clients.responses

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class SdkConfiguration(val horizontalAccuracy: Double,
                            val locationFreshness: Double,
                            val reInitDurationAsSeconds: Double,
                            val bundleListEnabled: Boolean,
                            val localNotificationRenderingEnabled: Boolean,
                            val geofenceEnabled: Boolean,
                            val locationUpdatesEnabled: Boolean,
                            val locationUpdatePeriodInSeconds: Int,
                            val wifiUpdatesEnabled: Boolean,
                            val wifiUpdatePeriodInSeconds: Int
                              ) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SdkConfiguration> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(horizontalAccuracy)
        dest.writeDouble(locationFreshness)
        dest.writeDouble(reInitDurationAsSeconds)
        // Each switch is stored as an int, 1 for true and 0 for false, and Creator treats any
        // nonzero int as true.
        dest.writeInt(if (bundleListEnabled) 1 else 0)
        dest.writeInt(if (localNotificationRenderingEnabled) 1 else 0)
        dest.writeInt(if (geofenceEnabled) 1 else 0)
        dest.writeInt(if (locationUpdatesEnabled) 1 else 0)
        // The period sits among the switches as a raw int; for example, a 60-second period writes
        // 60 in the fifth int slot, right after locationUpdatesEnabled.
        dest.writeInt(locationUpdatePeriodInSeconds)
        dest.writeInt(if (wifiUpdatesEnabled) 1 else 0)
        dest.writeInt(wifiUpdatePeriodInSeconds)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SdkConfiguration> {
        /**
         * Arguments follow constructor order, which matches the write order; a field added in only
         * one method shifts every later value, so a period could land in a switch and read as
         * true.
         */
        override fun createFromParcel(source: Parcel) = SdkConfiguration(
                source.readDouble(),
                source.readDouble(),
                source.readDouble(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt(),
                source.readInt() != 0,
                source.readInt()
                                                                        )

        override fun newArray(size: Int): Array<SdkConfiguration?> = arrayOfNulls(size)
    }
}
