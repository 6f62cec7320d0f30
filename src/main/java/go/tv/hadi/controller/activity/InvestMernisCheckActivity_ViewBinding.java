/*
 * Binds the views of InvestMernisCheckActivity by resource id when constructed and nulls the same
 * ten fields in unbind. The constructor must run after the activity's layout is in place, because
 * each lookup requires a view of the stated type to exist. Unbind can run only once per binding
 * object.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;

public class InvestMernisCheckActivity_ViewBinding implements Unbinder {
  public InvestMernisCheckActivity target;

  /**
   * Each lookup throws with the quoted field name if the id is missing or the view has another
   * type, so a layout change that drops one of these ids fails here at bind time rather than later
   * in the activity.
   */
  public InvestMernisCheckActivity_ViewBinding(InvestMernisCheckActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    target.tilIdentity = Utils.findRequiredViewAsType(source, R.id.tilIdentity, "field 'tilIdentity'", TextInputLayout.class);
    target.etIdentity = Utils.findRequiredViewAsType(source, R.id.etIdentity, "field 'etIdentity'", TextInputEditText.class);
    target.tilName = Utils.findRequiredViewAsType(source, R.id.tilName, "field 'tilName'", TextInputLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextInputEditText.class);
    target.tilSurname = Utils.findRequiredViewAsType(source, R.id.tilSurname, "field 'tilSurname'", TextInputLayout.class);
    target.etSurname = Utils.findRequiredViewAsType(source, R.id.etSurname, "field 'etSurname'", TextInputEditText.class);
    target.tilBirthDate = Utils.findRequiredViewAsType(source, R.id.tilBirthDate, "field 'tilBirthDate'", TextInputLayout.class);
    target.etBirthDate = Utils.findRequiredViewAsType(source, R.id.etBirthDate, "field 'etBirthDate'", TextInputEditText.class);
    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btnVerify, "field 'btnVerify'", FontButton.class);
  }

  @Override
  public void unbind() {
    InvestMernisCheckActivity target = this.target;
    // target is cleared before the view fields, so a second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tilIdentity = null;
    target.etIdentity = null;
    target.tilName = null;
    target.etName = null;
    target.tilSurname = null;
    target.etSurname = null;
    target.tilBirthDate = null;
    target.etBirthDate = null;
    target.btnVerify = null;
  }
}
