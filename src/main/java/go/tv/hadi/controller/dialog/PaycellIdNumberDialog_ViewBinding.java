/*
 * ButterKnife binding for PaycellIdNumberDialog: the constructor looks up each of the dialog's
 * five view fields by id in the inflated view and assigns it, and unbind clears them again. Each
 * lookup is required and typed, so a missing id or a view of another class fails with an exception
 * naming the field.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;
import go.tv.hadi.view.widget.FontTextView;

public class PaycellIdNumberDialog_ViewBinding implements Unbinder {
  public PaycellIdNumberDialog target;

  public PaycellIdNumberDialog_ViewBinding(PaycellIdNumberDialog target, View source) {
    this.target = target;

    target.btnReject = Utils.findRequiredViewAsType(source, R.id.button_reject, "field 'btnReject'", FontButton.class);
    target.btnOkay = Utils.findRequiredViewAsType(source, R.id.button_okay, "field 'btnOkay'", FontButton.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.text_view_amount, "field 'tvBalance'", FontTextView.class);
    target.etTc = Utils.findRequiredViewAsType(source, R.id.edit_text_tc, "field 'etTc'", EditText.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.image_button_close, "field 'ibClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    PaycellIdNumberDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReject = null;
    target.btnOkay = null;
    target.tvBalance = null;
    target.etTc = null;
    target.ibClose = null;
  }
}
