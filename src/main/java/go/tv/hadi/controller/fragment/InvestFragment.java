/*
 * Builds the investment landing screen. It wires click handlers on the balance, assets and market
 * layouts, then `loadAllData` starts four independent asynchronous requests: user status, balance,
 * holdings and market items. The status reply is cached in `PreferenceStore2` under `KYC_STATUS`
 * and the `IS_ALLOWED_TO_*` keys. The click handlers later read those keys to choose between the
 * buy or sell selection, the identity-check screen or an error dialog. Holdings and market replies
 * are kept in `assets`, `holdingResponse` and `marketItems`, which the buy and sell handlers pass
 * on. Pull-to-refresh and any activity result delivered here rerun `loadAllData`.
 */
package go.tv.hadi.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zennenix.sdk.core.support.BaseFragment;
import retrofit2.Response;
import com.zennenix.sdk.core.support.ApiMethod;
import retrofit2.Call;
import go.tv.hadi.manager.api.ErrorResponse;
import retrofit2.Callback;
import com.zennenix.sdk.core.support.PreferenceStore2;
import com.zennenix.sdk.core.support.InvestApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.zennenix.sdk.R;
import go.tv.hadi.controller.activity.AboutActivity;
import go.tv.hadi.controller.activity.InvestBuySellAssetSelectionActivity;
import go.tv.hadi.controller.activity.InvestCryptoDetailActivity;
import go.tv.hadi.controller.activity.InvestMernisCheckActivity;
import go.tv.hadi.controller.activity.ToslaBalanceActivity;
import go.tv.hadi.model.entity.Asset;
import go.tv.hadi.model.entity.ColendiMarketItem;
import go.tv.hadi.model.entity.ColendiUserBalance;
import go.tv.hadi.model.entity.UserStatus;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.InvestHoldingResponse;
import go.tv.hadi.view.layout.InvestActivityMyAssetsLayout;
import go.tv.hadi.view.layout.InvestActivityUsableAmountLayout;
import go.tv.hadi.view.layout.InvestMarketLayout;
import go.tv.hadi.controller.activity.BaseHadiActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class InvestFragment extends BaseFragment {

    @BindView(R.id.srl_invest_list)
    public SwipeRefreshLayout srlInvestList;
    @BindView(R.id.usable_amount_layout)
    public InvestActivityUsableAmountLayout usableAmountLayout;
    @BindView(R.id.my_assets_layout)
    public InvestActivityMyAssetsLayout myAssetsLayout;
    @BindView(R.id.market_layout)
    public InvestMarketLayout marketLayout;
    @BindView(R.id.iv_faq)
    public ImageView ivFAQ;

    /**
     * Filled by the holdings success branch and handed to the sell selection; it holds null until
     * that reply arrives.
     */
    public ArrayList<Asset> assets;
    /**
     * Filled by the market reply and handed to the buy selection, whatever it holds at click time.
     */
    public ArrayList<ColendiMarketItem> marketItems;
    /**
     * Whole holdings reply, kept so the buy and sell selections receive it alongside the asset or
     * market list.
     */
    public InvestHoldingResponse holdingResponse;

    /**
     * Shared by the market and asset click handlers. It is set to true before a detail screen is
     * started and reset once the start call returns, so a click arriving while it is true skips
     * the start.
     */
    public AtomicBoolean detailOpenGuard = new AtomicBoolean(false);

    @Override
    public void initListeners() {

    }

    @Override
    public void onRequestError(ApiMethod method, ErrorResponse request) {

    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response) {

    }

    @Override
    public void setupViewModel() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_invest;
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
    }

    @Override
    public void initData() {
        // The layout manager is attached before any data is loaded, so the market list can be
        // filled whenever its reply arrives.
        marketLayout.rvMarket.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));

        // pull to refresh listener
        srlInvestList.setOnRefreshListener(() -> {
            // The refresh spinner is turned off only inside the holdings success branch and the
            // market reply handler.
            loadAllData();
        });
        usableAmountLayout.setCallback(() -> {
            // Tapping the usable-amount card opens the balance screen; no data is passed.
            startActivity(new Intent(context, ToslaBalanceActivity.class));
        });
        ivFAQ.setOnClickListener(v -> {
            FirebaseAnalytics.getInstance(context).logEvent("landing_faq", null);
            startActivity(new Intent(context, AboutActivity.class));
        });

        marketLayout.setCallback(new InvestMarketLayout.MarketCallback() {
            @Override
            public void onItemClick(ColendiMarketItem item) {
                // `getAndSet(true)` returns the previous value, so only a caller that finds the
                // guard false opens the detail screen.
                if (Boolean.FALSE.equals(detailOpenGuard.getAndSet(true))) {
                    InvestCryptoDetailActivity.start(getActivity(), item.getTicker(), item.getQuoteAsset());
                    detailOpenGuard.set(false);
                }
                // Logged on every click, even when the guard skipped the detail screen; the quote
                // symbol is used unchanged in the event name.
                FirebaseAnalytics.getInstance(context).logEvent("landing_market_" + item.getQuoteAsset().getSymbol(), null);
            }
        });

        myAssetsLayout.setCallback(new InvestActivityMyAssetsLayout.AssetsCallback() {
            @Override
            public void onBannerClick() {
                // Reads the status cached by `loadAllData`. The default is `NOT_VERIFIED`, so
                // before any status reply is stored the banner always routes to the identity
                // check. Only the exact value `MERNIS_VERIFIED` opens the buy selection.
                if (PreferenceStore2.getInstance(context).getString("KYC_STATUS", "NOT_VERIFIED").equals(
                        "MERNIS_VERIFIED")) {
                    InvestBuySellAssetSelectionActivity.startBuySelection(getActivity(), marketItems,
                            holdingResponse);
                } else {
                    InvestMernisCheckActivity.start(activity, false, false);
                }
            }

            @Override
            public void onAssetClick(Asset asset) {
                // Same guard as the market click; the ticker comes from the asset's market and the
                // quote from its currency.
                if (Boolean.FALSE.equals(detailOpenGuard.getAndSet(true))) {
                    InvestCryptoDetailActivity.start(
                            getActivity(),
                            asset.getMarket().getTicker(), asset.getCurrency());
                    detailOpenGuard.set(false);
                }
                // Unlike the market event, the symbol is lower-cased with `Locale.ROOT` so the
                // event name does not depend on the device locale.
                FirebaseAnalytics.getInstance(context).logEvent("landing_holding_" + asset.getCurrency().getSymbol().toLowerCase(Locale.ROOT), null);
            }

            @Override
            public void onSellClick() {
                // The permission defaults to false when no status reply has been stored, which
                // shows the 999999 error dialog instead of the selection.
                if (Boolean.TRUE.equals(
                        PreferenceStore2.getInstance(context).getBoolean("IS_ALLOWED_TO_SELL", false))) {
                    InvestBuySellAssetSelectionActivity.startSellSelection(getActivity(), assets, holdingResponse);
                    FirebaseAnalytics.getInstance(context).logEvent("landing_sell", null);
                } else {
                    ((BaseHadiActivity) activity).showErrorCodeDialog(999999);
                }
            }

            @Override
            public void onBuyClick() {
                // Same permission pattern as selling, read from the `IS_ALLOWED_TO_BUY` key
                // written by the status reply.
                if (Boolean.TRUE.equals(
                        PreferenceStore2.getInstance(context).getBoolean("IS_ALLOWED_TO_BUY", false))) {
                    FirebaseAnalytics.getInstance(context).logEvent("landing_buy", null);
                    InvestBuySellAssetSelectionActivity.startBuySelection(getActivity(), marketItems, holdingResponse);
                } else {
                    ((BaseHadiActivity) activity).showErrorCodeDialog(999999);
                }
            }
        });

        // Runs last, so every callback above is in place before replies can update the layouts.
        loadAllData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged once per fragment creation, not on each refresh.
        FirebaseAnalytics.getInstance(context).logEvent("navbar_cryptopage", null);
    }

    /**
     * The four requests run concurrently and their replies may arrive in any order. Each one calls
     * `showProgress` before it starts and `dismissProgress` in both its response and failure
     * paths.
     */
    public void loadAllData() {
        showProgress();
        InvestApiClient.getInstance().getUserStatus(new Callback<UserStatus>() {
            @Override
            public void onResponse(Call<UserStatus> call, Response<UserStatus> response) {
                dismissProgress();
                // A non-null error body means a server-side error; its raw text is shown in a
                // dialog and the cached flags keep their previous values.
                if (response.errorBody() != null) {
                    try {
                        ((BaseHadiActivity) activity).showErrorResponseDialog(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // These five values feed the banner, buy and sell handlers; `WITHDRAW` and
                    // `DEPOSIT` are stored for readers outside this file.
                    PreferenceStore2.getInstance(context).putString("KYC_STATUS",
                            response.body().getKycStatus());
                    PreferenceStore2.getInstance(context).putBoolean("IS_ALLOWED_TO_SELL",
                            response.body().isAllowedToSell());
                    PreferenceStore2.getInstance(context).putBoolean("IS_ALLOWED_TO_BUY",
                            response.body().isAllowedToBuy());
                    PreferenceStore2.getInstance(context).putBoolean("IS_ALLOWED_TO_WITHDRAW",
                            response.body().isAllowedToWithdraw());
                    PreferenceStore2.getInstance(context).putBoolean("IS_ALLOWED_TO_DEPOSIT",
                            response.body().isAllowedToDeposit());
                }
            }

            @Override
            public void onFailure(Call<UserStatus> call, Throwable t) {
                dismissProgress();

            }
        });

        showProgress();
        InvestApiClient.getInstance().getUserBalance(new Callback<ColendiUserBalance>() {
            @Override
            public void onResponse(Call<ColendiUserBalance> call,
                                   Response<ColendiUserBalance> response) {
                dismissProgress();
                // A missing body, for example on an error reply, shows 0.0 rather than hiding the
                // card; the card is made visible in both cases.
                if (response.body() != null) {
                    usableAmountLayout.setAmount(response.body().getTotalTRYBalance());
                    usableAmountLayout.setVisibility(View.VISIBLE);
                } else {
                    usableAmountLayout.setAmount(0.0);
                    usableAmountLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ColendiUserBalance> call, Throwable t) {
                dismissProgress();

            }
        });

        showProgress();
        InvestApiClient.getInstance().getHoldings(new Callback<InvestHoldingResponse>() {
            @Override
            public void onResponse(Call<InvestHoldingResponse> call,
                                   Response<InvestHoldingResponse> response) {
                dismissProgress();
                if (response.errorBody() != null) {
                    try {
                        ((BaseHadiActivity) activity).showErrorResponseDialog(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // The spinner is cleared only on a successful holdings reply, so a refresh
                    // with a failed holdings call waits for the market reply.
                    if (srlInvestList.isRefreshing()) {
                        srlInvestList.setRefreshing(false);
                    }
                    myAssetsLayout.setMyAssets(response.body());
                    // Both fields come from the same body, so `assets` always matches
                    // `holdingResponse.getAssets()` after a success.
                    assets = response.body().getAssets();
                    holdingResponse = response.body();
                    myAssetsLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<InvestHoldingResponse> call, Throwable t) {
                dismissProgress();

            }
        });

        showProgress();
        InvestApiClient.getInstance().getMarketItems(new Callback<ArrayList<ColendiMarketItem>>() {
            @Override
            public void onResponse(Call<ArrayList<ColendiMarketItem>> call,
                                   Response<ArrayList<ColendiMarketItem>> response) {
                dismissProgress();
                // This handler has no error-body branch: it clears the spinner and passes whatever
                // body arrived straight to the market layout and `marketItems`.
                if (srlInvestList.isRefreshing()) {
                    srlInvestList.setRefreshing(false);
                }

                marketLayout.showMarkets(response.body());
                marketItems = response.body();
                marketLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<ArrayList<ColendiMarketItem>> call, Throwable t) {
                dismissProgress();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result delivered to this fragment triggers a full reload, which refreshes the
        // cached permissions, balance, holdings and markets.
        loadAllData();
    }
}
