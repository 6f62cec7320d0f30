package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.RequestOptions;

public class PrineRelHuaweiInitAdapter extends PrineRelAdNetworkInitInterface {

	public static RequestOptions requestOptions;

	@Override
	public String getAdapterVersion() {
		return ".a28";
	}

	@Override
	public String getMinSdkVersion() {
		return "2.5.0";
	}


	public PrineRelHuaweiInitAdapter() {
		super(true, 0, 15, true , "banner_banner", "banner_native", "fullscreen_banner", "fullscreen_video");
	}

	@Override
	public void initialize(Activity activity, String[] initParamArr) {
		// The adapter is marked initialized before the options are set and before HwAds.init runs.
		setAsInitialized();


		try {
			// When TCF data exists, personalization is not set here; otherwise the GDPR
			// configuration decides it.
			if (!PrineRel.getInstance().hasTCF()) {
				// 0 allows personalized ads, 1 allows only non-personalized ads
				if (PrineRel.getInstance().getConfiguration().showPersonalizedAdForGDPR()) {
					requestOptions = HwAds.getRequestOptions().toBuilder().setNonPersonalizedAd(0).build();
				} else {
					requestOptions = HwAds.getRequestOptions().toBuilder().setNonPersonalizedAd(1).build();
				}
				HwAds.setRequestOptions(requestOptions);
			}
		}
		catch (Exception e2) {
			e2.printStackTrace();
		}


		// This step reads back the current options, so it keeps the personalization value set
		// above. It is in its own try block, so a failure above does not skip it.
		try{
			if (PrineRel.getInstance().isUserChild()) {
				HwAds.setRequestOptions(HwAds.getRequestOptions().toBuilder().setTagForChildProtection(1).build());
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}

		// Init runs after the options are set, even if setting them threw.
		HwAds.init(PrineRel.getInstance().getContext());
	}
}
