// Stand-in for khandroid-httpclient (khandroid.ext.apache.http, a repackaged Apache HttpClient), which no registry serves.
package khandroid.ext.apache.http.client;

import java.io.IOException;

import khandroid.ext.apache.http.HttpResponse;
import khandroid.ext.apache.http.client.methods.HttpUriRequest;

/**
 * Sends HTTP requests.
 */
public interface HttpClient {

    /**
     * Sends the request and gives the response; the body is read from the response's entity.
     */
    HttpResponse execute(HttpUriRequest request) throws IOException;
}
