/*
 * Adapts Volley's HttpStack interface to an HttpClient from a repackaged copy of the Apache HTTP
 * classes. performRequest first builds a request of the external classes from the Volley Request
 * through buildHttpRequest. It then attaches headers, sets timeouts and executes the request on
 * the shared client. Finally it copies the result into the org.apache.http response types that
 * Volley expects, through convertResponse, convertEntity and convertHeader. The two class families
 * share names but are unrelated types, so each part of the response is rebuilt field by field
 * rather than cast.
 */
package go.tv.hadi.manager.api;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.util.Map;

import khandroid.ext.apache.http.client.HttpClient;
import khandroid.ext.apache.http.client.methods.HttpDelete;
import khandroid.ext.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import khandroid.ext.apache.http.client.methods.HttpGet;
import khandroid.ext.apache.http.client.methods.HttpPost;
import khandroid.ext.apache.http.client.methods.HttpPut;
import khandroid.ext.apache.http.client.methods.HttpUriRequest;
import khandroid.ext.apache.http.entity.ByteArrayEntity;
import khandroid.ext.apache.http.params.HttpConnectionParams;
import khandroid.ext.apache.http.params.HttpParams;

import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class ExtHttpClientStack implements HttpStack {

    /**
     * The caller supplies the client, and every request sent through this stack reuses it.
     */
    protected final HttpClient mClient;

    public ExtHttpClientStack(HttpClient client) {
        mClient = client;
    }

    /**
     * setHeader replaces any header already present under the same name, so for a repeated key the
     * later call wins. The map must be non-null.
     */
    private static void addHeaders(HttpUriRequest httpRequest, Map<String, String> headers) {
        for (String key : headers.keySet()) {
            httpRequest.setHeader(key, headers.get(key));
        }
    }

    @Override
    public org.apache.http.HttpResponse performRequest(Request<?> request,
                                                       Map<String, String> additionalHeaders)
        throws IOException, AuthFailureError {
        HttpUriRequest httpRequest = buildHttpRequest(request, additionalHeaders);
        // Additional headers go on first and the request's own headers second, so the request's
        // map wins on a shared name. Because setHeader replaces all headers of that name, a
        // Content-Type key in either map also overrides the one buildHttpRequest added with
        // addHeader.
        addHeaders(httpRequest, additionalHeaders);
        addHeaders(httpRequest, request.getHeaders());

        // Runs after all headers are set and before the timeouts are applied. The base version
        // does nothing.
        onPrepareRequest(httpRequest);

        HttpParams httpParams = httpRequest.getParams();
        int timeoutMs = request.getTimeoutMs();
        // The connection timeout is fixed at 5000 ms whatever the request says. Only the socket
        // read timeout follows request.getTimeoutMs().
        HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
        HttpConnectionParams.setSoTimeout(httpParams, timeoutMs);
        return convertResponse(mClient.execute(httpRequest)); //we have to convert the external apache response to the original apache response
    }

    /*
    * since we are using the external apache library, we have to convert the response
    * response from the external apache library to the original apache library
    *
    * sadly, khandroid library uses exactly the same classnames
    * */
    private org.apache.http.HttpResponse convertResponse(khandroid.ext.apache.http.HttpResponse response) throws IllegalStateException, IOException {
        // The protocol version and status line are rebuilt from their parts, so Volley sees the
        // same code and reason phrase. For example, HTTP/1.1 404 Not Found stays 404 with "Not
        // Found".
        ProtocolVersion protocolVersion = new ProtocolVersion(
                response.getProtocolVersion().getProtocol() //PROTOCOL NAME
                , response.getProtocolVersion().getMajor() //MAJOR VERSION
                , response.getProtocolVersion().getMinor()); //MINOR VERSION


        //CREATE STATUS LINE WITH PROTOCOL VERSION, STATUS CODE and REASON PHRASE
        BasicStatusLine basicStatusLine = new BasicStatusLine(
                protocolVersion//PROTOCOL VERSION
                , response.getStatusLine().getStatusCode() //STATUS CODE
                , response.getStatusLine().getReasonPhrase());//REASON PHRASE

        //NOW INIT THE responseAPACHE
        org.apache.http.HttpResponse responseAPACHE = new BasicHttpResponse(basicStatusLine);

        //init the entity
        org.apache.http.HttpEntity httpEntityApache = convertEntity(response.getEntity());
        // An entity is always set here: when the response had none, convertEntity returns an empty
        // BasicHttpEntity instead of null.
        responseAPACHE.setEntity(httpEntityApache);

        //init the headers

        for (khandroid.ext.apache.http.Header header : response.getAllHeaders()) {
            // Headers are copied in the order the response returns them. addHeader is used, so
            // repeated names such as several Set-Cookie headers all survive.
            org.apache.http.Header h = convertHeader(header);
            responseAPACHE.addHeader(h);
        }

        return responseAPACHE;
    }

    /*
    * sadly, khandroid library uses exactly the same classnames
    * */
    private org.apache.http.HttpEntity convertEntity(khandroid.ext.apache.http.HttpEntity input) throws IllegalStateException, IOException {
        // The original content stream is handed over as is, so the body is still read from the
        // live response. The length, encoding and type are copied only when present.
        BasicHttpEntity output = new BasicHttpEntity();

        if (input != null) {
            output.setContent(input.getContent());
            output.setContentLength(input.getContentLength());
            khandroid.ext.apache.http.Header x = input.getContentEncoding();
            if (x != null) {
                output.setContentEncoding(convertHeader(x));
            }

            khandroid.ext.apache.http.Header y = input.getContentType();
            if (y != null) {
                output.setContentType(convertHeader(y));
            }
        }

        return output;
    }

    private org.apache.http.Header convertHeader(khandroid.ext.apache.http.Header input) {
        return new BasicHeader(input.getName(), input.getValue());
    }

    /**
     * Chooses the HTTP method from request.getMethod() and attaches a body only for the methods
     * that carry one.
     */
    static HttpUriRequest buildHttpRequest(Request<?> request, Map<String, String> additionalHeaders) throws AuthFailureError {

        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST: {
                // This is the deprecated way that needs to be handled for backwards compatibility.
                // If the request's post body is null, then the assumption is that the request is
                // GET.  Otherwise, it is assumed that the request is a POST.
                byte[] postBody = request.getPostBody();
                // The legacy branch reads getPostBody and getPostBodyContentType, not getBody. A
                // non-null body turns the request into a POST, and a null body into a GET.
                if (postBody != null) {
                    HttpPost postRequest = new HttpPost(request.getUrl());
                    postRequest.addHeader("Content-Type", request.getPostBodyContentType());
                    khandroid.ext.apache.http.HttpEntity entity;
                    entity = new ByteArrayEntity(postBody);
                    postRequest.setEntity(entity);
                    return postRequest;
                } else {
                    return new HttpGet(request.getUrl());
                }
            }
            // GET and DELETE are built with the URL alone and never carry a body.
            case Request.Method.GET:
                return new HttpGet(request.getUrl());
            case Request.Method.DELETE:
                return new HttpDelete(request.getUrl());
            case Request.Method.POST: {
                HttpPost postRequest = new HttpPost(request.getUrl());
                // POST and PUT add the Content-Type header before the body is attached. If the
                // body is null, the header is still sent.
                postRequest.addHeader("Content-Type", request.getBodyContentType());
                setEntityBody(postRequest, request);
                return postRequest;
            }
            case Request.Method.PUT: {
                HttpPut putRequest = new HttpPut(request.getUrl());
                putRequest.addHeader("Content-Type", request.getBodyContentType());
                setEntityBody(putRequest, request);
                return putRequest;
            }
            // Any other Volley method code, such as HEAD, OPTIONS, TRACE or PATCH, ends here with
            // an IllegalStateException.
            default:
                throw new IllegalStateException("Unknown request method.");
        }

    }

    private static void setEntityBody(HttpEntityEnclosingRequestBase httpRequest,
                                      Request<?> request) throws AuthFailureError {
        byte[] body = request.getBody();
        // A null body leaves the request without an entity, so the request goes out with an empty
        // body.
        if (body != null) {
            khandroid.ext.apache.http.HttpEntity entity;
            entity = new ByteArrayEntity(body);
            httpRequest.setEntity(entity);
        }
    }


    /**
     * Subclasses can override this to adjust the fully built request before it is sent. Any
     * IOException they throw propagates out of performRequest.
     */
    protected void onPrepareRequest(HttpUriRequest request) throws IOException {
        // Nothing.
    }


}
