/*
 * Gives a Custom Tabs client to a launcher without keeping that launcher alive. On connect, it
 * stores the client on the callback, held through a weak reference, and warms up the browser. On
 * disconnect, it clears that client again.
 */
package com.zennenix.sdk.core.support;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

public final class CustomTabsConnection extends CustomTabsServiceConnection {

    public final WeakReference<ConnectionCallback> connectionCallbackRef;

    public CustomTabsConnection(ConnectionCallback connectionCallback) {
        connectionCallbackRef = new WeakReference<ConnectionCallback>(connectionCallback);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {

        // If the callback has already been garbage collected, get returns null and the event is
        // ignored.
        ConnectionCallback connectionCallback = connectionCallbackRef.get();

        // The callback must be a CustomTabsLauncher, because it is cast to that type to store the
        // client.
        if (connectionCallback != null) {
            ((CustomTabsLauncher) connectionCallback).customTabsClient = client;
            // Warm-up is requested only when a launcher is still present to use the client.
            client.warmup(0L);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

        ConnectionCallback connectionCallback = connectionCallbackRef.get();

        if (connectionCallback != null) {
            CustomTabsLauncher customTabsLauncher = (CustomTabsLauncher) connectionCallback;
            customTabsLauncher.customTabsClient = null;
        }
    }

}
