/*
 * Binds ColendiErrorDialog's OK button and message text view from the inflated layout and nulls
 * them on unbind. Both lookups are required, so a missing id or a wrong view type fails at
 * construction.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;

public class ColendiErrorDialog_ViewBinding implements Unbinder {
  public ColendiErrorDialog target;

  public ColendiErrorDialog_ViewBinding(ColendiErrorDialog target, View source) {
    this.target = target;

    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", FontButton.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ColendiErrorDialog target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.tvMessage = null;
  }
}
