/*
 * Looks up the success screen's OK button and message text in the given root view and stores them
 * in the activity's fields; unbind clears them again. The constructor must run before those fields
 * are read, and unbind may run only once.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;

public class InvestBuySellSuccessActivity_ViewBinding implements Unbinder {
  public InvestBuySellSuccessActivity target;

  public InvestBuySellSuccessActivity_ViewBinding(InvestBuySellSuccessActivity target,
      View source) {
    this.target = target;

    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", FontButton.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    InvestBuySellSuccessActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.tvMessage = null;
  }
}
