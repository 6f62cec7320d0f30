/*
 * A custom check box that swaps between checked and unchecked icons when its root is tapped, and
 * reports each change through an optional callback.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import go.tv.hadi.R;

public class BuyFromBalanceBillActivityCheckBoxLayout extends FrameLayout implements View.OnClickListener {

    public interface CheckChangeCallback {
        void onCheckChanged();
    }

    public CheckChangeCallback callback;
    public boolean checked;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.fl_root)
    public FrameLayout flRoot;

    public BuyFromBalanceBillActivityCheckBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_buy_from_balance_bill_activity_check_box,this,true);
        ButterKnife.bind(this);
        flRoot.setOnClickListener(this);
    }

    /**
     * The icon and flag are updated before the callback, so isChecked() inside onCheckChanged
     * returns the new value. The callback fires on every call, including programmatic calls and
     * calls that repeat the current value.
     */
    public final void setChecked(boolean checked) {
        if(checked)
            ivIcon.setImageResource(R.drawable.ic_checked_blue);
        else
            ivIcon.setImageResource(R.drawable.ic_unchecked_blue);

        this.checked = checked;
        if(callback != null)
            callback.onCheckChanged();
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onClick(View v) {
        // Only taps on flRoot toggle the state.
        if(flRoot == v) {
            setChecked(!checked);
        }
    }

    public void setCallback(CheckChangeCallback callback) {
        this.callback = callback;
    }
}
