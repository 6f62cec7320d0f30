package com.zennenix.sdk.core.clients.responses.content

import com.google.gson.annotations.SerializedName

/**
 * When a content command runs: when its content is created, once it is displayed, or on a touch.
 */
enum class ContentCommandTiming {
    @SerializedName("onCreate")
    ON_CREATE,
    @SerializedName("onDisplay")
    ON_DISPLAY,
    @SerializedName("onTouch")
    ON_TOUCH
}
