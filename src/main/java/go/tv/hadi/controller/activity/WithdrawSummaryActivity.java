/*
 * Shows a withdrawal summary for one transaction and lets the user approve it. `start` puts the
 * transaction id in the intent and keeps the calling screen in the static `hostActivity`.
 * `initData` reads the id back, shows progress, fetches the pre-withdraw view and fills the list
 * through `SummaryAdapter`. The approve button sends a withdraw transaction with the same id. On
 * success it opens the success screen, then closes both the host and this screen. `onDestroy`
 * clears the static host reference.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import retrofit2.Response;
import com.zennenix.sdk.core.support.InvestApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import com.zennenix.sdk.core.support.SummaryAdapter;

import go.tv.hadi.R;
import go.tv.hadi.model.request.PreWithdrawRequest;
import go.tv.hadi.model.request.WithdrawTransactionRequest;
import go.tv.hadi.model.entity.ColendiBaseResponse;
import go.tv.hadi.model.response.PreWithdrawViewResponse;
import go.tv.hadi.view.widget.FontButton;

import java.io.IOException;

public class WithdrawSummaryActivity extends BaseHadiActivity implements View.OnClickListener {

    public static void start(Activity activity, String transactionId) {
        Intent intent = new Intent(activity, WithdrawSummaryActivity.class);
        intent.putExtra("extra.transactionId", transactionId);
        // The static field is set before the activity starts, so the new instance can reach its
        // caller without an intent extra. It is shared by all instances, so a later `start`
        // replaces the stored host.
        hostActivity = activity;
        activity.startActivity(intent);
    }

    @BindView(R.id.ibClose)
    public ImageButton ibClose;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.btnApprove)
    public FontButton btnApprove;

    public static Activity hostActivity;
    /**
     * This is filled in `initData` from the start extra. It is null if the extra is absent.
     */
    public String transactionId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_withdraw_summary;
    }

    @Override
    public void initViews() {
        final WithdrawSummaryActivity activity = this;

        // The lambda reads `transactionId` when the button is clicked, not when the listener is
        // set, so it sends the value that `initData` assigned.
        btnApprove.setOnClickListener(view ->
        {
            showProgress();
            // The constructor and `setPreWithdrawId` both receive the same transaction id from the
            // start intent.
            WithdrawTransactionRequest withdrawTransactionRequest = new WithdrawTransactionRequest(transactionId);
            withdrawTransactionRequest.setPreWithdrawId(transactionId);
            // Success opens the success screen and closes this summary and the withdraw form
            // that started it (hostActivity).
            InvestApiClient.getInstance().submitWithdrawTransaction(withdrawTransactionRequest, new Callback<ColendiBaseResponse>() {
                @Override
                public void onResponse(Call<ColendiBaseResponse> call, Response<ColendiBaseResponse> response) {
                    dismissProgressDialog();
                    // Retrofit fills `errorBody()` only for unsuccessful HTTP responses. The
                    // success branch therefore never looks at the response body.
                    if (response.errorBody() != null) {
                        try {
                            showErrorResponseDialog(response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        InvestWithdrawSuccessActivity.start(activity);
                        // The host may already be null if a destroyed instance cleared the static
                        // field. In that case only this screen and the success launch happen.
                        if (hostActivity != null) {
                            hostActivity.finish();
                        }
                        activity.finish();
                    }
                }

                @Override
                public void onFailure(Call<ColendiBaseResponse> call, Throwable t) {
                    dismissProgressDialog();
                    // `onFailure` covers calls that produced no HTTP response at all. The
                    // throwable's localized message is shown as a long toast.
                    Toast.makeText(activity, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            });
        });
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        ibClose.setOnClickListener(this);

        // `putExtra(String)` stores a `String`, which is `Serializable`, so reading it back with
        // `getSerializableExtra` and casting works.
        transactionId = (String) getIntent().getSerializableExtra("extra.transactionId");

        recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        showProgress();
        PreWithdrawRequest preWithdrawRequest;
        // The same id also drives the approve request later. Whatever the outcome, both callbacks
        // dismiss the progress shown just before this call.
        InvestApiClient.getInstance().getPreWithdrawView(preWithdrawRequest = new PreWithdrawRequest(transactionId), new Callback<PreWithdrawViewResponse>() {
            @Override
            public void onFailure(Call<PreWithdrawViewResponse> call, Throwable t) {

                // A transport failure only hides the progress. No message is shown and the list
                // stays empty.
                dismissProgressDialog();
            }

            @Override
            public void onResponse(Call<PreWithdrawViewResponse> call, Response<PreWithdrawViewResponse> response) {

                dismissProgressDialog();
                // A non-null response.errorBody() is shown as an error dialog and no list is built.
                // Reading its string may throw IOException, which is only logged.
                if (response.errorBody() != null) {
                    try {
                        showErrorResponseDialog(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Rows come from the components of response.body(). Both listener hooks are left
                    // as no-ops here.
                    SummaryAdapter adapter = new SummaryAdapter(appContext, 0, response.body().getComponents(), new SummaryAdapter.ActionListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onAgreementChanged() {

                        }
                    });
                    recyclerView.setAdapter(adapter);

                    // After the adapter is attached, every row is marked changed. For example,
                    // with 3 components this covers positions 0 to 2.
                    recyclerView.getAdapter().notifyItemRangeChanged(0, response.body().getComponents().size());
                }
            }
        });
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static field here drops the stored host when this screen is destroyed.
        hostActivity = null;
    }

    @Override
    public void onClick(View view) {
        // Only the close button comes through this listener. The approve button has its own
        // lambda.
        if (ibClose == view) {
            finish();
        }
    }
}
