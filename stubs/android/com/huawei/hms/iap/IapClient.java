// Stand-in for Huawei HMS In-App Purchases (com.huawei.hms.iap), which no registry serves.
package com.huawei.hms.iap;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;

/**
 * The purchase service as this build has it: it answers, but there is no store behind it. Nothing
 * is on sale, nothing is owned, no payment page can be opened and nothing can be consumed, so the
 * user stays unpaid. Results are delivered through the returned tasks, on the main thread.
 */
public class IapClient {

    /** Return code: the user left the payment page without paying. */
    private static final int CANCELLED = 60000;
    /** Return code: the purchase failed. */
    private static final int FAILED = -1;
    /** Return code: the product to consume is not owned. */
    private static final int NOT_OWNED = 60052;

    private final Context context;

    IapClient(Context context) {
        this.context = context;
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        return succeeded(new IsEnvReadyResult());
    }

    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq request) {
        return succeeded(new ProductInfoResult(new ArrayList<ProductInfo>()));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq request) {
        return succeeded(new OwnedPurchasesResult());
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq request) {
        return failed(FAILED, "No payment page for " + request.getProductId() + " in "
                + context.getPackageName() + ": this build has no HUAWEI store");
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq request) {
        return failed(NOT_OWNED, "No owned purchase has the token " + request.getPurchaseToken());
    }

    /**
     * Reads the payment page's answer from the result intent's extras "returnCode",
     * "inAppPurchaseData" and "inAppDataSignature". Without a return code the page was left
     * without paying.
     */
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        if (data == null) {
            return new PurchaseResultInfo(FAILED, null, null);
        }
        return new PurchaseResultInfo(data.getIntExtra("returnCode", CANCELLED),
                data.getStringExtra("inAppPurchaseData"),
                data.getStringExtra("inAppDataSignature"));
    }

    private static <T> Task<T> succeeded(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    private static <T> Task<T> failed(int code, String message) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(new IapApiException(new Status(code, message)));
        return source.getTask();
    }
}
