package com.zennenix.sdk.core.support

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

/**
 * Finds the package of an installed browser that supports Custom Tabs, preferring the default
 * browser; null when there is none.
 */
internal object CustomTabsPackageResolver {
    fun findPackage(context: Context): String? = CustomTabsClient.getPackageName(context, null)
}
