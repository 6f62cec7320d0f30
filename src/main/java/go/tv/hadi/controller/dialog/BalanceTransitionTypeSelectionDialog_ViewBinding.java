/*
 * Looks up the transfer-type container and the close button in the inflated dialog view and stores
 * them on the dialog, then clears them again on unbind. Each lookup is required, so a missing id
 * or a view of another type fails at once.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class BalanceTransitionTypeSelectionDialog_ViewBinding implements Unbinder {
  public BalanceTransitionTypeSelectionDialog target;

  public BalanceTransitionTypeSelectionDialog_ViewBinding(
      BalanceTransitionTypeSelectionDialog target, View source) {
    this.target = target;

    target.llTransferTypes =
        Utils.findRequiredViewAsType(
            source, R.id.ll_transfer_types, "field 'llTransferTypes'", LinearLayout.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    BalanceTransitionTypeSelectionDialog target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTransferTypes = null;
    target.ibClose = null;
  }
}
