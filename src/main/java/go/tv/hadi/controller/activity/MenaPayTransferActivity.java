/*
 * Collects an e-mail address and sends it as a MenaPay payment request. Each edit to the e-mail
 * field goes through emailWatcher, which enables the transfer button only while the field has
 * text; initListeners disables the button at the start. Pressing the button builds the request in
 * submitTransfer. A MENAPAY_PAYMENT success then passes the server message to
 * TransferRequestCompletedActivity and closes this screen.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;

import com.zennenix.sdk.core.support.ApiMethod;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.MenaPayPaymentRequest;
import go.tv.hadi.model.response.BaseResponse;

public class MenaPayTransferActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.et_national_id)
    public EditText etNationalId;

    @BindView(R.id.et_mena_pay_email)
    public EditText etEmail;

    @BindView(R.id.transfer_btn)
    public Button btnTransfer;

    @BindView(R.id.activity_menapay_transfer_ib_close)
    public ImageButton ibBack;

    /**
     * Recomputed by emailWatcher after every edit of the e-mail field, and true while the field
     * holds at least one character.
     */
    public boolean inputValid;
    // Enables the transfer button only while the e-mail field is not empty
    public TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // TextUtils.isEmpty only tests for null or zero length, so a field holding just spaces
            // still enables the button.
            inputValid = !TextUtils.isEmpty(s);
            if (inputValid) btnTransfer.setEnabled(true);
            else btnTransfer.setEnabled(false);
        }
    };

    /**
     * Launches the screen without extras, since it needs no input from the caller.
     */
    public static void start(Activity activity) {
        final Intent intent = new Intent(activity, MenaPayTransferActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mena_pay_transfer;
    }

    @Override
    public void initViews() {
        etEmail.addTextChangedListener(emailWatcher);

        ibBack.setOnClickListener(this);
        btnTransfer.setOnClickListener(this);
    }

    @Override
    public void onRequestSuccess(ApiMethod caller, BaseResponse result) {
        // Responses for any other API method are ignored here.
        if (ApiMethod.MENAPAY_PAYMENT == caller) {
            String message = result.getMessage();
            TransferRequestCompletedActivity.start(thisActivity, message);
            // Finishing after the completion screen starts keeps the back button from returning to
            // the filled-in form.
            finish();
        }
    }

    public final void submitTransfer() {
        MenaPayPaymentRequest request = new MenaPayPaymentRequest();
        request.setEmail(etEmail.getText().toString().trim());
        trackServiceRequest(request);
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this one listener, so the clicked view is told apart by identity.
        if (ibBack == view) finish();
        else if (btnTransfer == view) submitTransfer();
    }

    @Override
    public void initListeners() {
        btnTransfer.setText(appContext.getResources().getString(R.string.complete));
        // The button starts disabled, and emailWatcher enables it once the e-mail field has text.
        btnTransfer.setEnabled(false);
    }
}
