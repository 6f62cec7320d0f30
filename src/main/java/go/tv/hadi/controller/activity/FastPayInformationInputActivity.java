/*
 * Collects an identity number and a full name, confirms them in a dialog and sends a FastPay
 * payment request. startWithArgs passes an optional payment id and balance text as extras, which
 * initData reads before showing the balance and attaching the two text watchers that gate the
 * withdraw button. A tap opens FastPayConfirmAlertDialog, whose confirm callback builds the
 * request and disables the button. onRequestSuccess then closes this screen and opens
 * FastPaySuccesfulResultActivity with the result.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import go.tv.hadi.manager.ConfigManager;
import com.zennenix.sdk.core.support.ApiMethod;

import go.tv.hadi.R;
import go.tv.hadi.controller.dialog.FastPayConfirmAlertDialog;
import go.tv.hadi.model.request.FastPayPaymentRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.FastPaySuccessResponse;

/**
 * Screen where the user enters the identity number and full name to withdraw the balance via FastPay.
 */

public class FastPayInformationInputActivity extends BaseHadiActivity implements View.OnClickListener {

    /**
     * Read from the intent in initData. A value of 0 means no payment id, and onConfirm then
     * leaves the request's payment id unset.
     */
    public int paymentId;

    public FastPayConfirmAlertDialog confirmDialog;

    /**
     * Balance textview.
     */
    @BindView(R.id.tv_fastpay_info_balance)
    public TextView tvBalanceInfo;

    /**
     * Withdraw button.
     */
    @BindView(R.id.btn_withdraw)
    public Button btnWithDraw;


    /**
     * IdTextWatcher and FullNameTextWatcher both require exactly 11 characters here before
     * enabling the withdraw button.
     */
    @BindView(R.id.et_fastpay_tc)
    public EditText etTC;

    @BindView(R.id.et_fastpay_full_name)
    public EditText etFullName;

    /**
     * Back image button.
     */
    @BindView(R.id.ib_back)
    public ImageButton ibBack;


    public static int getPaymentId(FastPayInformationInputActivity activity) {
        return activity.paymentId;
    }

    /**
     * Starts the activity without a payment id or a given balance.
     *
     * @param activity activity to start from.
     */
    public static void start(Activity activity) {
        // Payment id 0 and a null balance make initData fall back to the current user's balance
        // and leave the request without a payment id.
        startWithArgs(activity, 0, null);
    }

    public static void startWithArgs(Activity activity, int paymentId, String balanceHadi) {
        Intent intent = new Intent(activity, FastPayInformationInputActivity.class);
        intent.putExtra("fastPay.paymentId", paymentId);
        intent.putExtra("fastPay.balanceProv", balanceHadi);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        paymentId = getIntent().getIntExtra("fastPay.paymentId", 0);

        btnWithDraw.setText(getString(R.string.fastpay_button_continue));

        // Set onclick listeners.
        btnWithDraw.setOnClickListener(this);
        ibBack.setOnClickListener(this);

        // Disable withdraw button initially
        btnWithDraw.setEnabled(false);

        // An empty or missing balance extra falls through to formatting the signed-in user's
        // balance; otherwise the passed string is shown as is, without currency formatting.
        String balanceCountProv = getIntent().getStringExtra("fastPay.balanceProv");
        String balanceCount;

        if(TextUtils.isEmpty(balanceCountProv)) {
            balanceCount = this.formatBalance(Double.valueOf(getApp().getCurrentUser().getBalance()));
        } else {
            balanceCount = balanceCountProv;
        }


        tvBalanceInfo.setText(getString(R.string.fastpay_info_balance_label, balanceCount));

        // Each watcher checks its own field and reads the other field's current text, so the
        // button state is right whichever field is edited last.
        etTC.addTextChangedListener(new IdTextWatcher(this));
        etFullName.addTextChangedListener(new FullNameTextWatcher(this));
    }

    /**
     * Builds the balance label from String.valueOf, so 12.5 becomes "12.5" before it fills the
     * other_currency_format resource. The currency id and symbol come from ConfigManager and
     * decide which side the symbol goes on.
     */
    public final String formatBalance(Double balance) {
        String balanceText = String.valueOf(balance);
        ConfigManager config = ConfigManager.getInstance(this);

        int currencyId = config.getCurrency().getId();
        String currencySymbol = config.getCurrency().getSymbol();

        String mainText;

        // Currency id 2 puts the symbol before the amount
        if (currencyId == 2) {
            mainText = currencySymbol + " " + getString(R.string.other_currency_format, balanceText);
        } else {
            mainText = getString(R.string.other_currency_format, balanceText) + " " + currencySymbol;
        }

        return mainText;
    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse baseResponse) {

        // Only the FASTPAY_PAYMENT response is handled. A null result leaves the screen open, with
        // the withdraw button still disabled from onConfirm until a field is edited.
        if (method == ApiMethod.FASTPAY_PAYMENT) {
            FastPaySuccessResponse response = (FastPaySuccessResponse) baseResponse;

            if (response.getResult() != null) {
                // Issues a PROFILE_INFO request through the base class before leaving this screen
                // and opening the result screen with the payment result.
                trackRequest(ApiMethod.PROFILE_INFO);
                finish();
                FastPaySuccesfulResultActivity.start(this, response.getResult());
            }
        }
    }

    public final void showConfirmDialog() {
        confirmDialog = new FastPayConfirmAlertDialog();

        confirmDialog.setUrl(getApp().getCurrentUser().getAgreementUrl());
        confirmDialog.setListener(new FastPayConfirmAlertDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                confirmDialog.hide();
            }

            @Override
            public void onConfirm() {
                FastPayPaymentRequest request = new FastPayPaymentRequest();

                request.setFullName(etFullName.getText().toString());
                request.setTckn(etTC.getText().toString());

                if(getPaymentId(FastPayInformationInputActivity.this) != 0) {
                    request.setPaymentId(getPaymentId(FastPayInformationInputActivity.this));
                }

                confirmDialog.hide();
                // Disabling the button blocks a second confirm flow while the request is pending;
                // only the text watchers enable it again.
                btnWithDraw.setEnabled(false);
                trackServiceRequest(request);
            }
        });

        addFragment(confirmDialog);
    }


    @Override
    public void onClick(View view) {

        if (btnWithDraw == view) {
            showConfirmDialog();
        } else if (ibBack == view) {
            finish();
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fastpay_information;
    }


    /**
     * Inner, non-static class, so subclasses must supply an enclosing activity, as the watchers do
     * with activity.super(). All three callbacks are empty, so subclasses override only what they
     * need.
     */
    public class NoOpTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Implement in subclasses
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Implement in subclasses
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Implement in subclasses
        }
    }


}
