/*
 * Binds PaycellStaticContractDialog's close, agree and contract-info views by id in the
 * constructor and nulls them in unbind. The lookups are required and typed, so a missing or
 * mismatched view throws during construction and names the field.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class PaycellStaticContractDialog_ViewBinding implements Unbinder {
  public PaycellStaticContractDialog target;

  public PaycellStaticContractDialog_ViewBinding(PaycellStaticContractDialog target, View source) {
    this.target = target;

    target.ibClose = Utils.findRequiredViewAsType(source, R.id.image_button_close, "field 'ibClose'", ImageButton.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.button_agree, "field 'btnAgree'", Button.class);
    target.tvContractInfo = Utils.findRequiredViewAsType(source, R.id.text_view_contract_info, "field 'tvContractInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    PaycellStaticContractDialog target = this.target;
    // Nulling target first turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.btnAgree = null;
    target.tvContractInfo = null;
  }
}
