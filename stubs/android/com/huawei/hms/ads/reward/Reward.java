// Stand-in for HUAWEI Ads Kit (com.huawei.hms.ads), which no registry serves.
package com.huawei.hms.ads.reward;

/**
 * The reward a rewarded ad grants.
 */
public interface Reward {
}
