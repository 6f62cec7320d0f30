// Stand-in for HUAWEI Ads Kit (com.huawei.hms.ads), which no registry serves.
package com.huawei.hms.ads.reward;

/**
 * Receives the outcome of a rewarded ad load.
 */
public abstract class RewardAdLoadListener {

    public abstract void onRewardedLoaded();

    public abstract void onRewardAdFailedToLoad(int errorCode);
}
