/*
 * Shows the signed-in user's wallet balance and lets them withdraw it through a UWALLET_PAYMENT
 * request. Each onStart asks for PAYMENT_STATUS and GET_BALANCE_TO_BE_EXPIRED. Their replies
 * arrive in onRequestSuccess, which formats the amounts into the two text views and enables
 * withdraw only for a positive balance. A withdraw tap must pass hasAllPaymentLevels and then
 * isBalanceInRange before requestPayment sends the request, and each check opens a web page when
 * it fails. The payment reply either starts UWalletTransferSuccessActivity and finishes, or shows
 * an alert or a page, and paymentInProgress stops repeat sends meanwhile.
 */
package go.tv.hadi.controller.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zennenix.sdk.R;
import com.zennenix.sdk.core.support.AppNavigator;
import com.zennenix.sdk.core.support.DateUtils;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.manager.api.ErrorResponse;

import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.model.entity.ConfigCurrency;
import go.tv.hadi.model.entity.PaymentLevel;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.GetBalanceToBeExpiredResponse;
import go.tv.hadi.model.response.PaymentStatusResponse;
import go.tv.hadi.model.response.UWalletPaymentResponse;
import go.tv.hadi.view.widget.FontTextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import me.grantland.widget.AutofitTextView;

public class UWalletBalanceActivity extends BaseHadiActivity implements View.OnClickListener {

    /**
     * The views below are assigned by UWalletBalanceActivity_ViewBinding, which throws if any of
     * these ids is absent from activity_uwallet_balance.
     */
    @BindView(R.id.fl_account_operations)
    public FrameLayout flAccountOperations;
    @BindView(R.id.btn_withdraw)
    public Button btnWithDraw;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_balance)
    public AutofitTextView tvBalance;
    @BindView(R.id.tv_balance_to_be_expired)
    public FontTextView tvBalanceToBeExpired;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.iv_cup_1)
    public ImageView ivCup1;
    @BindView(R.id.iv_cup_2)
    public ImageView ivCup2;
    @BindView(R.id.iv_cup_3)
    public ImageView ivCup3;
    @BindView(R.id.iv_cup_info)
    public ImageView ivCupInfo;
    @BindView(R.id.ll_uwallet_info)
    public LinearLayout llUWalletInfo;

    /**
     * Blocks a second UWALLET_PAYMENT request while one is pending. It is cleared on a failed
     * payment request or a failed transfer. It is not cleared on success, because the activity then
     * finishes.
     */
    public boolean paymentInProgress = false;

    @Override
    public void initViews() {
        // All five clickable views share this activity as their listener, and onClick tells them
        // apart by reference.
        ibBack.setOnClickListener(this);
        btnWithDraw.setOnClickListener(this);
        flAccountOperations.setOnClickListener(this);
        ivCupInfo.setOnClickListener(this);
        llUWalletInfo.setOnClickListener(this);
    }

    @Override
    public void initListeners() {
        // Cups only turn green here, from the cached PaymentLevel. Nothing in this class turns
        // them back, and this is the only call to updateCupIcons.
        updateCupIcons();
    }

    @Override
    public int getLayoutResId() {

        return R.layout.activity_uwallet_balance;
    }

    public final boolean isPositiveBalance(double balance) {

        return 0 < balance;
    }

    /**
     * The bounds are strict. With a minimum of 10 and a maximum of 500, balances of 10 and 500
     * both fail and open the wallet page, while 10.01 passes. The balance read here is the one
     * updateBalance cached on the current user.
     */
    public final boolean isBalanceInRange() {
        int interval = getApp().getMinimumPayment();
        int maxBalance = getApp().getMaximumPayment();
        double balance = getApp().getCurrentUser().getBalance();
        boolean inRange = interval < balance && balance < maxBalance;

        if (!inRange) {

            WebViewActivity.start(this, "https://uwallet.umniah.com/", getString(R.string.app_name));
        }

        return inRange;
    }

    @Override
    public void onRequestError(ApiMethod apiMethod, ErrorResponse apiRequest) {
        super.onRequestError(apiMethod, apiRequest);
        // Only a failed payment request frees the guard. Failures of the two status requests leave
        // it as it is.
        if (ApiMethod.UWALLET_PAYMENT == apiMethod) {
            paymentInProgress = false;
        }
    }

    /**
     * All three levels must be held. If any one is missing, the payment-level info page opens and
     * withdraw stops before the range check.
     */
    public final boolean hasAllPaymentLevels() {
        PaymentLevel paymentLevel = getApp().getPaymentLevel();

        if (paymentLevel.hasOne() && paymentLevel.hasTwo() && paymentLevel.hasThree()) {

            return true;
        }

        WebViewActivity.start(this, getApp().getPaymentLevelInfoUrl(), getString(R.string.app_name));
        return false;
    }

    @Override
    public void onRequestSuccess(ApiMethod apiMethod, BaseResponse response) {
        // Each reply is cast by the ApiMethod it answers, so each branch relies on the matching
        // response class.
        if (ApiMethod.PAYMENT_STATUS == apiMethod) {

            PaymentStatusResponse paymentStatusResponse = (PaymentStatusResponse) response;
            double balance = paymentStatusResponse.getBalance();
            updateBalance(balance);
            // A zero or negative balance disables withdraw. Until the first PAYMENT_STATUS reply,
            // the button keeps the enabled state it has in the layout.
            btnWithDraw.setEnabled(isPositiveBalance(balance));

        } else if (ApiMethod.GET_BALANCE_TO_BE_EXPIRED == apiMethod) {
            GetBalanceToBeExpiredResponse balanceToBeExpiredResponse = (GetBalanceToBeExpiredResponse) response;
            double result = balanceToBeExpiredResponse.getResult();
            updateBalanceToBeExpired(result);

        } else if (ApiMethod.UWALLET_PAYMENT == apiMethod) {
            UWalletPaymentResponse paymentResponse = (UWalletPaymentResponse) response;
            // A reply that does not report a successful transfer is handled as a failure, even
            // though the request itself succeeded.
            if (paymentResponse.isTransferredSuccessfully()) {

                onTransferSuccess(paymentResponse);
            } else {

                handlePaymentFailure(paymentResponse);
            }

        }

    }

    public final void handlePaymentFailure(UWalletPaymentResponse response) {
        // The guard is cleared first, so the user can retry after whichever alert follows.
        paymentInProgress = false;
        // If both fields are present, a dialog opens the URL from its button. A URL alone opens
        // directly in WebViewActivity, and a message alone shows a one-button dialog. With neither
        // field, nothing is shown, but the guard is still cleared.
        if (!TextUtils.isEmpty(response.getAlertUrl()) && !TextUtils.isEmpty(response.getAlertMessage())) { // both

            showAlertWithUrl(response.getAlertMessage(), response.getAlertUrl());

        } else if (!TextUtils.isEmpty(response.getAlertUrl())) { // url only

            WebViewActivity.start(this, response.getAlertUrl(), getString(R.string.app_name));

        } else if (!TextUtils.isEmpty(response.getAlertMessage())) { // message only
            AlertDialog alertDialog = new AlertDialog();
            alertDialog.setMessage(response.getAlertMessage());
            alertDialog.setPositiveText(getString(R.string.ok));
            alertDialog.setCompact();
            addFragment(alertDialog);
        }
    }

    public final void onTransferSuccess(UWalletPaymentResponse response) {

        // The success screen receives a finished description built from transferred_balance and
        // the user's mobile number. Finishing afterwards keeps Back from returning to this balance
        // screen.
        UWalletTransferSuccessActivity.start(this, getString(R.string.transferred_balance,
                getApp().getCurrentUser().getMobileNo()));

        finish();
    }

    public final void updateBalance(double balance) {
        // The new balance is cached on the current user before formatting, because
        // isBalanceInRange reads it from there.
        getApp().getCurrentUser().setBalance(balance);
        ConfigCurrency configCurrency = getAppConfig().getCurrency();

        String balanceString;
        // Zero skips the formatter and is written as a plain "0".
        if (balance == 0) {

            balanceString = "0";
        } else {

            // Turkish symbols use '.' for grouping and ',' for decimals, with at most two fraction
            // digits, so 1234567.891 becomes "1.234.567,89".
            DecimalFormat formatter = new DecimalFormat("###,###,###.##", new DecimalFormatSymbols(new Locale("tr", "TR")));
            balanceString = formatter.format(balance);

        }

        int currencyId = configCurrency.getId();
        String currencySymbol = configCurrency.getSymbol();
        String currencyFormattedWithBalanceString;
        // Currency id 2 puts the symbol before the amount, and every other id puts it after. With
        // symbol S, id 2 gives "S 1.234,5" and other ids give "1.234,5 S".
        if (currencyId == 2) {
            currencyFormattedWithBalanceString = currencySymbol + " " + balanceString;
        } else {

            currencyFormattedWithBalanceString = balanceString + " " + currencySymbol;
        }

        tvBalance.setText(currencyFormattedWithBalanceString);
    }

    public final void updateBalanceToBeExpired(double amount) {
        // A zero or negative amount hides the notice but keeps its space, because INVISIBLE is
        // used rather than GONE.
        if (amount <= 0) {

            tvBalanceToBeExpired.setVisibility(View.INVISIBLE);

        } else {

            tvBalanceToBeExpired.setVisibility(View.VISIBLE);
            String lastDayOfMonth = DateUtils.getLastDayOfMonth();
            // Unlike updateBalance, this formatter takes the device's default locale symbols, so
            // its separators follow the device setting.
            DecimalFormat formatter = new DecimalFormat("###,###,###.##", new DecimalFormatSymbols());
            String balanceString = formatter.format(amount);
            ConfigCurrency configCurrency = getAppConfig().getCurrency();
            int currencyId = configCurrency.getId();
            String currencySymbol = configCurrency.getSymbol();
            String currencyFormatedWithBalanceString;
            if (currencyId == 2) {
                currencyFormatedWithBalanceString = currencySymbol + " " + balanceString;
            } else {

                currencyFormatedWithBalanceString = balanceString + " " + currencySymbol;
            }

            // The resource takes the formatted amount first and the DateUtils.getLastDayOfMonth() value second.
            String description = getString(R.string.uwallet_points_expiry_notice, currencyFormatedWithBalanceString, lastDayOfMonth);

            tvBalanceToBeExpired.setText(description);
        }
    }

    public final void updateCupIcons() {
        PaymentLevel paymentLevel = getApp().getPaymentLevel();
        if (paymentLevel.hasOne()) {

            ivCup1.setImageResource(R.drawable.ic_cup_one_green);
        }

        if (paymentLevel.hasTwo()) {

            ivCup2.setImageResource(R.drawable.ic_cup_two_green);
        }

        if (paymentLevel.hasThree()) {

            ivCup3.setImageResource(R.drawable.ic_cup_three_green);
        }

    }

    public final void showAlertWithUrl(String message, final String url) {

        AlertDialog alertDialog = new AlertDialog();
        alertDialog.setMessage(message);
        alertDialog.setPositiveText(getString(R.string.uwallet_connect));
        alertDialog.setNegativeText(getString(R.string.cancel));
        alertDialog.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveClick() {

                AppNavigator.openUrl(UWalletBalanceActivity.this, url);
            }

        });
        alertDialog.setCompact();
        addFragment(alertDialog);
    }


    public final void openAccountOperations() {
        startActivity(new Intent(appContext, AccountOperationsActivity.class));
    }

    public final void requestPayment() {
        if (!paymentInProgress) {
            // The guard is set right after the request is queued. onRequestError and
            // handlePaymentFailure clear it again.
            trackRequestWithTimeout(ApiMethod.UWALLET_PAYMENT, true, 20000);
            paymentInProgress = true;
        }
    }

    @Override
    public void onClick(View v) {
        if (btnWithDraw == v) {

            // The checks run in this order, so one tap opens at most one web page: missing levels
            // stop the tap before the range check can open its own page.
            if (hasAllPaymentLevels()) {
                if (isBalanceInRange()) {
                    requestPayment();
                }
            }

        } else if (ibBack == v) {

            finish();
        } else if (flAccountOperations == v) {

            openAccountOperations();
        } else if (ivCupInfo == v) {

            WebViewActivity.start(this, getApp().getPaymentLevelInfoUrl(), getString(R.string.app_name));
        } else if (llUWalletInfo == v) {

            WebViewActivity.start(this, "https://uwallet.umniah.com/", getString(R.string.uwallet_payment));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Both requests run on every start, so coming back from another screen refreshes the
        // balance and the expiry notice.
        trackRequest(ApiMethod.PAYMENT_STATUS);
        trackLockingRequest(ApiMethod.GET_BALANCE_TO_BE_EXPIRED, false);
    }
}
