package com.zennenix.sdk.core.clients.requests

import com.google.gson.annotations.SerializedName

/**
 * Steps of a campaign content on the device, each reported once by CampaignService.
 */
enum class CampaignLifecycleState {
    @SerializedName("received")
    RECEIVED,
    @SerializedName("displayed")
    DISPLAYED,
    @SerializedName("launched")
    LAUNCHED,
    @SerializedName("discardedByApplication")
    DISCARDED_BY_APPLICATION,
    @SerializedName("discardedBySubscriber")
    DISCARDED_BY_SUBSCRIBER,
    @SerializedName("contentTypeUnsupported")
    CONTENT_TYPE_UNSUPPORTED
}
