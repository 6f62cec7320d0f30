/*
 * Opens URIs in a Custom Tabs browser and manages an optional service binding to that browser.
 * bind and unbind are meant to be called in pairs around an activity: bind creates a
 * CustomTabsConnection that reports back through the ConnectionCallback this class implements, and
 * unbind releases it. openUri is static and does not need a binding; on each call it looks up the
 * browser package and hands the URI to the fallback when no package is found.
 */
package com.zennenix.sdk.core.support

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection

internal class CustomTabsLauncher: ConnectionCallback {
    @JvmField var connection: CustomTabsServiceConnection? = null
    @JvmField var customTabsClient: CustomTabsClient? = null

    fun bind(activity: Activity) {
        // Binding is skipped while a client is already held, and also when no Custom Tabs package
        // is found.
        customTabsClient ?: run {
            CustomTabsPackageResolver.findPackage(activity)?.let {
                connection = CustomTabsConnection(this)
                CustomTabsClient.bindCustomTabsService(activity, it, connection as CustomTabsConnection)
            }
        }
    }

    fun unbind(activity: Activity) {
        // Without a prior bind there is nothing to release. Clearing both fields lets the next
        // bind connect again.
        connection ?: return
        activity.unbindService(connection as CustomTabsConnection)
        customTabsClient = null
        connection = null
    }

    companion object {
        fun openUri(activity: Activity, customTabsIntent: CustomTabsIntent, uri : Uri, fallbackListener: OpenCallback?) {
            val packageName = CustomTabsPackageResolver.findPackage(activity)

            if (packageName == null) {
                fallbackListener?.let {
                    it.openUri(activity, uri)
                }
            } else {
                // URIs containing this host get no package set, so the system may route them to
                // another app.
                if (!uri.toString().contains("play.google.com")) {
                    customTabsIntent.intent.setPackage(packageName)
                }
                customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

                customTabsIntent.launchUrl(activity, uri)
            }
        }
    }

    interface OpenCallback {
        fun openUri(activity: Activity, uri: Uri)
    }
}
