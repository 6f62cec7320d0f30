/*
 * Lists the user's banking transactions, fetched from InvestApiClient. launchFrom starts the
 * screen. initData wires the back button, gives the list a vertical layout, shows progress and
 * requests the history with a callback. The response then either opens an error dialog with the
 * error body, fills the list, or shows the empty-state text.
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

import retrofit2.Response;
import com.zennenix.sdk.core.support.BankingHistoryAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import com.zennenix.sdk.core.support.InvestApiClient;

import go.tv.hadi.R;
import go.tv.hadi.model.response.BankingTransactionHistoryItem;

import java.io.IOException;
import java.util.ArrayList;

public class BankingTransactionHistoryActivity extends BaseHadiActivity implements View.OnClickListener {

  @BindView(R.id.ibBack) public ImageButton ibBack;

  @BindView(R.id.rvTransactionHistory) public RecyclerView rvTransactionHistory;
  @BindView(R.id.tvTransactionEmpty) public TextView tvTransactionEmpty;

  public static void launchFrom(Activity activity) {
    Intent intent = new Intent(activity, BankingTransactionHistoryActivity.class);
    activity.startActivity(intent);
  }

  @Override public int getLayoutResId() {
    return R.layout.activity_bank_transactions;
  }

  @Override public void initViews() {
    showProgress();
  }

  @Override public void initData(Bundle savedState) {
    super.initData(savedState);
    ibBack.setOnClickListener(this);

    rvTransactionHistory.setLayoutManager(new LinearLayoutManager(appContext));

    showProgress();
    InvestApiClient.getInstance().getBankingTransactionHistory(new Callback<ArrayList<BankingTransactionHistoryItem>>() {
      @Override
      public void onResponse(Call<ArrayList<BankingTransactionHistoryItem>> call,
          Response<ArrayList<BankingTransactionHistoryItem>> response) {
        dismissProgressDialog();
        // A non-null error body means the HTTP status was unsuccessful, and its raw text is shown.
        // Reading it can throw IOException, which is only printed.
        if( response.errorBody() != null ) {
          try {
            showErrorResponseDialog(response.errorBody().string());
          } catch (IOException e) {
            e.printStackTrace();
          }
        } else {

          // Exactly one of the list and the empty text ends up visible. A non-empty body gets a
          // new adapter, while an empty one shows the message.
          if (response.body().size() > 0) {
            rvTransactionHistory.setAdapter(new BankingHistoryAdapter(appContext, response.body()));
            rvTransactionHistory.getAdapter().notifyDataSetChanged();
            rvTransactionHistory.setVisibility(View.VISIBLE);
            tvTransactionEmpty.setVisibility(View.GONE);
          } else {
            tvTransactionEmpty.setVisibility(View.VISIBLE);
            rvTransactionHistory.setVisibility(View.GONE);
          }

        }
      }

      @Override
      public void onFailure(Call<ArrayList<BankingTransactionHistoryItem>> call, Throwable t) {
        // A network failure only hides the progress, leaving the list and empty text as the layout
        // defines them.
        dismissProgressDialog();
      }
    });

  }

  @Override public void onViewsReady() {
    super.onViewsReady();
  }

  @Override public void onClick(View v) {
    if (v == ibBack)
      finish();
  }

  @Override public boolean onSupportNavigateUp() {
    finish();
    return true;
  }

  @Override public void initListeners() {

  }
}
