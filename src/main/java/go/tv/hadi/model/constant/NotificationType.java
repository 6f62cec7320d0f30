package go.tv.hadi.model.constant;

/**
 * NotificationType ENUM represents notification types that can be retrieved from server
 * 0 - Silent notification
 * 1 - User notification
 * <p/>
 */
public enum NotificationType {

    /**
     * Codes are strings, not ints, so they must be compared with equals.
     */
    SILENT_NOTIFICATION("0"),
    PUSH_NOTIFICATION("1");

    public String mApiValue;

    NotificationType(String apiValue) {
        mApiValue = apiValue;
    }

    /**
     * Anything other than "0", including null, yields PUSH_NOTIFICATION.
     */
    public static NotificationType valueof(String apiValue) {
        for (NotificationType item : NotificationType.values()) {
            if (item.getApiValue().equals(apiValue)) {
                return item;
            }
        }

        return PUSH_NOTIFICATION; //Default
    }

    public String getApiValue() {
        return mApiValue;
    }
}
