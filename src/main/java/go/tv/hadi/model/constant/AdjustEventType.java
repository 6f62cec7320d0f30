/*
 * Maps each tracked event to the token string sent for it, and maps a token back to its constant.
 */
package go.tv.hadi.model.constant;

public enum AdjustEventType {
    REGISTRATION_COMPLETED("u0n59e"),
    ENTERED_REFERENCE_CODE("o9vctl"),
    SKIP_REFERENCE_CODE("lr94r5"),
    JOINED_COMPETITION_TOTAL("covbbf"),
    JOINED_COMPETITION_UNIQUE("kas5tx"),
    WON_COMPETITION("kd6a56"),
    FIRST_PACKET("4coorm"),
    SECOND_PACKET("eto6g1"),
    USED_JOKER("l63e2r");

    public String mApiValue;

    AdjustEventType(String apiValue) {
        mApiValue = apiValue;
    }

    /**
     * Scans in declaration order comparing tokens exactly; an unknown or null value returns
     * REGISTRATION_COMPLETED rather than null, so a miss looks the same as that event.
     */
    public static AdjustEventType valueof(String value) {
        for (AdjustEventType type : values()) {
            if (type.getApiValue().equals(value)) {
                return type;
            }
        }
        return REGISTRATION_COMPLETED;
    }

    public String getApiValue() {
        return mApiValue;
    }
}
