/*
 * Text span that applies a given Typeface object rather than a family name, for both drawing and
 * measuring. Both overrides go through applyCustomTypeFace, which keeps the bold or italic look of
 * the paint's previous typeface by faking any style the new one lacks.
 */
package go.tv.hadi.view.widget;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    public final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, typeface);
    }

    /**
     * A paint with no typeface counts as style 0, so nothing is faked.
     */
    public static void applyCustomTypeFace(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Styles the old typeface had but the new one lacks are faked on the paint.
        int fake = oldStyle & ~tf.getStyle();
        // Example: old bold-italic (3), new regular (0) gives fake 3, so fake bold plus a -0.25
        // skew; a new bold typeface leaves only italic to fake.
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }
}
