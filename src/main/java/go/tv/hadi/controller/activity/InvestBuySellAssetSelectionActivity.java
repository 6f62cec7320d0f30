/*
 * Lists crypto assets for the user to pick, in either buy or sell mode. The mode comes from the
 * "extra.isSell" flag set by the two start methods. In buy mode the list holds ColendiMarketItem
 * entries shown by AssetSelectionAdapter; in sell mode it holds Asset entries shown by
 * AssetSellAdapter. Picking a row in either mode opens InvestCryptoDetailActivity for that ticker.
 * The screen is started for a result, with request code 1001 for sell and 1002 for buy, so the
 * caller can tell the two flows apart.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennenix.sdk.R;
import com.zennenix.sdk.core.support.AssetSellAdapter;
import com.zennenix.sdk.core.support.AssetSelectionAdapter;

import go.tv.hadi.model.entity.Asset;
import go.tv.hadi.model.entity.ColendiMarketItem;
import go.tv.hadi.model.response.InvestHoldingResponse;

import java.util.ArrayList;

public class InvestBuySellAssetSelectionActivity extends BaseHadiActivity implements View.OnClickListener{

    @BindView(R.id.ibClose)
    public ImageButton ibClose;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public ArrayList<ColendiMarketItem> marketItems;
    public ArrayList<Asset> assets;
    public boolean sellMode;


    /**
     * The list must contain Asset objects, because initData casts "extra.itemList" according to
     * the isSell flag set here.
     */
    public static void startSellSelection(Activity activity, ArrayList<Asset> itemList, InvestHoldingResponse investResponse) {
        Intent intent = new Intent(activity, InvestBuySellAssetSelectionActivity.class);
        intent.putExtra("extra.itemList", itemList);
        intent.putExtra("extra.isSell", true);
        intent.putExtra("extra.investResponse", investResponse);
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * The list must contain ColendiMarketItem objects, matching the buy-mode cast in initData.
     */
    public static void startBuySelection(Activity activity, ArrayList<ColendiMarketItem> itemList, InvestHoldingResponse investResponse) {

        Intent intent = new Intent(activity, InvestBuySellAssetSelectionActivity.class);
        intent.putExtra("extra.itemList", itemList);
        intent.putExtra("extra.isSell", false);
        intent.putExtra("extra.investResponse", investResponse);
        activity.startActivityForResult(intent, 1002);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_invest_buy_sell_asset_selection;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The layout manager is set before either adapter is attached below.
        recyclerView.setLayoutManager(new LinearLayoutManager(appContext));

        sellMode = getIntent().getBooleanExtra("extra.isSell", false);

        ibClose.setOnClickListener(this);

        // Compares the unboxed flag; a missing extra defaults to false, so the screen falls back
        // to buy mode.
        if(Boolean.FALSE.equals(sellMode)) {

            tvTitle.setText(getResources().getString(R.string.invest_activity_buy_crypto_title));

            marketItems = (ArrayList<ColendiMarketItem>) getIntent().getSerializableExtra("extra.itemList");

            AssetSelectionAdapter adapter = new AssetSelectionAdapter(appContext, marketItems, new AssetSelectionAdapter.ItemSelectionListener() {
                @Override
                public void onItemSelected(ColendiMarketItem item) {
                    // Starts the detail screen from whatever activity is currently active, passing
                    // the market's ticker and quote asset.
                    InvestCryptoDetailActivity.start(BaseActivity.getActiveActivity(), item.getTicker(), item.getQuoteAsset());
                }
            });
            recyclerView.setAdapter(adapter);

        } else {

            tvTitle.setText(getResources().getString(R.string.invest_activity_sell_crypto_title));

            assets = (ArrayList<Asset>) getIntent().getSerializableExtra("extra.itemList");

            AssetSellAdapter adapter = new AssetSellAdapter(appContext, assets, new AssetSellAdapter.AssetSelectionListener() {
                @Override
                public void onAssetSelected(Asset asset) {
                    // Sell mode takes the ticker from the asset's market and passes the asset's
                    // own currency as the second argument.
                    InvestCryptoDetailActivity.start(BaseActivity.getActiveActivity(), asset.getMarket().getTicker(), asset.getCurrency());
                }
            });
            recyclerView.setAdapter(adapter);

        }

        // Runs after either branch has attached its adapter, so getAdapter is non-null here.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
    }

    @Override
    public void onClick(View v) {
        if(ibClose == v) {
            finish();
        }
    }
}
