package com.zennenix.sdk.core.clients.requests

import com.google.gson.annotations.SerializedName

/**
 * Kind of the active network connection; NONE when there is none.
 */
enum class NetworkConnectionType {
    @SerializedName("none")
    NONE,
    @SerializedName("wifi")
    WIFI,
    @SerializedName("cellular")
    CELLULAR,
    @SerializedName("other")
    OTHER
}
