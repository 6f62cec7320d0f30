/*
 * Button-like frame with a text label whose colour and clickability follow the enabled state. The
 * constructor inflates the layout and binds flRoot and tvText, which all three setters use.
 */
package go.tv.hadi.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import go.tv.hadi.R;

public class BlueButton extends FrameLayout {

    @BindView(R.id.fl_root)
    public FrameLayout flRoot;
    @BindView(R.id.tv_text)
    public TextView tvText;

    public Context context;

    public BlueButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_blue_button, this, true);
        ButterKnife.bind(this);
        this.context = context;
    }

    public void setText(String text) {
        tvText.setText(text);
    }

    /**
     * Size is read as scaled pixels, so 16 means 16sp and grows with the user's font scale.
     */
    public void setTextSize(int size) {
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Enabled flag goes to the inner root frame, while this view's clickability and the label
     * colour (white or grey_mid) follow it.
     */
    @Override
    public void setEnabled(boolean enabled) {
        flRoot.setEnabled(enabled);
        if (enabled) {
            tvText.setTextColor(context.getResources().getColor(R.color.white));
            setClickable(true);
        } else {
            tvText.setTextColor(context.getResources().getColor(R.color.grey_mid));
            setClickable(false);
        }
    }
}
