/*
 * Edit text that, right after construction, replaces its typeface with an SF Pro Display font
 * file, bold or regular depending on the typeface the XML produced. Both constructors call
 * applyFont after super so that typeface exists.
 */
package go.tv.hadi.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.zennenix.sdk.core.support.TypefaceHelper;

public class FontEditText extends AppCompatEditText {

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    public final void applyFont() {
        Typeface customFont = getTypeface();
        if (customFont != null) {
            String appFont;
            // Exact match only: a BOLD_ITALIC style picks the regular file, and with no typeface
            // nothing is changed.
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
