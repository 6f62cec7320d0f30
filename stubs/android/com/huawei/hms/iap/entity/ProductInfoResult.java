// Stand-in for Huawei HMS In-App Purchases (com.huawei.hms.iap.entity), which no registry serves.
package com.huawei.hms.iap.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The store details of the products that were asked for and are on sale.
 */
public class ProductInfoResult {

    private final List<ProductInfo> productInfoList;

    public ProductInfoResult(List<ProductInfo> productInfoList) {
        this.productInfoList = new ArrayList<>(productInfoList);
    }

    public List<ProductInfo> getProductInfoList() {
        return productInfoList;
    }
}
