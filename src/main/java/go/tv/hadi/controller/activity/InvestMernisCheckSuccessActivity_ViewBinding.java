/*
 * Binds the single OK button of InvestMernisCheckSuccessActivity by id and clears it in unbind;
 * binding throws if the layout lacks a FontButton with that id, and a second unbind throws because
 * target is already null.
 */
package go.tv.hadi.controller.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;

public class InvestMernisCheckSuccessActivity_ViewBinding implements Unbinder {
  public InvestMernisCheckSuccessActivity target;

  public InvestMernisCheckSuccessActivity_ViewBinding(InvestMernisCheckSuccessActivity target,
      View source) {
    this.target = target;

    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", FontButton.class);
  }

  @Override
  public void unbind() {
    InvestMernisCheckSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
  }
}
