/*
 * Wires the five views of an InvestAssetSummaryItemLayout (separator, key, value, timer and
 * change) from a source view into its fields, and releases them on unbind.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class InvestAssetSummaryItemLayout_ViewBinding implements Unbinder{
  public InvestAssetSummaryItemLayout target;

  public InvestAssetSummaryItemLayout_ViewBinding(InvestAssetSummaryItemLayout target,
      View source) {
    this.target = target;

    target.viewSeperator = Utils.findRequiredView(source, R.id.view_seperator, "field 'viewSeperator'");
    target.tvKey = Utils
        .findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvValue = Utils
        .findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    // The timer and change views must exist in the inflated layout, since findRequiredViewAsType
    // fails when an id is absent.
    target.tvTimer = Utils
        .findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.tvChange = Utils
        .findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
  }

  @Override
  public void unbind() {
    InvestAssetSummaryItemLayout target = this.target;
    // Unbind throws if it is called twice, because the first call clears the stored target before
    // nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSeperator = null;
    target.tvKey = null;
    target.tvValue = null;
    target.tvTimer = null;
    target.tvChange = null;
  }
}
