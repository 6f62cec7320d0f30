/*
 * Pairs each deep link target with the host-and-path string it is matched against; valueof finds
 * the constant whose string equals the input exactly and falls back to PROFILE.
 */
package go.tv.hadi.model.constant;

public enum DeepLinkType {

    PROFILE("hadilive.com/profile"),
    JOIN_PRIVATE_IN_PROFILE("hadilive.com/join/"),
    INTERESTS("hadilive.com/interests"),
    STREAM("hadilive.com/stream"),
    GAME("hadilive.com/game"),
    STORE("hadilive.com/store"),
    INBOX("hadilive.com/inbox"),
    CONTACT("hadilive.com/helpcontact"),
    PAYMENT_HISTORY("hadilive.com/paymenthistory"),
    NEW_ARRIVALS("hadilive.com/newarrivals"),
    BALANCE("hadilive.com/balance"),
    PRIZE_LIST("hadilive.com/prizeList"),
    VIDEOS("hadilive.com/videos"),
    SERIES("hadilive.com/series"),
    REGISTER("hadilive.com/register"),
    INVEST("hadilive.com/invest"),
    GO_UNITY_GAME("hadilive.com/goUnityGame"),
    SEND_SMS("hadilive.com/sendsms");

    public String mApiValue;

    DeepLinkType(String apiValue) {
        mApiValue = apiValue;
    }

    public static DeepLinkType valueof(String apiValue) {
        for (DeepLinkType item : DeepLinkType.values()) {
            // The comparison is exact and case-sensitive, so a link with a scheme, a query or a
            // trailing code after the join path matches nothing; null input also falls through,
            // since equals is called on the stored value.
            if (item.getApiValue().equals(apiValue)) {
                return item;
            }
        }

        return PROFILE; //Default deeplink
    }

    public String getApiValue() {
        return mApiValue;
    }
}
