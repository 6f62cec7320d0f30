// Stand-in for khandroid-httpclient (khandroid.ext.apache.http, a repackaged Apache HttpClient), which no registry serves.
package khandroid.ext.apache.http;

/**
 * An HTTP response: its status line, headers and body.
 */
public interface HttpResponse {

    ProtocolVersion getProtocolVersion();

    StatusLine getStatusLine();

    Header[] getAllHeaders();

    /** The body, or null when there is none. */
    HttpEntity getEntity();
}
