/*
 * Image formats of remote content, which Gson reads from lowercase names.
 */
package com.zennenix.sdk.core.clients.responses.content

import com.google.gson.annotations.SerializedName

enum class RemoteImageFormat {
    @SerializedName("png")
    PNG,
    @SerializedName("jpeg")
    JPEG,
    @SerializedName("gif")
    GIF
}
