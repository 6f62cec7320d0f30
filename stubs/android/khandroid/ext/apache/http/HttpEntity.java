// Stand-in for khandroid-httpclient (khandroid.ext.apache.http, a repackaged Apache HttpClient), which no registry serves.
package khandroid.ext.apache.http;

import java.io.IOException;
import java.io.InputStream;

/**
 * The body of an HTTP message.
 */
public interface HttpEntity {

    /** The body as a stream. */
    InputStream getContent() throws IOException;

    /** The length in bytes, or a negative number when it is not known. */
    long getContentLength();

    /** The Content-Encoding header, or null. */
    Header getContentEncoding();

    /** The Content-Type header, or null. */
    Header getContentType();
}
