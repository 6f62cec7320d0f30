package com.zennenix.sdk.core.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import com.zennenix.sdk.core.clients.ZennenixApiClient
import com.zennenix.sdk.core.clients.responses.content.ContentCommand
import com.zennenix.sdk.core.clients.responses.content.ContentCommandName
import com.zennenix.sdk.core.clients.responses.content.ContentCommandTiming
import com.zennenix.sdk.core.clients.responses.content.ContentInteraction

/**
 * Runs the commands that campaign content carries, at the moment each one is timed for.
 */
class ContentInteractionHandler(
    private val zennenixApiClient: ZennenixApiClient,
    private val viewCollectionNotifier: ViewCollectionNotifier
) {

    private val TAG by lazy { ContentInteractionHandler::class.java.simpleName }

    /**
     * Runs, in sequence order, the commands of handling that are timed for timing. A null handling
     * runs nothing.
     */
    fun handle(handling: ContentInteraction?, timing: ContentCommandTiming, context: Context) {
        handling?.commandSequence?.forEach {
            if (it.timing == timing) {
                execute(it, context)
            }
        }
    }

    fun handleInteraction(handling: ContentInteraction?, timing: ContentCommandTiming, activity: Activity) {
        handle(handling, timing, activity)
    }

    /**
     * Runs one command whatever its timing; the caller has already matched it.
     */
    fun handleCommand(command: ContentCommand, activity: Activity) {
        execute(command, activity)
    }

    /**
     * The sound of a notification is a raw resource of the host application, named by the key.
     * Null when there is no key or no such resource, so the default sound plays.
     */
    fun getSoundUri(context: Context, soundResourceKey: String?): Uri? {
        if (soundResourceKey.isNullOrEmpty()) {
            return null
        }
        val resourceId = context.resources.getIdentifier(soundResourceKey, "raw", context.packageName)
        if (resourceId == 0) {
            return null
        }
        return Uri.parse("android.resource://${context.packageName}/$resourceId")
    }

    private fun execute(command: ContentCommand, context: Context) {
        try {
            when (command.name) {
                ContentCommandName.OPEN_URL -> openUrl(context, Uri.parse(command.parameter))
                ContentCommandName.OPEN_DEEPLINK -> context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(command.parameter))
                        .setPackage(context.packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                ContentCommandName.CLOSE -> (context as? Activity)?.finish()
            }
        } catch (e: Exception) {
            // A command that cannot run, e.g. with no activity for its link, is skipped
            Log.w(TAG, "Content command ${command.name} failed: ${e.message}")
        }
    }

    /**
     * From an activity the page opens in a Custom Tab when a browser supports it; otherwise, and
     * from a plain context, in whatever handles the link.
     */
    private fun openUrl(context: Context, uri: Uri) {
        if (context is Activity) {
            CustomTabsLauncher.openUri(context, CustomTabsIntent.Builder().build(), uri, BrowserFallback)
        } else {
            BrowserFallback.open(context, uri)
        }
    }

    private object BrowserFallback : CustomTabsLauncher.OpenCallback {
        override fun openUri(activity: Activity, uri: Uri) {
            open(activity, uri)
        }

        fun open(context: Context, uri: Uri) {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
