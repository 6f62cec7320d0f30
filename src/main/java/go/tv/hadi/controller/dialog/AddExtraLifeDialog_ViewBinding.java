/*
 * Connects `AddExtraLifeDialog`'s OK button, code field and close button to views looked up by id
 * in a root view. `unbind` nulls them again and may run only once.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class AddExtraLifeDialog_ViewBinding implements Unbinder {
  public AddExtraLifeDialog target;

  public AddExtraLifeDialog_ViewBinding(AddExtraLifeDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or has another view type. The quoted field name
    // labels that error.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AddExtraLifeDialog target = this.target;
    // Because `target` is set to null first, a repeated `unbind` throws here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.etCode = null;
    target.ibClose = null;
  }
}
