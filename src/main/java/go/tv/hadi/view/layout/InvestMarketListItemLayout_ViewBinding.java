/*
 * Finds the seven views of an InvestMarketListItemLayout in a source view and assigns them to its
 * public fields: separator, coin icon, symbol, name, price, change text and change-status icon.
 * Unbind nulls the same fields and can run only once.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class InvestMarketListItemLayout_ViewBinding implements Unbinder{
  public InvestMarketListItemLayout target;

  public InvestMarketListItemLayout_ViewBinding(InvestMarketListItemLayout target,
      View source) {
    this.target = target;

    // The separator is looked up as a plain View, while each other view is cast to the type its
    // field declares and fails if the id is missing or the view has another type.
    target.viewSeperator = Utils
        .findRequiredView(source, R.id.view_seperator, "field 'viewSeperator'");
    target.ivCoinIcon = Utils
        .findRequiredViewAsType(source, R.id.iv_coin_icon, "field 'ivCoinIcon'",
            ImageView.class);
    target.tvCoinSymbol = Utils
        .findRequiredViewAsType(source, R.id.tv_coin_symbol, "field 'tvCoinSymbol'",
            TextView.class);
    target.tvCoinName = Utils
        .findRequiredViewAsType(source, R.id.tv_coin_name, "field 'tvCoinName'", TextView.class);
    target.tvCoinPrice = Utils
        .findRequiredViewAsType(source, R.id.tv_coin_price, "field 'tvCoinPrice'",
            TextView.class);
    target.tvCoinChange = Utils
        .findRequiredViewAsType(source, R.id.tv_coin_change, "field 'tvCoinChange'",
            TextView.class);
    target.ivChangeStatus = Utils
        .findRequiredViewAsType(source, R.id.iv_change_status, "field 'ivChangeStatus'",
            ImageView.class);
  }

  @Override
  public void unbind() {
    InvestMarketListItemLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than repeat.
    this.target = null;

    target.viewSeperator = null;
    target.ivCoinIcon = null;
    target.tvCoinSymbol = null;
    target.tvCoinName = null;
    target.tvCoinPrice = null;
    target.tvCoinChange = null;
    target.ivChangeStatus = null;
  }
}
