/*
 * Binds PaycellInfoDialog's close and more-info views by id in the constructor and nulls them in
 * unbind. A missing or wrongly typed view makes the constructor throw, with the field's name in
 * the message.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class PaycellInfoDialog_ViewBinding implements Unbinder {
  public PaycellInfoDialog target;

  public PaycellInfoDialog_ViewBinding(PaycellInfoDialog target, View source) {
    this.target = target;

    target.ibClose = Utils.findRequiredViewAsType(source, R.id.image_button_close, "field 'ibClose'", ImageButton.class);
    target.btnMoreInfo = Utils.findRequiredViewAsType(source, R.id.button_more_info, "field 'btnMoreInfo'", Button.class);
  }

  @Override
  public void unbind() {
    PaycellInfoDialog target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.btnMoreInfo = null;
  }
}
