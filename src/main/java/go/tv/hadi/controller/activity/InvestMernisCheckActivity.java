/*
 * Collects an identity number, first name, surname and a birth date picked from a spinner dialog,
 * then sends them through InvestApiClient.checkMernis. The date picker writes a display string
 * into etBirthDate and a separate yyyy-MM-dd string into birthDate, and the verify click reads
 * that string into the request. One shared TextWatcher keeps the verify button enabled only while
 * all four fields have text. On a response without an error body the activity records KYC_STATUS,
 * then either returns RESULT_OK to its caller or opens a follow-up screen, chosen by the two
 * boolean extras that start() puts into the intent.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import retrofit2.Response;
import com.zennenix.sdk.core.support.KeyboardUtils;
import retrofit2.Call;
import retrofit2.Callback;
import com.zennenix.sdk.core.support.PreferenceStore2;
import go.tv.hadi.view.widget.spinnerdatepicker.DatePickerDialog;
import go.tv.hadi.view.widget.spinnerdatepicker.SpinnerDatePickerDialogBuilder;
import com.zennenix.sdk.core.support.InvestApiClient;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.ColendiBaseResponse;
import go.tv.hadi.model.request.MernisRequest;
import go.tv.hadi.view.widget.FontButton;
import go.tv.hadi.view.widget.spinnerdatepicker.DatePicker;

import java.io.IOException;
import java.util.Calendar;

/**
 * Collects the identity number, name, surname and birth date and sends them with InvestApiClient.checkMernis. On
 * success it stores KYC_STATUS and then routes by the extras set in start().
 */
public class InvestMernisCheckActivity extends BaseHadiActivity implements View.OnClickListener {

    /**
     * Intent extra keys read back in the success branch of the verify callback; both default to
     * false when absent.
     */
    public static String extraCameFromBalance = "extra.cameFromBalance";
    public static String extraCameFromGame = "extra.cameFromGame";

    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.tilIdentity)
    public TextInputLayout tilIdentity;
    @BindView(R.id.etIdentity)
    public TextInputEditText etIdentity;
    @BindView(R.id.tilName)
    public TextInputLayout tilName;
    @BindView(R.id.etName)
    public TextInputEditText etName;
    @BindView(R.id.tilSurname)
    public TextInputLayout tilSurname;
    @BindView(R.id.etSurname)
    public TextInputEditText etSurname;
    @BindView(R.id.tilBirthDate)
    public TextInputLayout tilBirthDate;
    @BindView(R.id.etBirthDate)
    public TextInputEditText etBirthDate;
    @BindView(R.id.btnVerify)
    public FontButton btnVerify;

    /**
     * Birth date in yyyy-MM-dd form, written only by onDateSet through setBirthDate; it stays null
     * until the user picks a date.
     */
    public String birthDate;
    /**
     * Last date picked, null until the first pick; showDatePicker opens on it instead of the 1990
     * default.
     */
    public Calendar calendar;

    /**
     * Puts both flags in the intent and starts for a result; request code 2000 is used when
     * cameFromGame is true, otherwise 1003, whatever cameFromBalance is.
     */
    public static void start(Activity activity, boolean cameFromBalance, boolean cameFromGame) {
        Intent intent = new Intent(activity, InvestMernisCheckActivity.class);
        intent.putExtra(extraCameFromBalance, cameFromBalance);
        intent.putExtra(extraCameFromGame, cameFromGame);
        if (Boolean.TRUE.equals(cameFromGame))
            activity.startActivityForResult(intent, 2000);
        else
            activity.startActivityForResult(intent, 1003);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invest_mernis_check;
    }

    @Override
    public void initViews() {
        // Focusing the birth date field opens the picker instead of taking typed input; see
        // focusListener.
        etBirthDate.setOnFocusChangeListener(focusListener);

        ibBack.setOnClickListener(view -> {
            finish();
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enables verify only when name, surname, birth date and identity all have text;
                // the same watcher is attached to the four fields, so any edit re-evaluates the
                // whole set.
                if (Boolean.FALSE.equals(etName.getText().toString().equals("")) && Boolean.FALSE.equals(etSurname.getText().toString().equals("")) && Boolean.FALSE.equals(etSurname.getText().toString().equals("")) && Boolean.FALSE.equals(etBirthDate.getText().toString().equals("")) && Boolean.FALSE.equals(etIdentity.getText().toString().equals(""))) {
                    btnVerify.setEnabled(true);
                } else {
                    btnVerify.setEnabled(false);
                }

                // Clears the identity error set by the verify click once the number reaches
                // exactly 11 characters; other lengths leave any shown error in place.
                if (etIdentity.length() == 11) {
                    tilIdentity.setError(null);
                }


            }
        };

        etIdentity.addTextChangedListener(textWatcher);
        etName.addTextChangedListener(textWatcher);
        etSurname.addTextChangedListener(textWatcher);
        etBirthDate.addTextChangedListener(textWatcher);

        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fewer than 11 characters stops here with an error on the identity layout and no
                // request; longer input is not rejected by this check.
                if (etIdentity.length() < 11) {
                    tilIdentity.setError("TC Kimlik No 11 karakter olmalıdır.");
                    return;
                }
                MernisRequest mernisRequest = new MernisRequest();
                mernisRequest.setIdentityNo(etIdentity.getText().toString());
                mernisRequest.setFirstName(etName.getText().toString());
                mernisRequest.setLastName(etSurname.getText().toString());
                // Null if no date has been picked, since birthDate is set only by the picker
                // callback.
                mernisRequest.setBirthDate(getBirthDate(InvestMernisCheckActivity.this));

                // Both callbacks below dismiss the progress dialog, so it closes on failure as
                // well as on a response.
                showProgress();
                InvestApiClient.getInstance().checkMernis(mernisRequest, new Callback<ColendiBaseResponse>() {
                    @Override
                    public void onFailure(Call<ColendiBaseResponse> call, Throwable t) {
                        // A network failure only closes the dialog; the form keeps its values and
                        // the verify button stays enabled.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(Call<ColendiBaseResponse> call, Response<ColendiBaseResponse> response) {
                        dismissProgressDialog();
                        // An HTTP error body is shown in a dialog and returns early, so KYC_STATUS
                        // is not written and the screen stays open.
                        if (response.errorBody() != null) {
                            try {
                                showErrorResponseDialog(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            return;
                        }
                        // store the KYC status after a successful identity check
                        PreferenceStore2.getInstance(thisActivity).putString("KYC_STATUS", "MERNIS_VERIFIED");

                        // Game entry reports RESULT_OK to the activity that called start() and
                        // closes, without opening another screen.
                        if (Boolean.TRUE.equals(getIntent().getBooleanExtra(extraCameFromGame, false))) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // Non-game entry: without the balance flag the success screen opens,
                            // with it the KYC intro opens; in both cases this form finishes.
                            if (Boolean.FALSE.equals(getIntent().getBooleanExtra(extraCameFromBalance, false))) {
                                InvestMernisCheckSuccessActivity.start(thisActivity);
                            } else {
                                KycVerifyIntroActivity.start(thisActivity);
                            }
                            finish();
                        }
                    }
                });
            }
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

    public final void showDatePicker() {

        // Hides the soft keyboard that focusing the text field may have opened, before the dialog
        // appears.
        KeyboardUtils.hideKeyboard(appContext);
        // spinner date picker limited to dates between 1900-01-01 and 18 years ago
        if (calendar != null) {
            // The two branches differ only in the default date: the last pick when calendar is
            // set, otherwise year 1990, month 0, day 1.
            Calendar maxDate = Calendar.getInstance();
            SpinnerDatePickerDialogBuilder datePickerBuilder = new SpinnerDatePickerDialogBuilder();
            datePickerBuilder.context(appContext);
            datePickerBuilder.callback(dateSetListener);
            datePickerBuilder.spinnerTheme(1);
            datePickerBuilder.showTitle(true);
            datePickerBuilder.showDaySpinner(true);
            datePickerBuilder.defaultDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            // The upper bound is today's month and day with the year reduced by 18; months are
            // passed zero-based as Calendar returns them, matching the 0 used for January in
            // minDate.
            datePickerBuilder.maxDate(maxDate.get(Calendar.YEAR) - 18, maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DATE));
            datePickerBuilder.minDate(1900, 0, 1);
            datePickerBuilder.build().show();
        } else {
            Calendar maxDate = Calendar.getInstance();
            SpinnerDatePickerDialogBuilder datePickerBuilder = new SpinnerDatePickerDialogBuilder();
            datePickerBuilder.context(appContext);
            datePickerBuilder.callback(dateSetListener);
            datePickerBuilder.spinnerTheme(1);
            datePickerBuilder.showTitle(true);
            datePickerBuilder.showDaySpinner(true);
            datePickerBuilder.defaultDate(1990, 0, 1);
            datePickerBuilder.maxDate(maxDate.get(Calendar.YEAR) - 18, maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DATE));
            datePickerBuilder.minDate(1900, 0, 1);
            datePickerBuilder.build().show();
        }

    }


    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            // Display form is day/month/year with two-digit day and month; month + 1 converts the
            // picker's zero-based month, so 1990, 0, 1 shows as 01/01/1990.
            etBirthDate.setText(String.format("%02d/%02d/%d", dayOfMonth,
                    month + 1, year));

            // Kept so the next showDatePicker call opens on this date.
            calendar = Calendar.getInstance();
            calendar.set(year, month, dayOfMonth);

            // the request expects the birth date as yyyy-MM-dd
            setBirthDate(InvestMernisCheckActivity.this, String.format("%d-%02d-%02d", year,
                    month + 1, dayOfMonth));

        }
    };


    public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // onFocusChange fires only when focus changes, so clearing focus after opening the
            // picker lets the next tap on the field focus it again and reopen the dialog.
            if (hasFocus) {
                openDatePicker(InvestMernisCheckActivity.this);
                etBirthDate.clearFocus();
            }
        }
    };

    @Override
    public void onClick(View view) {

    }

    /**
     * Static accessor over birthDate; it returns whatever onDateSet last stored, or null before
     * any pick.
     */
    public static String getBirthDate(InvestMernisCheckActivity activity) {
        return activity.birthDate;
    }

    public static String setBirthDate(InvestMernisCheckActivity activity, String birthDate) {
        activity.birthDate = birthDate;
        return birthDate;
    }

    /**
     * Delegates to showDatePicker; called from focusListener.
     */
    public static void openDatePicker(InvestMernisCheckActivity activity) {
        activity.showDatePicker();
    }
}
