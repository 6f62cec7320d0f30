package go.tv.hadi.model.constant;

/**
 * Sign-up flow chosen by the server (the int code of GetSignUpTypeResponse).
 */
public enum SignUpType {

    FB_ACCOUNT_KIT(1),
    MOBILE_CONNECT(2);

    public int mType;

    SignUpType(int type) {
        mType = type;
    }

    /**
     * An unknown code returns null.
     */
    public static SignUpType valueof(int apiValue) {
        for (SignUpType item : SignUpType.values()) {
            if (item.getType() == apiValue) {
                return item;
            }
        }

        return null;
    }

    public int getType() {
        return mType;
    }
}
