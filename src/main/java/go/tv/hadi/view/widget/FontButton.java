/*
 * Button that replaces the typeface it was inflated with by an SF Pro Display font from the app's
 * font assets, bold or regular. Both constructors call init after super, so the XML typeface is
 * already in place when read.
 */
package go.tv.hadi.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.zennenix.sdk.core.support.TypefaceHelper;

public class FontButton extends AppCompatButton {

    public FontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FontButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        Typeface customFont = getTypeface();
        if (customFont != null) {
            String appFont;
            // Only a style exactly BOLD selects the bold file; italic and bold-italic fall to
            // regular, and a null typeface leaves the button unchanged.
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
