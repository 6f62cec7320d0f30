/*
 * Describes a joker package in the store with an id, price, extra-live count, packet id and device
 * type. The getters return fields unchanged, so packetId and deviceType may be null.
 */
package go.tv.hadi.model.entity;

public class StoreJoker extends BaseEntity {

    public int id;
    public double price;
    public int extraLiveCount;
    public String packetId;
    public String deviceType;

    public String getDeviceType() {
        return deviceType;
    }

    public int getExtraLiveCount() {
        return extraLiveCount;
    }

    public int getId() {
        return id;
    }

    public String getPacketId() {
        return packetId;
    }

    public double getPrice() {
        return price;
    }
}
