/*
 * Battery charging states sent to the backend; Gson writes each one as the camelCase name in its
 * annotation, not as the constant name.
 */
package com.zennenix.sdk.core.clients.requests

import com.google.gson.annotations.SerializedName

/**
 * Charging state from the battery status broadcast.
 */
enum class BatteryState {
    @SerializedName("unknown")
    UNKNOWN,
    @SerializedName("charging")
    CHARGING,
    @SerializedName("discharging")
    DISCHARGING,
    @SerializedName("notCharging")
    NOT_CHARGING,
    @SerializedName("full")
    FULL
}
