/*
 * Maps the API's integer question type to NORMAL (0) or INEFFECTIVE (1).
 */
package go.tv.hadi.model.constant;

public enum QuestionType {

    NORMAL(0),
    INEFFECTIVE(1);

    public int mApiValue;

    QuestionType(int apiValue) {
        mApiValue = apiValue;
    }

    public static QuestionType valueof(int apiValue) {
        for (QuestionType item : QuestionType.values()) {
            if (item.getApiValue() == apiValue) {
                return item;
            }
        }

        // Any other value, such as 2, falls back to NORMAL.
        return NORMAL;
    }

    public int getApiValue() {
        return mApiValue;
    }
}
