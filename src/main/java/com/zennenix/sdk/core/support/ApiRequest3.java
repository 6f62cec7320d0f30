/*
 * Wraps a Volley request whose query string is built from a request object and whose reply is
 * decoded as JSON, XML or raw bytes, as the ApiMethod specifies. The constructor copies the shared
 * parameters into the headers, turns the request object into a string map through Gson, and
 * appends that map to the URL. getUrl then hands Volley this built URL. parseNetworkResponse picks
 * the decoder by response format, and deliverResponse forwards the decoded value to the success
 * listener.
 */
package com.zennenix.sdk.core.support;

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

import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.utility.Xson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ApiRequest3<T> extends Request<T> {
    public Map<String, String> headers;
    public Response.Listener<T> responseListener;
    public Class<T> responseClass;
    public ApiMethod requestSpec;
    public String url;
    public Gson gson;
    public Map<String, String> params;
    public ResponseFormat responseFormat;
    public Xson xmlParser;

    public ApiRequest3(ApiMethod requestSpec, String url, Object requestClass,
                       Map<String, String> commonParams,
                       Response.Listener<T> listener, Response.ErrorListener errorListener)
    {
        super(requestSpec.getMethodType(), url, errorListener);
        this.responseClass =  (Class<T>) requestSpec.getResponseClass();
        this.responseFormat = requestSpec.getResponseFormat();
        this.requestSpec = requestSpec;

        // The shared parameters are copied, so adding Content-Type below never changes the
        // caller's map; a null map leaves the headers holding only Content-Type.
        headers = (commonParams != null) ?
                new HashMap<String, String>(commonParams) :
                new HashMap<String, String>();

        headers.put("Content-Type", requestSpec.getContentType().getTypeName());

        this.responseListener = listener;

        // the request object's fields become the query parameters
        GsonBuilder gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.disableHtmlEscaping().create();
        // Serializing and then reparsing as Map<String,String> turns each top-level field of the
        // request object into one query pair, keyed by Gson's field name; null fields are left out
        // because this Gson does not serialize nulls.
        String s = gson.toJson(requestClass);
        Type type = new TypeToken<Map<String, String>>(){}.getType();
        params = gson.fromJson(s, type);

        if (responseFormat == ResponseFormat.XML) {
            xmlParser = new Xson();
        }

        // This must run after params is filled, since buildUrl reads that field; the result
        // replaces the URL passed to super because Volley reads it through getUrl.
        this.url = buildUrl(url);
    }

    public final String buildUrl(String url) {
        StringBuilder result = new StringBuilder();
        Map.Entry<String,String> entries[] = params.entrySet().toArray(new Map.Entry[params.size()]);
        for(int i=0;i<entries.length;i++) {
            Map.Entry<String,String> entry = entries[i];
            try {
                result.append(URLEncoder.encode(entry.getKey(),"utf-8")).
                        append("=").
                        append(URLEncoder.encode(entry.getValue(),"utf-8"));
                if(i==0)
                    url = url + "?";
                else
                    url = url + "&";
                url = url + result.toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Empties the builder so the next pair starts fresh instead of repeating earlier
            // pairs.
            result.setLength(0);
        }
        return url;
    }

    @Override
    public String getBodyContentType() {
        return requestSpec.getContentType().getTypeName();
    }

    @Override
    public Map<String,String> getHeaders() {
        return headers;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        // Returning null makes Volley send no form body, so the request object reaches the server
        // only through the query string.
        return null;
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        Object result;
        // Only UnsupportedEncodingException and JsonSyntaxException become a ParseError; any other
        // exception thrown by a decoder leaves this method.
        try {
            if (responseFormat == ResponseFormat.JSON) {
                String json = new String(response.data, "UTF-8");
                result = gson.fromJson(json, responseClass);
                DebugLogger.d("HADI", "Message received: " + requestSpec + " " + json);
            } else if (responseFormat == ResponseFormat.XML) {
                String xml = new String(response.data, "UTF-8");
                result = xmlParser.fromXml(xml, responseClass);
                DebugLogger.d("HADI", "Message received: " + requestSpec + " " + xml);
            } else {
                // Any format other than JSON or XML wraps the raw bytes in a BaseResponse, so T
                // must accept a BaseResponse for this branch.
                BaseResponse byteData = new BaseResponse();
                byteData.setByteData(response.data);
                result = byteData;
                DebugLogger.d("HADI", "Message received: " + requestSpec + " byte data");
            }
            // Volley's cache entry is built from the response headers.
            return Response.success((T) result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(T response) {
        responseListener.onResponse(response);
    }

    @Override
    public String getUrl() {
        return url;
    }
}
