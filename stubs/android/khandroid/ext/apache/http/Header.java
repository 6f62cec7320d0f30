// Stand-in for khandroid-httpclient (khandroid.ext.apache.http, a repackaged Apache HttpClient), which no registry serves.
package khandroid.ext.apache.http;

/**
 * An HTTP header: a name and a value.
 */
public interface Header {

    String getName();

    String getValue();
}
