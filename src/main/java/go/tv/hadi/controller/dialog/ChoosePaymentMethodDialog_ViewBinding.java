/*
 * Binds ChoosePaymentMethodDialog's balance frame, store frame and close button from the inflated
 * layout and clears them on unbind. Each lookup is required, so a missing id or a view of another
 * type fails at construction.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class ChoosePaymentMethodDialog_ViewBinding implements Unbinder {
  public ChoosePaymentMethodDialog target;

  public ChoosePaymentMethodDialog_ViewBinding(ChoosePaymentMethodDialog target, View source) {
    this.target = target;

    target.flGetWithBalance = Utils.findRequiredViewAsType(source, R.id.fl_get_with_balance, "field 'flGetWithBalance'", FrameLayout.class);
    target.flGetWithStore = Utils.findRequiredViewAsType(source, R.id.fl_get_with_store, "field 'flGetWithStore'", FrameLayout.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ChoosePaymentMethodDialog target = this.target;
    // Target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flGetWithBalance = null;
    target.flGetWithStore = null;
    target.ibClose = null;
  }
}
