/*
 * Maps section type strings from the API to constants by exact match.
 */
package go.tv.hadi.model.constant;

/**
 * HomeSectionType ENUM representing section types used to create belonging view items
 */
public enum HomeSectionType {

    showcase("showcase"),
    list("list"),
    curated("curated"),
    recommended("recommended");

    public String mApiValue;

    HomeSectionType(String apiValue) {
        mApiValue = apiValue;
    }

    public static HomeSectionType from(String apiValue) {
        for (HomeSectionType item : HomeSectionType.values()) {
            if (item.getApiValue().equals(apiValue)) {
                return item;
            }
        }

        // Anything unmatched, including null or a differently cased value like "Showcase", falls
        // back to list rather than null.
        return list;
    }

    public String getApiValue() {
        return mApiValue;
    }
}
