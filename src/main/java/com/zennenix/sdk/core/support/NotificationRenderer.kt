/*
 * Shows campaign notifications, gated by a stored toggle and an optional app callback that can
 * veto display. render waits the content's delay on a GlobalScope coroutine, which is not tied to
 * any lifecycle. It then blocks on a Glide bitmap load whose listener calls showNotification with
 * the image or with null. showNotification sets up the channel, the open and discard intents and
 * the handling commands, and reports the display to campaignService.
 */
package com.zennenix.sdk.core.support

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.zennenix.sdk.core.Zennenix
import com.zennenix.sdk.core.clients.responses.content.ContentCommandTiming
import com.zennenix.sdk.core.clients.responses.content.NotificationContent
import com.zennenix.sdk.core.ui.activities.NotificationActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Handles the display of campaign notifications.
 */
class NotificationRenderer(
    private val context: Context,
    private val features: Features,
    private val campaignService: CampaignService,
    private val contentInteractionHandler: ContentInteractionHandler
) {

    private val TAG by lazy { NotificationRenderer::class.java.simpleName }

    fun render(campaignId: String, content: NotificationContent) {

        // Rendering stays off unless this toggle has been stored as true; false is used when the
        // key is absent.
        if (!features.prefs["Toggles:render_local_notifications", false]) return

        val eventBroadcaster = Zennenix.onCampaignNotificationReceived
        // With no broadcaster registered, every campaign is displayed. A veto is reported as
        // discarded by the application.
        if (eventBroadcaster != null && !eventBroadcaster.shouldDisplay(campaignId)) {
            Log.w(TAG, "Skipped rendering the campaign notification")
            campaignService.onDiscardedByApplication(campaignId, content.id)
            return
        }

        GlobalScope.launch {

            try {

                // Seconds are turned into milliseconds, so a delay of 3 becomes 3000 ms.
                delay((content.delayInSeconds * 1000).toLong())

                val image = content.image

                // If the content has no image, the model is null and Glide reports a failed load,
                // so the notification is shown without a picture.
                val futureTarget = Glide.with(context).asBitmap().load(image?.source).apply {
                    listener(object : RequestListener<Bitmap?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap?>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            showNotification(campaignId, content, null)
                            // Returning false lets Glide continue its normal handling after the
                            // listener has shown the notification.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap?>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            showNotification(campaignId, content, resource)
                            return false
                        }
                    })
                }.submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                try {
                    // Blocks this coroutine's thread until the load finishes, so clear runs only
                    // after the listener has fired.
                    futureTarget.get()
                } catch (ignored: Exception) {
                    // The listener has already handled the outcome
                } finally {
                    Glide.with(context).clear(futureTarget)
                }
            } catch (ex: Exception) {
                // Other failures, such as errors from delay or from setting up the Glide request,
                // are reported as unsupported content.
                campaignService.onContentTypeUnsupported(campaignId, content.id)
                return@launch
            }
        }

    }

    private fun showNotification(campaignId: String, content: NotificationContent, bitmap: Bitmap?) {
        try {
            // The channel id defaults to the package name and is replaced by the app label when
            // the label resource resolves. A labelRes of 0 makes getString throw, which keeps the
            // fallback.
            var channelId = context.packageName

            val soundUri = contentInteractionHandler.getSoundUri(context, content.soundResourceKey)

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            try {
                channelId = context.getString(context.applicationInfo.labelRes)
            } catch (ignored: Exception) {
                // Do nothing
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id and its visible name are the same string. Android ignores sound
                // and light changes when a channel with that id already exists, so the first sound
                // used sticks.
                val channel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)

                if (soundUri != null) {
                    val audioAttributes = AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()

                    channel.setSound(soundUri, audioAttributes)
                }
                channel.enableLights(true)
                channel.enableVibration(true)
                notificationManager.createNotificationChannel(channel)
            }

            val builder = NotificationCompat.Builder(context, channelId)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setColor(Zennenix.notificationColor)
                .setLights(Zennenix.notificationColor, 500, 500)

            if (!content.title.isNullOrEmpty()) builder.setContentTitle(content.title)
            builder.setContentText(content.text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(content.text))
                .setSmallIcon(Zennenix.notificationIcon)

            if (bitmap != null) {
                builder.setLargeIcon(bitmap)
                // BigPictureStyle replaces the BigTextStyle set above whenever an image loaded.
                builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
            }

            if (soundUri != null) builder.setSound(soundUri)

            if (!content.groupingKey.isNullOrEmpty()) builder.setGroup(content.groupingKey)

            val openIntent = Intent(context, NotificationActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                putExtra("CampaignId", campaignId)
                putExtra("NotificationContent", content)
            }
            // The request code comes from the content id, so different ids normally get separate
            // PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras of a matching one.
            val openPendingIntent = PendingIntent.getActivity(
                context, content.id.hashCode() /* Request code */, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            builder.setContentIntent(openPendingIntent)

            val discardIntent = Intent(context, NotificationActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                putExtra("CampaignId", campaignId)
                putExtra("NotificationContent", content)
                // This extra tells NotificationActivity that the user dismissed the notification
                // rather than opened it.
                putExtra("HandleDiscard", true)
            }
            val discardPendingIntent = PendingIntent.getActivity(
                context, content.id.hashCode() /* Request code */, discardIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE //Ensures the discard intent is only called once
            )

            builder.setDeleteIntent(discardPendingIntent)

            // ON_CREATE commands run before the notification is posted and ON_DISPLAY commands
            // after, so each handler sees its matching state.
            contentInteractionHandler.handle(content.handling, ContentCommandTiming.ON_CREATE, context)

            // The id also comes from content.id, so rendering the same content again replaces the
            // earlier notification instead of adding another.
            notificationManager.notify(content.id.hashCode(), builder.build())

            contentInteractionHandler.handle(content.handling, ContentCommandTiming.ON_DISPLAY, context)

            // Display is reported only if every step above succeeded; an exception skips it
            // silently.
            campaignService.onDisplayed(campaignId, content.id)

        } catch (ex: Exception) {
            // Failures while displaying are ignored
        }
    }
}
