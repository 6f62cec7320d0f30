package com.zennenix.sdk.core.support

import android.app.Activity
import com.bumptech.glide.Glide
import com.zennenix.sdk.core.clients.responses.content.ContentViewRemoteComponentType
import com.zennenix.sdk.core.clients.responses.content.ViewCollectionContent

/**
 * Loads the images of every view of the activity's collection into Glide's cache, so later pages
 * show at once.
 */
internal class ViewCollectionPrefetcher private constructor(private val activity: Activity) {

    fun start() {
        val content = activity.intent?.extras?.get("ViewCollectionContent") as? ViewCollectionContent ?: return
        for (view in content.views) {
            for (component in view.components) {
                if (component.type == ContentViewRemoteComponentType.IMAGE) {
                    Glide.with(activity.applicationContext).load(component.source).preload()
                }
            }
        }
    }

    companion object {
        fun forActivity(activity: Activity) = ViewCollectionPrefetcher(activity)
    }
}
