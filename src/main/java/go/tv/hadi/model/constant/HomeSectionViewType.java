/*
 * Maps integer view type values to constants; valueof returns NONE for any value other than 1 or
 * 2, such as 3 or -1, so it never returns null.
 */
package go.tv.hadi.model.constant;

public enum HomeSectionViewType {

    NONE(0),            //DEFAULT
    SHOWCASE(1),
    LIST(2);

    public int mApiValue;

    HomeSectionViewType(int apiValue) {
        mApiValue = apiValue;
    }

    public static HomeSectionViewType valueof(int apiValue) {
        for (HomeSectionViewType item : HomeSectionViewType.values()) {
            if (item.getApiValue() == apiValue) {
                return item;
            }
        }

        return NONE;
    }

    public int getApiValue() {
        return mApiValue;
    }

}
