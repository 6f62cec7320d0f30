/*
 * Binds the positive and negative buttons of ChangeRegionAlertDialog from the inflated layout and
 * nulls them on unbind. Both ids must exist and be Buttons, or construction fails.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class ChangeRegionAlertDialog_ViewBinding implements Unbinder {
  public ChangeRegionAlertDialog target;

  public ChangeRegionAlertDialog_ViewBinding(ChangeRegionAlertDialog target, View source) {
    this.target = target;

    target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btn_positive, "field 'btnPositive'", Button.class);
    target.btnNegative = Utils.findRequiredViewAsType(source, R.id.btn_negative, "field 'btnNegative'", Button.class);
  }

  @Override
  public void unbind() {
    ChangeRegionAlertDialog target = this.target;
    // A repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPositive = null;
    target.btnNegative = null;
  }
}
