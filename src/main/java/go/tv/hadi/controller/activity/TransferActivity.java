/*
 * Collects a name, an identity number and a birth date for a transfer to the IBAN given by the
 * launching intent, and sends them as a PaymentRequest. initData reads the IBAN from the
 * "extra.iban" extra, and onViewsReady shows it. The birth date field opens a spinner date picker
 * on click or on gaining focus. The picker's callback stores a Calendar, which preselects the date
 * next time, and the string sent in the request. A transfer button click submits only if
 * validateInputs passes. A PAYMENT success shows a toast and restarts the home screen in a fresh
 * task.
 */
package go.tv.hadi.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zennenix.sdk.R;
import com.zennenix.sdk.core.support.DateUtils;
import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.KeyboardUtils;
import go.tv.hadi.view.widget.Tost;
import go.tv.hadi.view.widget.spinnerdatepicker.DatePickerDialog;
import go.tv.hadi.view.widget.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import go.tv.hadi.App;
import go.tv.hadi.model.request.PaymentRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.view.widget.spinnerdatepicker.DatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TransferActivity extends BaseHadiActivity implements View.OnClickListener {

    /**
     * Read from the intent in initData and sent unchanged with the request.
     */
    public String iban;
    /**
     * Year, month and day joined by dashes without zero padding, for example 1990-1-5; this is
     * what goes to the server.
     */
    public String formattedBirthDate;
    /**
     * Null until the user picks a date; showDatePicker uses it to choose the picker's starting
     * date.
     */
    public Calendar selectedBirthDate;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.et_name_surname)
    public EditText etNameSurname;

    @BindView(R.id.et_tc)
    public EditText etTc;

    @BindView(R.id.et_birthdate)
    public EditText etBirthdate;

    @BindView(R.id.btn_transfer)
    public Button btnTransferToAccount;

    @BindView(R.id.tv_iban)
    public TextView tvIban;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_transfer;
    }

    @Override
    public void initViews() {
        btnTransferToAccount.setOnClickListener(this);
        etBirthdate.setOnClickListener(this);
        etBirthdate.setOnFocusChangeListener(focusListener);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        Intent intent = getIntent();
        // Read as a Serializable and cast, so the sender must put a String under this key, or the
        // cast fails.
        iban = (String) intent.getSerializableExtra("extra.iban");
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        tvIban.setText(iban);
        KeyboardUtils.showKeyboard(appContext);
    }

    @Override
    public void initListeners() {
        setSupportActionBar(toolbar);
        // setSupportActionBar must run first, or getSupportActionBar would have no bar to return.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onRequestSuccess(ApiMethod call, BaseResponse response) {
        // Only PAYMENT responses lead home; other request types are ignored.
        if (ApiMethod.PAYMENT == call) {
            String message = appContext.getResources().getString(R.string.transfer_message);
            Tost.success(thisActivity, message);
            navigateToHome();
        }
    }

    public final void submitTransfer() {
        String fullName = etNameSurname.getText().toString().trim();
        String tcNo = etTc.getText().toString().trim();

        // Uses the string stored by the date callback, not the displayed text, so the server gets
        // the unpadded year-month-day form.
        String birthDate = formattedBirthDate;

        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setIban(iban);
        paymentRequest.setFullName(fullName);
        paymentRequest.setTcNumber(tcNo);
        paymentRequest.setBirthDate(birthDate);

        trackServiceRequest(paymentRequest);
    }

    public final void showDatePicker() {
        // The keyboard is hidden because the birth date comes from the picker, not typed input.
        KeyboardUtils.hideKeyboard(appContext);

        // Both branches build the same picker and differ only in the default date: the last pick,
        // or a fixed default when nothing has been chosen.
        if (selectedBirthDate != null) {
            Calendar calendar = Calendar.getInstance();

            int year = selectedBirthDate.get(Calendar.YEAR);
            int month = selectedBirthDate.get(Calendar.MONTH);
            int day = selectedBirthDate.get(Calendar.DAY_OF_MONTH);

            SpinnerDatePickerDialogBuilder datePicker = new SpinnerDatePickerDialogBuilder();
            datePicker.context(appContext);
            datePicker.callback(dateSetListener);
            datePicker.spinnerTheme(5);
            datePicker.showTitle(true);
            datePicker.showDaySpinner(true);
            // Calendar months are zero-based, which matches what the picker takes and returns.
            datePicker.defaultDate(year, month, day);
            // The latest allowed date is today moved back 13 years, so a user must be at least 13;
            // the earliest is the first day of 1900.
            datePicker.maxDate(calendar.get(Calendar.YEAR) - 13, calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            datePicker.minDate(1900, 0, 1);
            datePicker.build().show();
        } else {
            Calendar calendar = Calendar.getInstance();

            SpinnerDatePickerDialogBuilder datePicker = new SpinnerDatePickerDialogBuilder();
            datePicker.context(appContext);
            datePicker.callback(dateSetListener);
            datePicker.spinnerTheme(5);
            datePicker.showTitle(true);
            datePicker.showDaySpinner(true);
            // Month index 0 is January, so the picker opens on January 1, 1990.
            datePicker.defaultDate(1990, 0, 1);
            datePicker.maxDate(calendar.get(Calendar.YEAR) - 13, calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            datePicker.minDate(1900, 0, 1);
            datePicker.build().show();
        }
    }

    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // Worked example: year 1990, month 4, day 7 gives a Calendar on May 7,
            // formattedBirthDate "1990-5-7", and the format string "1990-05-7" (tm pads the month,
            // te does not pad the day), which DateUtils then converts for display.
            selectedBirthDate = new GregorianCalendar(year, month, dayOfMonth);
            formattedBirthDate = year + "-" + (month + 1) + "-" + dayOfMonth;

            String formattedDate = DateUtils.toDisplayDate(String.format("%1$tY-%1$tm-%1$te", selectedBirthDate));
            etBirthdate.setText(formattedDate.toUpperCase());
        }
    };

    public final void navigateToHome() {
        // Marks the app as no longer in guest mode before going home.
        App.getInstance().setGuest(false);

        Intent homeIntent = new Intent(appContext, BottomNavigationActivity.class);
        // CLEAR_TASK with NEW_TASK removes every activity in the current task, so back does not
        // return to the transfer form.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(homeIntent);
    }

    public final boolean validateInputs() {
        String fullName = etNameSurname.getText().toString().trim();
        String tcNo = etTc.getText().toString().trim();
        String birthDate = etBirthdate.getText().toString().trim();

        // Checks run in order and stop at the first failure, so only one field shows an error at a
        // time.
        if (TextUtils.isEmpty(fullName)) {
            etNameSurname.setError(getString(R.string.validation_required));
            return false;
        }

        if (TextUtils.isEmpty(tcNo)) {
            etTc.setError(getString(R.string.validation_required));
            return false;
        }

        // Only a minimum of 11 characters is checked; a longer value passes this step.
        int tcNoLength = 11;
        if (tcNo.length() < tcNoLength) {
            etTc.setError(getString(R.string.validation_tc));
            return false;
        }

        // Checks the visible text, which is filled only by the date callback, so an empty field
        // means no date was picked.
        if (TextUtils.isEmpty(birthDate)) {
            etBirthdate.setError(getString(R.string.validation_required));
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View view) {
        if (btnTransferToAccount == view) {
            if (validateInputs()) {
                submitTransfer();
            }
        } else if (etBirthdate == view) {
            showDatePicker();
        }
    }

    /**
     * Opens the picker when the field gains focus, so reaching it by keyboard works like a tap.
     */
    public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                showDatePicker();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen instead of navigating up the hierarchy.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
