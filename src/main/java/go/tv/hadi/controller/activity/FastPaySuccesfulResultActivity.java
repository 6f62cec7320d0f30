/*
 * Shows the title, subtitle, description and button text of a successful FastPay payment, handed
 * over as intent extras by start. The download button opens the returned app URL. Tapping back
 * issues a PAYMENT_STATUS request whose response updates the user's balance before returning to
 * FastPayBalanceActivity, while the system back key returns there at once without that request.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.zennenix.sdk.core.support.ApiMethod;

import go.tv.hadi.R;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.FastPaySuccessResponse;
import go.tv.hadi.model.response.PaymentStatusResponse;

public class FastPaySuccesfulResultActivity extends BaseHadiActivity implements View.OnClickListener {
    /**
     * Keys shared by start and initData; changing one side alone makes initData read null.
     */
    public static String EXTRA_APP_URL = "fastPayAppUrl";
    public static String EXTRA_TITLE = "fastPayTitle";
    public static String EXTRA_SUBTITLE = "fastPaySubtitle";
    public static String EXTRA_DESCRIPTION = "fastPayDescription";
    public static String EXTRA_BUTTON_TITLE = "FastPayButtonTitle";

    public String appUrl;
    public String title;
    public String subtitle;
    public String description;
    public String buttonTitle;

    @BindView(R.id.tv_back)
    public TextView tvBack;

    @BindView(R.id.btn_download_fastpay)
    public Button btnDownloadFastpay;

    /**
     * Title text view when withdraw is successfull
     */

    @BindView(R.id.txt_title)
    public TextView txtTitle;

    /**
     * Subtitle text view when withdraw is successfull
     */
    @BindView(R.id.txt_subtitle)
    public TextView txtSubtitle;

    /**
     * Description text view when withdraw is successfull
     */
    @BindView(R.id.txt_desc)
    public TextView txtDesc;


    /**
     * Copies each field of the success payload into its own extra, so data must be non-null.
     */
    public static void start(Activity activity, FastPaySuccessResponse.FastPaySuccess data) {
        Intent intent = new Intent(activity, FastPaySuccesfulResultActivity.class);

        intent.putExtra(EXTRA_APP_URL, data.getFastPayAppUrl());
        intent.putExtra(EXTRA_TITLE, data.getTitle());
        intent.putExtra(EXTRA_SUBTITLE, data.getSubtitle());
        intent.putExtra(EXTRA_DESCRIPTION, data.getDescription());
        intent.putExtra(EXTRA_BUTTON_TITLE, data.getButtonTitle());

        activity.startActivity(intent);

    }

    @Override
    public void initViews() {
        btnDownloadFastpay.setOnClickListener(this);
        tvBack.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        btnDownloadFastpay.setText(getString(R.string.fastpay_button_download_title));
        btnDownloadFastpay.setEnabled(true);

        appUrl = getIntent().getStringExtra(EXTRA_APP_URL);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        subtitle = getIntent().getStringExtra(EXTRA_SUBTITLE);
        description = getIntent().getStringExtra(EXTRA_DESCRIPTION);
        buttonTitle = getIntent().getStringExtra(EXTRA_BUTTON_TITLE);

        txtTitle.setText(title);
        txtSubtitle.setText(subtitle);
        txtDesc.setText(description);
        // Replaces the resource text set a few lines earlier with the button title from the
        // response.
        btnDownloadFastpay.setText(buttonTitle);
    }

    /**
     * Starting the balance screen and then finishing this one removes this screen from the back
     * stack, so going back from the balance screen does not return here.
     */
    public final void returnToBalance() {
        FastPayBalanceActivity.start(this);
        finish();
    }

    /**
     * Does nothing when appUrl is null, because Uri.parse rejects null. startActivity throws when
     * no app can handle the URL.
     */
    public final void openAppUrl() {
        if (appUrl == null) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
        startActivity(i);
    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse baseResponse) {

        // Only PAYMENT_STATUS is handled: the returned balance is stored on the current user
        // before the balance screen is opened.
        if (ApiMethod.PAYMENT_STATUS == method) {
            PaymentStatusResponse response = (PaymentStatusResponse) baseResponse;
            getApp().getCurrentUser().setBalance(response.getBalance());
            returnToBalance();
        }

    }

    @Override
    public void onBackPressed() {
        // Skips the default back handling, so this screen never simply closes and always leads to
        // the balance screen.
        returnToBalance();
    }

    @Override
    public void onClick(View view) {
        if (view == tvBack) {
            // Navigation waits for the PAYMENT_STATUS response in onRequestSuccess; if that
            // request never succeeds, this screen stays open.
            trackRequest(ApiMethod.PAYMENT_STATUS);
        } else if (view == btnDownloadFastpay) {
            openAppUrl();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fastpay_successful_result;
    }
}
