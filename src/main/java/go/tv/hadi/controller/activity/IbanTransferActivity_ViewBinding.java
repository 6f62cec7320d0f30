/*
 * Links IbanTransferActivity's six input, button and back-button fields to the inflated layout by
 * id, and unbind clears them. Each lookup goes through findRequiredViewAsType, which throws if the
 * view is missing or is not of the expected class. unbind clears its own target reference as well,
 * so calling it a second time throws instead of doing nothing.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class IbanTransferActivity_ViewBinding implements Unbinder {
  public IbanTransferActivity target;

  public IbanTransferActivity_ViewBinding(IbanTransferActivity target, View source) {
    this.target = target;

    target.etIban = Utils.findRequiredViewAsType(source, R.id.etIban, "field 'etIban'", EditText.class);
    target.etBirthDate = Utils.findRequiredViewAsType(source, R.id.etBirthDate, "field 'etBirthDate'", EditText.class);
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'etFullName'", EditText.class);
    target.etTc = Utils.findRequiredViewAsType(source, R.id.etTc, "field 'etTc'", EditText.class);
    target.btnTransfer = Utils.findRequiredViewAsType(source, R.id.btnTransfer, "field 'btnTransfer'", Button.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
  }

  @Override
  public void unbind() {
    IbanTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIban = null;
    target.etBirthDate = null;
    target.etFullName = null;
    target.etTc = null;
    target.btnTransfer = null;
    target.ibBack = null;
  }
}
