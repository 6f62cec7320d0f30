/*
 * Binds the spinner and text field of BuyFromBalanceBillActivitySpinnerLayout by id, and unbind
 * clears them again. The lookups are required, so a missing view or one of the wrong type fails
 * through the ButterKnife utility while binding.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adcolony.adcolonysdk.R;

public class BuyFromBalanceBillActivitySpinnerLayout_ViewBinding implements Unbinder {
  public BuyFromBalanceBillActivitySpinnerLayout target;

  public BuyFromBalanceBillActivitySpinnerLayout_ViewBinding(
      BuyFromBalanceBillActivitySpinnerLayout target, View source) {
    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyFromBalanceBillActivitySpinnerLayout target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.tvData = null;
  }
}
