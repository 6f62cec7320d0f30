package com.zennenix.sdk.core.clients.responses.content

import com.google.gson.annotations.SerializedName

/**
 * Unit of a component's size and position. Only BIAS (fractions of the view, 0 to 1) can be
 * shown; a collection using PIXEL gets no intent.
 */
enum class ContentViewComponentLayoutUnit {
    @SerializedName("bias")
    BIAS,
    @SerializedName("pixel")
    PIXEL
}
