// Stand-in for khandroid-httpclient (khandroid.ext.apache.http, a repackaged Apache HttpClient), which no registry serves.
package khandroid.ext.apache.http.client.methods;

import khandroid.ext.apache.http.HttpEntity;

/**
 * Base of the requests that carry a body (POST, PUT).
 */
public abstract class HttpEntityEnclosingRequestBase extends HttpRequestBase {

    private HttpEntity entity;

    protected HttpEntityEnclosingRequestBase(String uri) {
        super(uri);
    }

    public HttpEntity getEntity() {
        return entity;
    }

    public void setEntity(HttpEntity entity) {
        this.entity = entity;
    }
}
