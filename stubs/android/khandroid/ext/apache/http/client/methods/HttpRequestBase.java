// Stand-in for khandroid-httpclient (khandroid.ext.apache.http, a repackaged Apache HttpClient), which no registry serves.
package khandroid.ext.apache.http.client.methods;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import khandroid.ext.apache.http.Header;
import khandroid.ext.apache.http.message.BasicHeader;
import khandroid.ext.apache.http.params.BasicHttpParams;
import khandroid.ext.apache.http.params.HttpParams;

/**
 * Base of the requests: a URI, headers in the order they were added, and settings.
 */
public abstract class HttpRequestBase implements HttpUriRequest {

    private final URI uri;
    private final List<Header> headers = new ArrayList<>();
    private final HttpParams params = new BasicHttpParams();

    protected HttpRequestBase(String uri) {
        this.uri = URI.create(uri);
    }

    @Override
    public URI getURI() {
        return uri;
    }

    @Override
    public Header[] getAllHeaders() {
        return headers.toArray(new Header[0]);
    }

    @Override
    public void addHeader(String name, String value) {
        headers.add(new BasicHeader(name, value));
    }

    @Override
    public void setHeader(String name, String value) {
        for (Iterator<Header> it = headers.iterator(); it.hasNext(); ) {
            if (it.next().getName().equalsIgnoreCase(name)) {
                it.remove();
            }
        }
        addHeader(name, value);
    }

    @Override
    public HttpParams getParams() {
        return params;
    }
}
