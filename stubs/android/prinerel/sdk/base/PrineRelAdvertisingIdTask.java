// Stand-in for the prinerel ad mediation SDK (prinerel.sdk), which no registry serves.
package prinerel.sdk.base;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a network's advertising id in the background; subclasses do the reading in
 * doInBackground and return getResponseObject(...) (or an empty object when there is none).
 */
public abstract class PrineRelAdvertisingIdTask extends AsyncTask<Void, Void, JSONObject> {

    public Context getAppContext() {
        return PrineRel.getInstance().getContext();
    }

    public JSONObject getResponseObject(String advertisingId, boolean limitAdTracking, String source) {
        JSONObject object = new JSONObject();
        try {
            object.put("adId", advertisingId);
            object.put("limitAdTracking", limitAdTracking);
            object.put("source", source);
        } catch (JSONException e) {
            PrineRelLog.allError("advertising id response", e);
        }
        return object;
    }
}
