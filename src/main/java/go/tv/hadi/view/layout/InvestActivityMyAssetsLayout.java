/*
 * Shows the user's holdings. setMyAssets fills the asset list, the total balance and its change
 * with an up or down arrow, and swaps the list for a banner when there are no assets. Taps on buy,
 * sell, the banner and any asset in the list are all forwarded to the AssetsCallback.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenix.sdk.core.support.MyAssetsAdapter;

import go.tv.hadi.App;
import go.tv.hadi.Constant;
import go.tv.hadi.R;
import go.tv.hadi.model.entity.Asset;
import go.tv.hadi.model.response.InvestHoldingResponse;
import go.tv.hadi.view.widget.FontButton;

/**
 * Invest activity user assets layout
 */
public class InvestActivityMyAssetsLayout extends FrameLayout implements View.OnClickListener {
  @BindView(R.id.rvAssets) public RecyclerView rvAssets;
  @BindView(R.id.btnBuy) public FontButton btnBuy;
  @BindView(R.id.btnSell) public FontButton btnSell;
  @BindView(R.id.ivChangeStatus) public ImageView ivChangeStatus;
  @BindView(R.id.ivBanner) public ImageView ivBanner;
  @BindView(R.id.tvTotalBalance) public TextView tvTotalBalance;
  @BindView(R.id.tvChangeInTotalBalance) public TextView tvChangeInTotalBalance;

  public Context context;
  /**
   * Must be set before any tap or asset click, because onClick and the adapter listener call it
   * without a null check.
   */
  public AssetsCallback callback;
  public MyAssetsAdapter adapter;

  /**
   * Constructor of InvestActivityMyAssetsLayout
   */
  public InvestActivityMyAssetsLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.layout_invest_activity_my_assets, this, true);
    ButterKnife.bind(this);
    this.context = context;
    App.getInstance();

    btnBuy.setOnClickListener(this);
    btnSell.setOnClickListener(this);
    ivBanner.setOnClickListener(this);
  }

  /**
   * Gets assets recycler view
   */
  public RecyclerView getAssetsRecyclerView() {
    return rvAssets;
  }

  @Override
  public void onClick(View v) {
    // Dispatch is by view id, since buy, sell and the banner share this one listener.
    if (v.getId() == R.id.btnBuy) {
      callback.onBuyClick();
    } else if (v.getId() == R.id.btnSell) {
      callback.onSellClick();
    } else if (v.getId() == R.id.ivBanner) {
      callback.onBannerClick();
    }
  }

  /**
   * Sets assets callback
   */
  public void setCallback(AssetsCallback callback) {
    this.callback = callback;
  }

  /**
   * Sets data to my assets
   *
   * @param response the response
   */
  public void setMyAssets(InvestHoldingResponse response) {
    // Each call builds a new adapter and layout manager, replacing the previous ones rather than
    // updating them.
    adapter = new MyAssetsAdapter(context, response.getAssets(), new MyAssetsAdapter.AssetClickListener() {
      @Override
      public void onAssetClick(Asset asset) {
        // callback is read when an asset is tapped, not when the adapter is built, so a later
        // setCallback still takes effect.
        callback.onAssetClick(asset);
      }
    });

    rvAssets.setLayoutManager(new LinearLayoutManager(context));
    rvAssets.setAdapter(adapter);
    tvTotalBalance.setText(Constant.numberFormat.format(response.getTotalBalance()) + "\u20ba");
    // The change is shown as % followed by the value rounded to two decimals in the default
    // locale. For example, 3.456 becomes %3.46 and -2.5 becomes %-2.50 where the decimal mark is a
    // dot.
    tvChangeInTotalBalance.setText("%" + String.format("%.2f", response.getChangeInTotalBalance()));
    ivChangeStatus.setVisibility(VISIBLE);
    tvChangeInTotalBalance.setVisibility(VISIBLE);
    // A change of exactly zero hides both the arrow and the percentage. A positive change uses the
    // up icon in green and a negative one the down icon in red. Both views are made VISIBLE first,
    // so views hidden by an earlier zero reappear.
    if (response.getChangeInTotalBalance() > 0) {
      ivChangeStatus.setImageResource(R.drawable.ic_upgoing);
      tvChangeInTotalBalance.setTextColor(context.getResources().getColor(R.color.light_green));
    } else if (response.getChangeInTotalBalance() < 0) {
      ivChangeStatus.setImageResource(R.drawable.ic_downgoing);
      tvChangeInTotalBalance.setTextColor(context.getResources().getColor(R.color.red));
    } else {
      ivChangeStatus.setVisibility(GONE);
      tvChangeInTotalBalance.setVisibility(GONE);
    }

    // With an empty list, selling is disabled and the banner replaces the list. Both branches set
    // all three states, so repeated calls stay consistent.
    if (response.getAssets().size() == 0) {
      btnSell.setEnabled(false);
      rvAssets.setVisibility(GONE);
      ivBanner.setVisibility(VISIBLE);
    } else {
      btnSell.setEnabled(true);
      rvAssets.setVisibility(VISIBLE);
      ivBanner.setVisibility(GONE);
    }

    adapter.notifyDataSetChanged();
  }

  /**
   * Assets callback
   */
  public interface AssetsCallback {
    void onBannerClick();

    void onAssetClick(Asset asset);

    void onSellClick();

    void onBuyClick();
  }
}
