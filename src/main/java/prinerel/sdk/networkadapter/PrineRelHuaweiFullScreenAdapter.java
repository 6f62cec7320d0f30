package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

public class PrineRelHuaweiFullScreenAdapter extends PrineRelFullScreenInterface {

	public boolean videoCompleted, showStarted;


	public PrineRelHuaweiFullScreenAdapter() {
		// Both singleton flags are false for this adapter.
		isSingleton = false;
		isSingletonForIntAndRewardedBoth = false;
	}

	@Override
	public void loadInterstitial() {
		final InterstitialAd interstitialAd = new InterstitialAd(PrineRel.getInstance().getContext());
		interstitialAd.setAdId(mBannerResponseItem.AdSpaceId);

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Called when an ad is loaded successfully.
				mAd1 = interstitialAd;
				// The ad is stored in mAd1 only after it loads; showInterstitial still checks
				// isLoaded before showing.
				onAmrReady();
			}

			@Override
			public void onAdFailed(int errorCode) {
				// Called when an ad fails to load.
				onAmrFail(mBannerResponseItem, errorCode, "onAdFailed");
			}

			@Override
			public void onAdOpened() {
				// Called when an ad is opened.

			}

			@Override
			public void onAdClicked() {
				// Called when an ad is clicked.
				onAmrClick();
			}

			@Override
			public void onAdLeave() {
				// Called when an ad leaves an app (for example, by opening another app after tapping a native ad).
			}

			@Override
			public void onAdClosed() {
				// Called when an ad is closed.
				onAmrDismiss();
			}

			// Interstitial impressions are counted here, while rewarded video counts its
			// impression in onRewardAdOpened.
			@Override
			public void onAdImpression() {
				// Called when an ad impression occurs.
				onAdNetworkImpression();
			}

		});

		AdParam adParam = new AdParam.Builder().build();
		interstitialAd.loadAd(adParam);
	}

	@Override
	public void loadVideo() {
		// A new RewardAd is created on each load; a successful load replaces mAd1.
		RewardAd rewardAd = new RewardAd(PrineRel.getInstance().getContext(), mBannerResponseItem.AdSpaceId);

		RewardAdLoadListener listener = new RewardAdLoadListener() {

			// Callback method called when the load of a reward ad is successful.
			@Override
			public void onRewardedLoaded() {
				// Reward advertisement loaded.
				mAd1 = rewardAd;
				onAmrReady();
			}

			// Callback method called when the load of a reward ad is failed.
			@Override
			public void onRewardAdFailedToLoad(int errorCode) {
				// Reward advertisement failed to load.
				onAmrFail(mBannerResponseItem, errorCode, "onAdFailed");
			}
		};

		// Call the loadAd method to load a reward ad.
		rewardAd.loadAd(new AdParam.Builder().build(), listener);
	}

	@Override
	public void showInterstitial() {
		if(mAd1!=null && ((InterstitialAd) mAd1).isLoaded()) {
			((InterstitialAd) mAd1).show();
		}
		else {
			// A missing or unloaded interstitial is reported as a show failure rather than
			// ignored.
			onAmrFailToShow(mBannerResponseItem, "failToShow");
		}
	}

	@Override
	public void showVideo() {
		if(mAd1!=null && ((RewardAd) mAd1).isLoaded()) {
			((RewardAd) mAd1).show(PrineRel.getInstance().getActivity(), new RewardAdStatusListener() {
				// Callback method called when the reward ad is opened.
				@Override
				public void onRewardAdOpened() {
					onAdNetworkImpression();
				}

				// Callback method called when the reward ad fails to be opened.
				@Override
				public void onRewardAdFailedToShow(int errorCode) {
					onAmrFailToShow(mBannerResponseItem, errorCode, "FailToShow");
				}

				// Called when the reward ad is closed.
				@Override
				public void onRewardAdClosed() {
					onAmrDismiss();
				}

				/**
				 * Reward is granted.
				 */
				@Override
				public void onRewarded(Reward reward) {
					// Completion is reported only when the reward is granted. Dismissal comes
					// separately from onRewardAdClosed, so a closed ad without a reward gets no
					// completion.
					onAmrComplete();
				}
			});
		}
		else {
			onAmrFailToShow(mBannerResponseItem, "failToShow");
		}
	}


}
