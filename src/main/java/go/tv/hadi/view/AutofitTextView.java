package go.tv.hadi.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import me.grantland.widget.AutofitHelper;

/**
 * TextView whose text sizing is handled by the autofit helper. The view registers itself with the
 * helper when it is created.
 */
public class AutofitTextView extends AppCompatTextView implements AutofitHelper.OnTextSizeChangeListener {

    public AutofitHelper autofitHelper;

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAutofit(context, attrs, 0);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAutofit(context, attrs, defStyle);
    }

    /**
     * The field is assigned only after both helper calls return. Until then, overrides reached
     * from the super constructor see a null helper.
     */
    public final void initAutofit(Context context, AttributeSet attrs, int defStyle) {
        AutofitHelper helper = AutofitHelper.create(this, attrs, defStyle);
        helper.addOnTextSizeChangeListener(this);
        autofitHelper = helper;
    }

    public AutofitHelper getAutofitHelper() {
        return autofitHelper;
    }

    /**
     * These getters and the setters below use the helper without a null check, so they must not
     * run during super construction.
     */
    public float getMaxTextSize() {
        return this.autofitHelper.getMaxTextSize();
    }

    public float getMinTextSize() {
        return this.autofitHelper.getMinTextSize();
    }

    public float getPrecision() {
        return this.autofitHelper.getPrecision();
    }

    /**
     * The callback is deliberately empty; nothing in this view reacts to size changes reported by
     * the helper.
     */
    @Override
    public void onTextSizeChange(float textSize, float oldTextSize) {

    }

    /**
     * Passes the new line count on to the autofit helper, which may not exist yet
     * while the TextView constructor runs.
     */
    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        if (autofitHelper != null) {
            autofitHelper.setMaxLines(lines);
        }
    }

    /**
     * Passes the new max line count on to the autofit helper, which may not exist yet
     * while the TextView constructor runs.
     */
    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        if (autofitHelper != null) {
            autofitHelper.setMaxLines(maxLines);
        }
    }

    /**
     * Set the upper text size limit
     *
     * @param maxTextSize the max text size
     */
    public void setMaxTextSize(float maxTextSize) {
        this.autofitHelper.setMaxTextSize(maxTextSize);
    }

    /**
     * Set the lower text size limit
     *
     * @param minTextSize the min text size limit, in sp
     */
    public void setMinTextSize(int minTextSize) {
        // Takes an int, so only whole minimum sizes can be set, unlike setMaxTextSize, which takes
        // a float.
        this.autofitHelper.setMinTextSize(2, minTextSize);
    }

    /**
     * Set the precision used to calculate the text size.
     *
     * @param precision the precision
     */
    public void setPrecision(float precision) {
        this.autofitHelper.setPrecision(precision);
    }

    /**
     * Set whether the size of the text is to be changed to fit the view.
     *
     * @param sizeToFit whether the text is resized to fit
     */
    public void setSizeToFit(boolean sizeToFit) {
        this.autofitHelper.setEnabled(sizeToFit);
    }

    /**
     * Notifies the autofit helper of the new text size so its state stays in sync.
     * <p>
     * {@inheritDoc}
     */
    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Also guards calls made by the super constructor before initAutofit runs.
        if (this.autofitHelper != null) {
            this.autofitHelper.setTextSize(unit, size);
        }
    }
}
