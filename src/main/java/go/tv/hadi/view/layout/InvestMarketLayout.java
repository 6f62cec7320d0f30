/*
 * Hosts a vertical list of market items in a RecyclerView and forwards a tapped item to a
 * MarketCallback. Each call to showMarkets builds a new adapter over the given list, so callers
 * refresh the list by calling it again with new data.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenix.sdk.core.support.MarketListAdapter;

import go.tv.hadi.App;
import go.tv.hadi.R;
import go.tv.hadi.model.entity.ColendiMarketItem;

import java.util.ArrayList;

public class InvestMarketLayout extends FrameLayout implements View.OnClickListener {
  @BindView(R.id.rvMarket)
  public RecyclerView rvMarket;

  public Context context;
  public MarketListAdapter adapter;

  public MarketCallback callback;

  public InvestMarketLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.layout_invest_market, this, true);
    ButterKnife.bind(this);
    this.context = context;
    App.getInstance();
  }

  public void showMarkets(ArrayList<ColendiMarketItem> marketItems) {
    adapter = new MarketListAdapter(context, marketItems, new MarketListAdapter.ItemClickListener() {
      @Override
      public void onItemClick(ColendiMarketItem model) {
        // The callback is read at click time, so it may be set before or after showMarkets; with
        // none set, a tap is ignored.
        if(callback != null) {
          callback.onItemClick(model);
        }
      }
    });
    // A fresh LinearLayoutManager is set on every call, replacing any earlier one along with the
    // adapter.
    rvMarket.setLayoutManager(new LinearLayoutManager(context));
    rvMarket.setAdapter(adapter);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onClick(View v) {
  }

  public void setCallback(MarketCallback callback) {
    this.callback = callback;
  }

  public interface MarketCallback {
    void onItemClick(ColendiMarketItem item);
  }
}
