/*
 * Maps the API's integer question view value to a NORMAL (0) or CIRCLE (1) constant.
 */
package go.tv.hadi.model.constant;

public enum QuestionViewType {

    NORMAL(0),
    CIRCLE(1);

    public int mApiValue;

    QuestionViewType(int apiValue) {
        mApiValue = apiValue;
    }

    public static QuestionViewType valueof(int apiValue) {
        for (QuestionViewType item : QuestionViewType.values()) {
            if (item.getApiValue() == apiValue) {
                return item;
            }
        }

        // Unrecognized values like 5 default to NORMAL rather than null.
        return NORMAL;
    }

    public int getApiValue() {
        return mApiValue;
    }
}
