package com.zennenix.sdk.core.support

import android.content.Context
import com.zennenix.sdk.core.clients.responses.content.CampaignContent
import com.zennenix.sdk.core.clients.responses.content.ContentCommandTiming
import com.zennenix.sdk.core.clients.responses.content.ContentType

/**
 * Takes the campaign content that a start, a geofence transition or a Wi-Fi update returned: it
 * is reported as received, and a notification is rendered; any other content type is reported as
 * unsupported.
 */
class CampaignContentService(
    private val context: Context,
    private val campaignService: CampaignService,
    private val contentInteractionHandler: ContentInteractionHandler,
    private val notificationRenderer: NotificationRenderer
) {

    fun update(campaignContent: CampaignContent) {
        val campaignId = campaignContent.id
        val contentId = campaignContent.content.id

        campaignService.onReceived(campaignId, contentId)

        if (campaignContent.contentType != ContentType.NOTIFICATION) {
            campaignService.onContentTypeUnsupported(campaignId, contentId)
            return
        }

        contentInteractionHandler.handle(campaignContent.handling, ContentCommandTiming.ON_CREATE, context)
        notificationRenderer.render(campaignId, campaignContent.content)
    }
}
