// Stand-in for Huawei HMS In-App Purchases (com.huawei.hms.iap.entity), which no registry serves.
package com.huawei.hms.iap.entity;

/**
 * Store details of one product. getPrice() is the display price text; getMicrosPrice() is the
 * price in millionths of the currency unit.
 */
public class ProductInfo {

    private final String productId;
    private final String productName;
    private final String price;
    private final long microsPrice;
    private final String currency;

    public ProductInfo(String productId, String productName, String price, long microsPrice, String currency) {
        this.productId = productId;
        this.productName = productName;
        this.price = price;
        this.microsPrice = microsPrice;
        this.currency = currency;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public long getMicrosPrice() {
        return microsPrice;
    }

    /** The ISO 4217 code of the price's currency. */
    public String getCurrency() {
        return currency;
    }
}
