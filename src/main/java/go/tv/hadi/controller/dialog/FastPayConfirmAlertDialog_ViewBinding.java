/*
 * Connects the dialog's annotated view fields to the inflated layout for ButterKnife. The
 * constructor looks up each id in the source view and writes the result into the target dialog.
 * unbind later nulls those same fields. Each instance binds one dialog and can be unbound only
 * once.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.BlueButton;

public class FastPayConfirmAlertDialog_ViewBinding implements Unbinder {
  public FastPayConfirmAlertDialog target;

  public FastPayConfirmAlertDialog_ViewBinding(FastPayConfirmAlertDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has another type, so layout mismatches surface at bind time.
    target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btn_positive, "field 'btnPositive'", BlueButton.class);
    target.btnNegativeText = Utils.findRequiredViewAsType(source, R.id.btn_negative_text, "field 'btnNegativeText'", TextView.class);
    target.btnNegative = Utils.findRequiredViewAsType(source, R.id.btn_negative, "field 'btnNegative'", FrameLayout.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    target.txtDialogDesc = Utils.findRequiredViewAsType(source, R.id.txt_dialog_desc, "field 'txtDialogDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    FastPayConfirmAlertDialog target = this.target;
    // A second unbind throws, because target is cleared before the fields so the binding no longer
    // holds the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPositive = null;
    target.btnNegativeText = null;
    target.btnNegative = null;
    target.ibClose = null;
    target.txtDialogDesc = null;
  }
}
