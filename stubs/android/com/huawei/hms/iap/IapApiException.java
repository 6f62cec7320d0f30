// Stand-in for Huawei HMS In-App Purchases (com.huawei.hms.iap), which no registry serves.
package com.huawei.hms.iap;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

/**
 * A failed IAP call; getStatusCode() holds the IAP return code.
 */
public class IapApiException extends ApiException {

    public IapApiException(Status status) {
        super(status);
    }
}
