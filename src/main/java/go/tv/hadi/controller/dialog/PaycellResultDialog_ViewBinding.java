/*
 * Binds PaycellResultDialog's balance, card number, currency code, go-app and close views from the
 * inflated view by id, and nulls them all in unbind. Every lookup is required and checked against
 * the field's declared class. A layout missing one of these ids therefore makes construction
 * throw, with the quoted field name in the error.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;
import go.tv.hadi.view.widget.FontTextView;

public class PaycellResultDialog_ViewBinding implements Unbinder {
  public PaycellResultDialog target;

  public PaycellResultDialog_ViewBinding(PaycellResultDialog target, View source) {
    this.target = target;

    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.text_view_balance, "field 'tvBalance'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.text_view_card_no, "field 'tvCardNumber'", TextView.class);
    target.btnGoApp = Utils.findRequiredViewAsType(source, R.id.button_go_app, "field 'btnGoApp'", FontButton.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.image_button_close, "field 'ibClose'", ImageButton.class);
    target.tvCurrencyCode = Utils.findRequiredViewAsType(source, R.id.text_view_currency_code, "field 'tvCurrencyCode'", FontTextView.class);
  }

  @Override
  public void unbind() {
    PaycellResultDialog target = this.target;
    // target is nulled before the fields, so calling unbind again throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvCardNumber = null;
    target.btnGoApp = null;
    target.ibClose = null;
    target.tvCurrencyCode = null;
  }
}
