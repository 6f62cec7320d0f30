/*
 * Describes a purchasable product with its price, old price, count and identifiers. The packetId,
 * adjustEventToken and deviceType getters turn null or empty into "", so callers get no null from
 * them, while discountText may still come back null.
 */
package go.tv.hadi.model.entity;

import android.text.TextUtils;

public class Product extends BaseEntity{
    public int id;
    public float price;
    public float oldPrice;
    public int count;
    public String discountText;
    public String packetId;
    public String adjustEventToken;
    public String deviceType;

    public int getId() {
        return id;
    }

    public float getPrice() {
        return price;
    }

    public float getOldPrice() {
        return oldPrice;
    }

    public int getCount() {
        return count;
    }

    public String getDiscountText() {
        return discountText;
    }

    public String getPacketId() {
        return TextUtils.isEmpty(packetId) ? "" : packetId;
    }

    public String getAdjustEventToken() {
        return TextUtils.isEmpty(adjustEventToken) ? "" : adjustEventToken;
    }

    /**
     * Stores the value as given, null included; getPacketId still returns "" for it.
     */
    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public String getDeviceType() {
        return TextUtils.isEmpty(deviceType) ? "" : deviceType;
    }
}
