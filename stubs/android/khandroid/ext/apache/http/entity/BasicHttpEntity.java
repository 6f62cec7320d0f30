// Stand-in for khandroid-httpclient (khandroid.ext.apache.http, a repackaged Apache HttpClient), which no registry serves.
package khandroid.ext.apache.http.entity;

import java.io.InputStream;

import khandroid.ext.apache.http.Header;
import khandroid.ext.apache.http.HttpEntity;

/**
 * A body read from a stream, as received.
 */
public class BasicHttpEntity implements HttpEntity {

    private InputStream content;
    private long contentLength = -1;
    private Header contentEncoding;
    private Header contentType;

    @Override
    public InputStream getContent() {
        if (content == null) {
            throw new IllegalStateException("Content has not been provided");
        }
        return content;
    }

    public void setContent(InputStream content) {
        this.content = content;
    }

    @Override
    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    @Override
    public Header getContentEncoding() {
        return contentEncoding;
    }

    public void setContentEncoding(Header contentEncoding) {
        this.contentEncoding = contentEncoding;
    }

    @Override
    public Header getContentType() {
        return contentType;
    }

    public void setContentType(Header contentType) {
        this.contentType = contentType;
    }
}
