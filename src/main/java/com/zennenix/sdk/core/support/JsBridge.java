package com.zennenix.sdk.core.support;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Messages a web page posts to the app through the JavaScript interface it is added as:
 * postMessage('{"share": ""}') or postMessage('close'). A JSON object arrives as its keys and
 * string values; any other text arrives as a single key with an empty value.
 */
public class JsBridge {

    public interface MessageListener {
        void onMessage(Map<String, String> message);
    }

    private final MessageListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsBridge(MessageListener listener) {
        this.listener = listener;
    }

    /**
     * WebView calls this on its own thread; the listener runs on the main thread.
     */
    @JavascriptInterface
    public void postMessage(String text) {
        final Map<String, String> message = new HashMap<>();
        try {
            JSONObject json = new JSONObject(text);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                message.put(key, json.optString(key));
            }
        } catch (JSONException e) {
            message.put(text, "");
        }
        mainHandler.post(() -> listener.onMessage(message));
    }
}
