package com.zennenix.sdk.core.support;

import android.content.Context;

import go.tv.hadi.R;

/**
 * PrineRel ad zone ids. Huawei devices take the Huawei zones, as BaseActivity.initAds gives them
 * the Huawei app id.
 */
public class AdUnitIds {

    public static String getInterstitialId(Context context) {
        if (ConnectivityUtils.isHuaweiDevice(context)) {
            return context.getString(R.string.prinerel_huawei_interstitial_zone_id);
        }
        return context.getString(R.string.prinerel_interstitial_zone_id);
    }

    public static String getRewardedId(Context context) {
        if (ConnectivityUtils.isHuaweiDevice(context)) {
            return context.getString(R.string.prinerel_huawei_rewarded_zone_id);
        }
        return context.getString(R.string.prinerel_reward_video_zone_id);
    }
}
