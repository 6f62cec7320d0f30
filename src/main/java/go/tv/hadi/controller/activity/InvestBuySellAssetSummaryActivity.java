/*
 * Shows the summary of a pending buy or sell order and lets the user approve it. The
 * pre-transaction request, its response and the symbol arrive as intent extras. The response's
 * component list is shared in place with SummaryAdapter. When the adapter reports an agreement
 * change, the pre-transaction is re-requested and both transactionResponse and the shared list are
 * replaced. Approve then submits the latest pre-transaction id plus all agreement ids through
 * InvestApiClient.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennenix.sdk.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.zennenix.sdk.core.support.InvestApiClient;
import com.zennenix.sdk.core.support.SummaryAdapter;
import com.zennenix.sdk.core.support.TransactionCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.model.entity.ColendiAgreement;
import go.tv.hadi.model.entity.ColendiPreTransactionComponent;
import go.tv.hadi.model.request.PreTransactionRequest;
import go.tv.hadi.model.request.TransactionRequest;
import go.tv.hadi.model.response.PreTransactionResponse;
import go.tv.hadi.view.widget.FontButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class InvestBuySellAssetSummaryActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.ibClose)
    public ImageButton ibClose;

    @BindView(R.id.tvSummaryDesc)
    public TextView tvSummaryDesc;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.cbAgreementApprove)
    public CheckBox cbAgreementApprove;

    @BindView(R.id.btnApprove)
    public FontButton btnApprove;


    public PreTransactionRequest transactionRequest;
    public PreTransactionResponse transactionResponse;
    public ArrayList<ColendiPreTransactionComponent> components;
    public String symbol;


    public static void startSummary(Activity activity, PreTransactionRequest transactionRequest, PreTransactionResponse transactionResponse, String symbol) {

        Intent intent = new Intent(activity, InvestBuySellAssetSummaryActivity.class);
        intent.putExtra("extra.pretransactionRequest", transactionRequest);
        intent.putExtra("extra.pretransactionResponse", transactionResponse);
        intent.putExtra("extra.symbol", symbol);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_invest_buy_sell_asset_summary;
    }

    @Override
    public void initViews() {
        btnApprove.setOnClickListener(view -> {

            TransactionRequest request = new TransactionRequest();
            // Reads the current transactionResponse field, which onAgreementChanged may have
            // replaced. So approval always refers to the most recent pre-transaction.
            request.setPreTransactionId(transactionResponse.getId());

            ArrayList<String> agreementIdList = new ArrayList<>();
            for(ColendiAgreement agreement : transactionResponse.getAgreements()) {
                agreementIdList.add(agreement.getId());
            }
            request.setAgreements(agreementIdList);

            showProgress();

            // Success and error handling for the submission belong to TransactionCallback, which
            // receives this activity.
            InvestApiClient.getInstance().submitTransaction(request, new TransactionCallback(this, InvestBuySellAssetSummaryActivity.this));

        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        ibClose.setOnClickListener(this);

        transactionRequest = (PreTransactionRequest) getIntent().getSerializableExtra("extra.pretransactionRequest");

        transactionResponse = (PreTransactionResponse) getIntent().getSerializableExtra("extra.pretransactionResponse");
        // This same list object is handed to the adapter below. Later refreshes clear and refill
        // it rather than swapping it, so the adapter keeps seeing current data.
        components = transactionResponse.getComponents();

        symbol = (String) getIntent().getSerializableExtra("extra.symbol");

        recyclerView.setLayoutManager(new LinearLayoutManager(appContext));

        String buyOrSell;

        // Only the exact order type "SELL" takes the sell branch; any other value is shown as a
        // buy and gets the buy button background.
        if(transactionResponse.getOrderType().equals("SELL")) {
            buyOrSell = getResources().getString(R.string.invest_activity_sell_summary_text);
            // Example: symbol "BTC" logs "btc_sell_summary". Locale.ROOT keeps lowercasing
            // independent of the device language, for instance the Turkish dotless i.
            FirebaseAnalytics.getInstance(appContext).logEvent(symbol.toLowerCase(Locale.ROOT) + "_sell_summary", null);
        } else {
            FirebaseAnalytics.getInstance(appContext).logEvent(symbol.toLowerCase(Locale.ROOT) + "_buy_summary", null);
            buyOrSell = getResources().getString(R.string.invest_activity_buy_summary_text);
            btnApprove.setBackground(getResources().getDrawable(R.drawable.ic_invest_buy_sell_asset_summary_activity_1));
        }

        // The subtitle receives the symbol and the lower-cased buy or sell word as its two format
        // arguments.
        tvSummaryDesc.setText(String.format(getResources().getString(R.string.invest_activity_transaction_summary_subtitle), symbol, buyOrSell.toLowerCase()));

        SummaryAdapter.ActionListener listener = new SummaryAdapter.ActionListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onAgreementChanged() {

                showProgress();
                // Approve stays disabled while the quote refreshes. It is re-enabled only on a
                // successful response while the agreement box is checked; an error or failure
                // leaves it disabled.
                btnApprove.setEnabled(false);

                InvestApiClient.getInstance().preTransaction(transactionRequest, new Callback<PreTransactionResponse>() {
                    @Override
                    public void onResponse(Call<PreTransactionResponse> call, Response<PreTransactionResponse> response) {
                        dismissProgressDialog();

                        // Retrofit sets errorBody for non-2xx responses; its text is shown in an
                        // error dialog.
                        if (response.errorBody() != null) {
                            try {
                                showErrorResponseDialog(response.errorBody().string());
                            } catch (IOException e) {
                            }
                        } else { // SUCCESS
                           if(cbAgreementApprove.isChecked()) {
                               btnApprove.setEnabled(true);
                           }
                            // Replaces the stored response and refills the shared component list,
                            // then redraws the adapter.
                            transactionResponse = response.body();
                            components.clear();
                            components.addAll(response.body().getComponents());
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<PreTransactionResponse> call, Throwable t) {
                        dismissProgressDialog();
                    }

                });

            }
        };

        // The adapter also gets the response's expiry value alongside the components and the
        // cancel/agreement callbacks.
        SummaryAdapter adapter = new SummaryAdapter(appContext, transactionResponse.getExpiresIn(), components, listener);
        recyclerView.setAdapter(adapter);
        recyclerView.getAdapter().notifyItemRangeChanged(0, components.size());
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
    }


    @Override
    public void initListeners() {

    }

    @Override
    public void onClick(View v) {
        if (ibClose == v) {
            finish();
        }
    }

}
