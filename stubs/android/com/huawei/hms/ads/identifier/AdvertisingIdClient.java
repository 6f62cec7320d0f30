// Stand-in for the HUAWEI Ads identifier library (com.huawei.hms.ads.identifier), which no registry serves.
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;

/**
 * Reads the OAID from HMS Core on the device. HMS Core is not in this build, so
 * getAdvertisingIdInfo fails with an IOException, as on a device without it.
 */
public class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("HMS Core advertising id service is not available to " + context.getPackageName());
    }

    /**
     * The advertising id and whether the user limited ad tracking.
     */
    public static final class Info {

        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
