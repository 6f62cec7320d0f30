// Stand-in for AutoFitEditText (com.autofit.et.lib.AutoFitEditText), which no registry serves.
package com.autofit.et.lib;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A single-line edit text whose text shrinks to fit its width. The size set in XML (or by
 * setTextSize) is the largest; the text gets smaller, down to a third of it, while it is wider
 * than the room inside the padding.
 */
public class AutoFitEditText extends AppCompatEditText {

    private final Paint measurePaint = new Paint();
    private float maxTextSize;
    private boolean fitting;

    public AutoFitEditText(Context context) {
        this(context, null);
    }

    public AutoFitEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public AutoFitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (!fitting) {
            maxTextSize = getTextSize();
            fit();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            fit();
        }
    }

    private void fit() {
        // maxTextSize is still 0 while the super constructor sets the first text.
        int room = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (maxTextSize <= 0 || room <= 0) {
            return;
        }
        String text = getText() == null ? "" : getText().toString();
        float minTextSize = maxTextSize / 3;
        float size = maxTextSize;
        measurePaint.set(getPaint());
        measurePaint.setTextSize(size);
        while (size > minTextSize && measurePaint.measureText(text) > room) {
            size -= 1;
            measurePaint.setTextSize(size);
        }
        if (size != getTextSize()) {
            fitting = true;
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            fitting = false;
        }
    }
}
