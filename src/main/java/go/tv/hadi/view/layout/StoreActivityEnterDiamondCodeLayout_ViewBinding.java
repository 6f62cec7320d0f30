/*
 * Connects a StoreActivityEnterDiamondCodeLayout to its inflated views. The constructor finds each
 * view by id under source, checks it against the expected class and stores it in the target's
 * public field. unbind nulls those three fields and forgets the target.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class StoreActivityEnterDiamondCodeLayout_ViewBinding implements Unbinder {
  public StoreActivityEnterDiamondCodeLayout target;

  public StoreActivityEnterDiamondCodeLayout_ViewBinding(
      StoreActivityEnterDiamondCodeLayout target, View source) {
    this.target = target;

    // The quoted field description is only used to name the field when the lookup or type check
    // fails.
    target.etDiamondCode = Utils.findRequiredViewAsType(source, R.id.etDiamondCode, "field 'etDiamondCode'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", Button.class);
    target.tvDiamondSmsDesc = Utils.findRequiredViewAsType(source, R.id.tvDiamondSmsDesc, "field 'tvDiamondSmsDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreActivityEnterDiamondCodeLayout target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDiamondCode = null;
    target.btnSend = null;
    target.tvDiamondSmsDesc = null;
  }
}
