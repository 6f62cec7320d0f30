package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRelAdvertisingIdTask;
import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.base.PrineRelUtil;

import android.content.Context;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;

import org.json.JSONObject;

public class PrineRelHuaweiAdvertisingIdTask extends PrineRelAdvertisingIdTask{

    @Override
    public JSONObject doInBackground(Void... params) {
        String advertisingId = "";
        JSONObject result = new JSONObject();

        // The identifier library is looked up by class name first, so a build or device without it
        // returns an empty JSON object.
        if(PrineRelUtil.isClassAvailable("com.huawei.hms.ads.identifier.AdvertisingIdClient")){
            try {
                Context context = getAppContext();
                if (context == null) {
                    PrineRelLog.e("Huawei advertising id context is null");
                }
                else {
                    // Only IOException is handled here; any other failure falls to the outer
                    // catch, which logs that Huawei services are unavailable.
                    try {
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        if (adInfo != null) advertisingId = adInfo.getId();

                        if (adInfo != null) result = getResponseObject(advertisingId, adInfo.isLimitAdTrackingEnabled(), "huawei");
                    } catch (IOException e) {
                        PrineRelLog.e("Huawei getAdvertisingIdInfo IOException");
                    }
                }
            } catch (Exception e) {
                PrineRelLog.allError("Huawei Ads services is not available in this device. PrineRel custom id should be used to become a tester instead of Huawei Advertising Id.",e);
            }
        }

        // Every failure path returns the empty JSON object.
        return result;
    }
}
