/*
 * A Volley Request that sends an object's fields as URL query parameters and parses the response
 * into the ApiMethod's response class. The constructor flattens requestObj through Gson into a
 * String map and appends it, URL-encoded, to the given url once; getUrl returns that stored
 * result. getParams returns null, so no form body is produced. parseNetworkResponse converts the
 * bytes according to the ApiMethod's response format: JSON through Gson, XML through Xson, and
 * anything else wrapped raw in a BaseResponse. deliverResponse then passes the result to the
 * listener.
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
import com.google.gson.reflect.TypeToken;
import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.ResponseFormat;

import go.tv.hadi.model.response.BaseResponse;
import com.zennenix.sdk.core.support.DebugLogger;
import go.tv.hadi.utility.Xson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class QueryStringRequest<T> extends Request<T> {

    private final String tag = "HADI";
    private Class<T> responseClass;
    private Response.Listener responseListener;
    private Map<String, String> queryParams;
    private Map<String, String> headerMap;
    private ResponseFormat responseFormat;
    private Xson xson;
    private ApiMethod apiMethod;
    private String url;
    private Gson gson;

    public QueryStringRequest(ApiMethod apiMethod, String url, Object requestObj,
                              Map<String, String> header,
                              Response.Listener listener,
                              Response.ErrorListener errorListener) {
        // The superclass receives the bare url. Because getUrl is overridden, the version with the
        // query string is the one actually sent.
        super(apiMethod.getMethodType(), url, errorListener);
        // The cast is unchecked, so the ApiMethod's response class has to match T.
        responseClass = (Class<T>) apiMethod.getResponseClass();
        responseFormat = apiMethod.getResponseFormat();
        this.apiMethod = apiMethod;
        headerMap = header != null ? new HashMap<>(header) : new HashMap<>();
        // The caller's map is copied, and the ApiMethod's Content-Type overrides any caller value
        // under that key.
        headerMap.put("Content-Type", apiMethod.getContentType().getTypeName());

        responseListener = listener;
        gson = new GsonBuilder().disableHtmlEscaping().create();
        Type type = new TypeToken<Map<String, String>>(){}.getType();
        // requestObj must be flat. For example, fields page=2 and q="a b" become
        // {"page":"2","q":"a b"}, because Gson reads numbers into String values. Nested objects or
        // arrays cannot map to String and make fromJson throw.
        queryParams = gson.fromJson(gson.toJson(requestObj), type);
        if (responseFormat == ResponseFormat.XML) {
            // Xson is created only for the XML format and is used only in the XML branch of
            // parseNetworkResponse.
            xson = new Xson();
        }

        // The URL is computed once here, so every retry sends the same query string.
        this.url = appendQueryString(url);
    }

    //Create request url
    @Override
    public String getUrl() {
        return url;
    }

    //Create headers
    @Override
    public Map<String, String> getHeaders() {
        return headerMap;
    }

    @Override
    public String getBodyContentType() {
        // ExtHttpClientStack uses this for POST and PUT bodies. With getParams returning null,
        // those requests carry the header but no form body.
        return apiMethod.getContentType().getTypeName();
    }

    @Override
    protected void deliverResponse(T response) {
        // The listener must be non-null, because it is called directly on delivery.
        responseListener.onResponse(response);
    }

    //Callback, called when we have a response from server
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            T result = null;
            if (responseFormat == ResponseFormat.JSON) {
                // UTF-8 is fixed for both JSON and XML, and any charset in the response headers is
                // ignored.
                String json = new String(response.data, "UTF-8");
                result = gson.fromJson(json, responseClass);
                DebugLogger.d(tag, "Message received: " + apiMethod + " " + json);
            } else if (responseFormat == ResponseFormat.XML) {
                String xml = new String(response.data, "UTF-8");
                result = xson.fromXml(xml, responseClass);
                DebugLogger.d(tag, "Message received: " + apiMethod + " " + xml);
            } else {
                // For the byte format, T is expected to be BaseResponse or a supertype of it. The
                // raw bytes are stored unparsed.
                result = (T) new BaseResponse();
                ((BaseResponse) result).setByteData(response.data);
                DebugLogger.d(tag, "Message received: " + apiMethod + " byte data");
            }

            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    private String appendQueryString(String url) {
        // The entries are copied into an array so the index can tell the first pair, which is
        // prefixed with ?, from the rest, which are prefixed with &.
        Map.Entry[] entrys = queryParams.entrySet().toArray(
            new Map.Entry[queryParams.size()]);
        for (int i = 0; i < entrys.length; i++) {
            Map.Entry entry = entrys[i];
            String key;
            try {
                // URLEncoder turns spaces into + and escapes & and =, so values cannot break the
                // query. For example, q="a b" and n="1" on /search give /search?q=a+b&n=1, in the
                // map's iteration order.
                key = URLEncoder.encode((String) entry.getKey(), "utf-8");
                String value = URLEncoder.encode((String) entry.getValue(), "utf-8");
                if (i == 0) {
                    url += "?";
                } else {
                    url += "&";
                }
                url += key + "=" + value;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Returning null means Volley builds no form body, so the parameters travel only in the
        // URL.
        return null;
    }
}
