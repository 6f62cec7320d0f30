// Stand-in for Huawei HMS push / AAID (com.huawei.hms.aaid.HmsInstanceId), which no registry serves.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

/**
 * Hands out push tokens. Tokens are issued by HMS Core on the device, which this build does not
 * contain, so getToken always fails with an ApiException, as it does on a device without HMS Core.
 */
public class HmsInstanceId {

    /** Status code of the failure: the push service on the device cannot be reached. */
    private static final int SERVICE_UNAVAILABLE = -1;

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /**
     * Blocking; call it off the main thread.
     */
    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(new Status(SERVICE_UNAVAILABLE,
                "HMS Core push service is not available to " + context.getPackageName()
                        + " (app " + appId + ", scope " + scope + ")"));
    }
}
