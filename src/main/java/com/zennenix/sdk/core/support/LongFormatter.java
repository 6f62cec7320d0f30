/*
 * Formats Long values with digit grouping in the root locale, so 1234567 becomes "1,234,567"
 * whatever the device language. Both methods behave the same way.
 */
package com.zennenix.sdk.core.support;

import java.util.Locale;

/**
 * Formats {@link Long} values.
 */

public class LongFormatter {


    /*
     * Value -> String
     */
    public static String formatValue(Long value) {
        return String.format(new Locale("", ""), "%,d", value);
    }

    /*
     * Value -> String
     */
    public static String formatNumber(Long item) {
        return String.format(new Locale("", ""), "%,d", item);
    }
}
