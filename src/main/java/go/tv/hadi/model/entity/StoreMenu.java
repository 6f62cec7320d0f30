/*
 * A store menu entry with a title, an icon and a list of integer item references. Its getters
 * never return null.
 */
package go.tv.hadi.model.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreMenu extends BaseEntity{

    public String title;
    public String icon;
    public List<Integer> items;

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getIcon() {
        return TextUtils.isEmpty(icon) ? "" : icon;
    }

    public List<Integer> getItems() {
        // A missing list yields a new empty ArrayList on every call, so anything added to that
        // list is not kept in the entity.
        return items != null ? items : new ArrayList<>();
    }
}
