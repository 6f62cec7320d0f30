// Stand-in for HUAWEI Ads Kit (com.huawei.hms.ads), which no registry serves.
package com.huawei.hms.ads.reward;

/**
 * Receives the events of a shown rewarded ad.
 */
public abstract class RewardAdStatusListener {

    /** Error code of onRewardAdFailedToShow: the ad was not loaded. */
    public static final int NOT_LOADED = 1;

    public abstract void onRewardAdOpened();

    public abstract void onRewardAdFailedToShow(int errorCode);

    public abstract void onRewardAdClosed();

    public abstract void onRewarded(Reward reward);
}
