// Stand-in for khandroid-httpclient (khandroid.ext.apache.http, a repackaged Apache HttpClient), which no registry serves.
package khandroid.ext.apache.http.impl.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import khandroid.ext.apache.http.Header;
import khandroid.ext.apache.http.HttpEntity;
import khandroid.ext.apache.http.HttpResponse;
import khandroid.ext.apache.http.ProtocolVersion;
import khandroid.ext.apache.http.client.HttpClient;
import khandroid.ext.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import khandroid.ext.apache.http.client.methods.HttpUriRequest;
import khandroid.ext.apache.http.entity.BasicHttpEntity;
import khandroid.ext.apache.http.message.BasicHeader;
import khandroid.ext.apache.http.message.BasicHttpResponse;
import khandroid.ext.apache.http.message.BasicStatusLine;
import khandroid.ext.apache.http.params.HttpConnectionParams;

/**
 * An HttpClient that sends each request over the platform's HttpURLConnection. The response body
 * is streamed from the connection (the error stream for 4xx/5xx answers); reading it to the end
 * or closing it releases the connection.
 */
public class DefaultHttpClient implements HttpClient {

    private static final ProtocolVersion HTTP_1_1 = new ProtocolVersion("HTTP", 1, 1);

    @Override
    public HttpResponse execute(HttpUriRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) request.getURI().toURL().openConnection();
        connection.setRequestMethod(request.getMethod());
        connection.setConnectTimeout(HttpConnectionParams.getConnectionTimeout(request.getParams()));
        connection.setReadTimeout(HttpConnectionParams.getSoTimeout(request.getParams()));
        connection.setUseCaches(false);
        for (Header header : request.getAllHeaders()) {
            connection.addRequestProperty(header.getName(), header.getValue());
        }

        HttpEntity body = request instanceof HttpEntityEnclosingRequestBase
                ? ((HttpEntityEnclosingRequestBase) request).getEntity() : null;
        if (body != null) {
            connection.setDoOutput(true);
            if (body.getContentLength() >= 0) {
                connection.setFixedLengthStreamingMode(body.getContentLength());
            }
            try (InputStream in = body.getContent(); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        }

        int statusCode = connection.getResponseCode();
        BasicHttpResponse response = new BasicHttpResponse(
                new BasicStatusLine(HTTP_1_1, statusCode, connection.getResponseMessage()));
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            // The null key holds the status line.
            if (field.getKey() == null) {
                continue;
            }
            for (String value : field.getValue()) {
                response.addHeader(new BasicHeader(field.getKey(), value));
            }
        }

        InputStream content = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (content != null) {
            BasicHttpEntity entity = new BasicHttpEntity();
            entity.setContent(content);
            entity.setContentLength(connection.getContentLengthLong());
            if (connection.getContentEncoding() != null) {
                entity.setContentEncoding(new BasicHeader("Content-Encoding", connection.getContentEncoding()));
            }
            if (connection.getContentType() != null) {
                entity.setContentType(new BasicHeader("Content-Type", connection.getContentType()));
            }
            response.setEntity(entity);
        }
        return response;
    }
}
