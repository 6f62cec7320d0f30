/*
 * Loads popup data synchronously while constructing: the CDN base path from App plus the given
 * popupPath is fetched through CdnApiHelper, and Gson parses the body into a CustomPopupData that
 * getCustomPopupData returns. Because the network read happens inside the constructor, StrictMode
 * is relaxed for the calling thread first, and construction blocks until the fetch ends.
 */
package go.tv.hadi.helper;

import android.content.Context;
import android.os.StrictMode;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.zennenix.sdk.core.support.PreferenceStore2;

import go.tv.hadi.App;
import go.tv.hadi.model.entity.CustomPopupData;

public class CustomPopupHelper {

    private Context context;
    private PreferenceStore2 preferenceHelper;
    private Gson gson;
    private String popupPath;

    private CustomPopupData customPopupData;
    private String cdnPath;

    /**
     * @param popupPath path of the popup data, appended to the CDN path.
     */
    public CustomPopupHelper(Context context, String popupPath) {
        // Without permitAll, a StrictMode policy that forbids network access on this thread would
        // flag the synchronous CdnApiHelper call.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        this.context = context;
        preferenceHelper = PreferenceStore2.getInstance(context);
        gson = new GsonBuilder().disableHtmlEscaping().create();
        this.popupPath = popupPath;
        customPopupData = fetchCustomPopupData();

        // fetchCustomPopupData builds its URL from cdnPath, so the field is set before the fetch
        // whose result is kept.
        cdnPath = App.getInstance().getCdnPath();

        // This result replaces the value stored by the earlier call.
        customPopupData = fetchCustomPopupData();
    }

    public CustomPopupData getCustomPopupData() {
        // Null when the download failed, the body was empty or the JSON could not be parsed.
        return customPopupData;
    }

    private CustomPopupData fetchCustomPopupData() {
        String json = CdnApiHelper.getData(cdnPath + popupPath);

        try {
            if (!TextUtils.isEmpty(json)) {
                // JsonSyntaxException is a subclass of the caught JsonParseException, so malformed
                // JSON also ends in null.
                return gson.fromJson(json, CustomPopupData.class);
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }

        return null;
    }
}
