/*
 * Sends a multipart body to the URL and method named by an ApiMethod and returns the response as
 * text. The constructor writes the builder's entity into an in-memory byte buffer once, so getBody
 * returns the same bytes on every call, retries included. It also copies the caller's headers and
 * adds the entity's Content-Type. parseNetworkResponse decodes the reply with the charset from the
 * response headers, and deliverResponse hands the string to the listener.
 */
package go.tv.hadi.manager.api;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.MultipartBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;

/**
 * Volley request that sends a multipart body built from MultipartBuilder and delivers the
 * response text as a String.
 */
public class MultipartRequest extends Request<String> {
    private Response.ErrorListener errorListener = null;
    private Response.Listener listener = null;
    private ByteArrayOutputStream bodyStream = null;
    private MultipartBuilder requestParams = null;
    private Map<String, String> headers = null;
    private HttpEntity entity = null;

    public MultipartRequest(ApiMethod apiMethod,
                            MultipartBuilder requestParams,
                            Map<String, String> header,
                            Response.Listener<String> listener,
                            Response.ErrorListener errorListener) {
        super(apiMethod.getMethodType(), apiMethod.getUrl(), errorListener);
        this.requestParams = requestParams;
        // The buffer is always created, so getBody returns an empty array rather than null when
        // requestParams is null.
        this.bodyStream = new ByteArrayOutputStream();
        //Fetching HttpEntity
        if (this.requestParams != null) {
            // build() is called only here. The written bytes and the Content-Type must come from
            // the same entity, because the multipart boundary in the header has to match the one
            // in the body.
            this.entity = requestParams.build();
            try {
                entity.writeTo(bodyStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        this.listener = listener;
        // The caller's map is copied, so adding Content-Type never changes it. A null map starts
        // an empty one.
        this.headers = header != null ? new HashMap<>(header) : new HashMap<>();
        // Set only when requestParams is non-null. Its entity is cached, so this header comes from the
        // same entity that produced the body.
        if (this.entity != null) {
            this.headers.put("Content-Type", this.entity.getContentType().getValue());
        }
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return this.bodyStream.toByteArray();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return this.headers;
    }

    @Override
    public String getBodyContentType() {
        // Without an entity, this falls back to Volley's default body content type.
        return this.entity != null ? this.entity.getContentType().getValue() : super.getBodyContentType();
    }

    //Callback, called when we have a response from server
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset is taken from the response's Content-Type header, and Volley falls back
            // to ISO-8859-1 when none is given. An unsupported charset name becomes a ParseError.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
        return Response.success(parsed,
                HttpHeaderParser.parseCacheHeaders(response));
    }

    protected void deliverResponse(String response) {
        // The listener must be non-null, because it is called directly on delivery.
        listener.onResponse(response);
    }
}
