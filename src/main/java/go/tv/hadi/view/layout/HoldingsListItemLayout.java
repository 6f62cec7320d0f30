/*
 * Shows one held asset in a list row: its icon, name, balance, value in a base currency and
 * profit, with profit shown green when positive and red otherwise. bindAsset stores the asset and
 * fills the row, and a click on the row passes that stored asset to the callback, so bindAsset and
 * setCallback must both run before the first click.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import go.tv.hadi.Constant;
import go.tv.hadi.R;
import go.tv.hadi.model.entity.Asset;

public class HoldingsListItemLayout extends RelativeLayout implements View.OnClickListener
{
	public Context context;

	@BindView(R.id.iv_coin)
	public ImageView ivCoin;

	@BindView(R.id.tv_coin_name)
	public TextView tvCoinName;

	@BindView(R.id.tv_balance)
	public TextView tvBalance;

	@BindView(R.id.tv_base_currency_balance)
	public TextView tvBaseCurrencyBalance;

	@BindView(R.id.tv_profit)
	public TextView tvProfit;

	@BindView(R.id.view_seperator)
	public View viewSeperator;

	public Asset asset;

	public AssetClickCallback callback;

	public HoldingsListItemLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.layout_holdings_list_item, this, true);
		ButterKnife.bind(this);
		this.context = context;

		// The whole row is the click target.
		setOnClickListener(this);
	}

	public void bindAsset(Asset asset)
	{
		this.asset = asset;

		// Glide loads the icon from the currency's image URL and ties the request to this view's
		// lifecycle.
		Glide.with(this).load(asset.getCurrency().getImageUrl()).into(ivCoin);
		tvCoinName.setText(asset.getCurrency().getName());
		// Always eight decimals in the default locale; for example, a balance of 0.5 shows
		// "0.50000000" followed by the currency symbol.
		tvBalance.setText(String.format("%.8f", asset.getBalance()) + " " + asset.getCurrency().getSymbol());
		// Both base-currency amounts use the shared Constant.numberFormat followed by a fixed
		// currency sign.
		tvBaseCurrencyBalance.setText(Constant.numberFormat.format(asset.getBaseCurrencyBalance()) + " \u20ba");
		tvProfit.setText(Constant.numberFormat.format(asset.getProfit()) + " \u20ba");

		// Only a strictly positive profit gets an explicit "+" and green. Zero and negative
		// profits are red, and any minus sign comes from the formatter.
		if (asset.getProfit() > 0)
		{
			tvProfit.setText("+" + tvProfit.getText());
			tvProfit.setTextColor(context.getResources().getColor(R.color.green_1));
		}
		else
			tvProfit.setTextColor(context.getResources().getColor(R.color.red_1));
	}

	/**
	 * Used to drop the divider, for example under the last row.
	 */
	public void hideSeparator()
	{
		viewSeperator.setVisibility(GONE);
	}

	@Override
	public void onClick(View view)
	{
		// Passes on whatever asset was last bound.
		callback.onAssetClick(asset);
	}

	public void setCallback(AssetClickCallback callback)
	{
		this.callback = callback;
	}

	public interface AssetClickCallback
	{
		void onAssetClick(Asset asset);
	}
}
