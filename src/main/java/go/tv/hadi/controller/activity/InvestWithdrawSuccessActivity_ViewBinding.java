/*
 * Binds and clears the single OK button field of an InvestWithdrawSuccessActivity. The constructor
 * requires a FontButton with id btnOk under source. unbind nulls it after detaching the target and
 * throws if called a second time.
 */
package go.tv.hadi.controller.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;

public class InvestWithdrawSuccessActivity_ViewBinding implements Unbinder {
  public InvestWithdrawSuccessActivity target;

  public InvestWithdrawSuccessActivity_ViewBinding(InvestWithdrawSuccessActivity target,
      View source) {
    this.target = target;

    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", FontButton.class);
  }

  @Override
  public void unbind() {
    InvestWithdrawSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
  }
}
