/*
 * Check box that swaps its inflated typeface for the app's SF Pro Display font, choosing the bold
 * or regular file. applyFont runs at the end of both constructors, once the XML attributes have
 * set the typeface it inspects.
 */
package go.tv.hadi.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.zennenix.sdk.core.support.TypefaceHelper;

public class FontCheckBox extends AppCompatCheckBox {

    public FontCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public FontCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    public final void applyFont() {
        Typeface customFont = getTypeface();
        if (customFont != null) {
            String appFont;
            // Bold-italic does not equal BOLD, so it gets the regular file; null typeface means no
            // change.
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
