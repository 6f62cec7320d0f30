/*
 * Builds a Volley request from an ApiMethod description, which supplies the HTTP method, content
 * type, response class and response format. For the JSON format the constructor turns the content
 * object into a JSON body with Gson. For any other format no body is built, and responses are read
 * with the Xson parser instead. Volley calls getHeaders and getBody while sending, then
 * parseNetworkResponse on the reply, and finally hands the parsed object to deliverResponse, which
 * passes it to the listener.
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

import go.tv.hadi.model.response.AuthenticateResponse;
import go.tv.hadi.utility.Xson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ApiRequest<T> extends Request<T> {

    public Xson parser;
    public Response.Listener<T> listener;
    public String body;
    public ApiMethod requestSpec;
    public Class<T> responseClass;
    public ResponseFormat responseFormat;
    public Gson gson;
    public Map<String, String> headers;

    public ApiRequest(ApiMethod requestSpec, String baseUrl, Object content, Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener){
        super(requestSpec.getMethodType(), baseUrl, errorListener);
        this.requestSpec = requestSpec;
        this.responseClass = (Class<T>) this.requestSpec.getResponseClass();
        this.responseFormat = this.requestSpec.getResponseFormat();
        // The caller's map is copied into a new HashMap, so adding Content-Type never changes it;
        // a null map gives an empty one.
        this.headers = headers != null? new HashMap<>(headers): new HashMap<>();
        String contentType = this.requestSpec.getContentType().getTypeName();
        this.headers.put("Content-Type", contentType);
        this.listener = listener;
        // Only one of gson and parser is created, and parseNetworkResponse picks between them by
        // the same responseFormat check.
        if(this.responseFormat == ResponseFormat.JSON){
            gson = new GsonBuilder().disableHtmlEscaping().create();
            this.body = gson.toJson(content);
        } else {
            parser = new Xson();
        }
    }



    @Override
    public void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    public byte[] getBody(){
        byte[] result = null;

        try {
            // Returns null when no body was built, which is always the case for non-JSON formats.
            result = this.body != null?
                    this.body.getBytes("UTF-8"):
                    null;
        } catch (UnsupportedEncodingException e){
            //Empty
        }

        return result;
    }


    @Override
    public String getBodyContentType(){
        return this.requestSpec.getContentType().getTypeName();
    }

    @Override
    public Map<String, String> getHeaders()throws AuthFailureError {
        return headers;
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> result = null;

        try {
            // Response bytes are always decoded as UTF-8, whatever charset the response headers
            // give.
            String jsonString = new String(response.data, "UTF-8");


            DebugLogger.d("HADI" , "Message received: " + this.requestSpec + " " + jsonString);
            T obj = this.responseFormat == ResponseFormat.JSON?
                    gson.fromJson(jsonString,
                            this.responseClass):
                    this.parser.fromXml(jsonString, this.responseClass);

            if(this.responseFormat == ResponseFormat.JSON) {
                // responses without the flag count as enabled
                try {
                    // Any exception here, such as a missing "result" object, is caught and
                    // ignored, so the parsed object is still returned as a success.
                    JSONObject jsonObject = new JSONObject(jsonString);
                    JSONObject resultObj = jsonObject.getJSONObject("result");
                    if (!resultObj.has("isZennenixSDKEnabled"))
                        ((AuthenticateResponse) obj).setIsZennenixSDKEnabled(true);
                }catch (Exception e){
                }
            }

            // parseCacheHeaders builds Volley's cache entry from the response headers.
            result = Response.success(obj,
                    HttpHeaderParser.parseCacheHeaders(response));

        }catch(UnsupportedEncodingException e){
            result = Response.error(new ParseError(e));
        }catch(JsonSyntaxException e){
            result = Response.error(new ParseError(e));
        }

        return result;
    }
}
