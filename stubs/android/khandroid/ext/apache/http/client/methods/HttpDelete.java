// Stand-in for khandroid-httpclient (khandroid.ext.apache.http, a repackaged Apache HttpClient), which no registry serves.
package khandroid.ext.apache.http.client.methods;

/**
 * An HTTP DELETE request.
 */
public class HttpDelete extends HttpRequestBase {

    public static final String METHOD_NAME = "DELETE";

    public HttpDelete(String uri) {
        super(uri);
    }

    @Override
    public String getMethod() {
        return METHOD_NAME;
    }
}
