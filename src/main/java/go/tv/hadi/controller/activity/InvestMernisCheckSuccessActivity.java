/*
 * Shows a confirmation screen whose OK button closes it. start() writes KYC_STATUS as
 * MERNIS_VERIFIED before launching, the same value the check activity stores on success, so the
 * stored status does not depend on which caller opens this screen.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zennenix.sdk.core.support.PreferenceStore2;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;

public class InvestMernisCheckSuccessActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.btnOk)
    public FontButton btnOk;

    /**
     * Launches with startActivity, not for a result, so no value comes back to the caller.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, InvestMernisCheckSuccessActivity.class);
        PreferenceStore2.getInstance(activity).putString("KYC_STATUS", "MERNIS_VERIFIED");
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invest_mernis_check_success;
    }

    @Override
    public void initViews() {
        btnOk.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
    }

    @Override
    public void onClick(View view) {

    }
}
