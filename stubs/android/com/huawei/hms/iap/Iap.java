// Stand-in for Huawei HMS In-App Purchases (com.huawei.hms.iap), which no registry serves.
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Context;

/**
 * Entry point of the purchase service.
 */
public final class Iap {

    private Iap() {
    }

    public static IapClient getIapClient(Activity activity) {
        return new IapClient(activity);
    }

    public static IapClient getIapClient(Context context) {
        return new IapClient(context);
    }
}
