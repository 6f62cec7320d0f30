/*
 * Binds the five view fields of FastPayInformationInputActivity to their layout ids and clears
 * them again on unbind.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class FastPayInformationInputActivity_ViewBinding implements Unbinder {
  public FastPayInformationInputActivity target;

  public FastPayInformationInputActivity_ViewBinding(FastPayInformationInputActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another type; the
    // quoted field name goes into that error message.
    target.tvBalanceInfo = Utils.findRequiredViewAsType(source, R.id.tv_fastpay_info_balance, "field 'tvBalanceInfo'", TextView.class);
    target.btnWithDraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithDraw'", Button.class);
    target.etTC = Utils.findRequiredViewAsType(source, R.id.et_fastpay_tc, "field 'etTC'", EditText.class);
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.et_fastpay_full_name, "field 'etFullName'", EditText.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
  }

  @Override
  public void unbind() {
    FastPayInformationInputActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalanceInfo = null;
    target.btnWithDraw = null;
    target.etTC = null;
    target.etFullName = null;
    target.ibBack = null;
  }
}
