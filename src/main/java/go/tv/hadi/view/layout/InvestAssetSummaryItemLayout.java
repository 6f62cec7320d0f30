package go.tv.hadi.view.layout;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.ColendiPreTransactionComponent;

/**
 * Summary row with key, value, an optional countdown and an optional change link.
 */
public class InvestAssetSummaryItemLayout extends RelativeLayout implements View.OnClickListener {
  @BindView(R.id.view_seperator)
  public View viewSeperator;
  @BindView(R.id.tv_key)
  public TextView tvKey;
  @BindView(R.id.tv_value)
  public TextView tvValue;
  @BindView(R.id.tv_timer)
  public TextView tvTimer;
  @BindView(R.id.tv_change)
  public TextView tvChange;

  public SummaryCallback callback;

  private CountDownTimer countDownTimer;
  private long countdownEnd;

  public InvestAssetSummaryItemLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.listitem_asset_summary, this, true);
    ButterKnife.bind(this);
    // Only the change link listens for clicks; the row itself does not.
    tvChange.setOnClickListener(this);
  }

  public void setDetails(ColendiPreTransactionComponent preTransactionComponent) {
    tvKey.setText(preTransactionComponent.getKey());
    tvValue.setText(preTransactionComponent.getValue());
  }

  public void hideChange() {
    tvChange.setVisibility(View.GONE);
  }

  public void hideTimer() {
    tvTimer.setVisibility(View.GONE);
  }

  public void showChange() {
    tvChange.setVisibility(View.VISIBLE);
  }

  public void showTimer() {
    tvTimer.setVisibility(View.VISIBLE);
  }

  // Counts down the given number of seconds, showing the remaining seconds
  public void startCountdown(int timer) {
    // The timer is in seconds and is multiplied as an int. For example, 30 gives 30000 ms with 1 s
    // ticks, and the first tick shows 30 because of floored division. Each call cancels any
    // earlier timer before starting a new one.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    countdownEnd = SystemClock.elapsedRealtime() + timer * 1000L;
    countDownTimer = new CountDownTimer(timer * 1000, 1000L) {
      @Override
      public void onTick(long millisUntilFinished) {
        tvTimer.setText(String.valueOf(millisUntilFinished / 1000L));
      }
      @Override
      public void onFinish() {
        // The callback must be set before the countdown ends.
        callback.onTimerFinish();
      }
    }.start();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // A row reattached without a rebind goes on counting to the same end.
    if (countDownTimer == null && countdownEnd > 0 && tvTimer.getVisibility() == View.VISIBLE) {
      startCountdown((int) Math.max(0, (countdownEnd - SystemClock.elapsedRealtime()) / 1000L));
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
    super.onDetachedFromWindow();
  }

  @Override
  public void onClick(View v) {
    // Kept as a guard even though only tvChange registers this listener.
    if(v == tvChange) {
      callback.onChangeClick();
    }
  }

  public void setCallback(SummaryCallback callback) {
    this.callback = callback;
  }

  public interface SummaryCallback {
    void onTimerFinish();
    void onChangeClick();
  }
}
