/*
 * Fetches a URL synchronously and returns its body as one string, or null when the path is empty
 * or any exception occurs. Lines are appended without separators, so line breaks are dropped, and
 * the calling thread blocks until the whole body has been read.
 */
package go.tv.hadi.helper;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class CdnApiHelper {

    public static String getData(String path) {
        HttpURLConnection conn = null;
        BufferedReader reader = null;
        try {
            if (!TextUtils.isEmpty(path)) {
                URL url = new URL(path);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestProperty("cache-control", "no-cache");
                // getInputStream sends the request; an HTTP error status makes it throw, and the
                // catch below turns that into a null result.
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder builder = new StringBuilder();
                String line;

                while ((line = reader.readLine()) != null) {
                    // No newline is added, so the lines "{" and "}" become "{}".
                    builder.append(line);
                }

                // The finally block closes the reader again; closing a BufferedReader a second
                // time has no effect.
                reader.close();

                return builder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        // Reached for a null or empty path and after any exception.
        return null;
    }
}
