// Stand-in for khandroid-httpclient (khandroid.ext.apache.http, a repackaged Apache HttpClient), which no registry serves.
package khandroid.ext.apache.http.client.methods;

/**
 * An HTTP GET request.
 */
public class HttpGet extends HttpRequestBase {

    public static final String METHOD_NAME = "GET";

    public HttpGet(String uri) {
        super(uri);
    }

    @Override
    public String getMethod() {
        return METHOD_NAME;
    }
}
