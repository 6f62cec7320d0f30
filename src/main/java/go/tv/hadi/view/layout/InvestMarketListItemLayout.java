/*
 * Renders one market row showing the quote asset's icon, symbol and name, the exchange sell price
 * with a ₺ suffix, and the change percent with an up or down marker. A tap on the row passes the
 * bound item to an ItemClickListener. Because onClick uses both, bind and setCallback must both
 * run before the row is tapped.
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
import go.tv.hadi.model.entity.ColendiMarketItem;

public class InvestMarketListItemLayout extends RelativeLayout implements View.OnClickListener {
  @BindView(R.id.view_seperator)
  public View viewSeperator;
  @BindView(R.id.iv_coin_icon)
  public ImageView ivCoinIcon;
  @BindView(R.id.tv_coin_symbol)
  public TextView tvCoinSymbol;
  @BindView(R.id.tv_coin_name)
  public TextView tvCoinName;
  @BindView(R.id.tv_coin_price)
  public TextView tvCoinPrice;
  @BindView(R.id.tv_coin_change)
  public TextView tvCoinChange;
  @BindView(R.id.iv_change_status)
  public ImageView ivChangeStatus;

  public ItemClickListener callback;
  public ColendiMarketItem marketItem;
  public Context context;

  public InvestMarketListItemLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.listitem_investment, this, true);
    ButterKnife.bind(this);
    this.context = context;
    setOnClickListener(this);
  }

  public void bind(ColendiMarketItem item) {
    marketItem = item;

    Glide.with(this).load(item.getQuoteAsset().getImageUrl()).into(ivCoinIcon);
    tvCoinSymbol.setText(item.getQuoteAsset().getSymbol());
    tvCoinName.setText(item.getQuoteAsset().getName());

    // The price and the percent both go through the shared Constant.numberFormat, so their
    // decimals and grouping follow that formatter.
    String price = Constant.numberFormat.format(item.getSummary().getExchangeSellPrice()) + " ₺";
    tvCoinPrice.setText(price);

    String changePercent = "% " + Constant.numberFormat.format(item.getSummary().getChangePercent());
    tvCoinChange.setText(changePercent);
    // Only a strictly positive change shows green with the up triangle; zero or a negative change,
    // for example 0.0 or -1.5, shows red with the down triangle.
    if (item.getSummary().getChangePercent() > 0.0) {
      ivChangeStatus.setImageResource(R.drawable.ic_triangle_up);
      tvCoinChange.setTextColor(context.getResources().getColor(R.color.invest_green));
    } else {
      ivChangeStatus.setImageResource(R.drawable.ic_triangle_down);
      tvCoinChange.setTextColor(context.getResources().getColor(R.color.invest_red));
    }
  }

  public void hideSeparator() {
    viewSeperator.setVisibility(View.GONE);
  }

  @Override
  public void onClick(View v) {
    // The constructor made the row listen to its own clicks, and this passes whatever item the
    // last bind stored.
    callback.onItemClick(marketItem);
  }

  public void setCallback(ItemClickListener callback) {
    this.callback = callback;
  }

  public interface ItemClickListener {
    void onItemClick(ColendiMarketItem item);
  }
}
