/*
 * Static helpers for color math and theme lookup: scaling alpha, reading theme colors with a
 * fallback, judging lightness and compositing one color over another. Alpha and blending go
 * through ColorCompat; theme lookups go through ThemeAttributes.
 */
package com.zennenix.sdk.core.support;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public class ColorUtils {
    public static int withAlpha(int color, int alpha) {
        int originalAlpha = Color.alpha(color);

        // The new alpha is the product of both alphas scaled back to 0–255. For example, alpha 128
        // on an opaque color gives 128*255/255 = 128, and on a color with alpha 128 gives
        // 16384/255 = 64 by integer division.
        int generatedColor = ColorCompat.setAlphaComponent(color, (alpha * originalAlpha) / 255);

        return generatedColor;
    }

    public static int getThemeColor(Context context, int styleableIndex, int defaultColor) {
        TypedValue value = ThemeAttributes.resolve(context, styleableIndex);

        if (value != null) {
            return value.data;
        } else {
            return defaultColor;
        }
    }

    public static int getThemeColorByName(Context context, int styleableIndex, String defaultColor) {
        return ThemeAttributes.resolveColor(context, styleableIndex, defaultColor);
    }

    public static int getViewColor(View view, int styleableIndex) {
        return ThemeAttributes.resolveViewColor(view, styleableIndex);
    }

    public static int getViewThemeColor(View view, int styleableIndex, int defaultColor) {
        return getThemeColor(view.getContext(), styleableIndex, defaultColor);
    }

    public static boolean isLightColor(int color) {
        // Only the exact value Color.TRANSPARENT is ruled out, whatever its channels; any other
        // color counts as light when its luminance is above 0.5.
        return color != Color.TRANSPARENT && ColorCompat.calculateLuminance(color) > 0.5D;
    }

    public static int blendColors(int color, int background) {
        return ColorCompat.compositeColors(background, color);
    }

    public static int blendWithAlpha(int color, int background, float alpha) {
        // The background's own alpha is scaled and rounded before blending; 0.5 on an opaque
        // background gives round(127.5) = 128.
        return blendColors(color, ColorCompat.setAlphaComponent(background, Math.round(Color.alpha(background) * alpha)));
    }

    public static int blendViewColors(View view, int styleableIndex1, int styleableIndex2, float alpha) {
        return blendWithAlpha(getViewColor(view, styleableIndex1), getViewColor(view, styleableIndex2), alpha);
    }
}
