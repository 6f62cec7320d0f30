// Stand-in for Huawei HMS base (com.huawei.hms.common.ApiException), which no registry serves.
package com.huawei.hms.common;

import com.huawei.hms.support.api.client.Status;

/**
 * An HMS call that failed, with the status the service gave.
 */
public class ApiException extends Exception {

    private final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        mStatus = status;
    }

    public int getStatusCode() {
        return mStatus.getStatusCode();
    }
}
