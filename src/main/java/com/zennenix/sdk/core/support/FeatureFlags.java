package com.zennenix.sdk.core.support;

/**
 * Build-time feature switches. Neither the server's AUTHENTICATE answer nor the stored preferences
 * carry these three, so each is fixed here and read the same way on every call. All are off: the
 * store keeps its monthly joker page and the older IBAN text, and promos and diamonds are shown.
 */
public class FeatureFlags {

    private static final boolean ENABLED = false;
    private static final boolean PROMO_DISABLED = false;
    private static final boolean DIAMONDS_DISABLED = false;

    /**
     * On: the Hadi Club pager leaves out the monthly joker page and the IBAN dialog shows its newer
     * description.
     */
    public static boolean isEnabled() {
        return ENABLED;
    }

    public static boolean isPromoDisabled() {
        return PROMO_DISABLED;
    }

    public static boolean isDiamondsDisabled() {
        return DIAMONDS_DISABLED;
    }
}
