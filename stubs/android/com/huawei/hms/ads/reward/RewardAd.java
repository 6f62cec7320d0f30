// Stand-in for HUAWEI Ads Kit (com.huawei.hms.ads), which no registry serves.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;

/**
 * A rewarded video ad. This build has no ad service: a load reports
 * onRewardAdFailedToLoad(AdParam.NO_AD), the ad never becomes loaded, and show() reports
 * onRewardAdFailedToShow(NOT_LOADED). Callbacks run on the main thread.
 */
public class RewardAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public RewardAd(Context context, String adId) {
    }

    public void loadAd(AdParam adParam, final RewardAdLoadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardAdFailedToLoad(AdParam.NO_AD);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show(Activity activity, final RewardAdStatusListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardAdFailedToShow(RewardAdStatusListener.NOT_LOADED);
            }
        });
    }
}
