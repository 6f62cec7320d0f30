package com.zennenix.sdk.core.clients.requests

import com.google.gson.annotations.SerializedName

/**
 * Whether the host application has a process in the foreground.
 */
enum class ApplicationState {
    @SerializedName("foreground")
    FOREGROUND,
    @SerializedName("background")
    BACKGROUND
}
