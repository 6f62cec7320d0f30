package com.zennenix.sdk.core.support;

import android.graphics.Typeface;

/**
 * Provides typefaces and font family names.
 */
public abstract class TypefaceProvider {
    /**
     * Returns the family name this provider uses for the requested one.
     */
    public abstract String getFontFamily(String fontFamily);

    /**
     * Returns the typeface for the given family name.
     */
    public abstract Typeface loadTypeface(String fontFamily);
}
