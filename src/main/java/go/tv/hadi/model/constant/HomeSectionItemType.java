/*
 * Lower-case constants whose API strings equal their own names; from returns the constant whose
 * string exactly matches the input.
 */
package go.tv.hadi.model.constant;

/**
 * HomeSectionItemType ENUM represents item types that belongs to a home section
 */
public enum HomeSectionItemType {

    none("none"),
    cinema8("cinema8"),
    arrival("arrival"),
    link("link"),
    deeplink("deeplink"),
    series("series"),
    competition("competition");

    public String mApiValue;

    HomeSectionItemType(String apiValue) {
        mApiValue = apiValue;
    }

    public static HomeSectionItemType from(String apiValue) {
        for (HomeSectionItemType item : HomeSectionItemType.values()) {
            if (item.getApiValue().equals(apiValue)) {
                return item;
            }
        }

        // Unmatched or null input yields none rather than null, so unrecognized item types still
        // map to a constant.
        return none;
    }

    public String getApiValue() {
        return mApiValue;
    }
}
