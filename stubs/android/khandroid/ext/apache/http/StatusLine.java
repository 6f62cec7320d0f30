// Stand-in for khandroid-httpclient (khandroid.ext.apache.http, a repackaged Apache HttpClient), which no registry serves.
package khandroid.ext.apache.http;

/**
 * The first line of an HTTP response.
 */
public interface StatusLine {

    ProtocolVersion getProtocolVersion();

    int getStatusCode();

    String getReasonPhrase();
}
