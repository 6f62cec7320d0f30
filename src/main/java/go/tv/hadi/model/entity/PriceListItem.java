/*
 * Holds one price entry that Gson reads from the "price" and "type" keys, where type is compared
 * against TYPE_JOKER.
 */
package go.tv.hadi.model.entity;

import com.google.gson.annotations.SerializedName;

public class PriceListItem extends BaseEntity {
    public static final int TYPE_JOKER = 0;

    @SerializedName("price")
    public double price;
    @SerializedName("type")
    public int type;

    public double getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }
}
