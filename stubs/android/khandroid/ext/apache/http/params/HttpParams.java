// Stand-in for khandroid-httpclient (khandroid.ext.apache.http, a repackaged Apache HttpClient), which no registry serves.
package khandroid.ext.apache.http.params;

/**
 * Named settings of a request, such as its timeouts.
 */
public interface HttpParams {

    int getIntParameter(String name, int defaultValue);

    HttpParams setIntParameter(String name, int value);
}
