// Stand-in for Huawei HMS In-App Purchases (com.huawei.hms.iap.entity), which no registry serves.
package com.huawei.hms.iap.entity;

/**
 * Asks for the payment page of one product.
 */
public class PurchaseIntentReq {

    private String productId;
    private int priceType;
    private String developerPayload;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }
}
