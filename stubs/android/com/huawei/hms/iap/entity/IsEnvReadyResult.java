// Stand-in for Huawei HMS In-App Purchases (com.huawei.hms.iap.entity), which no registry serves.
package com.huawei.hms.iap.entity;

/**
 * The answer of IapClient.isEnvReady(): the purchase service can be used.
 */
public class IsEnvReadyResult {
}
