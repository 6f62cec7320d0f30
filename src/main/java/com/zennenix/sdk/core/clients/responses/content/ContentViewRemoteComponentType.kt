package com.zennenix.sdk.core.clients.responses.content

import com.google.gson.annotations.SerializedName

/**
 * A component's source is an image address or a web page address.
 */
enum class ContentViewRemoteComponentType {
    @SerializedName("image")
    IMAGE,
    @SerializedName("web")
    WEB
}
