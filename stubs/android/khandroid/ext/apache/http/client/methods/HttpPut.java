// Stand-in for khandroid-httpclient (khandroid.ext.apache.http, a repackaged Apache HttpClient), which no registry serves.
package khandroid.ext.apache.http.client.methods;

/**
 * An HTTP PUT request, with a body.
 */
public class HttpPut extends HttpEntityEnclosingRequestBase {

    public static final String METHOD_NAME = "PUT";

    public HttpPut(String uri) {
        super(uri);
    }

    @Override
    public String getMethod() {
        return METHOD_NAME;
    }
}
