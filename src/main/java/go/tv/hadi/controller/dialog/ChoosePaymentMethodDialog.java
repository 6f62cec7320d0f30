/*
 * Lets the user choose between paying from balance or through the store. A tap on either frame
 * calls the matching Listener method, and a tap on the close button calls neither.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.BindView;


import go.tv.hadi.R;

public class ChoosePaymentMethodDialog extends BaseDialog implements View.OnClickListener {
  @BindView(R.id.fl_get_with_balance)
  public FrameLayout flGetWithBalance;

  @BindView(R.id.fl_get_with_store)
  public FrameLayout flGetWithStore;

  @BindView(R.id.ib_close)
  public ImageButton ibClose;

  public Listener listener;

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View view) {
    if (view == flGetWithBalance) {
      if (listener != null) {
        listener.onBalanceSelected();
      }
    } else if (view == flGetWithStore) {
      if (listener != null) {
        listener.onStoreSelected();
      }
    }
    // Each tap, including close, dismisses the dialog. Because state loss is allowed, the dismiss
    // also works after the host has saved its state.
    dismissAllowingStateLoss();
  }

  @Override
  public void bindEvents() {
    flGetWithBalance.setOnClickListener(this);
    flGetWithStore.setOnClickListener(this);
    ibClose.setOnClickListener(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_choose_payment_method;
  }

  /**
   * Both callbacks must be implemented; close reports to neither.
   */
  public interface Listener {
    void onStoreSelected();

    void onBalanceSelected();
  }
}
