/*
 * Names the keys for live-game data such as the question, winners, survey and web view data, each
 * paired with its string form.
 */
package go.tv.hadi.model.constant;

public enum BroadcastKey {
    NONE(""),

    QUESTION("question"),
    USER_COUNT("user_count"),
    WINNERS("winners"),
    COMPETITION("competition"),
    SET_ANSWER_RESPONSE("set_answer_response"),
    EARN_JOKER("earn_joker"),
    ANSWER_USER_COUNT("answer_user_count"),
    SURVEY("survey"),
    WEBVIEW_DATA("webview_data"),
    IMA_URL("ima_url");

    public String mApiValue;

    BroadcastKey(String apiValue) {
        mApiValue = apiValue;
    }

    /**
     * Compares exactly in declaration order; unknown or null strings give NONE rather than null.
     */
    public static BroadcastKey valueof(String value) {
        for (BroadcastKey key : values()) {
            if (key.getApiValue().equals(value)) {
                return key;
            }
        }
        return NONE;
    }

    public String getApiValue() {
        return mApiValue;
    }
}
