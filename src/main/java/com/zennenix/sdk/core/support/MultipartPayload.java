/*
 * Builds a multipart/form-data body in memory. Each add call writes the opening delimiter once,
 * then the part's headers, its bytes and a closing delimiter for the part. The Apache entity
 * methods then serve that finished buffer as many times as needed. Parts are written in the order
 * they are added.
 */
package com.zennenix.sdk.core.support;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.apache.http.entity.AbstractHttpEntity;

/**
 * multipart/form-data body, filled part by part. Each part is copied into memory when it is added;
 * the part added with finished set closes the body.
 */
public class MultipartPayload extends AbstractHttpEntity {

    public String boundary;
    public ByteArrayOutputStream content = new ByteArrayOutputStream();
    public boolean opened;

    public MultipartPayload() {
        // 32 hex characters from a random UUID, so the boundary is unlikely to occur inside a
        // part's bytes.
        boundary = UUID.randomUUID().toString().replace("-", "");
        setContentType("multipart/form-data; boundary=" + boundary);
    }

    public void addTextPart(String name, String value, boolean finished) {
        addPart("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n",
                new ByteArrayInputStream(value.getBytes(StandardCharsets.UTF_8)), finished);
    }

    public void addFilePart(String name, String fileName, InputStream stream, boolean finished) {
        addTypedFilePart(name, fileName, stream, "application/octet-stream", finished);
    }

    public void addTypedFilePart(String name, String fileName, InputStream stream, String contentType, boolean finished) {
        addPart("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName + "\"\r\n"
                + "Content-Type: " + contentType + "\r\n\r\n", stream, finished);
    }

    public final void addPart(String head, InputStream stream, boolean finished) {
        try {
            // Only the first part writes the leading delimiter, since every later part already
            // follows the one the previous part wrote.
            if (!opened) {
                content.write(("--" + boundary + "\r\n").getBytes(StandardCharsets.UTF_8));
                opened = true;
            }
            content.write(head.getBytes(StandardCharsets.UTF_8));
            byte[] buffer = new byte[4096];
            int count;
            try {
                // Copies the stream in 4096-byte chunks until read returns -1, so the whole part
                // ends up in memory.
                while ((count = stream.read(buffer)) != -1) {
                    content.write(buffer, 0, count);
                }
            } finally {
                // The caller's stream is closed here even when a read fails, so callers must not
                // reuse it.
                stream.close();
            }
            // Example: text parts a=1 (finished false) then b=2 (finished true) give --B, the a
            // headers, 1, --B, the b headers, 2 and --B--, each followed by CRLF. The trailing --
            // marks the last part.
            content.write(("\r\n--" + boundary + (finished ? "--" : "") + "\r\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
            // Turns the IOException into an unchecked exception so the add methods need no throws
            // clause. Bytes already written stay in the buffer.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean isRepeatable() {
        // Repeatable because every read serves the same in-memory bytes.
        return true;
    }

    @Override
    public long getContentLength() {
        // The byte count written so far, so it is final only once the finished part has been
        // added.
        return content.size();
    }

    @Override
    public InputStream getContent() {
        // A fresh copy of the buffer on each call, so separate reads never share a position.
        return new ByteArrayInputStream(content.toByteArray());
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        content.writeTo(outstream);
    }

    @Override
    public boolean isStreaming() {
        return false;
    }
}
