/*
 * Collects text fields and file streams in concurrent maps and turns them once into a
 * MultipartPayload. build caches its result in entity, so later calls return that same object and
 * ignore files added afterwards. Each part gets a finished flag that is true only for the final
 * part written: text parts get it only when no files follow, and file parts only at the last map
 * entry.
 */
package com.zennenix.sdk.core.support;

import java.util.concurrent.ConcurrentHashMap;

import java.io.InputStream;
import java.util.Map;

import org.apache.http.HttpEntity;

public class MultipartBuilder {

    public ConcurrentHashMap<String, String> fields;
    public ConcurrentHashMap<String, FilePart> files;

    public HttpEntity entity;

    public MultipartBuilder() {
        init();
    }

    public final void init() {
        fields = new ConcurrentHashMap<>();
        files = new ConcurrentHashMap<>();
    }

    public void addFile(String fieldName, InputStream stream, String fileName, String contentType) {
        // A null field name or stream is dropped silently, and a repeated field name replaces the
        // earlier file.
        if (fieldName == null || stream == null) {
            return;
        }
        files.put(fieldName, new FilePart(stream, fileName, contentType));
    }

    public HttpEntity build() {
        if (entity != null) {
            return entity;
        }

        MultipartPayload entity1 = new MultipartPayload();

        int i = 0;
        // Index of the last text entry. With 3 fields and no files it is 2, so only the third part
        // is marked finished. With no fields it is -1 and the loop never runs.
        int count = fields.entrySet().size() - 1;
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            boolean finished = i == count ? true : false;
            if (!files.isEmpty()) {
                finished = false;
            }
            entity1.addTextPart(entry.getKey(), entry.getValue(), finished);
            i++;
        }

        if (!files.isEmpty()) {
            i = 0;
            count = files.entrySet().size() - 1;
            for (Map.Entry<String, FilePart> entry : files.entrySet()) {
                FilePart part = entry.getValue();
                if (part.stream != null) {
                    boolean finished = i == count ? true : false;
                    if (part.contentType != null) {
                        entity1.addTypedFilePart(entry.getKey(), part.getFileName(), part.stream, part.contentType, finished);
                    } else {
                        entity1.addFilePart(entry.getKey(), part.getFileName(), part.stream, finished);
                    }
                }
                i++;
            }
        }

        entity = entity1;
        return entity;
    }

    public static class FilePart {
        public InputStream stream;
        public String fileName;
        public String contentType;

        public FilePart(InputStream stream, String fileName, String contentType) {
            this.stream = stream;
            this.fileName = fileName;
            this.contentType = contentType;
        }

        public String getFileName() {
            // Fallback name used when no file name was given.
            return fileName != null ? fileName : "nofilename";
        }
    }
}
