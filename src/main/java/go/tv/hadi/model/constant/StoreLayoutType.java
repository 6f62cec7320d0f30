/*
 * Maps integer layout type ids in the store response, 1 through 12, to the section kinds they
 * identify.
 */
package go.tv.hadi.model.constant;

/**
 * StoreLayoutType ENUM represents json layout response from server for fragment store
 * <p/>
 */
public enum StoreLayoutType {

    JOKER_CODE(1),
    IN_APP_JOKER_PURCHASE(2),
    DOWNLOAD_APP(3),
    SOCIAL_MEDIA(4),
    WATCH_WIN(5),
    FREE_JOKER(6),
    HADI_INFINITY_JOKER(7),
    DISCOUNTED_JOKER(8),
    PO_CAMPAIGN(9),
    DIAMOND_CODE(10),
    IN_APP_DIAMOND_PURCHASE(11),
    INVITE_FRIENDS(12);

    public int mType;

    StoreLayoutType(int type) {
        mType = type;
    }

    public static StoreLayoutType from(int value) {
        for (StoreLayoutType type : StoreLayoutType.values()) {
            if (type.getType() == value) {
                return type;
            }
        }

        // Ids outside 1 to 12, including 0, return null, so the caller must skip or handle unknown
        // sections.
        return null;
    }

    public int getType() {
        return mType;
    }
}
