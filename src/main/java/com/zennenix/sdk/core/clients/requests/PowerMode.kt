package com.zennenix.sdk.core.clients.requests

import com.google.gson.annotations.SerializedName

/**
 * LOW_POWER while the device's battery saver is on.
 */
enum class PowerMode {
    @SerializedName("normal")
    NORMAL,
    @SerializedName("lowPower")
    LOW_POWER
}
