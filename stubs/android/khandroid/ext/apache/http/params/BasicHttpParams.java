// Stand-in for khandroid-httpclient (khandroid.ext.apache.http, a repackaged Apache HttpClient), which no registry serves.
package khandroid.ext.apache.http.params;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings held in a map.
 */
public class BasicHttpParams implements HttpParams {

    private final Map<String, Object> parameters = new HashMap<>();

    @Override
    public synchronized int getIntParameter(String name, int defaultValue) {
        Object value = parameters.get(name);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    @Override
    public synchronized HttpParams setIntParameter(String name, int value) {
        parameters.put(name, value);
        return this;
    }
}
