/*
 * Looks up the separator, coin icon and coin name views of an InvestAssetSelectionItemLayout in a
 * source view and assigns them to its public fields, then nulls them on unbind.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class InvestAssetSelectionItemLayout_ViewBinding implements Unbinder{
  public InvestAssetSelectionItemLayout target;

  public InvestAssetSelectionItemLayout_ViewBinding(InvestAssetSelectionItemLayout target,
      View source) {
    this.target = target;

    // The separator is fetched as a plain View with no type check, while the other two are cast to
    // their expected types and fail if the view has another type.
    target.viewSeperator = Utils.findRequiredView(source, R.id.view_seperator, "field 'viewSeperator'");
    target.ivCoinIcon = Utils.findRequiredViewAsType(source, R.id.iv_coin_icon, "field 'ivCoinIcon'", ImageView.class);
    target.tvCoinName = Utils
        .findRequiredViewAsType(source, R.id.tv_coin_name, "field 'tvCoinName'", TextView.class);
  }

  @Override
  public void unbind() {
    InvestAssetSelectionItemLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSeperator = null;
    target.ivCoinIcon = null;
    target.tvCoinName = null;
  }
}
