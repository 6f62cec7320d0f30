package com.zennenix.sdk.core.clients.responses.content

import com.google.gson.annotations.SerializedName

/**
 * What a content command does with its parameter: open it as a web address, open it as a link
 * into the host application, or close the view collection (no parameter).
 */
enum class ContentCommandName {
    @SerializedName("openUrl")
    OPEN_URL,
    @SerializedName("openDeepLink")
    OPEN_DEEPLINK,
    @SerializedName("close")
    CLOSE
}
