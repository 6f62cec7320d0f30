/*
 * Binds HoldingsListItemLayout's six views by id from the source view and fails if any required
 * view is missing; unbind nulls them all. Five of the lookups also check the view's type. The
 * separator is looked up without a type check, because its field is a plain View.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class HoldingsListItemLayout_ViewBinding implements Unbinder
{
	public HoldingsListItemLayout target;

	public HoldingsListItemLayout_ViewBinding(HoldingsListItemLayout target, View source)
	{
		this.target = target;

		target.ivCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
		target.tvCoinName = Utils.findRequiredViewAsType(source, R.id.tv_coin_name, "field 'tvCoinName'", TextView.class);
		target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
		target.tvBaseCurrencyBalance = Utils.findRequiredViewAsType(source, R.id.tv_base_currency_balance, "field 'tvBaseCurrencyBalance'",
				TextView.class);
		target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
		target.viewSeperator = Utils.findRequiredView(source, R.id.view_seperator, "field 'viewSeperator'");
	}

	@Override
	public void unbind()
	{
		HoldingsListItemLayout target = this.target;
		// Unbinding twice throws, because target is cleared on the first call.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivCoin = null;
		target.tvCoinName = null;
		target.tvBalance = null;
		target.tvBaseCurrencyBalance = null;
		target.tvProfit = null;
		target.viewSeperator = null;
	}
}
