// Stand-in for the Google Analytics tracker (com.google.android.gms.analytics), which no registry serves (the served AAR is empty).
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends hits for one tracking id. Each hit is the tracker's own parameters (tracking id, client
 * id, screen name) plus the hit's. This build has no analytics backend, so a sent hit is written
 * to the log.
 */
public class Tracker {

    private final Map<String, String> params = new HashMap<>();
    private volatile boolean advertisingIdCollection;

    Tracker(String trackingId) {
        if (trackingId != null) {
            params.put("&tid", trackingId);
        }
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void setClientId(String clientId) {
        set("&cid", clientId);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> merged;
        synchronized (params) {
            merged = new HashMap<>(params);
        }
        merged.putAll(hit);
        Log.d("GAv4", "hit " + merged + (advertisingIdCollection ? " with advertising id" : ""));
    }

    private void set(String key, String value) {
        synchronized (params) {
            if (value == null) {
                params.remove(key);
            } else {
                params.put(key, value);
            }
        }
    }
}
