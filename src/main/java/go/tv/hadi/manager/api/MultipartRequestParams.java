/*
 * Collects text fields and file streams under string keys and turns them into a single
 * MultipartPayload entity. Text parts are added before file parts, and only the final part overall
 * is flagged as last. getEntity caches the entity it builds, so values put after the first call do
 * not appear in it.
 */
package go.tv.hadi.manager.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;

import com.zennenix.sdk.core.support.MultipartPayload;

/**
 * a data class for keeping track of uploading data maps
 *
 */
public class MultipartRequestParams {

    /**
     * ConcurrentHashMap allows puts from several threads and rejects null keys and values. Its
     * iteration order is unspecified, so parts are emitted in map order, not insertion order.
     */
    protected ConcurrentHashMap<String, String> urlParams;
    protected ConcurrentHashMap<String, FileParam> fileParams;
    private HttpEntity cachedEntity;

    public MultipartRequestParams() {
        initMaps();
    }

    public MultipartRequestParams(String key, String value) {
        initMaps();
        put(key, value);
    }

    private void initMaps() {
        urlParams = new ConcurrentHashMap<String, String>();
        fileParams = new ConcurrentHashMap<String, FileParam>();
    }

    public void put(String key, String value) {
        // Null keys or values are dropped here instead of reaching the map, which would throw. A
        // repeated key replaces the earlier value.
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    public void put(String key, File file) {
        try {
            // The stream is opened now and read only when the entity is written. The file's own
            // name becomes the part's file name.
            put(key, new FileInputStream(file), file.getName());
        } catch (FileNotFoundException fileNotFoundException) {
        }
    }

    public void put(String key, InputStream stream, String name) {
        put(key, stream, name, null);
    }

    /**
     * A null contentType later selects addFilePart, which takes no explicit type. A repeated key
     * replaces the earlier stream.
     */
    public void put(String key, InputStream stream, String name, String contentType) {
        if (key != null && stream != null) {
            fileParams.put(key, new FileParam(stream, name, contentType));
        }
    }

    public HttpEntity getEntity() {
        if (cachedEntity != null)
            return cachedEntity;

        MultipartPayload entity = new MultipartPayload();

        int currentIndex = 0;
        // The last index is size minus one: with three text fields, index 2 is last. With no text
        // fields it is -1 and matches no entry.
        int lastStringIndex = urlParams.entrySet().size() - 1;
        for (ConcurrentHashMap.Entry<String, String> entry : urlParams.entrySet()) {
            boolean isLast = currentIndex == lastStringIndex;
            // When file parts follow, no text part may be flagged as last. The flag then moves to
            // the final file part.
            if (!fileParams.isEmpty()) {
                isLast = false;
            }
            entity.addTextPart(entry.getKey(), entry.getValue(), isLast);
            currentIndex++;
        }

        if (!fileParams.isEmpty()) {
            currentIndex = 0;
            lastStringIndex = fileParams.entrySet().size() - 1;
            // Example: two text fields and one file. Both text parts get false because files
            // exist, and the single file part at index 0 equals the last index of 0, so it is
            // last.
            for (ConcurrentHashMap.Entry<String, FileParam> entry : fileParams.entrySet()) {
                FileParam fileParam = entry.getValue();
                if (fileParam.stream != null) {
                    boolean isLast = currentIndex == lastStringIndex;
                    if (fileParam.contentType != null) {
                        entity.addTypedFilePart(entry.getKey(), fileParam.getFileName(), fileParam.stream, fileParam.contentType, isLast);
                    } else {
                        entity.addFilePart(entry.getKey(),
                                fileParam.getFileName(), fileParam.stream, isLast);
                    }
                }
                // The counter advances even when a part is skipped, so it keeps pace with the map
                // size used for the last index.
                currentIndex++;
            }
        }

        this.cachedEntity = entity;

        return entity;
    }


    private static class FileParam {
        public InputStream stream;
        public String fileName;
        public String contentType;

        public FileParam(InputStream params, String name, String contentType) {
            this.stream = params;
            this.fileName = name;
            this.contentType = contentType;
        }

        public String getFileName() {
            if (fileName != null) {
                return fileName;
            } else {
                // Placeholder used when a stream was put without a name.
                return "nofilename";
            }
        }
    }
}
