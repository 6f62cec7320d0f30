/*
 * Shows one selectable row with a coin icon and name, filled either from an Asset or from a market
 * item's quote asset, and reports a tap on the row to a SelectionCallback. The row listens to its
 * own clicks, and onClick picks which callback method fires from whichever item was set.
 * setCallback must therefore be called before the row can be tapped.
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

import go.tv.hadi.R;
import go.tv.hadi.model.entity.Asset;
import go.tv.hadi.model.entity.ColendiMarketItem;

public class InvestAssetSelectionItemLayout extends RelativeLayout implements View.OnClickListener {
  @BindView(R.id.view_seperator)
  public View viewSeperator;
  @BindView(R.id.iv_coin_icon)
  public ImageView ivCoinIcon;
  @BindView(R.id.tv_coin_name)
  public TextView tvCoinName;

  public SelectionCallback callback;
  public Asset asset;
  public ColendiMarketItem marketItem;

  public InvestAssetSelectionItemLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.listitem_asset_select, this, true);
    ButterKnife.bind(this);
    setOnClickListener(this);
  }

  public void setAsset(Asset asset) {
    this.asset = asset;
    // Glide loads the currency image into the icon in the background, while the name text is set
    // at once.
    Glide.with(this).load(asset.getCurrency().getImageUrl()).into(ivCoinIcon);
    tvCoinName.setText(asset.getCurrency().getName());
  }

  public void setMarketItem(ColendiMarketItem marketItem) {
    this.marketItem = marketItem;
    Glide.with(this).load(marketItem.getQuoteAsset().getImageUrl()).into(ivCoinIcon);
    tvCoinName.setText(marketItem.getQuoteAsset().getName());
  }

  public void hideSeparator() {
    viewSeperator.setVisibility(View.GONE);
  }

  @Override
  public void onClick(View v) {
    // A market item takes precedence even if an asset was also set; with neither set,
    // onAssetSelected receives null.
    if (marketItem != null) {
      callback.onMarketItemSelected(marketItem);
    } else {
      callback.onAssetSelected(asset);
    }
  }

  public void setCallback(SelectionCallback callback) {
    this.callback = callback;
  }

  public interface SelectionCallback {
    void onMarketItemSelected(ColendiMarketItem item);
    void onAssetSelected(Asset item);
  }
}
