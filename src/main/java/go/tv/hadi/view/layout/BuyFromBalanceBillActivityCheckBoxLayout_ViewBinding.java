/*
 * Finds the check box's root frame and icon inside the inflated layout, failing if either is
 * missing or has the wrong type, and nulls both on unbind.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class BuyFromBalanceBillActivityCheckBoxLayout_ViewBinding implements Unbinder {
  public BuyFromBalanceBillActivityCheckBoxLayout target;

  public BuyFromBalanceBillActivityCheckBoxLayout_ViewBinding(
      BuyFromBalanceBillActivityCheckBoxLayout target, View source) {
    this.target = target;

    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    BuyFromBalanceBillActivityCheckBoxLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of repeating the clear.
    this.target = null;

    target.flRoot = null;
    target.ivIcon = null;
  }
}
