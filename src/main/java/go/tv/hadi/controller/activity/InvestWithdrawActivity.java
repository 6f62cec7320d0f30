/*
 * Withdraw form whose initListeners starts two requests in parallel: the balance call fills the
 * total text and the balance field, and the status call fills the name, the minimum limit and the
 * information text before showing the content. As the amount changes it is parsed with the default
 * locale and compared against those two stored values to set the error and the request button's
 * enabled state. The IBAN watcher strips spaces, upper-cases and validates the text in place. The
 * request click sends the parsed amount and that IBAN text through InvestApiClient.withdraw.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zennenix.sdk.core.support.IbanValidator;
import retrofit2.Response;
import com.zennenix.sdk.core.support.InvestApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import go.tv.hadi.App;
import go.tv.hadi.Constant;
import go.tv.hadi.R;
import go.tv.hadi.model.entity.ColendiUserBalance;
import go.tv.hadi.model.entity.ColendiUserBalanceItem;
import go.tv.hadi.model.entity.UserStatus;
import go.tv.hadi.model.request.WithdrawRequest;
import go.tv.hadi.model.response.WithdrawResponse;
import go.tv.hadi.view.widget.FontButton;

import java.io.IOException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * Withdraw form. It loads the balance and the user's status, checks the typed amount against both,
 * normalizes the IBAN, and sends the amount and IBAN with InvestApiClient.withdraw.
 */
public class InvestWithdrawActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.etPrice)
    public TextInputEditText etPrice;
    @BindView(R.id.ivSetMax)
    public ImageView ivSetMax;
    @BindView(R.id.tilPrice)
    public TextInputLayout tilPrice;
    @BindView(R.id.tilIban)
    public TextInputLayout tilIban;
    @BindView(R.id.etIban)
    public TextInputEditText etIban;
    @BindView(R.id.etNameSurname)
    public TextInputEditText etNameSurname;
    @BindView(R.id.tvTotalBalance)
    public TextView tvTotalBalance;
    @BindView(R.id.tvInformation)
    public TextView tvInformation;
    @BindView(R.id.btnRequest)
    public FontButton btnRequest;
    @BindView(R.id.llContent)
    public LinearLayout llContent;

    /**
     * Set from the wallet-type-1 entry of the balance response; it stays 0 until then, so any
     * positive amount typed before the response arrives shows the insufficient-balance error.
     */
    public double balance;
    /**
     * Replaced by the status response; while it is 0, no non-negative amount fails the minimum
     * check.
     */
    public int minWithdrawLimit = 0;

    public static void start(Activity activity, double balance) {
        Intent intent = new Intent(activity, InvestWithdrawActivity.class);
        intent.putExtra("EXTRA_BALANCE", balance);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invest_withdraw;
    }

    @Override
    public void initViews() {
        etPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Parses the field with the default locale's number format, so the decimal
                // separator follows the device locale; parse reads the leading number, and an
                // empty or non-numeric field throws ParseException, leaving the previous error and
                // button state unchanged.
                try {
                    final double withdrawAmount = NumberFormat.getInstance(Locale.getDefault()).parse(etPrice.getText().toString()).doubleValue();
                    // With balance 100 and limit 20, typing 150 shows insufficient balance, 10
                    // shows the minimum message with 20 filled in, and 50 clears the error and
                    // enables the button; balance is checked first, so only one error shows at a
                    // time.
                    if (withdrawAmount > getBalance(InvestWithdrawActivity.this)) {
                        tilPrice.setError(thisActivity.getString(R.string.withdrawActivity_insufficientBalance));
                        // Removes the error icon so only the message shows.
                        tilPrice.setErrorIconDrawable(null);
                        btnRequest.setEnabled(false);
                    } else if (withdrawAmount < getMinWithdrawLimit(InvestWithdrawActivity.this)) {
                        tilPrice.setError(String.format(thisActivity.getString(R.string.investWithdrawActivity_minWithdrawLimitErrorMessage),
                                String.valueOf(getMinWithdrawLimit(InvestWithdrawActivity.this))));
                        tilPrice.setErrorIconDrawable(null);
                        btnRequest.setEnabled(false);
                    } else {
                        tilPrice.setError(null);
                        btnRequest.setEnabled(true);
                    }

                } catch (ParseException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivSetMax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the displayed total, formatted by Constant.numberFormat, into the amount
                // field, which fires the watcher above; the checks then depend on the default
                // locale parsing that formatted text.
                etPrice.setText(tvTotalBalance.getText());
            }
        });


        btnRequest.setOnClickListener(view -> {
            //validate
            if (Boolean.FALSE.equals(validateInput())) {
                // Failed validation gives an 80 ms vibration and sends nothing; validateInput has
                // already set the field errors.
                Vibrator v = (Vibrator) App.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(80);
                return;
            }

            try {
                // The amount is parsed again here; a ParseException skips the request and leaves
                // no dialog open, since showProgress runs only after the parse succeeds.
                final double withdrawAmount = NumberFormat.getInstance(Locale.getDefault()).parse(etPrice.getText().toString()).doubleValue();
                // The request carries the amount and the IBAN text as it stands, which the IBAN
                // watcher has already stripped of spaces and upper-cased.
                showProgress();
                // Success opens the summary of the new pre-withdraw, which can close this form.
                InvestApiClient.getInstance().withdraw(new WithdrawRequest(withdrawAmount, etIban.getText().toString()), new Callback<WithdrawResponse>() {
                    @Override
                    public void onResponse(Call<WithdrawResponse> call, Response<WithdrawResponse> response) {
                        dismissProgressDialog();
                        // An error body is shown in a dialog and the form stays open for
                        // correction.
                        if (response.errorBody() != null) {
                            try {
                                showErrorResponseDialog(response.errorBody().string());
                            } catch (IOException e) {
                            }
                        } else {
                            WithdrawSummaryActivity.start(InvestWithdrawActivity.this, response.body().getPreWithdrawId());
                        }
                    }

                    @Override
                    public void onFailure(Call<WithdrawResponse> call, Throwable t) {
                        dismissProgressDialog();
                        // A network failure shows the throwable's localized message in a long
                        // toast.
                        Toast.makeText(InvestWithdrawActivity.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        ibBack.setOnClickListener(this);
    }

    /**
     * The amount fails only when it is empty and its layout already shows an error. The IBAN fails
     * when it is empty or its layout shows an error.
     */
    public final boolean validateInput() {
        boolean result = true;
        // This check depends on an error the watcher left in place; the message is replaced with
        // the insufficient-balance text even if the earlier error was the minimum limit.
        if (etPrice.getText().toString().equals("") && tilPrice.getError() != null) {
            tilPrice.setError(getResources().getString(R.string.withdrawActivity_insufficientBalance));
            result = false;
        }
        // The IBAN watcher sets the enter-IBAN error for any value IbanValidator rejects, so an
        // invalid IBAN fails here as well as an empty one.
        if (etIban.getText().toString().equals("") || tilIban.getError() != null) {
            tilIban.setError(getResources().getString(R.string.investWithdrawActivity_enterIban));
            result = false;
        }
        return result;
    }

    @Override
    public void initListeners() {

        // One progress dialog covers both requests; it is dismissed by the status response or by
        // either failure, while the balance response does not dismiss it.
        showProgress();
        InvestApiClient.getInstance().getUserBalance(new Callback<ColendiUserBalance>() {
            @Override
            public void onResponse(Call<ColendiUserBalance> call, Response<ColendiUserBalance> response) {
                if (response.errorBody() != null) {
                    try {
                        showErrorResponseDialog(response.errorBody().string());
                    } catch (IOException e) {

                    }
                    return;
                }
                // Uses the first item with wallet type 1 and stops; if none matches, the total
                // text and balance are left as they were.
                for (ColendiUserBalanceItem colendiUserBalanceItem : response.body().getUserBalances()) {
                    if (colendiUserBalanceItem.getWalletType() == 1) {
                        tvTotalBalance.setText(Constant.numberFormat.format(colendiUserBalanceItem.getBalance()));
                        setBalance(InvestWithdrawActivity.this, colendiUserBalanceItem.getBalance());
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<ColendiUserBalance> call, Throwable t) {
                dismissProgressDialog();
            }
        });

        InvestApiClient.getInstance().getUserStatus(new Callback<UserStatus>() {
            @Override
            public void onResponse(Call<UserStatus> call, Response<UserStatus> response) {
                dismissProgressDialog();
                if (response.errorBody() != null) {
                    try {
                        showErrorResponseDialog(response.errorBody().string());
                    } catch (IOException e) {

                    }
                    return;
                }
                // The limit feeds both the amount watcher's minimum check and the information
                // text, which reuses the minimum-limit message.
                setMinWithdrawLimit(InvestWithdrawActivity.this, response.body().getMinWithdrawLimit());

                etNameSurname.setText(response.body().getFirstName().concat(" ").concat(response.body().getLastName()));
                tvInformation.setText(String.format(thisActivity.getString(R.string.investWithdrawActivity_minWithdrawLimitErrorMessage), String.valueOf(response.body().getMinWithdrawLimit())));
                // llContent is made visible only here, after a status response without an error
                // body.
                llContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<UserStatus> call, Throwable t) {
                dismissProgressDialog();
            }
        });

        etIban.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // The cursor index is read before the rewrite; removing spaces can shorten the
                    // text, e.g. "tr12 34" with the cursor at 7 becomes "TR1234" of length 6, so
                    // the index is clamped to 6 below, since setSelection throws for an index past
                    // the end.
                    int selectionStart = etIban.getSelectionStart();
                    String replace = etIban.getText().toString().replace(" ", "").toUpperCase();
                    // Validation runs on the normalized text, so spaces and lower case in the
                    // typed value do not cause the error.
                    if (Boolean.FALSE.equals(IbanValidator.isValid(replace))) {
                        tilIban.setError(getResources().getString(R.string.investWithdrawActivity_enterIban));
                    } else {
                        tilIban.setError(null);
                    }
                    // rewrite the normalized IBAN without triggering this watcher again
                    etIban.removeTextChangedListener(this);
                    etIban.setText(replace);
                    // Puts the cursor back at the index it had before the rewrite, within the new length.
                    etIban.setSelection(Math.min(selectionStart, replace.length()));
                    etIban.addTextChangedListener(this);
                } catch (Exception ex) {
                    // Exceptions during the rewrite are logged with an empty tag and not rethrown.
                    Log.e("", "afterTextChanged: ", ex);
                }
            }
        });
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
    }

    @Override
    public void onClick(View view) {
        // The back button is wired to this listener in initData; other views do not use it.
        if (view == ibBack) {
            finish();
        }
    }

    /**
     * Static accessors over balance; the setter returns the value it stored.
     */
    public static double getBalance(InvestWithdrawActivity activity) {
        return activity.balance;
    }

    public static double setBalance(InvestWithdrawActivity activity, double balance) {
        activity.balance = balance;
        return balance;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation closes the form the same way as the back button.
        finish();
        return true;
    }

    /**
     * Accessors over minWithdrawLimit, written by the status response and read by the amount
     * watcher.
     */
    public static int getMinWithdrawLimit(InvestWithdrawActivity activity) {
        return activity.minWithdrawLimit;
    }

    public static int setMinWithdrawLimit(InvestWithdrawActivity activity, int minWithdrawLimit) {
        activity.minWithdrawLimit = minWithdrawLimit;
        return minWithdrawLimit;
    }
}
