// Stand-in for HUAWEI Ads Kit (com.huawei.hms.ads), which no registry serves.
package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Global state of the ads SDK: the request options every ad request uses.
 */
public final class HwAds {

    private static RequestOptions requestOptions = new RequestOptions(null, null);

    private HwAds() {
    }

    public static void init(Context context) {
        Log.i("HwAds", "init for " + context.getPackageName() + "; this build has no ad service, so ads do not load");
    }

    public static synchronized RequestOptions getRequestOptions() {
        return requestOptions;
    }

    public static synchronized void setRequestOptions(RequestOptions options) {
        requestOptions = options;
    }
}
