/*
 * Binds the balance frame, store frame and close button of ChoosePaymentMethodSubscriptionDialog
 * and clears them on unbind. It uses the same three ids as the non-subscription binding. Each
 * lookup is required, so a missing id or a mismatched view type fails at construction.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class ChoosePaymentMethodSubscriptionDialog_ViewBinding implements Unbinder {
  public ChoosePaymentMethodSubscriptionDialog target;

  public ChoosePaymentMethodSubscriptionDialog_ViewBinding(ChoosePaymentMethodSubscriptionDialog target, View source) {
    this.target = target;

    target.flGetWithBalance = Utils.findRequiredViewAsType(source, R.id.fl_get_with_balance, "field 'flGetWithBalance'", FrameLayout.class);
    target.flGetWithStore = Utils.findRequiredViewAsType(source, R.id.fl_get_with_store, "field 'flGetWithStore'", FrameLayout.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ChoosePaymentMethodSubscriptionDialog target = this.target;
    // A repeated unbind throws, since target became null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flGetWithBalance = null;
    target.flGetWithStore = null;
    target.ibClose = null;
  }
}
