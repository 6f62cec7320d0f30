/*
 * Pairs each user action logged for analytics with the snake_case string that is sent for it,
 * grouped by screen or flow. getApiValue gives the string to send, and valueof turns a received
 * string back into its constant by scanning all values in order.
 */
package go.tv.hadi.model.constant;

public enum AnalyticsActionTitle {
    /**
     * Joker screen taps: sharing, the two in-app purchase packages and the social links.
     */
    JOKER_SCREEN_SHARE("joker_screen_share"),
    STORE_SCREEN_INVITE_WIDGET_BUTTON_TAP("store_screen_invite_widget_button_tap"),
    JOKER_SCREEN_IAP_SMALL_PACKAGE("joker_screen_iap_small_package"),
    JOKER_SCREEN_IAP_BIG_PACKAGE("joker_screen_iap_big_package"),
    JOKER_SCREEN_INSTAGRAM("joker_screen_instagram"),
    JOKER_SCREEN_YOUTUBE("joker_screen_youtube"),

    /**
     * Backing out of or closing the phone entry, phone verification and mobile connect screens.
     */
    PHONE_SCREEN_BACK("phone_screen_back"),
    PHONE_VERIFY_SCREEN_BACK("phone_verify_screen_back"),
    MOBILE_CONNECT_SCREEN_CLOSE("mobile_connect_screen_close"),

    /**
     * Username screen taps for adding a photo and reading the reference description.
     */
    USERNAME_SCREEN_ADD_PHOTO("username_screen_add_photo"),
    USERNAME_SCREEN_REFERENCE_DESCRIPTION("username_screen_reference_description"),

    /**
     * ABOUT_SECRET_OF_HADI still sends a string starting with about_screen like its neighbours, so
     * trace reports by the string, not the constant name.
     */
    ABOUT_SCREEN_HOW_TO_PLAY("about_screen_how_to_play"),
    ABOUT_SECRET_OF_HADI("about_screen_secret_of_hadi"),
    ABOUT_SCREEN_FAQ("about_screen_faq"),
    ABOUT_SCREEN_HELP("about_screen_help"),
    ABOUT_SCREEN_VOTE("about_screen_vote"),
    ABOUT_SCREEN_FACEBOOK("about_screen_facebook"),
    ABOUT_SCREEN_YOUTUBE("about_screen_youtube"),
    ABOUT_SCREEN_TWITTER("about_screen_twitter"),
    ABOUT_SCREEN_INSTAGRAM("about_screen_instagram"),

    /**
     * Home screen actions; the joker and the leaderboard each have several constants that tell
     * which element was tapped, such as more, heart or text for the joker.
     */
    MAIN_SCREEN_JOIN_GAME("main_screen_join_game"),
    MAIN_SCREEN_INVITE("main_screen_invite"),
    MAIN_SCREEN_JOKER_FROM_MORE("main_screen_joker_from_more"),
    MAIN_SCREEN_JOKER_FROM_HEART("main_screen_joker_from_heart"),
    MAIN_SCREEN_JOKER_FROM_TEXT("main_screen_joker_from_text"),
    MAIN_SCREEN_LEADERBOARD_FROM_RANKING("main_screen_leaderboard_from_ranking"),
    MAIN_SCREEN_LEADERBOARD("main_screen_leaderboard"),
    MAIN_SCREEN_ABOUT_US("main_screen_about_us"),
    MAIN_SCREEN_STREAMING("main_screen_streaming"),
    MAIN_SCREEN_INTERESTS("main_screen_interests"),
    MAIN_SCREEN_INBOX("main_screen_inbox"),
    MAIN_SCREEN_ADD_PHOTO("main_screen_add_photo"),
    MAIN_SCREEN_UPDATE_PHOTO("main_screen_update_photo"),
    MAIN_SCREEN_REMOVE_PHOTO("main_screen_remove_photo"),
    MAIN_SCREEN_PROFILE_FROM_AVATAR("main_screen_profile_from_avatar"),
    MAIN_SCREEN_PROFILE_FROM_USERNAME("main_screen_profile_from_username"),
    MAIN_SCREEN_CARD_SWIPE("main_screen_card_swipe"),
    MAIN_SCREEN_PROFILE_FROM_MORE("main_screen_profile_from_more"),

    /**
     * Leaderboard period and sort choices; the sort constants send shorter strings than their
     * names, for example sort_point rather than sort_type_point.
     */
    LEADERBOARD_SCREEN_THIS_WEEK("leaderboard_screen_this_week"),
    LEADERBOARD_SCREEN_ALL_TIME("leaderboard_screen_all_time"),
    LEADERBOARD_SCREEN_SORT_TYPE_POINT("leaderboard_screen_sort_point"),
    LEADERBOARD_SCREEN_SORT_TYPE_PRIZE("leaderboard_screen_sort_prize"),

    /**
     * In-game actions, including toggling the comment panel and sharing after a win or a new high
     * score.
     */
    GAME_SCREEN_USER_COUNT("game_screen_user_count"),
    GAME_SCREEN_JOKER("game_screen_joker"),
    GAME_SCREEN_SHOW_COMMENT("game_screen_show_comment"),
    GAME_SCREEN_EXIT("game_screen_exit"),
    GAME_SCREEN_COMMENTS_CLOSE("game_screen_comments_close"),
    GAME_SCREEN_COMMENTS_OPEN("game_screen_comments_open"),
    GAME_SCREEN_WON_SHARE("game_screen_won_share"),
    GAME_SCREEN_NEW_HIGHSCORE_SHARE("game_screen_new_highscore_share"),
    GAME_SCREEN_CURRENT_PLAYERS("game_screen_current_players"),
    GAME_SCREEN_ELIMINATED_PLAYERS("game_screen_eliminated_players"),

    /**
     * Interest editing, reached from either the streaming or the profile screen.
     */
    STREAMING_SCREEN_EDIT_INTERESTS("streaming_screen_edit_interests"),
    PROFILE_SCREEN_EDIT_INTERESTS("profile_screen_edit_interests"),

    /**
     * How the joker usage popup ended: a tap, automatic use, or dismissal from the bottom or the
     * top.
     */
    JOKER_USAGE_POPUP_USE_JOKER_TAP("joker_usage_popup_use_joker_tap"),
    JOKER_USAGE_POPUP_AUTO_USAGE("joker_usage_popup_auto_usage"),
    JOKER_USAGE_POPUP_DISMISS_BOTTOM("joker_usage_popup_dismiss_bottom"),
    JOKER_USAGE_POPUP_DISMISS_TOP("joker_usage_popup_dismiss_top"),

    USER_ACTIVE("user_active"),

    /**
     * Registration flow steps, where each optional step has a skipped and a completed constant.
     */
    RF_PHONE_STEP_COMPLETED("rf_phone_step_completed"),
    RF_USERNAME_SCREEN_OPENED("rf_username_screen_opened"),
    RF_USERNAME_STEP_COMPLETED("rf_username_step_completed"),
    RF_GENDER_STEP_SKIPPED("rf_gender_step_skipped"),
    RF_GENDER_STEP_COMPLETED("rf_gender_step_completed"),
    RF_BIRTHDATE_STEP_SKIPPED("rf_birthdate_step_skipped"),
    RF_BIRTHDATE_STEP_COMPLETED("rf_birthdate_step_completed"),
    RF_INTERESTS_STEP_SKIPPED("rf_interests_step_skipped"),
    RF_INTERESTS_STEP_COMPLETED("rf_interests_step_completed"),
    RF_REFERENCE_STEP_SKIPPED("rf_reference_step_skipped"),
    RF_REFERENCE_STEP_SKIPPED_W_SECONDARY_B("rf_reference_step_skipped_w_secondary_b"),
    RF_REFERENCE_STEP_COMPLETED("rf_reference_step_completed"),
    RF_LOGIN_COMPLETED("rf_login_completed"),

    INTEREST_SCREEN_SAVE("interest_screen_save"),

    /**
     * Survey lifecycle during a game: received, closed, an option selected, or timed out.
     */
    GAME_SCREEN_SURVEY_RECEIVED("game_screen_survey_received"),
    GAME_SCREEN_SURVEY_CLOSED("game_screen_survey_closed"),
    GAME_SCREEN_SURVEY_SELECTED("game_screen_survey_selected"),
    GAME_SCREEN_SURVEY_TIMEOUT("game_screen_survey_timeout"),
    NEW_ARRIVALS_OPEN("new_arrivals_open"),
    NEW_ARRIVALS_DETAIL("new_arrivals_detail"),
    NEW_ARRIVALS_SHARE("new_arrivals_share"),
    NEW_ARRIVALS_APPLY("new_arrivals_apply"),

    /**
     * Notification received and notification displayed events.
     */
    ZENNENIX_RECEIVE_NOTIFICATION("zennenix_receive_notification"),
    ZENNENIX_DISPLAY_NOTIFICATION("zennenix_display_notification"),

    /**
     * BOTTOM_NAVIGATION_SCREEN sends main_tab_screen, and the second review popup sends succeed
     * where the first sends success.
     */
    SPLASH_SCREEN("splash_screen"),
    BOTTOM_NAVIGATION_SCREEN("main_tab_screen"),
    CONTINUE_AS_GUEST_USER("continue_as_guest_user"),
    WELCOME_VIDEO_WATCH_START("welcome_video_watch_start"),
    WELCOME_VIDEO_WATCH_COMPLETED("welcome_video_watch_completed"),
    APP_STORE_FIRST_REVIEW_POPUP_DISMISSED("app_store_first_review_popup_dismissed"),
    APP_STORE_FIRST_REVIEW_POPUP_SUCCESS("app_store_first_review_popup_success"),
    APP_STORE_FIRST_REVIEW_POPUP_FAILED("app_store_first_review_popup_failed"),
    APP_STORE_SECOND_REVIEW_POPUP_DISMISSED("app_store_second_review_popup_dismissed"),
    APP_STORE_SECOND_REVIEW_POPUP_SUCCEED("app_store_second_review_popup_succeed");

    public String mApiValue;

    AnalyticsActionTitle(String apiValue) {
        mApiValue = apiValue;
    }

    /**
     * Exact, case-sensitive match in declaration order; an unknown or null string falls back to
     * JOKER_SCREEN_SHARE, so a miss looks like that action.
     */
    public static AnalyticsActionTitle valueof(String value) {
        for (AnalyticsActionTitle type : values()) {
            if (type.getApiValue().equals(value)) {
                return type;
            }
        }
        return JOKER_SCREEN_SHARE;
    }

    public String getApiValue() {
        return mApiValue;
    }
}
