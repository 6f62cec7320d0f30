package com.zennenix.sdk.core.support

/**
 * Owner of a CustomTabsConnection. The connection keeps it weakly and sets its client fields when
 * the Custom Tabs service connects or disconnects.
 */
internal interface ConnectionCallback
