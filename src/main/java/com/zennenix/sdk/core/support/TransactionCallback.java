package com.zennenix.sdk.core.support;

import android.app.Activity;
import android.widget.Toast;

import go.tv.hadi.controller.activity.InvestBuySellAssetSummaryActivity;
import go.tv.hadi.controller.activity.InvestBuySellSuccessActivity;
import go.tv.hadi.model.entity.ColendiBaseResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of submitting an approved buy or sell. An error body is shown as a dialog on the summary
 * screen; success opens the success screen, in sell mode when the summary's order type is "SELL".
 */
public class TransactionCallback implements Callback<ColendiBaseResponse> {

    private final Activity activity;
    private final InvestBuySellAssetSummaryActivity summaryActivity;

    public TransactionCallback(Activity activity, InvestBuySellAssetSummaryActivity summaryActivity) {
        this.activity = activity;
        this.summaryActivity = summaryActivity;
    }

    @Override
    public void onResponse(Call<ColendiBaseResponse> call, Response<ColendiBaseResponse> response) {
        summaryActivity.dismissProgressDialog();
        if (response.errorBody() != null) {
            try {
                summaryActivity.showErrorResponseDialog(response.errorBody().string());
            } catch (IOException e) {
            }
        } else {
            boolean sellMode = "SELL".equals(summaryActivity.transactionResponse.getOrderType());
            InvestBuySellSuccessActivity.startSuccess(activity, sellMode);
        }
    }

    @Override
    public void onFailure(Call<ColendiBaseResponse> call, Throwable t) {
        summaryActivity.dismissProgressDialog();
        String message = t.getLocalizedMessage() != null ? t.getLocalizedMessage() : t.toString();
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
