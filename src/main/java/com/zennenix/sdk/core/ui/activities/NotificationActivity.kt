package com.zennenix.sdk.core.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.zennenix.sdk.core.Zennenix
import com.zennenix.sdk.core.clients.responses.content.ContentCommandTiming
import com.zennenix.sdk.core.clients.responses.content.ContentType
import com.zennenix.sdk.core.clients.responses.content.NotificationContent
import com.zennenix.sdk.core.support.CampaignService
import com.zennenix.sdk.core.support.ContentInteractionHandler
import com.zennenix.sdk.core.support.ViewCollectionNotifier
import javax.inject.Inject

/**
 * Opened by a tap on a campaign notification, or with HandleDiscard when it is swiped away. A tap
 * is reported as launched, runs the notification's ON_TOUCH commands and opens its view
 * collection, or else the host application with the notification's extras; a swipe is reported
 * as discarded. Shows nothing itself.
 */
class NotificationActivity : Activity() {

    @Inject
    lateinit var campaignService: CampaignService

    @Inject
    lateinit var contentInteractionHandler: ContentInteractionHandler

    @Inject
    lateinit var viewCollectionNotifier: ViewCollectionNotifier

    private val TAG by lazy { NotificationActivity::class.java.simpleName }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!Zennenix.hasComponent) {
            Zennenix.rebuildDependencyManager(application)
        }

        val extras = intent?.extras
        val campaignId = extras?.getString("CampaignId")
        val content = try {
            extras?.get("NotificationContent") as? NotificationContent
        } catch (exception: Exception) {
            null
        }

        if (!Zennenix.hasComponent || campaignId == null || content == null) {
            Log.w(TAG, "Notification intent without SDK or content")
            finish()
            return
        }

        Zennenix.component.inject(this)

        if (extras.getBoolean("HandleDiscard", false)) {
            campaignService.onDiscardedBySubscriber(campaignId, content.id)
            finish()
            return
        }

        campaignService.onLaunched(campaignId, content.id)
        contentInteractionHandler.handleInteraction(content.handling, ContentCommandTiming.ON_TOUCH, this)

        val uiContent = content.uiContent
        val next: Intent? = if (content.uiContentType == ContentType.VIEW_COLLECTION && uiContent != null) {
            viewCollectionNotifier.createViewCollectionIntent(campaignId, content.id, uiContent, this)
        } else {
            // The host application can tell this launch with ZennenixSdk.isZennenixNotificationIntent
            packageManager.getLaunchIntentForPackage(packageName)?.apply {
                putExtras(extras)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        next?.let { startActivity(it) }

        finish()
    }
}
