package go.tv.hadi.model.constant;

public enum PlaySubscriptionState {

    /**
     * Indicates that the state of the subscription is undefined.
     */
    UNDEFINED(0),

    /**
     * Indicates that the subscription is currently active.
     */
    ACTIVE(1),

    /**
     * Indicates that a subscription which auto renews was cancelled by the
     * user.
     */
    CANCELLED(2),

    /**
     * Indicates that a subscription's recurring payment has failed but the
     * subscription is still active.
     */
    GRACE_PERIOD(3),

    /**
     * Indicates that a subscription has failed a renewal and is on hold.
     */
    ACCOUNT_HOLD(4),

    /**
     * Indicates that a subscription is paused.
     */
    PAUSED(5),

    /**
     * Indicates that a subscription has expired and is no longer active.
     */
    EXPIRED(6);


    /**
     * Codes run from 0 to 6 in declaration order, so state equals ordinal() for every constant.
     */
    public int state;
    PlaySubscriptionState(int _state) {
        this.state = _state;
    }

    /**
     * Unknown codes return UNDEFINED, the same constant as code 0, so callers cannot tell an
     * unknown state from code 0.
     */
    public static PlaySubscriptionState from(int value) {
        for (PlaySubscriptionState v : PlaySubscriptionState.values()) {
            if (v.state == value) {
                return v;
            }
        }

        return PlaySubscriptionState.UNDEFINED;
    }


}
