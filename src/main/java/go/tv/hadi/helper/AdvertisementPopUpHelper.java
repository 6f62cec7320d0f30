/*
 * Caches three pop-up advertisements, one each for the eliminated, late and won outcomes, in a
 * preference store and refreshes them from URLs. setAdvertisementDataToPreference compares each
 * given URL with the URL recorded on the cached entry. It fetches and parses JSON through
 * parseAdvertisementData only when they differ, then saves the result or clears the slot. The
 * has-checks and getAdvertisementPopUpDataToPreference read those same slots back, so they reflect
 * whatever the last refresh stored.
 */
package go.tv.hadi.helper;

import android.content.Context;
import android.os.StrictMode;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.zennenix.sdk.core.support.PreferenceStore2;

import go.tv.hadi.manager.GameLogManager;
import go.tv.hadi.model.constant.AdvertisementType;
import go.tv.hadi.model.entity.AdvertisementPopUpData;

public class AdvertisementPopUpHelper {

    private Context context;
    private PreferenceStore2 preferenceHelper;
    private Gson gson;

    public AdvertisementPopUpHelper(Context context) {
        // Replaces the calling thread's StrictMode thread policy with one that permits everything,
        // so no thread-policy check fires on that thread afterwards, including during the fetch in
        // parseAdvertisementData when it runs there.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        this.context = context;
        this.preferenceHelper = PreferenceStore2.getInstance(context);
        this.gson = new GsonBuilder()
                .disableHtmlEscaping()
                .create();
    }

    public boolean isHasEliminatedPopUpAdvertisement() {
        return preferenceHelper.getEliminatedAdvertisement() != null;
    }

    public boolean isHasLatePopUpAdvertisement() {
        return preferenceHelper.getLateAdvertisement() != null;
    }

    public boolean isHasWonPopUpAdvertisement() {
        return preferenceHelper.getWinAdvertisement() != null;
    }

    /**
     * Each slot follows one rule. An empty or null URL clears it, and a cached entry whose URL
     * matches is kept without refetching. Otherwise the URL is fetched and the parse result saved,
     * which is null when the fetch returns nothing or the JSON fails to parse. For example, cached
     * eliminated URL a with new URL a leaves the slot alone, while new URL b refetches it.
     */
    public void setAdvertisementDataToPreference(String eliminatedUrl, String lateUrl, String wonUrl) {
        AdvertisementPopUpData eliminatedAdvertisementData = preferenceHelper.getEliminatedAdvertisement();
        AdvertisementPopUpData lateAdvertisementData = preferenceHelper.getLateAdvertisement();
        AdvertisementPopUpData wonAdvertisementData = preferenceHelper.getWinAdvertisement();

        if (!TextUtils.isEmpty(eliminatedUrl)) {
            if (eliminatedAdvertisementData != null) {
                if (!eliminatedAdvertisementData.getUrl().equals(eliminatedUrl)) {
                    AdvertisementPopUpData data = parseAdvertisementData(eliminatedUrl);
                    preferenceHelper.saveEliminatedAdvertisement(data);
                }
            } else {
                AdvertisementPopUpData data = parseAdvertisementData(eliminatedUrl);
                preferenceHelper.saveEliminatedAdvertisement(data);
            }
        } else {
            preferenceHelper.saveEliminatedAdvertisement(null);
        }

        if (!TextUtils.isEmpty(lateUrl)) {
            if (lateAdvertisementData != null) {
                if (!lateAdvertisementData.getUrl().equals(lateUrl)) {
                    AdvertisementPopUpData data = parseAdvertisementData(lateUrl);
                    preferenceHelper.saveLateAdvertisement(data);
                }
            } else {
                AdvertisementPopUpData data = parseAdvertisementData(lateUrl);
                preferenceHelper.saveLateAdvertisement(data);
            }
        } else {
            preferenceHelper.saveLateAdvertisement(null);
        }

        if (!TextUtils.isEmpty(wonUrl)) {
            if (wonAdvertisementData != null) {
                if (!wonAdvertisementData.getUrl().equals(wonUrl)) {
                    AdvertisementPopUpData data = parseAdvertisementData(wonUrl);
                    preferenceHelper.saveWinAdvertisement(data);
                }
            } else {
                AdvertisementPopUpData data = parseAdvertisementData(wonUrl);
                preferenceHelper.saveWinAdvertisement(data);
            }
        } else {
            preferenceHelper.saveWinAdvertisement(null);
        }
    }

    /**
     * Returns null for any type other than the three handled, including a null type.
     */
    public AdvertisementPopUpData getAdvertisementPopUpDataToPreference(AdvertisementType type) {
        AdvertisementPopUpData advertisementPopUp = null;
        if (type == AdvertisementType.ELIMINATED) {
            advertisementPopUp = preferenceHelper.getEliminatedAdvertisement();
        } else if (type == AdvertisementType.LATE) {
            advertisementPopUp = preferenceHelper.getLateAdvertisement();
        } else if (type == AdvertisementType.WON) {
            advertisementPopUp = preferenceHelper.getWinAdvertisement();
        }

        return advertisementPopUp;
    }

    /**
     * Fetches the body synchronously through CdnApiHelper.getData and maps it with Gson. The URL
     * is stored on the result so the next refresh can compare against it. A parse failure is
     * logged to GameLogManager with the raw JSON and yields null, and an empty body also yields
     * null.
     */
    private AdvertisementPopUpData parseAdvertisementData(String url) {
        String jsonData = CdnApiHelper.getData(url);
        try {
            if (!TextUtils.isEmpty(jsonData)) {
                AdvertisementPopUpData data = gson.fromJson(jsonData, AdvertisementPopUpData.class);
                data.setUrl(url);
                return data;
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
            GameLogManager.getInstance().addEvent("AdvertisementJsonData", jsonData);
        }
        return null;
    }
}
