package prinerel.sdk.networkadapter;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.interfaces.PrineRelBannerInterface;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;

import java.lang.ref.WeakReference;

public class PrineRelHuaweiBannerAdapter extends PrineRelBannerInterface {

	public RelativeLayout cnt;

	@Override
	public void destroyBanner() {
		if(mAd!=null) {
			BannerView bn = (BannerView) mAd;
			bn.destroy();
		}
	}

	@Override
	public void destroyNative() {
		if(mAd!=null) {
			NativeAd bn = (NativeAd) mAd;
			bn.destroy();
		}
	}

	@Override
	public View getBannerAdView(WeakReference<Activity> mActivityRef) {
		// mAd holds the BannerView only after onAdLoaded has run, so this view is usable only
		// after a successful banner load.
		return (View) mAd;
	}

	@Override
	public View getNativeAdView(LayoutInflater _inflater,
                                final PrineRelViewBinder viewBinder, WeakReference<Activity> mActivityRef, ViewGroup parent) {
		onAdNetworkImpression();
		NativeView adView = new NativeView(PrineRel.getInstance().getContext());
		LayoutInflater inflater = _inflater;

		// adView is passed only to supply layout params (attachToRoot is false); the inflated
		// content view is what this method returns.
		View contentView = inflater.inflate(viewBinder.layoutId, adView, false);

		NativeAd ad = (NativeAd) mAd;

		if (ad.getAdSource() != null) {
			TextView textView = (TextView) contentView.findViewById(viewBinder.textId);
			adView.setAdSourceView(textView);
			textView.setText(ad.getAdSource());
		} else {
			PrineRelLog.v("ad.getDescription() is null");
		}

		adView.setTitleView(contentView.findViewById(viewBinder.titleId));
		if (ad.getTitle() != null) {
			((TextView) adView.getTitleView()).setText(ad.getTitle());
		} else {
			PrineRelLog.v("ad.getTitle() is null");
		}

		TextView callToActionView = (TextView) contentView.findViewById(viewBinder.callToActionId);
		if (ad.getCallToAction() != null) {
			callToActionView.setText(ad.getCallToAction());
		} else {
			PrineRelLog.v("ad.getCallToAction() is null");
		}

		// Only 250-high zones and fullscreen zones get a MediaView; other sizes keep the binder's
		// main image view unchanged.
		if (mBannerResponseItem.ZoneSize == 250 || mBannerResponseItem.ZoneType
				.equals("fullscreen")) {
			// Replace the main image view with a MediaView at the same position
			View mainImageView = contentView.findViewById(viewBinder.mainImageId);
			// The MediaView takes the image view's place: same parent, same child index and same
			// layout params. It is added before the old view is removed, so the index is still
			// valid.
			MediaView mediaView = new MediaView(mainImageView
					.getContext());
			((ViewGroup) mainImageView.getParent())
					.addView(mediaView, ((ViewGroup) mainImageView.getParent())
							.indexOfChild(mainImageView), mainImageView.getLayoutParams());
			((ViewGroup) mainImageView.getParent()).removeView(mainImageView);
			// Reusing mainImageId means lookups by the binder's id still find the media slot.
			mediaView.setId(viewBinder.mainImageId);

			adView.setMediaView(mediaView);
			if (ad.getMediaContent() != null) {
				adView.getMediaView().setMediaContent(ad.getMediaContent());
			} else {
				PrineRelLog.v("ad.getMediaContent() is null");
			}
		}

		// The ad is bound after all asset views are registered on adView.
		adView.setNativeAd(ad);

		return contentView;
	}

	@Override
	public boolean loadBanner(final WeakReference<Activity> mActivityRef) {
		final BannerView bannerView = new BannerView(PrineRel.getInstance().getContext());
		bannerView.setAdId(mBannerResponseItem.AdSpaceId);
		// Zone sizes other than 50, 250 and 90 leave the banner size unset.
		if (mBannerResponseItem.ZoneSize==50) {
			bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_320_50);
		} else if (mBannerResponseItem.ZoneSize==250) {
			bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_300_250);
		} else if (mBannerResponseItem.ZoneSize==90) {
			bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_728_90);
		}

		bannerView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Called when an ad is loaded successfully.
				mAd = bannerView;
				// mAd is assigned before onAmrReady so getBannerAdView can return the loaded view.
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
				onAdNetworkImpression();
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
			}
		});

		bannerView.loadAd(new AdParam.Builder().build());

		// True means the request was started; the result arrives later through the listener.
		return true;
	}

	@Override
	public boolean loadNative(final WeakReference<Activity> mActivityRef) {
		NativeAdLoader.Builder builder = new NativeAdLoader.Builder(PrineRel.getInstance().getContext(), mBannerResponseItem.AdSpaceId);

		VideoConfiguration videoConfiguration = new VideoConfiguration.Builder()
				.setStartMuted(PrineRel.getInstance().isSoundMuted("HUAWEI")) // Whether sound is muted for videos.
				.build();
		builder.setNativeAdOptions(new NativeAdConfiguration.Builder()
				.setVideoConfiguration(videoConfiguration)
				.build());

		builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
					// Call this method when the native advertisement is successfully loaded.
					@Override
					public void onNativeAdLoaded(NativeAd nativeAd) {
						// A null ad is reported as a failure rather than stored in mAd.
						if(nativeAd!=null) {
							mAd = nativeAd;
							onAmrReady();
						}
						else {
							onAmrFail(mBannerResponseItem,"nativeAd null");
						}

					}
				}).setAdListener(new AdListener() {
					// Call this method when the native advertisement fails to be loaded.
					@Override
					public void onAdFailed(int errorCode) {

						onAmrFail(mBannerResponseItem, errorCode, "onAdFailed");
					}

					@Override
					public void onAdClicked() {
						// Called when an ad is clicked.
						onAmrClick();
					}
				}).build();

		// Call loadAd to load a native ad.
		NativeAdLoader adLoader = builder.build();
		adLoader.loadAd(new AdParam.Builder().build());

		return true;
	}

}
