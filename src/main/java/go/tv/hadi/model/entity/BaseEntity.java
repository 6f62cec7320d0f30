/*
 * Root entity type whose toString renders any subclass as JSON.
 */
package go.tv.hadi.model.entity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;

public class BaseEntity implements Serializable {
    /**
     * One Gson instance shared by all entities; disableHtmlEscaping writes <, > and & literally.
     */
    public static Gson sGson = new GsonBuilder()
            .disableHtmlEscaping()
            .create();
    @Override
    public String toString() {
        return sGson.toJson(this);
    }
}
