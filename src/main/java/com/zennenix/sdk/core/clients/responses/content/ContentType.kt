package com.zennenix.sdk.core.clients.responses.content

import com.google.gson.annotations.SerializedName

/**
 * Kind of a campaign's content: a notification, or the view collection a notification opens.
 */
enum class ContentType {
    @SerializedName("notification")
    NOTIFICATION,
    @SerializedName("viewCollection")
    VIEW_COLLECTION
}
