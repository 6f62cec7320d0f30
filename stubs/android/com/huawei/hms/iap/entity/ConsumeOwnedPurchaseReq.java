// Stand-in for Huawei HMS In-App Purchases (com.huawei.hms.iap.entity), which no registry serves.
package com.huawei.hms.iap.entity;

/**
 * Asks to consume one owned purchase, named by its purchase token.
 */
public class ConsumeOwnedPurchaseReq {

    private String purchaseToken;
    private String developerChallenge;

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setDeveloperChallenge(String developerChallenge) {
        this.developerChallenge = developerChallenge;
    }
}
