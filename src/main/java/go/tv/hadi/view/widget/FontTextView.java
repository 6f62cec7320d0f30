/*
 * Text view that replaces its typeface with the app's SF Pro Display font, picking the bold or
 * regular file from the current style. All three constructors, including the code-only one, call
 * applyFont after super has applied any XML attributes.
 */
package go.tv.hadi.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennenix.sdk.core.support.TypefaceHelper;

public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        super(context);
        applyFont();
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    public final void applyFont() {
        Typeface customFont = getTypeface();
        if (customFont != null) {
            String appFont;
            // Style must equal BOLD exactly; italic or bold-italic map to regular, and a null
            // typeface skips the swap entirely.
            if (customFont.getStyle() == Typeface.BOLD) {
                appFont ="font/SF-Pro-Display-Bold.otf";
            } else {
                appFont = "font/SF-Pro-Display-Regular.otf";
            }
            Typeface face = TypefaceHelper.getTypeface(appFont, getContext());
            setTypeface(face);
        }
    }
}
