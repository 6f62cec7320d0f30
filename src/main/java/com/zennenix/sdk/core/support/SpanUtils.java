package com.zennenix.sdk.core.support;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;

public class SpanUtils {

    /**
     * Strikes through the first occurrence of part (an old price, for example). A part that is
     * not in the text leaves it plain.
     */
    public static SpannableString buildSpannable(String text, String part) {
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(part);
        if (start >= 0) {
            spannable.setSpan(new StrikethroughSpan(), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * The text marks its two links with square brackets, for example "I accept the [terms] and
     * the [privacy policy]": the first bracketed part gets firstLink, the second secondLink, and
     * the brackets are dropped. A part that is not marked gets no link.
     */
    public static SpannableString buildLinkedText(ClickableSpan firstLink, ClickableSpan secondLink, String text) {
        ClickableSpan[] links = {firstLink, secondLink};
        int[][] ranges = new int[2][];
        StringBuilder plain = new StringBuilder();
        int found = 0;
        int index = 0;
        while (index < text.length()) {
            int open = text.indexOf('[', index);
            int close = open < 0 ? -1 : text.indexOf(']', open);
            if (found == links.length || close < 0) {
                plain.append(text.substring(index));
                break;
            }
            plain.append(text, index, open);
            int start = plain.length();
            plain.append(text, open + 1, close);
            ranges[found++] = new int[]{start, plain.length()};
            index = close + 1;
        }
        SpannableString spannable = new SpannableString(plain.toString());
        for (int i = 0; i < found; i++) {
            spannable.setSpan(links[i], ranges[i][0], ranges[i][1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Two lines: the title, then the icon and the subtitle.
     */
    public static SpannableString buildIconText(Drawable icon, String title, String subtitle) {
        SpannableString spannable = new SpannableString(title + "\n  " + subtitle);
        if (icon.getBounds().isEmpty()) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        int iconIndex = title.length() + 1;
        spannable.setSpan(new ImageSpan(icon), iconIndex, iconIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * The text followed by the icon (a glyph string), which is scaled by iconScale.
     */
    public static SpannableString createStyledText(String text, String icon, float iconScale) {
        SpannableString spannable = new SpannableString(text + " " + icon);
        int start = text.length() + 1;
        spannable.setSpan(new RelativeSizeSpan(iconScale), start, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
