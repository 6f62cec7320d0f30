/*
 * Wraps one URL in an m payload; getUrl gives "" when m is missing, but it gives null when m is
 * present and url is null.
 */
package go.tv.hadi.model.entity.socket;

import go.tv.hadi.model.entity.BaseEntity;

import java.io.Serializable;

public class GoogleIMAData extends BaseEntity {

    public Data m;

    public String getUrl() {
        if (m != null) {
            return m.url;
        }

        return "";
    }

    public static class Data implements Serializable {
        public String url;
    }
}
