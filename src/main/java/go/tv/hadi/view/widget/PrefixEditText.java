/*
 * Edit text that paints its tag string in front of the typed text. onMeasure calls
 * applyPrefixPadding, which on the first pass measures the prefix, records the left compound
 * padding as the prefix's x position, and widens the left padding so input starts after it; onDraw
 * then draws the tag at that x on the first line's baseline. The tag must be a String set before
 * the first measure.
 */
package go.tv.hadi.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

// Draws the view's tag text as a prefix in front of the input.
public class PrefixEditText extends TextInputEditText  {

    /**
     * -1 means not measured yet; once set, later measures skip the padding step, so the padding is
     * not added twice.
     */
    public float prefixWidth = -1;

    public PrefixEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void applyPrefixPadding() {
        if (prefixWidth == -1) {
            String prefix = (String) getTag();
            int textLength = prefix.length();
            float[] widths = new float[textLength];
            getPaint().getTextWidths(prefix, widths);
            float textWidth = 0f;
            for (int i = 0; i < textLength; i++) {
                textWidth += widths[i];
            }
            prefixWidth = getCompoundPaddingLeft();
            // Example: prefix 30 px wide, compound left padding 40 gives left padding 30 + 50 + 40
            // = 120, prefix drawn at x 40 and a 50 px gap before the text.
            setPadding((int) (textWidth + 50 + prefixWidth), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText((String)getTag(), prefixWidth, getLineBounds(0, null), getPaint());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        applyPrefixPadding();
    }
}
