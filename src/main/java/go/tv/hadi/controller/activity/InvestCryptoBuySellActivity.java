/*
 * Lets the user buy or sell one crypto asset for a TL amount, then asks for a pre-transaction
 * quote and opens its summary screen. launch passes the asset and a sell flag as intent extras;
 * initViews reads them, fills the sell or buy panel and, for buy, loads the user's TRY balance
 * before showing the content. The amount field, the four quarter buttons and applyPercent keep the
 * entered TL amount and the derived asset quantity in step, dividing by the exchange buy price
 * when buying and the sell price when selling. selectedQuarterView and the focus listener together
 * decide which quarter is highlighted and whether the quarters take taps.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennenix.sdk.core.support.InvestApiClient;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.Constant;
import go.tv.hadi.R;
import go.tv.hadi.model.entity.Asset;
import go.tv.hadi.model.entity.ColendiUserBalance;
import go.tv.hadi.model.request.PreTransactionRequest;
import go.tv.hadi.model.response.PreTransactionResponse;
import go.tv.hadi.view.widget.FontButton;

import java.io.IOException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Taps on the back button and the four quarter views come to this class's onClick, wired in
 * initData; the amount field and the process button get their own listeners in initListeners.
 */
public class InvestCryptoBuySellActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ll_sell_content)
    public LinearLayout llSellContent;
    @BindView(R.id.ll_buy_content)
    public LinearLayout llBuyContent;
    @BindView(R.id.btn_process)
    public FontButton btnProcess;
    @BindView(R.id.tv_asset_symbol_unit_price)
    public TextView tvAssetSymbolUnitPrice;
    @BindView(R.id.tv_usable_amount)
    public TextView tvUsableAmount;
    @BindView(R.id.assetEquivalent)
    public TextView tvAssetEquivalent;
    @BindView(R.id.assetBalance)
    public TextView tvAssetBalance;
    @BindView(R.id.assetSymbol)
    public TextView tvAssetSymbol;
    @BindView(R.id.assetUnitPrice)
    public TextView tvAssetUnitPrice;
    @BindView(R.id.et_price)
    public EditText etPrice;
    @BindView(R.id.tv_asset_quantity)
    public TextView tvAssetQuantity;
    @BindView(R.id.vw_first_quarter)
    public View vwFirstQuarter;
    @BindView(R.id.vw_second_quarter)
    public View vwSecondQuarter;
    @BindView(R.id.vw_third_quarter)
    public View vwThirdQuarter;
    @BindView(R.id.vw_fourth_quarter)
    public View vwFourthQuarter;
    @BindView(R.id.tv_first_quarter)
    public TextView tvFirstQuarter;
    @BindView(R.id.tv_second_quarter)
    public TextView tvSecondQuarter;
    @BindView(R.id.tv_third_quarter)
    public TextView tvThirdQuarter;
    @BindView(R.id.tv_fourth_quarter)
    public TextView tvFourthQuarter;
    @BindView(R.id.tv_tl_sign)
    public TextView tvTlSign;

    /**
     * Quarter view tapped last and still highlighted. It starts as a fresh detached View, and
     * resetQuarterViews sets it back to one, so no quarter compares equal to it and the next tap
     * counts as a new selection.
     */
    public View selectedQuarterView;
    public AtomicBoolean quarterSelected = new AtomicBoolean(false);

    public Asset asset;
    /**
     * TRY balance from the balance response, used by applyPercent as the 100% base in buy mode. It
     * stays 0 until that response arrives, but the content and its quarter buttons stay hidden
     * until then.
     */
    public double totalTryBalance;

    /**
     * The extra keys here must match the ones read in initViews, the text watcher,
     * applyPercent and the process button.
     */
    public static void launch(Activity activity, Asset asset, boolean isSell) {
        Intent intent = new Intent(activity, InvestCryptoBuySellActivity.class);
        intent.putExtra("extra.asset", asset);
        intent.putExtra("extra.isSell", isSell);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invest_crypto_buy_sell;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        selectedQuarterView = new View(appContext);
        // Shown again in initViews: at once for sell, and only after the balance arrives for
        // buy.
        llContent.setVisibility(View.GONE);

        // onClick tells these views apart by comparing the clicked view with these fields.
        ibBack.setOnClickListener(this);
        vwFirstQuarter.setOnClickListener(this);
        vwSecondQuarter.setOnClickListener(this);
        vwThirdQuarter.setOnClickListener(this);
        vwFourthQuarter.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        // The asset travels as a Serializable extra; if the sell flag is absent, the default false
        // puts the screen in buy mode.
        asset = (Asset)getIntent().getSerializableExtra("extra.asset");
        boolean isSell = getIntent().getBooleanExtra("extra.isSell", false);

        // For a symbol ABC the title reads "ABC - " then the currency name, then the sell or buy
        // label.
        tvTitle.setText(asset.getSymbol()+" - "+asset.getCurrency().getName()+" "+(isSell ? getResources().getString(R.string.action_sell) : getResources().getString(R.string.action_buy)));

        // Sell mode shows the holdings: their base currency value, the balance with 8 decimals and
        // the exchange sell price of one unit.
        if (Boolean.TRUE.equals(isSell)) {
            FirebaseAnalytics.getInstance(appContext).logEvent(asset.getSymbol().toLowerCase(Locale.ROOT) + "_buy_screen", null);
            btnProcess.setText(getResources().getString(R.string.action_sell));
            llSellContent.setVisibility(View.VISIBLE);
            llBuyContent.setVisibility(View.GONE);

            tvAssetEquivalent.setText(Constant.numberFormat.format(asset.getBaseCurrencyBalance()) +" \u20BA");
            tvAssetBalance.setText(String.format("%.8f", asset.getBalance())+" "+asset.getSymbol());
            tvAssetSymbol.setText("1 "+asset.getSymbol());
            tvAssetUnitPrice.setText(Constant.numberFormat.format(asset.getMarket().getSummary().getExchangeSellPrice()) +" \u20BA");
        } else {
            FirebaseAnalytics.getInstance(appContext).logEvent(asset.getSymbol().toLowerCase(Locale.ROOT) + "_sell_screen", null);
            btnProcess.setText(getResources().getString(R.string.action_buy));
            llSellContent.setVisibility(View.GONE);
            llBuyContent.setVisibility(View.VISIBLE);
            tvAssetSymbolUnitPrice.setText("1 "+asset.getSymbol()+" = "+Constant.numberFormat.format(asset.getMarket().getSummary().getExchangeBuyPrice()) +" \u20BA");
            tvAssetQuantity.setText("0 "+asset.getSymbol());
        }

        // Only buy fetches the TRY balance, because applyPercent uses it as the 100% base; sell
        // uses the asset's own base currency balance instead.
        if (Boolean.FALSE.equals(isSell)) {
            showProgress();
            InvestApiClient.getInstance().getUserBalance(new Callback<ColendiUserBalance>() {
                @Override
                public void onResponse(Call<ColendiUserBalance> call, Response<ColendiUserBalance> response) {
                    dismissProgressDialog();
                    // A non-success HTTP response has an error body, whose text is shown while the
                    // content stays hidden, so no amount can be entered. An IOException while
                    // reading that body is ignored.
                    if (response.errorBody() != null) {
                        try {
                            showErrorResponseDialog(response.errorBody().string());
                        } catch (IOException e) {
                        }
                        return;
                    }
                    llContent.setVisibility(View.VISIBLE);
                    // Stored here so later quarter taps use the same balance that the label shows.
                    totalTryBalance = response.body().getTotalTRYBalance();
                    tvUsableAmount.setText(Constant.numberFormat.format(response.body().getTotalTRYBalance()));
                }

                @Override
                public void onFailure(Call<ColendiUserBalance> call, Throwable t) {
                    dismissProgressDialog();
                    showErrorMessageDialog(getString(R.string.no_connection_error_message));
                }
            });
        } else {
            llContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
    }

    @Override
    public void initListeners() {
        // While the amount field has focus the quarter buttons are disabled, so typed and
        // percent-derived amounts are never mixed; losing focus enables them again.
        etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (Boolean.TRUE.equals(hasFocus)) {
                    vwFirstQuarter.setEnabled(false);
                    vwSecondQuarter.setEnabled(false);
                    vwThirdQuarter.setEnabled(false);
                    vwFourthQuarter.setEnabled(false);
                } else {
                    vwFirstQuarter.setEnabled(true);
                    vwSecondQuarter.setEnabled(true);
                    vwThirdQuarter.setEnabled(true);
                    vwFourthQuarter.setEnabled(true);
                }
            }
        });
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches do the same steps and differ only in the price they divide by: the
                // buy price for buying, the sell price for selling.
                if (Boolean.FALSE.equals(getIntent().getBooleanExtra("extra.isSell", false))) {
                    // Only changes made while the field is focused count as typing. The setText
                    // calls in applyPercent and in the editor action run while the field is
                    // unfocused, so they leave the highlight and the quantity alone.
                    if (Boolean.TRUE.equals(etPrice.isFocused())) {
                        // Typing clears any quarter selection, since the amount no longer matches
                        // a chosen percentage.
                        resetQuarterViews();
                        if (Boolean.FALSE.equals(etPrice.getText().toString().equals(""))) {
                            NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
                            try {
                                // Example: the text "1000" with a buy price of 50 shows a quantity
                                // of 20.00000000. Text the default-locale parser rejects keeps the
                                // old quantity and is only logged.
                                double totalTlBalance = numberFormat.parse(etPrice.getText().toString()).doubleValue();
                                double singleAssetQuantity = totalTlBalance / asset.getMarket().getSummary().getExchangeBuyPrice();
                                tvAssetQuantity.setText(String.format("%.8f", singleAssetQuantity));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            tvTlSign.setVisibility(View.VISIBLE);

                        } else {
                            // An emptied field hides the sign label and puts the quantity back to
                            // zero units.
                            tvTlSign.setVisibility(View.GONE);
                            tvAssetSymbol.setText("1 "+asset.getSymbol());
                            tvAssetQuantity.setText("0 "+asset.getSymbol());
                        }
                    }
                } else {
                    if (Boolean.TRUE.equals(etPrice.isFocused())) {
                        resetQuarterViews();
                        if (Boolean.FALSE.equals(etPrice.getText().toString().equals(""))) {
                            NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
                            try {
                                double totalTlBalance = numberFormat.parse(etPrice.getText().toString()).doubleValue();
                                // The same conversion as in buy mode, but divided by the exchange
                                // sell price.
                                double singleAssetQuantity = totalTlBalance / asset.getMarket().getSummary().getExchangeSellPrice();
                                tvAssetQuantity.setText(String.format("%.8f", singleAssetQuantity));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            tvTlSign.setVisibility(View.VISIBLE);
                        } else {

                            tvTlSign.setVisibility(View.GONE);
                            tvAssetSymbol.setText("1 "+asset.getSymbol());
                            tvAssetQuantity.setText("0 "+asset.getSymbol());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text change, including those made by applyPercent and the editor action,
                // enables the process button.
                btnProcess.setEnabled(true);
            }
        });
        etPrice.setOnEditorActionListener((v, actionId, event) -> {
            // Runs on Done, Go or Next, and also on any key-down event coming through this
            // listener.
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || event.getAction() == KeyEvent.ACTION_DOWN) {
                // Making the field unfocusable drops its focus, and through the focus listener
                // that enables the quarter buttons again. Turning touch-mode focus back on lets
                // the user tap into the field once more.
                etPrice.setFocusable(false);
                etPrice.setFocusableInTouchMode(true);
                NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
                try {
                    // The typed amount is rewritten in the shared app number format. The field is
                    // no longer focused, so the watcher does not work out the quantity again. Text
                    // that fails to parse is left unchanged.
                    double temp = format.parse(etPrice.getText().toString()).doubleValue();
                    etPrice.setText(Constant.numberFormat.format(temp));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Returning false lets the keyboard's default handling of the action continue.
            return false;
        });

        btnProcess.setOnClickListener((view) -> {
            PreTransactionRequest preTransactionRequest;
            double totalTlBalance;

            // The amount is parsed with the device's default locale, the same parser the text
            // watcher uses.
            NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
            boolean isSell = getIntent().getBooleanExtra("extra.isSell", false);

            preTransactionRequest = new PreTransactionRequest();
            // Only the order type and the market ticker vary; the symbol is always "TRY" and the
            // agreement language "TR".
            preTransactionRequest.setOrderType(Boolean.TRUE.equals(isSell) ? "SELL" : "BUY");
            preTransactionRequest.setMarket(asset.getMarket().getTicker());
            preTransactionRequest.setSymbol("TRY");
            preTransactionRequest.setAgreementLanguage("TR");

            try {
                // An empty or unparsable field throws ParseException before any request goes out,
                // and the catch below shows the invalid amount message. The amount sent is the TL
                // value, not the asset quantity.
                totalTlBalance = numberFormat.parse(etPrice.getText().toString()).doubleValue();
                preTransactionRequest.setAmount(totalTlBalance);
                showProgress();

                // An error body is shown as a dialog. Success opens the summary of this request.
                InvestApiClient.getInstance().preTransaction(preTransactionRequest, new Callback<PreTransactionResponse>() {
                    @Override
                    public void onResponse(Call<PreTransactionResponse> call, Response<PreTransactionResponse> response) {
                        dismissProgressDialog();
                        if (response.errorBody() != null) {
                            try {
                                showErrorResponseDialog(response.errorBody().string());
                            } catch (IOException e) {
                            }
                        } else {
                            // The summary screen gets this same request object, so it sees the
                            // amount and order type that were sent.
                            InvestBuySellAssetSummaryActivity.startSummary(thisActivity, preTransactionRequest, response.body(), asset.getSymbol());
                        }
                    }

                    @Override
                    public void onFailure(Call<PreTransactionResponse> call, Throwable t) {
                        // A failure only closes the progress dialog; no message is shown.
                        dismissProgressDialog();
                    }
                });
            } catch (ParseException e) {
                showErrorMessageDialog(thisActivity.getResources().getString(R.string.msg_invalid_amount));
            }
        });
    }

    /**
     * Fills the amount field with the given percentage of the available TL value and shows the
     * asset quantity it stands for. Example for buy: percent 25, a TRY balance of 1000 and a buy
     * price of 50 give 250 in the field and a quantity of 5.00000000 followed by the symbol.
     * percent*totalTlBalance is computed in double, so it cannot overflow as an int.
     */
    public final void applyPercent(int percent) {
        quarterSelected.set(true);
        double totalTlBalance;

        if (Boolean.FALSE.equals(getIntent().getBooleanExtra("extra.isSell", false))) {
            totalTlBalance = totalTryBalance;
            double singleAssetQuantity = ((percent*totalTlBalance)/100) / asset.getMarket().getSummary().getExchangeBuyPrice();
            tvAssetQuantity.setText(String.format("%.8f", singleAssetQuantity)+" "+asset.getSymbol());
        } else {
            // Selling measures the percentage against the asset's base currency balance rather
            // than the TRY balance.
            totalTlBalance = asset.getBaseCurrencyBalance();
            double singleAssetQuantity = ((percent*totalTlBalance)/100) / asset.getMarket().getSummary().getExchangeSellPrice();
            tvAssetQuantity.setText(String.format("%.8f", singleAssetQuantity)+" "+asset.getSymbol());
        }

        NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
        // This runs only from a quarter tap, and quarters are disabled while the field has focus,
        // so this setText does not reset the highlight.
        etPrice.setText(Constant.numberFormat.format((percent*totalTlBalance)/100));
        tvTlSign.setVisibility(View.VISIBLE);
    }

    /**
     * Puts all four quarters back to the unselected look and forgets the selection. The outer
     * quarters get drawables and the middle two plain gray.
     */
    public final void resetQuarterViews() {
        vwFirstQuarter.setBackground(getResources().getDrawable(R.drawable.drawable_square_corner_invest_gray));
        vwSecondQuarter.setBackgroundColor(getResources().getColor(R.color.colorGray));
        vwThirdQuarter.setBackgroundColor(getResources().getColor(R.color.colorGray));
        vwFourthQuarter.setBackground(getResources().getDrawable(R.drawable.ic_invest_crypto_buy_sell_activity_2));
        selectedQuarterView = new View(appContext);
    }

    @Override
    public void onClick(View v) {
        // Each quarter tap highlights itself and every quarter before it, so the bar fills from
        // the left up to 25, 50, 75 or 100 percent.
        boolean sameViewSelected = false;
        if (v == ibBack) {
            finish();
        } else if (v == vwFirstQuarter) {
            vwFirstQuarter.setBackground(getResources().getDrawable(R.drawable.ic_invest_crypto_buy_sell_activity_1));
            vwSecondQuarter.setBackgroundColor(getResources().getColor(R.color.colorGray));
            vwThirdQuarter.setBackgroundColor(getResources().getColor(R.color.colorGray));
            vwFourthQuarter.setBackground(getResources().getDrawable(R.drawable.ic_invest_crypto_buy_sell_activity_2));

            // Tapping the already selected quarter clears the selection
            if (selectedQuarterView == v) {
                resetQuarterViews();
                sameViewSelected = true;
            }

            // applyPercent runs even when the tap cleared the selection, so tapping twice leaves
            // the amount filled but the quarters gray, and a third tap selects again.
            applyPercent(25);
        } else if (v == vwSecondQuarter) {
            vwFirstQuarter.setBackground(getResources().getDrawable(R.drawable.ic_invest_crypto_buy_sell_activity_1));
            vwSecondQuarter.setBackgroundColor(getResources().getColor(R.color.colorInvestYellow));
            vwThirdQuarter.setBackgroundColor(getResources().getColor(R.color.colorGray));
            vwFourthQuarter.setBackground(getResources().getDrawable(R.drawable.ic_invest_crypto_buy_sell_activity_2));

            if (selectedQuarterView == v) {
                resetQuarterViews();
                sameViewSelected = true;
            }

            applyPercent(50);
        } else if (v == vwThirdQuarter) {
            vwFirstQuarter.setBackground(getResources().getDrawable(R.drawable.ic_invest_crypto_buy_sell_activity_1));
            vwSecondQuarter.setBackgroundColor(getResources().getColor(R.color.colorInvestYellow));
            vwThirdQuarter.setBackgroundColor(getResources().getColor(R.color.colorInvestYellow));
            vwFourthQuarter.setBackground(getResources().getDrawable(R.drawable.ic_invest_crypto_buy_sell_activity_2));

            if (selectedQuarterView == v) {
                resetQuarterViews();
                sameViewSelected = true;
            }

            applyPercent(75);
        } else if (v == vwFourthQuarter) {
            vwFirstQuarter.setBackground(getResources().getDrawable(R.drawable.ic_invest_crypto_buy_sell_activity_1));
            vwSecondQuarter.setBackgroundColor(getResources().getColor(R.color.colorInvestYellow));
            vwThirdQuarter.setBackgroundColor(getResources().getColor(R.color.colorInvestYellow));
            vwFourthQuarter.setBackground(getResources().getDrawable(R.drawable.drawable_square_corner_invest_yellow_button));

            if (selectedQuarterView == v) {
                resetQuarterViews();
                sameViewSelected = true;
            }

            applyPercent(100);
        }

        // Only a new selection is stored. After a repeated tap, selectedQuarterView keeps the
        // fresh view that resetQuarterViews set.
        if (Boolean.FALSE.equals(sameViewSelected))  {
            selectedQuarterView = v;
        }
    }
}
