/*
 * Translates the numeric type field of main socket messages into constants for questions, answers,
 * surveys, competition events, popups and ads; declaration order does not follow the numbers, e.g.
 * COMPETITION_STARTED(5) comes after SET_ANSWER_RESPONSE(21).
 */
package go.tv.hadi.model.constant;

/**
 * MainSocketDataType ENUM maps numeric socket data types to their meaning
 * <p/>
 * ERROR (100) represents an error
 */
@SuppressWarnings("unused")
public enum MainSocketDataType {


    QUESTION(2),
    ANSWER(3),
    WINNERS(4),
    USER_COUNT(7),
    USE_EXTRA_LIFE(8),
    SHOW_SURVEY(11),
    SET_SURVEY(12),
    SET_SURVEY_RESPONSE(13),

    SET_ANSWER_REQUEST(20),
    SET_ANSWER_RESPONSE(21),

    COMPETITION_STARTED(5),
    COMPETITION_FINISHED(6),
    GET_COMPETITION(90),
    GET_ANSWER_USER_COUNT(40),

    COMPETITION_RECEIVED(98),

    EARN_JOKER(10),


    SHOW_E_COMMERCE_LINK(15),
    HIDE_E_COMMERCE_LINK(16),
    SHOW_CLUB_POPUP(17),
    HIDE_CLUB_POPUP(18),
    SHOW_JOKER_POPUP(19),
    HIDE_JOKER_POPUP(22),
    SHOW_DIAMOND_POPUP(32),
    HIDE_DIAMOND_POPUP(33),
    SHOW_INTERSTITIAL_AD(27),
    SHOW_WEB_VIEW(29),
    HIDE_WEB_VIEW(30),
    GOOGLE_IMA(31),


    ERROR(100);

    public int mType;

    MainSocketDataType(int type) {
        mType = type;
    }

    /**
     * Scans values() linearly on each call; every code must stay unique, or the constant declared
     * first wins.
     */
    public static MainSocketDataType valueof(int apiValue) {
        for (MainSocketDataType item : MainSocketDataType.values()) {
            if (item.getType() == apiValue) {
                return item;
            }
        }

        // Codes with no constant, such as 1 or 9, return null, so callers must check before
        // switching on the result.
        return null;
    }

    public int getType() {
        return mType;
    }
}
