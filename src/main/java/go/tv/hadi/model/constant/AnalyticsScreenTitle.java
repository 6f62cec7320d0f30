/*
 * Pairs each screen tracked for analytics with the title-case name sent for it, and converts a
 * received name back with valueof.
 */
package go.tv.hadi.model.constant;

public enum AnalyticsScreenTitle {
    SPLASH("Splash"),
    PHONE("Phone"),
    /**
     * Several constant names differ from the titles they send, for example SMS_VERIFY sends Phone
     * Verify and BUY_EXTRA_LIFE sends Joker, so match on the title when reading reports.
     */
    TURKCELL_WEB_VIEW("Mobile Connect"),
    SMS_VERIFY("Phone Verify"),
    PROFILE("Profile"),
    USERNAME("Username"),
    MAIN("Home"),
    NEW_MAIN("New Home"),
    EDIT_PROFILE("Edit Profile"),
    GAME("Game"),
    ABOUT("About"),
    LEADERBOARD("Leaderboard"),
    BALANCE("Balance"),
    BALANCE_PAYCELL("Balance Paycell"),
    ACCOUNT_OPERATIONS("Payments History"),
    TRANSFER("Balance Transfer"),
    BUY_EXTRA_LIFE("Joker"),
    CONTACT("Contact"),
    SUGGEST_QUESTION("Question Suggestion"),
    EARN_JOKER("Won Joker"),
    COMPETITORS("Game Viewers"),
    COMPETITION_STATUS_ELIMINATED("Eliminated Popup"),
    COMPETITION_STATUS_LATE("Late Popup"),
    COMPETITION_STATUS_WELCOME("Welcome Again Popup"),
    COMPETITION_STATUS_BANNED("Banned Popup"),
    NEW_HIGH_SCORE("New High Score Popup"),
    YOU_WON("Won Popup"),
    PAYCELL_INFO("Paycell Info"),
    PAYCELL_RESULT("Paycell Result"),
    PAYCELL_ID("Paycell User Identity"),
    PAYCELL_STATIC_CONTRACT("Paycell Static Contract"),
    PAYCELL_CONTRACT("Paycell Contract"),
    USE_EXTRA_LIFE("Joker Usage"),
    STREAMING("Streaming"),
    FAST_PAY_BALANCE("Fast Pay Balance"),
    FAST_PAY_INFORMATION("Transfer With Fast Pay"),
    FAST_PAY_SUCCESS("Fast Pay Transfer Success");

    public String mApiValue;

    AnalyticsScreenTitle(String apiValue) {
        mApiValue = apiValue;
    }

    /**
     * The comparison is exact and case-sensitive, so a lowercase title does not match; unknown or
     * null input returns SPLASH.
     */
    public static AnalyticsScreenTitle valueof(String value) {
        for (AnalyticsScreenTitle type : values()) {
            if (type.getApiValue().equals(value)) {
                return type;
            }
        }
        return SPLASH;
    }

    public String getApiValue() {
        return mApiValue;
    }
}
