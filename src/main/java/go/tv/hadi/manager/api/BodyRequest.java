/*
 * Implements a Volley request that turns a request object into a UTF-8 JSON body, sends it with
 * headers whose Content-Type comes from a method descriptor, and parses the reply into that
 * descriptor's response class. The constructor picks one parser from the response format: Gson for
 * JSON, otherwise an Xson instance whose fromXml is called. Only the JSON path builds a body;
 * otherwise getBody returns null. Volley calls parseNetworkResponse to build the result, then
 * hands it to the success listener through deliverResponse. The ApiMethod used here is the
 * explicitly imported type, which takes precedence over the same-named enum in this package.
 */
package go.tv.hadi.manager.api;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.ResponseFormat;

import go.tv.hadi.model.response.AuthenticateResponse;
import com.zennenix.sdk.core.support.DebugLogger;
import go.tv.hadi.utility.Xson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BodyRequest<T> extends Request<T> {
    private final String logTag = "HADI";
    /**
     * Exactly one of gson and xsonParser is created, depending on responseFormat; the other stays
     * null.
     */
    private Gson gson;
    private Xson xsonParser;
    private Class<T> responseClass;
    private ResponseFormat responseFormat;
    private ApiMethod apiMethod;
    private Map<String, String> headers;
    private Response.Listener<T> listener;
    /**
     * Serialized once in the constructor and null when the format is not JSON.
     */
    private String jsonBody;

    /**
     * The caller's header map is copied, so adding Content-Type does not modify it. An existing
     * "Content-Type" key with the same exact spelling is overwritten.
     */
    public BodyRequest(ApiMethod apiMethod, String url, Object requestObject, Map<String, String> headers, Response.Listener<T> success, Response.ErrorListener error) {
        super(apiMethod.getMethodType(), url, error);
        this.apiMethod = apiMethod;
        // Unchecked cast: if the descriptor's response class does not match T, the mismatch only
        // shows up as a ClassCastException where the listener uses the result.
        this.responseClass = (Class<T>) apiMethod.getResponseClass();
        this.responseFormat = apiMethod.getResponseFormat();
        this.headers = headers != null ? new HashMap<>(headers) : new HashMap<>();
        this.headers.put("Content-Type", apiMethod.getContentType().getTypeName());
        this.listener = success;
        if (responseFormat == ResponseFormat.JSON) {
            gson = new GsonBuilder().disableHtmlEscaping().create();
            jsonBody = gson.toJson(requestObject);
        } else {
            xsonParser = new Xson();
        }
    }

    @Override
    public String getBodyContentType() {
        return apiMethod.getContentType().getTypeName();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
    }

    @Override
    public byte[] getBody() {
        try {
            // Java guarantees UTF-8 support, so the catch is effectively unreachable. A null
            // return means Volley sends no body.
            return jsonBody == null ? null : jsonBody.getBytes("UTF-8");
        } catch (UnsupportedEncodingException uee) {
            return null;
        }
    }

    @Override
    protected void deliverResponse(T response) {
        //This thread is MAIN THREAD
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Always decodes as UTF-8, whatever charset the response headers declare.
            String message = new String(response.data, "UTF-8");
            DebugLogger.d(logTag, "Message received: " + apiMethod + " " + message);
            T obj = null;
            if (responseFormat == ResponseFormat.JSON) {
                // Gson returns null for an empty body. The JSONObject check below then throws and
                // is swallowed, so the listener receives a successful null.
                obj = gson.fromJson(message, responseClass);
                // This applies only when the reply has a "result" object without
                // "isZennenixSDKEnabled": an AuthenticateResponse then gets the flag set to true. If
                // "result" is missing, the response is another type, or the object is null, the
                // exception is swallowed and the object is left unchanged.
                try {
                    if (!(new JSONObject(message).getJSONObject("result").has("isZennenixSDKEnabled"))){
                        ((AuthenticateResponse) obj).setIsZennenixSDKEnabled(true);
                    }
                } catch (Exception e) { }
            } else {
                // Unchecked cast of the parsed object to T; only the two exceptions caught below
                // become ParseErrors, and anything else propagates out of this method.
                obj = (T) xsonParser.fromXml(message, responseClass);
            }
            // Builds Volley's cache entry from the response headers alongside the parsed object.
            return Response.success(obj, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }
}
