package com.zennenix.sdk.core.support;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The app font from the assets, as the Font* widgets use it.
 */
public class TypefaceHelper {

    private static final Map<String, Typeface> cache = new HashMap<>();

    /**
     * Each asset is read once; later calls get the same typeface.
     */
    public static synchronized Typeface getTypeface(String assetPath, Context context) {
        Typeface typeface = cache.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            cache.put(assetPath, typeface);
        }
        return typeface;
    }

    /**
     * Gives a plain TextView the app font: the bold file for a bold text, the regular one
     * otherwise.
     */
    public static void apply(Context context, TextView textView) {
        Typeface current = textView.getTypeface();
        boolean bold = current != null && current.getStyle() == Typeface.BOLD;
        String assetPath = bold ? "font/SF-Pro-Display-Bold.otf" : "font/SF-Pro-Display-Regular.otf";
        textView.setTypeface(getTypeface(assetPath, context));
    }
}
