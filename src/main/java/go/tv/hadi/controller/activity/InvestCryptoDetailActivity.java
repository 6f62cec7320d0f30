/*
 * Shows the detail screen for one crypto asset. The caller passes a currency object and a ticker
 * string in the intent. initData requests the transaction history and builds a two-tab pager from
 * it, while loadAssetDetail fetches the user's holding and the market price to fill the header.
 * The header stays hidden until the asset request succeeds, and the returned asset is kept in a
 * field that the buy and sell buttons pass on. Both buttons check the stored verification status
 * and a permission flag before opening the trade screen, and any result coming back to this
 * activity reloads the asset without a progress dialog.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import com.zennenix.sdk.core.support.PreferenceStore2;
import com.bumptech.glide.Glide;
import com.zennenix.sdk.core.support.InvestApiClient;
import com.zennenix.sdk.core.support.TitledFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.Constant;
import go.tv.hadi.R;
import go.tv.hadi.controller.fragment.CryptoDetailFragment;
import go.tv.hadi.controller.fragment.CryptoTransactionHistoryFragment;
import go.tv.hadi.model.entity.Asset;
import go.tv.hadi.model.entity.ColendiCurrency;
import go.tv.hadi.model.response.CryptoTransactionHistoryItem;
import go.tv.hadi.view.widget.FontButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class InvestCryptoDetailActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.llContent)
    public LinearLayout llContent;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ivCoinIcon)
    public ImageView ivCoinIcon;
    @BindView(R.id.tvMyBalanceTitle)
    public TextView tvMyBalanceTitle;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvChange)
    public TextView tvChange;
    @BindView(R.id.ivChangeStatus)
    public ImageView ivChangeStatus;
    @BindView(R.id.llCurrencyUnitPrice)
    public LinearLayout llCurrencyUnitPrice;
    @BindView(R.id.tvCoinSymbol)
    public TextView tvCoinSymbol;
    @BindView(R.id.tvCoinPrice)
    public TextView tvCoinPrice;
    @BindView(R.id.btnBuy)
    public FontButton btnBuy;
    @BindView(R.id.btnSell)
    public FontButton btnSell;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    /**
     * Last asset returned by loadAssetDetail; null until the first successful response and
     * replaced on each reload.
     */
    public Asset asset;
    /**
     * Fragment for the info tab, built from the intent's currency object.
     */
    public CryptoDetailFragment cryptoDetailFragment;
    public CryptoTransactionHistoryFragment transactionHistoryFragment;
    /**
     * Rebuilt from scratch in whichever history callback runs.
     */
    public TitledFragmentPagerAdapter pagerAdapter;

    @Override
    public void initViews() {

        // Users without identity verification are sent to the verification screen first.
        btnSell.setOnClickListener(view -> {
            // A missing status reads as NOT_VERIFIED, so a user with nothing stored is routed to
            // verification; every other status falls through to the permission check.
            switch (PreferenceStore2.getInstance(appContext).getString("KYC_STATUS", "NOT_VERIFIED")) {
                case "MERNIS_FAILED":
                case "NOT_VERIFIED":
                    // The second argument is false here and true in the buy listener; otherwise
                    // the two calls match.
                    InvestMernisCheckActivity.start(thisActivity, false, false);
                    break;
                default:
                    // A missing flag reads as false, so selling is refused with the error dialog
                    // unless the flag was stored as true.
                    if (Boolean.TRUE.equals(PreferenceStore2.getInstance(appContext).getBoolean("IS_ALLOWED_TO_SELL", false))) {
                        FirebaseAnalytics.getInstance(appContext).logEvent(asset.getSymbol().toLowerCase(Locale.ROOT) + "_detail_sell", null);
                        // Passes the current asset snapshot, with true marking a sale.
                        InvestCryptoBuySellActivity.launch(BaseActivity.getActiveActivity(), asset, true);
                    } else {
                        showErrorCodeDialog(999999);
                    }
                    break;
            }
        });


        btnBuy.setOnClickListener(view -> {
            switch (PreferenceStore2.getInstance(appContext).getString("KYC_STATUS", "NOT_VERIFIED")) {
                case "MERNIS_FAILED":
                case "NOT_VERIFIED":
                    InvestMernisCheckActivity.start(thisActivity, true, false);
                    break;
                default:
                    // Same gate as the sell listener, but keyed on the buy flag.
                    if (Boolean.TRUE.equals(PreferenceStore2.getInstance(appContext).getBoolean("IS_ALLOWED_TO_BUY", false))) {
                        FirebaseAnalytics.getInstance(appContext).logEvent(asset.getSymbol().toLowerCase(Locale.ROOT) + "_detail_buy", null);
                        InvestCryptoBuySellActivity.launch(BaseActivity.getActiveActivity(), asset, false);
                    } else {
                        showErrorCodeDialog(999999);
                    }
                    break;
            }

        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Hidden until a successful asset response in loadAssetDetail shows it again.
        llContent.setVisibility(View.GONE);
        ibBack.setOnClickListener(this);

        // Despite the key name, this extra holds the whole currency object, and the ticker for the
        // history request comes from the second extra; start writes both.
        ColendiCurrency currency = (ColendiCurrency) getIntent().getSerializableExtra("extra.currencySymbol");
        String transactionHistoryCurrencySymbol = (String) getIntent().getSerializableExtra("extra.currencyTicker");

        // Built before the request so the failure callback has a fragment to add.
        cryptoDetailFragment = new CryptoDetailFragment(currency);

        showProgress();
        InvestApiClient.getInstance().getTransactionHistory(transactionHistoryCurrencySymbol, new Callback<ArrayList<CryptoTransactionHistoryItem>>() {
            @Override
            public void onResponse(Call<ArrayList<CryptoTransactionHistoryItem>> call, Response<ArrayList<CryptoTransactionHistoryItem>> response) {
                dismissProgressDialog();
                pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager());
                // The success path builds a fresh detail fragment instead of reusing the one made
                // before the request.
                cryptoDetailFragment = new CryptoDetailFragment(currency);
                transactionHistoryFragment = new CryptoTransactionHistoryFragment(appContext, response.body());
                pagerAdapter.addFragment(cryptoDetailFragment, getString(R.string.info));
                pagerAdapter.addFragment(transactionHistoryFragment, getString(R.string.transaction_history));
                viewPager.setAdapter(pagerAdapter);
                // Tabs are generated from the adapter's titles, with info first and history
                // second.
                tabLayout.setupWithViewPager(viewPager);
            }

            @Override
            public void onFailure(Call<ArrayList<CryptoTransactionHistoryItem>> call, Throwable t) {
                dismissProgressDialog();
                pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager());
                // On failure the history tab still appears, backed by an empty list, so the pager
                // ends up with the same two tabs either way.
                transactionHistoryFragment = new CryptoTransactionHistoryFragment(appContext, new ArrayList<>());
                pagerAdapter.addFragment(cryptoDetailFragment, getString(R.string.info));
                pagerAdapter.addFragment(transactionHistoryFragment, getString(R.string.transaction_history));
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
            }
        });

    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
    }

    /**
     * Fetches the asset for the intent's currency and fills the header. showProgress is true for
     * the first load from initListeners and false for the reload after a returning activity.
     */
    public final void loadAssetDetail(boolean showProgress) {
        ColendiCurrency currency = (ColendiCurrency) getIntent().getSerializableExtra("extra.currencySymbol");
        // Title and icon are set before the request, so they show even if the request fails.
        tvTitle.setText(currency.getSymbol() + " - " + currency.getName());
        Glide.with(this).load(currency.getImageUrl()).into(ivCoinIcon);


        if (showProgress)
            showProgress();

        InvestApiClient.getInstance().getAsset(currency.getSymbol(), new Callback<Asset>() {
            @Override
            public void onResponse(Call<Asset> call, Response<Asset> response) {


                if (showProgress)
                    dismissProgressDialog();

                // An error body means a non-2xx response; its raw text goes to the error dialog,
                // and the content stays hidden.
                if (response.errorBody() != null) {
                    try {
                        showErrorResponseDialog(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    asset = response.body();
                    // A positive balance shows the holding view with sell enabled; a zero or
                    // negative balance shows only the market price and change, with sell disabled.
                    if (response.body().getBalance() > 0) {
                        btnSell.setEnabled(true);
                        llCurrencyUnitPrice.setVisibility(View.VISIBLE);
                        tvCoinSymbol.setText("1 " + currency.getSymbol());
                        tvMyBalanceTitle.setText(String.format(getResources().getString(R.string.holding_balance), currency.getSymbol()));
                        tvCoinPrice.setText(Constant.numberFormat.format(response.body().getMarket().getSummary().getExchangeBuyPrice()) + " ₺");
                        // The balance gets eight decimals, so 0.5 appears as 0.50000000, with the
                        // decimal mark following the default locale.
                        tvPrice.setText(Constant.numberFormat.format(response.body().getBaseCurrencyBalance()) + " ₺ / " + String.format("%.8f", response.body().getBalance()));
                        tvChange.setText(Constant.numberFormat.format(response.body().getProfit()) + " ₺ ( %" + Constant.numberFormat.format(response.body().getChangeInBalance()) + " )");
                        // Profit of exactly zero is colored red.
                        if (response.body().getProfit() > 0) {
                            tvChange.setTextColor(getResources().getColor(R.color.text_green));
                        } else {
                            tvChange.setTextColor(getResources().getColor(R.color.text_red));
                        }
                    } else {
                        btnSell.setEnabled(false);
                        // Two decimals in the default locale: a change of 3.456 becomes %3.46
                        // where the locale uses a dot.
                        tvChange.setText("%" + String.format("%.2f", response.body().getMarket().getSummary().getChangePercent()));

                        // Zero change counts as a fall and shows the down arrow.
                        if (response.body().getMarket().getSummary().getChangePercent() > 0) {
                            tvChange.setTextColor(getResources().getColor(R.color.text_green));
                            ivChangeStatus.setImageResource(R.drawable.ic_market_change_arrow_up);
                        } else {
                            tvChange.setTextColor(getResources().getColor(R.color.text_red));
                            ivChangeStatus.setImageResource(R.drawable.ic_market_change_arrow_down);
                        }
                        ivChangeStatus.setVisibility(View.VISIBLE);
                        tvPrice.setText("1 " + currency.getSymbol() + " = " + String.format("%.2f ₺", response.body().getMarket().getSummary().getExchangeBuyPrice()));
                        llCurrencyUnitPrice.setVisibility(View.GONE);
                    }
                    // Made visible only after one of the two branches has filled the header.
                    llContent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Asset> call, Throwable t) {
                if (showProgress)
                    dismissProgressDialog();
                // String.valueOf turns a null message into the text null instead of throwing.
                Toast.makeText(appContext, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every returning result, whatever the request or result code, without a
        // progress dialog.
        loadAssetDetail(false);
    }

    @Override
    public void onClick(View v) {
        if (ibBack == v) {
            finish();
        }
    }


    @Override
    public void initListeners() {
        // First asset load, shown with the progress dialog.
        loadAssetDetail(true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invest_crypto_detail;
    }

    public static void start(Activity activity, String transactionHistoryCurrencySymbol, ColendiCurrency currency) {
        Intent intent = new Intent(activity, InvestCryptoDetailActivity.class);
        intent.putExtra("extra.currencySymbol", currency);
        intent.putExtra("extra.currencyTicker", transactionHistoryCurrencySymbol);
        // Started for result with request code 1004, so the caller's onActivityResult runs when
        // this screen finishes.
        activity.startActivityForResult(intent, 1004);
    }
}
