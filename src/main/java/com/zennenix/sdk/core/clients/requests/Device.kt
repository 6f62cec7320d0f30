/*
 * Moves device identity strings, power mode, carrier, network status, a bluetooth flag, battery
 * and a device name through a Parcel. writeToParcel and CREATOR.createFromParcel walk the fields
 * in the same fixed order. Carrier and Battery are written inline between the plain fields, so
 * reordering either side shifts every following read. Enums go as their names and the boolean as
 * an int.
 */
package com.zennenix.sdk.core.clients.requests

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Device(
    val alias: String,
    val brand: String,
    val model: String,
    val operatingSystem: String,
    val operatingSystemVersion: String,
    val language: String,
    val powerMode: PowerMode,
    val carrier: Carrier,
    val networkStatus: NetworkConnectionType,
    val bluetoothEnabled: Boolean,
    val battery: Battery,
    val deviceName: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alias)
        parcel.writeString(brand)
        parcel.writeString(model)
        parcel.writeString(operatingSystem)
        parcel.writeString(operatingSystemVersion)
        parcel.writeString(language)
        parcel.writeString(powerMode.name)
        // Carrier writes its own fields here, after language and before networkStatus; the reader
        // must call Carrier.createFromParcel at exactly this point.
        carrier.writeToParcel(parcel, 0)
        parcel.writeString(networkStatus.name)
        // Written as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (bluetoothEnabled) 1 else 0)
        battery.writeToParcel(parcel, 0)
        parcel.writeString(deviceName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel) = Device(
            alias = parcel.readString()!!,
            brand = parcel.readString()!!,
            model = parcel.readString()!!,
            operatingSystem = parcel.readString()!!,
            operatingSystemVersion = parcel.readString()!!,
            language = parcel.readString()!!,
            powerMode = PowerMode.valueOf(parcel.readString()!!),
            carrier = Carrier.createFromParcel(parcel),
            networkStatus = NetworkConnectionType.valueOf(parcel.readString()!!),
            bluetoothEnabled = parcel.readInt() != 0,
            battery = Battery.CREATOR.createFromParcel(parcel),
            deviceName = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Device?> = arrayOfNulls(size)
    }

}
