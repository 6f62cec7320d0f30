package com.zennenix.sdk.core.support;

import java.text.DecimalFormat;

/**
 * Short form of a count: below 1000 as is, then with one decimal and K, M or B, for example 1500
 * gives "1.5K" (the decimal separator follows the default locale).
 */
public class NumberFormatter {

    public static String format(long value) {
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        if (value < 1000) {
            return String.valueOf(value);
        } else if (value < 1000000 && !"1000".equals(decimalFormat.format(value / 1000d))) {
            return decimalFormat.format(value / 1000d) + "K";
        } else if (value < 1000000000 && !"1000".equals(decimalFormat.format(value / 1000000d))) {
            return decimalFormat.format(value / 1000000d) + "M";
        }
        return decimalFormat.format(value / 1000000000d) + "B";
    }
}
