/*
 * Shows the user's withdrawable balance, the balance due to expire, three payment-level cups and a
 * withdraw button for one transfer type. Each onStart requests the payment status and the expiring
 * balance, and onRequestSuccess writes the results into the views. Withdrawing needs all three
 * cups; if the user lacks any, the payment-level info page opens instead. Otherwise startTransfer
 * opens the flow that matches the transferType passed in through start.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zennenix.sdk.R;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.manager.ConfigManager;
import com.zennenix.sdk.core.support.DateUtils;
import com.zennenix.sdk.core.support.FeatureFlags;

import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.model.constant.BalanceTransferType;
import go.tv.hadi.model.entity.ConfigCurrency;
import go.tv.hadi.model.entity.PaymentLevel;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.GetBalanceToBeExpiredResponse;
import go.tv.hadi.model.response.PaymentStatusResponse;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import me.grantland.widget.AutofitTextView;

public class OtherBalanceActivity extends BaseHadiActivity implements View.OnClickListener {

    public BalanceTransferType transferType;
    public PaymentLevel paymentLevel;
    public ConfigManager configManager;
    /**
     * amount is the minimum payment taken from the app and shown as an integer; balance stays 0
     * until a PAYMENT_STATUS response arrives.
     */
    public int amount;
    public double balance;
    public ConfigCurrency currency;

    @BindView(R.id.fl_accountOperations)
    public FrameLayout flAccountOperations;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_balance_info)
    public TextView tvBalanceInfo;
    @BindView(R.id.tv_balance)
    public AutofitTextView tvBalance;
    @BindView(R.id.btn_withDraw)
    public Button btnWithDraw;
    @BindView(R.id.tv_balanceToBeExpired)
    public TextView tvBalanceToBeExpired;
    @BindView(R.id.iv_cup_1)
    public ImageView ivCup1;
    @BindView(R.id.iv_cup_2)
    public ImageView ivCup2;
    @BindView(R.id.iv_cup_3)
    public ImageView ivCup3;
    @BindView(R.id.iv_cup_info)
    public ImageView ivCupInfo;

    public static void start(Activity activity, BalanceTransferType type) {
        Intent intent = new Intent(activity, OtherBalanceActivity.class);
        intent.putExtra("extra.transferType", type);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        ibBack.setOnClickListener(this);
        btnWithDraw.setOnClickListener(this);
        flAccountOperations.setOnClickListener(this);
        ivCupInfo.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getSerializableExtra gives null when the extra is missing; then no icon is set and no
        // transfer branch matches.
        transferType = (BalanceTransferType) getIntent().getSerializableExtra("extra.transferType");
        amount = getApp().getMinimumPayment();
        configManager = getAppConfig();
        currency = configManager.getCurrency();
        paymentLevel = getApp().getPaymentLevel();
    }

    @Override
    public void onClick(View v) {
        if (btnWithDraw == v) {
            // hasAllCups opens the info page itself when a cup is missing, so nothing else is
            // needed here.
            if (hasAllCups()) {
                startTransfer();
            }
        } else if (ibBack == v) {
            finish();
        } else if (flAccountOperations == v) {
            openAccountOperations();
        } else if (ivCupInfo == v) {
            String url = getApp().getPaymentLevelInfoUrl();
            WebViewActivity.start(this, url, getString(R.string.app_name));
        }
    }

    public final boolean hasAllCups() {
        // Opening the info page is a side effect of this check, so calling it just to query the
        // cups also opens a screen.
        boolean result = paymentLevel.hasOne() && paymentLevel.hasTwo() && paymentLevel.hasThree();

        if (!result) {
            String url = getApp().getPaymentLevelInfoUrl();
            WebViewActivity.start(this, url, getString(R.string.app_name));
        }
        return result;
    }

    public final boolean hasPositiveBalance() {
        return 0 < balance;
    }

    @Override
    public void onRequestSuccess(ApiMethod api, BaseResponse response) {
        if (ApiMethod.PAYMENT_STATUS == api) {
            PaymentStatusResponse r = (PaymentStatusResponse) response;
            // Example: a response balance of 12.5 is shown, stored on the user, and enables the
            // button because 12.5 > 0.
            balance = r.getBalance();
            updateBalanceDisplay();
            if (hasPositiveBalance()) {
                // The button is only ever enabled here; a zero balance leaves it in whatever state
                // the layout gives it.
                btnWithDraw.setEnabled(true);
            }
        } else if (ApiMethod.GET_BALANCE_TO_BE_EXPIRED == api) {
            GetBalanceToBeExpiredResponse r = (GetBalanceToBeExpiredResponse) response;
            showBalanceToBeExpired(r.getResult());
        }
    }

    public final void updateBalanceDisplay() {
        // The fetched balance is also written to the app's current user before it is formatted.
        getApp().getCurrentUser().setBalance(balance);

        String balanceToDisplay;
        if (balance == 0.0) {
            balanceToDisplay = "0";
        } else {
            // Turkish symbols use "." for grouping and "," for decimals, with at most two fraction
            // digits: 1234567.891 becomes "1.234.567,89".
            DecimalFormat decimalFormat =
                    new DecimalFormat(
                            "###,###,###.##",
                            new DecimalFormatSymbols(new Locale("tr", "TR")));
            balanceToDisplay = decimalFormat.format(balance);
        }

        int currencyId = currency.getId();
        String formattedBalance = currency.getSymbol();
        // Currency id 2 puts the symbol before the amount and any other id puts it after: symbol S
        // and "1.234,5" give "S 1.234,5" or "1.234,5 S".
        if(currencyId == 2) {
            formattedBalance = formattedBalance + " " + balanceToDisplay;
        }
        else {
            formattedBalance = balanceToDisplay + " " + formattedBalance;
        }

        tvBalance.setText(formattedBalance);
    }

    public final void showBalanceToBeExpired(double balanceToBeExpired) {
        if (balanceToBeExpired <= 0) {
            // INVISIBLE rather than GONE keeps the view's space, so the layout does not shift when
            // the amount appears.
            tvBalanceToBeExpired.setVisibility(View.INVISIBLE);
        } else {
            tvBalanceToBeExpired.setVisibility(View.VISIBLE);
            String date = DateUtils.getLastDayOfMonth();
            // Unlike updateBalanceDisplay, this uses the device locale's symbols, so 1234.5 shows
            // as "1,234.5" on a US English device.
            DecimalFormat decimalFormat =
                    new DecimalFormat(
                            "###,###,###.##",
                            new DecimalFormatSymbols());
            String balanceToDisplay = decimalFormat.format(balanceToBeExpired);
            ConfigManager configManager = getAppConfig();
            ConfigCurrency currency = configManager.getCurrency();

            int currencyId = currency.getId();
            String formattedBalance = currency.getSymbol();
            if (currencyId == 2) {
                formattedBalance = formattedBalance + " " + balanceToDisplay;
            } else {
                formattedBalance = balanceToDisplay + " " + formattedBalance;
            }

            // The message gets the formatted amount and the last day of the current month as its
            // two arguments.
            String message = getString(R.string.your_balance_to_be_expired, formattedBalance, date);
            tvBalanceToBeExpired.setText(message);
        }
    }

    public final void showCupImages() {
        // Each cup is only switched to its active image when earned; nothing here resets it.
        if (paymentLevel.hasOne()) {
            ivCup1.setImageResource(R.drawable.wb_bronze_cup_active);
        }
        if (paymentLevel.hasTwo()) {
            ivCup2.setImageResource(R.drawable.wb_silver_cup_active);
        }
        if (paymentLevel.hasThree()) {
            ivCup3.setImageResource(R.drawable.wb_gold_cup_active);
        }
    }

    public final void showTransferIcon() {
        // TOSLA and UWALLET reuse the IBAN icon; an unmatched or null type leaves the icon
        // unchanged.
        if (BalanceTransferType.IBAN == transferType) {
            ivIcon.setImageResource(R.drawable.wb_mp_iban);
        } else if (BalanceTransferType.PAYPAL == transferType) {
            ivIcon.setImageResource(R.drawable.wb_mp_paypal);
        } else if (BalanceTransferType.TRANFERWISE == transferType) {
            ivIcon.setImageResource(R.drawable.wb_mp_well);
        } else if (BalanceTransferType.MENAPAY == transferType) {
            ivIcon.setImageResource(R.drawable.wb_mp_51);
        } else if (BalanceTransferType.TOSLA == transferType) {
            ivIcon.setImageResource(R.drawable.wb_mp_iban);
        } else if (BalanceTransferType.UWALLET == transferType) {
            ivIcon.setImageResource(R.drawable.wb_mp_iban);
        }
    }

    public final void showIbanDialog() {
        AlertDialog dialog = new AlertDialog();
        // The feature flag decides which description text the dialog shows.
        if (FeatureFlags.isEnabled()) {
            dialog.setMessage(getString(R.string.withdrawal_iban_description_new));
        } else {
            dialog.setMessage(getString(R.string.withdrawal_iban_description));
        }
        dialog.setPositiveText(getString(R.string.close));
        dialog.setCompact();
        addFragment(dialog);
    }

    public final void openAccountOperations() {
        startActivity(new Intent(appContext, AccountOperationsActivity.class));
    }

    public final void startTransfer() {
        // IBAN only shows an explanatory dialog; every other matched type opens its own screen.
        if (BalanceTransferType.IBAN == transferType) {
            showIbanDialog();
        } else if (BalanceTransferType.PAYPAL == transferType) {
            PayPalTransferActivity.start(thisActivity);
        } else if (BalanceTransferType.TRANFERWISE == transferType) {
            TransferWiseTransferActivity.start(thisActivity);
        } else if (BalanceTransferType.MENAPAY == transferType) {
            MenaPayTransferActivity.start(thisActivity);
        } else if (BalanceTransferType.TOSLA == transferType) {
            ToslaTransferActivity.start(thisActivity);
        } else if (BalanceTransferType.UWALLET == transferType) {
            Intent intent = new Intent(appContext, UWalletBalanceActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both requests run on every start, so the balance and expiry text refresh each time the
        // screen comes back.
        trackRequest(ApiMethod.PAYMENT_STATUS);
        trackLockingRequest(ApiMethod.GET_BALANCE_TO_BE_EXPIRED, false);
    }

    @Override
    public void initListeners() {
        showTransferIcon();
        btnWithDraw.setText(appContext.getResources().getString(R.string.make_a_withdrawal));
        // Example: amount 50 with symbol S becomes "S 50" for currency id 2 and "50 S" otherwise,
        // then is placed into the withdrawal info string.
        String formattedBalance = currency.getSymbol();

        int currencyId = currency.getId();
        String formattedBalance1;

        if (currencyId == 2) {
            formattedBalance1 = formattedBalance + " " + amount;
            formattedBalance1 = getString(R.string.currency_withdrawal_info,
                    formattedBalance1);
        } else {
            formattedBalance1 = amount + " " + formattedBalance;
            formattedBalance1 = getString(R.string.currency_withdrawal_info,
                    formattedBalance1);
        }

        tvBalanceInfo.setText(formattedBalance1);
        showCupImages();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_other_balance;
    }
}
