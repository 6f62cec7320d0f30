package com.zennenix.sdk.core.support;

import android.app.Activity;
import android.widget.Toast;

import go.tv.hadi.controller.activity.KycVerificationSuccessActivity;
import go.tv.hadi.controller.activity.KycVerifyPhotoPreviewActivity;
import go.tv.hadi.model.entity.ColendiBaseResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the KYC photo submission. An error body is shown as a dialog and the preview stays
 * open. On success the preview returns RESULT_OK, so the capture screen closes behind it, and the
 * success screen opens; its result then closes the preview.
 */
public class KycResponseCallback implements Callback<ColendiBaseResponse> {

    private final KycVerifyPhotoPreviewActivity activity;

    public KycResponseCallback(KycVerifyPhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ColendiBaseResponse> call, Response<ColendiBaseResponse> response) {
        activity.dismissProgressDialog();
        if (response.errorBody() != null) {
            try {
                activity.showErrorResponseDialog(response.errorBody().string());
            } catch (IOException e) {
            }
        } else {
            activity.setResult(Activity.RESULT_OK);
            KycVerificationSuccessActivity.start(activity);
        }
    }

    @Override
    public void onFailure(Call<ColendiBaseResponse> call, Throwable t) {
        activity.dismissProgressDialog();
        String message = t.getLocalizedMessage() != null ? t.getLocalizedMessage() : t.toString();
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
