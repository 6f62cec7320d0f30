/*
 * Reads popup data from the CDN under a key made of the user's CDN path and a cache key, decodes
 * it with Gson, and keeps it for getPopupData.
 */
package com.zennenix.sdk.core.support;

import android.content.Context;
import android.os.StrictMode;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import go.tv.hadi.App;
import go.tv.hadi.helper.CdnApiHelper;
import go.tv.hadi.model.entity.CustomPopupData;

public class CustomPopupStore {
    public Gson gson;
    public String cacheKey;
    public CustomPopupData popupData;
    public String userId;

    public CustomPopupStore(Context context, String key) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // This lifts StrictMode limits on the calling thread before the CDN read runs.
        StrictMode.setThreadPolicy(policy);
        PreferenceStore2.getInstance(context);
        gson = new GsonBuilder().disableHtmlEscaping().create();
        this.cacheKey = key;
        // This call runs while userId is still null, so the lookup key starts with "null"; the
        // call after userId is set replaces its result.
        popupData = loadPopupData();
        userId = App.getInstance().getCdnPath();
        popupData = loadPopupData();
    }

    public CustomPopupData getPopupData() {
        return popupData;
    }

    /**
     * Returns null when the CDN gives no text or the text is not valid JSON.
     */
    public final CustomPopupData loadPopupData() {
        CustomPopupData data = null;
        String str = CdnApiHelper.getData(userId + cacheKey);
        if(!TextUtils.isEmpty(str)) {
            try {
                data = gson.fromJson(str, CustomPopupData.class);
            }catch(JsonParseException e){
                e.printStackTrace();
            }
        }

        return data;
    }
}
