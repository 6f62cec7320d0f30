/*
 * Connects `AddReferenceDialog`'s OK button, referral code field and close button to views found
 * by id under a root view. `unbind` clears them, and the second call fails.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class AddReferenceDialog_ViewBinding implements Unbinder {
  public AddReferenceDialog target;

  public AddReferenceDialog_ViewBinding(AddReferenceDialog target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw. The quoted name identifies
    // the field in that message.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.etReferenceCode = Utils.findRequiredViewAsType(source, R.id.etReferenceCode, "field 'etReferenceCode'", EditText.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AddReferenceDialog target = this.target;
    // `target` is nulled before the fields. Any later `unbind` therefore throws rather than
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.etReferenceCode = null;
    target.ibClose = null;
  }
}
