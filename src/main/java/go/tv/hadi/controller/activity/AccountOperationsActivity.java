/*
 * Lists the user's account operations and opens the fast-pay information screen for a chosen
 * payment method. onViewsReady requests GET_ACCOUNT_OPERATIONS, and its reply fills the payments
 * list and shows either the list or an empty-state text; both stay hidden until then. A fast-pay
 * tap records the method id and name, then opens the input screen at once when the current user
 * already has an agreement URL, or otherwise requests FASTPAY_DETAIL first and opens the screen
 * from that reply.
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

import go.tv.hadi.view.adapter.AccountOperationsListAdapter;
import com.zennenix.sdk.core.support.ApiMethod;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.PaymentInfo;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.FastPayDetailResponse;
import go.tv.hadi.model.response.GetAccountOperationsResponse;

import java.util.ArrayList;

public class AccountOperationsActivity extends BaseHadiActivity implements View.OnClickListener, AccountOperationsListAdapter.FastPayClickListener {

    public AccountOperationsListAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Handed to the adapter when it is created, and only appended to by showOperations.
     */
    public ArrayList<PaymentInfo> payments;

    /**
     * Saved in onFastPayItemClick so the FASTPAY_DETAIL reply can forward the chosen method.
     */
    public int payMethodId;
    public String payMethodName;

    @BindView(R.id.iv_back) public ImageButton ibBack;
    @BindView(R.id.recyclerView) public RecyclerView recyclerView;
    @BindView(R.id.tv_empty_state) public TextView tvEmptyState;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AccountOperationsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_operations;
    }

    @Override
    public void initViews() {
        ibBack.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        payments = new ArrayList<>();
        adapter = new AccountOperationsListAdapter(appContext, payments, this);
        layoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Stores the returned agreement URL on the current user, so later taps skip the FASTPAY_DETAIL
     * request, then opens the input screen with the method saved by the last tap.
     */
    public final void handleFastPayDetail(FastPayDetailResponse.FastPay detail) {
        getApp().getCurrentUser().setAgreementUrl(detail.getAgreementUrl());

        // StartActivity
        FastPayInformationInputActivity.startWithArgs(this, payMethodId, payMethodName);
    }

    /**
     * Appends rather than replaces, so a second reply would add its rows after the first. Exactly
     * one of the empty text and the list is made visible.
     */
    public final void showOperations(GetAccountOperationsResponse response) {
        payments.addAll(response.getResult());
        if(payments.isEmpty()) {
            tvEmptyState.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tvEmptyState.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replies for any other method are ignored.
     */
    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response) {
        if(method == ApiMethod.GET_ACCOUNT_OPERATIONS) {
            showOperations((GetAccountOperationsResponse) response);
        } else if (method == ApiMethod.FASTPAY_DETAIL) {
            handleFastPayDetail(((FastPayDetailResponse) response).getResult());
        }
    }

    @Override
    public void onFastPayItemClick(int payMethodId, String payMethodName) {
        this.payMethodId = payMethodId;
        this.payMethodName = payMethodName;

        // Null and empty agreement URLs both take the request branch. The fields are saved above
        // first because the reply handler reads them, and if another item is tapped before the
        // reply arrives, the later choice is the one opened.
        if(getApp().getCurrentUser().getAgreementUrl() != null && !getApp().getCurrentUser().getAgreementUrl().isEmpty()) {

            // StartActivity
            FastPayInformationInputActivity.startWithArgs(this, this.payMethodId, this.payMethodName);
        } else {
            // Request Agreement
            trackRequest(ApiMethod.FASTPAY_DETAIL);
        }
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();

        // GET account operation lists
        trackRequest(ApiMethod.GET_ACCOUNT_OPERATIONS);
    }

    @Override
    public void onClick(View view) {
        if(ibBack == view) {
            finish();
        }
    }

    @Override
    public void initListeners() {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Both views start hidden, so nothing shows until the operations reply decides which one
        // to reveal.
        tvEmptyState.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

}
