/*
 * A Volley StringRequest that sends an object's fields as form parameters and converts the
 * response text into the ApiMethod's response class. The constructor flattens requestObj through
 * Gson into a String map, which getParams supplies to Volley's body encoding. It also copies the
 * caller's headers and sets the ApiMethod's Content-Type. parseNetworkResponse only decodes the
 * bytes as UTF-8 and logs them. The JSON conversion happens later, in deliverResponse, which can
 * still route a malformed body to the error listener.
 */
package go.tv.hadi.manager.api;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.ResponseFormat;

import com.zennenix.sdk.core.support.DebugLogger;
import go.tv.hadi.utility.Xson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class ParameterRequest<T> extends StringRequest {

    private final String tag = "HADI";
    private Class<T> responseClass;
    private Response.Listener responseListener;
    private Map<String, String> paramMap;
    private Map<String, String> headerMap;
    private ResponseFormat responseFormat;
    private Xson xson;
    private ApiMethod apiMethod;
    private Response.ErrorListener responseErrorListener;
    /**
     * With HTML escaping disabled, characters such as <, >, &, = and ' keep their literal form
     * when requestObj is serialized to build the parameters.
     */
    private Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public ParameterRequest(ApiMethod apiMethod, String url, Object requestObj,
                            Map<String, String> header,
                            Response.Listener listener,
                            Response.ErrorListener errorListener) {
        // The url argument, not apiMethod.getUrl(), is the address this request uses.
        super(apiMethod.getMethodType(), url, listener, errorListener);

        this.apiMethod = apiMethod;
        responseClass = (Class<T>) apiMethod.getResponseClass();
        // The caller's map is copied first, then the ApiMethod's Content-Type overrides any
        // caller-supplied value under that key.
        headerMap = header != null ? new HashMap<>(header) : new HashMap<>();
        headerMap.put("Content-Type", apiMethod.getContentType().getTypeName());
        responseListener = listener;
        responseErrorListener = errorListener;
        responseFormat = apiMethod.getResponseFormat();
        // requestObj must be flat, as in QueryStringRequest: its fields become the form body's
        // parameters, so {"page":2} is sent as page=2. A null requestObj sends no body.
        paramMap = gson.fromJson(gson.toJson(requestObj), new TypeToken<Map<String, String>>(){}.getType());

        if (responseFormat == ResponseFormat.XML) {
            xson = new Xson();
        }
    }

    @Override
    public String getBodyContentType() {
        // ExtHttpClientStack sends this value as the Content-Type of POST and PUT bodies, matching
        // the entry already put in the header map.
        return apiMethod.getContentType().getTypeName();
    }

    @Override
    public Map<String, String> getHeaders() {
        return headerMap;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley's getBody encodes this map as URL-encoded key=value pairs joined by &. A null map
        // yields no body.
        return paramMap;
    }

    @Override
    protected void deliverResponse(String response) {
        Object result = null;
        if (responseFormat == ResponseFormat.JSON) {
            // This runs at delivery, after parseNetworkResponse. A malformed body is reported
            // to the error listener.
            try {
                // Gson returns null for an empty body, and that null is passed on to the success
                // listener.
                result = gson.fromJson(response, responseClass);
            } catch (JsonSyntaxException e) {
                if (responseErrorListener != null) {
                    responseErrorListener.onErrorResponse(new ParseError(e));
                }
                // Returning here keeps the success listener from firing after the error has been
                // reported.
                return;
            }
        }

        responseListener.onResponse(result);
    }

    //Callback, called when we have a response from server
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // UTF-8 is fixed, and any charset in the response headers is ignored.
            // MultipartRequest, by contrast, reads the charset from the headers.
            String json = new String(response.data,
                "UTF-8");
            DebugLogger.d(tag, "Message received: " + apiMethod + " " + json);
            // Volley builds the cache entry from the response headers, and it stores the raw text.
            // Each delivery converts that text again.
            return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }
}
