package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import go.tv.hadi.App;
import go.tv.hadi.Constant;
import go.tv.hadi.R;

/**
 * Invest activity usable layout
 */
public class InvestActivityUsableAmountLayout extends FrameLayout implements View.OnClickListener {
  @BindView(R.id.tv_usable_amount) public TextView tvUsableAmount;

  public AmountCallback callback;

  /**
   * Constructor of InvestActivityUsableAmountLayout
   */
  public InvestActivityUsableAmountLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.layout_invest_activity_usable_amount, this, true);
    ButterKnife.bind(this);
    App.getInstance();
  }

  /**
   * Clicks arrive only after setCallback registers this listener, so callback has been assigned by
   * then.
   */
  @Override
  public void onClick(View v) {
    callback.onAmountClick();
  }

  /**
   * Sets amount to text view
   *
   * @param amount the amount
   */
  public void setAmount(double amount) {
    // The shared number format is used with no currency suffix added.
    tvUsableAmount.setText(Constant.numberFormat.format(amount));
  }

  /**
   * Sets the callback and makes the layout clickable
   */
  public void setCallback(AmountCallback callback) {
    // The layout becomes clickable only here, so it ignores taps until a callback is set.
    this.setOnClickListener(this);
    this.callback = callback;
  }

  /**
   * Callback of amount layout
   */
  public interface AmountCallback {
    void onAmountClick();
  }
}
