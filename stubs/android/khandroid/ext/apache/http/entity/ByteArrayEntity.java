// Stand-in for khandroid-httpclient (khandroid.ext.apache.http, a repackaged Apache HttpClient), which no registry serves.
package khandroid.ext.apache.http.entity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import khandroid.ext.apache.http.Header;
import khandroid.ext.apache.http.HttpEntity;

/**
 * A body held in a byte array.
 */
public class ByteArrayEntity implements HttpEntity {

    private final byte[] content;

    public ByteArrayEntity(byte[] content) {
        this.content = content;
    }

    @Override
    public InputStream getContent() {
        return new ByteArrayInputStream(content);
    }

    @Override
    public long getContentLength() {
        return content.length;
    }

    @Override
    public Header getContentEncoding() {
        return null;
    }

    @Override
    public Header getContentType() {
        return null;
    }
}
