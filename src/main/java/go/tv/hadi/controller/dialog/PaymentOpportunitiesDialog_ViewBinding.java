/*
 * Binds PaymentOpportunitiesDialog's two option frames and close button by id and nulls them in
 * unbind. Each lookup is required and typed, so a layout without one of the ids, or with a
 * different view class, throws at construction with the field named.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class PaymentOpportunitiesDialog_ViewBinding implements Unbinder {
  public PaymentOpportunitiesDialog target;

  public PaymentOpportunitiesDialog_ViewBinding(PaymentOpportunitiesDialog target, View source) {
    this.target = target;

    target.flOpportunities = Utils.findRequiredViewAsType(source, R.id.frame_layout_opportunities, "field 'flOpportunities'", FrameLayout.class);
    target.flTransferAccount = Utils.findRequiredViewAsType(source, R.id.frame_layout_transfer_account, "field 'flTransferAccount'", FrameLayout.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.image_button_close, "field 'ibClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    PaymentOpportunitiesDialog target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flOpportunities = null;
    target.flTransferAccount = null;
    target.ibClose = null;
  }
}
