// Stand-in for khandroid-httpclient (khandroid.ext.apache.http, a repackaged Apache HttpClient), which no registry serves.
package khandroid.ext.apache.http.client.methods;

import java.net.URI;

import khandroid.ext.apache.http.Header;
import khandroid.ext.apache.http.params.HttpParams;

/**
 * An HTTP request to a URI: its method, headers and settings.
 */
public interface HttpUriRequest {

    String getMethod();

    URI getURI();

    Header[] getAllHeaders();

    /** Adds a header, next to any of the same name. */
    void addHeader(String name, String value);

    /** Sets a header, in place of any of the same name. */
    void setHeader(String name, String value);

    HttpParams getParams();
}
