/*
 * Shows the user's balance, checks an IBAN typed into a field and, after a confirmation dialog,
 * opens the transfer screen with that IBAN. Each start requests the payment status, and the
 * success callback stores the balance in a field and formats it for display. A transfer click runs
 * validateTransfer, which needs the stored balance to be at least 20 and isValidIban to pass. It
 * then runs showConfirmDialog, whose positive button calls openTransferActivity through
 * proceedToTransfer.
 */
package go.tv.hadi.controller.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zennenix.sdk.core.support.ApiMethod;

import go.tv.hadi.R;
import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.PaymentStatusResponse;
import go.tv.hadi.view.widget.animatedbg.AnimatedBackgroundView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Bakiye detaylarının yer aldığı ekran
 */
public class BalanceActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.btnAccountOperations) public Button btnAccountOperations;
    @BindView(R.id.tvBalance) public TextView tvBalance;
    @BindView(R.id.tvMessage) public TextView tvMessage;
    @BindView(R.id.btnTransferToAccount) public Button btnTransferToAccount;
    @BindView(R.id.etIban) public EditText etIban;
    @BindView(R.id.mAnimatedBackgroundView) public AnimatedBackgroundView mAnimatedBackgroundView;

    /**
     * Holds the balance from the last payment status response. It is 0 until the first response
     * arrives, so validateTransfer rejects transfers before then.
     */
    public double balance;

    @Override public int getLayoutResId() {
        return R.layout.activity_balance_payment;
    }

    @Override public void initViews() {
        btnAccountOperations.setOnClickListener(this);
        btnTransferToAccount.setOnClickListener(this);
    }

    @Override public void initListeners() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The message line stays hidden unless a status response carries a non-empty message.
        tvMessage.setVisibility(View.GONE);
    }

    @Override public void onStart() {
        super.onStart();
        // Because this request sits in onStart, it repeats each time the screen returns to the
        // foreground, for example after the transfer screen closes.
        trackRequest(ApiMethod.PAYMENT_STATUS);
    }

    @Override
    public void onRequestSuccess(ApiMethod action, BaseResponse response) {
        if (ApiMethod.PAYMENT_STATUS == action) {
            PaymentStatusResponse psr = (PaymentStatusResponse) response;
            balance = psr.getBalance();
            if (balance == 0) {
                tvBalance.setText("0");
            } else {
                // Turkish symbols use '.' for grouping and ',' for decimals, with at most two
                // decimals, so 1234.5 shows as 1.234,5.
                DecimalFormat df = new DecimalFormat(
                        "###,###,###.##", new DecimalFormatSymbols(new Locale("tr", "TR")));
                String formattedBalance = df.format(balance);
                tvBalance.setText(formattedBalance);
            }

            String message = psr.getMessage();
            if (!TextUtils.isEmpty(message)) {
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(message);
            }
        }
    }

    public final void openAccountOperations() {
        Intent intent = new Intent(appContext, AccountOperationsActivity.class);
        startActivity(intent);
    }

    public final void openTransferActivity() {
        String iban = etIban.getText().toString().trim();
        Intent transferActivity = new Intent(appContext, TransferActivity.class);
        // The IBAN reaches the transfer screen under the key extra.iban, trimmed of surrounding
        // spaces.
        transferActivity.putExtra("extra.iban", iban);
        startActivity(transferActivity);
    }

    public final boolean validateTransfer() {
        // The minimum is checked before the IBAN, so a low balance only shows the toast and leaves
        // the field's error untouched.
        if (balance >= 20.0) {
            if (isValidIban()) {
                return true;
            } else {
                etIban.setError(getString(R.string.err_iban_format));
            }
        } else {
            showToastResId(R.string.err_balance_under_min_paycell_amount);
        }
        return false;
    }

    // IBAN mod-97 check on a 26 character IBAN
    public final boolean isValidIban() {
        String iban = etIban.getText().toString().trim();
        if (iban.length() < 26 || iban.length() > 26)
            return false;

        // Moving the first four characters to the end puts the country code and check digits last,
        // as the mod-97 check requires.
        iban = iban.substring(4) + iban.substring(0, 4);

        long total = 0;

        for (int i = 0; i < iban.length(); i++) {
            // Digits map to 0-9 and letters of either case to 10-35, while spaces and punctuation
            // give -1, which the range check rejects.
            int charValue = Character.getNumericValue(iban.charAt(i));

            if (charValue < 0 || charValue > 35) {
                return false;
            }

            // Letters are two decimal digits wide, so they shift the total by 100. For example, a
            // total of 5 followed by T (29) becomes 529.
            int multiplier = (charValue > 9) ? 100 : 10;
            total = total * multiplier + charValue;

            // Reducing modulo 97 once the total passes nine digits keeps the long from
            // overflowing. The final remainder is unchanged, because later steps only multiply and
            // add.
            if (total > 999999999) {
                total %= 97;
            }
        }

        return (total % 97 == 1);
    }

    @Override public void onClick(View v) {
        if (btnAccountOperations == v) {
            openAccountOperations();
        } else if (btnTransferToAccount == v) {
            if (validateTransfer()) {
                showConfirmDialog();
            }
        }
    }

    public static void proceedToTransfer(BalanceActivity activity) {
        activity.openTransferActivity();
    }

    /**
     * The confirmation text embeds the trimmed IBAN. Only the positive button has a listener, so
     * cancelling starts no transfer.
     */
    public final void showConfirmDialog() {
        AlertDialog dialog = new AlertDialog();
        dialog.setMessage(getString(R.string.msg_transfer_confirm,
                etIban.getText().toString().trim()));

        dialog.setPositiveText(getString(R.string.action_ok));
        dialog.setNegativeText(getString(R.string.action_cancel));
        dialog.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveClick() {
                proceedToTransfer(BalanceActivity.this);
            }
        });
        addFragment(dialog);
    }

    @Override public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
