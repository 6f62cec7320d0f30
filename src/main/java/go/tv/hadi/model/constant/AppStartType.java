/*
 * Names the environments the app can start in, each with its lowercase key.
 */
package go.tv.hadi.model.constant;

public enum AppStartType {
    DEV("dev"),
    TEST("test"),
    MBL("mbl"),
    PROD("prod"),
    ARABIC("arabic");

    public String mApiValue;

    AppStartType(String apiValue) {
        mApiValue = apiValue;
    }

    /**
     * Any key not listed, including an uppercase form of a listed one, returns DEV.
     */
    public static AppStartType valueof(String value) {
        for (AppStartType type : values()) {
            if (type.getApiValue().equals(value)) {
                return type;
            }
        }
        return DEV;
    }

    public String getApiValue() {
        return mApiValue;
    }
}
