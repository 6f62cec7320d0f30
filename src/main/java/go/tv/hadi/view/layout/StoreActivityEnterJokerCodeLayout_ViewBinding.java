/*
 * Assigns the views of a StoreActivityEnterJokerCodeLayout from its inflated hierarchy by id, with
 * a class check on each, and clears them again in unbind.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class StoreActivityEnterJokerCodeLayout_ViewBinding implements Unbinder {
  public StoreActivityEnterJokerCodeLayout target;

  public StoreActivityEnterJokerCodeLayout_ViewBinding(
      StoreActivityEnterJokerCodeLayout target, View source) {
    this.target = target;

    target.etJokerCode = Utils.findRequiredViewAsType(source, R.id.etJokerCode, "field 'etJokerCode'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", Button.class);
  }

  @Override
  public void unbind() {
    StoreActivityEnterJokerCodeLayout target = this.target;
    // Guards against unbinding twice: the first call nulls target, so the next one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etJokerCode = null;
    target.btnSend = null;
  }
}
