/*
 * Holds a target text with a distance and an accuracy. matches compares a device name with the
 * text, ignoring case, and also accepts the text with one trailing carriage return removed.
 */
package com.zennenix.sdk.core.support;

public class TextMatcher {
    public static String carriageReturn = "\r";
    public final float accuracy;
    public final float distance;
    public final String text;

    public TextMatcher(String text, float distance, float accuracy) {
        this.text = text;
        this.accuracy = accuracy;
        this.distance = distance;
    }

    public boolean matches(String deviceName) {
        if (this.text.equalsIgnoreCase(deviceName)) {
            return true;
        }
        // For example, Tag followed by \r matches TAG. A null name never matches, because
        // equalsIgnoreCase returns false for null.
        if (this.text.endsWith(carriageReturn)) {
            String substring = this.text.substring(0, this.text.length() - 1);
            if (substring.equalsIgnoreCase(deviceName)) {
                return true;
            }
        }

        return false;
    }
}
