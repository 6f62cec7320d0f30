/*
 * Binds the usable-amount text view of an InvestActivityUsableAmountLayout from a source view and
 * clears it again on unbind, so the constructor must run before unbind.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class InvestActivityUsableAmountLayout_ViewBinding implements Unbinder{
  public InvestActivityUsableAmountLayout target;

  public InvestActivityUsableAmountLayout_ViewBinding(InvestActivityUsableAmountLayout target,
      View source) {
    this.target = target;

    target.tvUsableAmount = Utils.findRequiredViewAsType(source, R.id.tv_usable_amount, "field 'tvUsableAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    InvestActivityUsableAmountLayout target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsableAmount = null;
  }
}
