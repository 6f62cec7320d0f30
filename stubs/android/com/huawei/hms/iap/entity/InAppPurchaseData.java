// Stand-in for Huawei HMS In-App Purchases (com.huawei.hms.iap.entity), which no registry serves.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase, read from the purchase data JSON the payment page returns.
 */
public class InAppPurchaseData {

    private final String productId;
    private final String packageName;
    private final String purchaseToken;
    private final long price;
    private final String currency;

    public InAppPurchaseData(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        productId = object.optString("productId", null);
        packageName = object.optString("packageName", null);
        purchaseToken = object.optString("purchaseToken", null);
        price = object.optLong("price");
        currency = object.optString("currency", null);
    }

    public String getProductId() {
        return productId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }
}
