/*
 * Collects an e-mail address and sends it as a PayPal payment request. The transfer button starts
 * disabled, and the text watcher enables it whenever the e-mail field holds any text. A click on
 * it builds a PayPalPaymentRequest from the trimmed text and hands it to trackServiceRequest. When
 * the PAYPAL_PAYMENT call succeeds, the server's message is passed on to
 * TransferRequestCompletedActivity and this screen closes; the back button also just closes it.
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
import go.tv.hadi.model.entity.PayPalPaymentRequest;
import go.tv.hadi.model.response.BaseResponse;

public class PayPalTransferActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.et_enter_email)
    public EditText etEmail;
    @BindView(R.id.btn_transfer)
    public Button btnTransfer;
	@BindView(R.id.ib_top_bar_back)
	public ImageButton ibBack;
    /**
     * Tracks whether the e-mail field is non-empty; only the watcher below writes or reads it.
     */
    public boolean emailFilled;
    public TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only emptiness is checked, so any text, even spaces, enables the button.
            emailFilled = !TextUtils.isEmpty(s);
            if (emailFilled) {
                btnTransfer.setEnabled(true);

            } else {
                btnTransfer.setEnabled(false);
            }
        }
    };

    /**
     * Opens the screen with no extras and expects no result back.
     */
    public static void start(Activity activity) {
        Intent i = new Intent(activity, PayPalTransferActivity.class);
        activity.startActivity(i);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_paypal_transfer;
    }

    @Override
    public void initViews() {
        etEmail.addTextChangedListener(emailWatcher);
		ibBack.setOnClickListener(this);
        btnTransfer.setOnClickListener(this);
    }

    @Override
    public void initListeners() {
        // The button starts disabled, so nothing can be sent until the watcher sees text.
        btnTransfer.setText(appContext.getResources().getString(R.string.sendOrder));
        btnTransfer.setEnabled(false);

    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response) {
        // Successes of other API methods are ignored here.
        if (ApiMethod.PAYPAL_PAYMENT == method) {
            final String message = response.getMessage();
            TransferRequestCompletedActivity.start(thisActivity, message);
            finish();
        }
    }

    public final void submitTransfer() {
        PayPalPaymentRequest request = new PayPalPaymentRequest();
        request.setEmail(etEmail.getText().toString().trim());
        trackServiceRequest(request);
    }

    @Override
    public void onClick(View v) {
        if (ibBack == v) {
            finish();
        } else if (btnTransfer == v) {
            submitTransfer();
        }
    }

}
