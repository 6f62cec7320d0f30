/*
 * Binds the contract dialog's close button, agree button and contract info text to its public
 * fields by id. unbind clears the three fields and the target.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class PaycellContractDialog_ViewBinding implements Unbinder {
  public PaycellContractDialog target;

  public PaycellContractDialog_ViewBinding(PaycellContractDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or its view is not of the requested
    // class.
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btnAgree, "field 'btnAgree'", Button.class);
    target.tvContractInfo = Utils.findRequiredViewAsType(source, R.id.tvContractInfo, "field 'tvContractInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    PaycellContractDialog target = this.target;
    // A second unbind fails here, since this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.btnAgree = null;
    target.tvContractInfo = null;
  }
}
