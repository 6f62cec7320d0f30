/*
 * Names the events broadcast during a live game, such as socket state, question, answer, winner
 * and competition updates, and panels to show or hide, each with the action string used for it.
 * valueof maps a received string back to its constant.
 */
package go.tv.hadi.model.constant;

public enum BroadcastEvent {
    NONE(""),
    SOCKET_CONNECTED("socket_connected"),
    ON_SOCKET_ERROR("on_socket_error"),
    QUESTION_RECEIVED("question_received"),
    ANSWER_RECEIVED("answer_received"),
    USER_COUNT_RECEIVED("user_count_received"),
    SHOW_WINNERS_RECEIVED("show_winners_received"),
    COMPETITION_STARTED("competition_started"),
    COMPETITION_FINISHED("competition_finished"),
    COMPETITION_RECEIVED("competition_received"),
    SET_ANSWER_RESPONSE_RECEIVED("set_answer_response_received"),
    EARN_JOKER_RECEIVED("earn_joker_received"),
    ANSWER_USER_COUNT_RECEIVED("answer_user_count_received"),
    /**
     * SHOW and HIDE constants come in pairs for the e-commerce dialog, club, joker, diamond and
     * web view panels, while the survey has only a show event.
     */
    SHOW_E_COMMERCE_DIALOG("show_e_commerce_dialog"),
    HIDE_E_COMMERCE_DIALOG("hide_e_commerce_dialog"),
    SHOW_SURVEY("show_survey"),
    SHOW_HADI_CLUB("show_hadi_club"),
    HIDE_HADI_CLUB("hide_hadi_club"),
    SHOW_JOKER("show_joker"),
    HIDE_JOKER("hide_joker"),
    SHOW_DIAMOND("show_diamond"),
    HIDE_DIAMOND("hide_diamond"),
    SHOW_WEBVIEW("show_webview"),
    HIDE_WEBVIEW("hide_webview"),
    IMA_URL_RECEIVED("ima_url_received"),
    SHOW_FULL_AD_RECEIVED("show_full_ad_received");

    public String mApiValue;

    BroadcastEvent(String apiValue) {
        mApiValue = apiValue;
    }

    /**
     * Compares exactly in declaration order; unknown or null strings return NONE rather than null.
     */
    public static BroadcastEvent valueof(String value) {
        for (BroadcastEvent event : values()) {
            if (event.getApiValue().equals(value)) {
                return event;
            }
        }
        return NONE;
    }

    public String getApiValue() {
        return mApiValue;
    }
}
