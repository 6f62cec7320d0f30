/*
 * Collects an IBAN, full name, TC number and birth date, then submits them as one PaymentRequest.
 * The birth date field can't be typed into; a tap or focus opens a date picker. The picker's
 * listener stores both a request-format string and a display string. The transfer button builds
 * and tracks the request, and a successful PAYMENT response opens the completion screen with the
 * server's message and closes this form.
 */
package go.tv.hadi.controller.activity;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;

import com.zennenix.sdk.core.support.DateUtils;
import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.KeyboardUtils;

import go.tv.hadi.R;
import go.tv.hadi.model.request.PaymentRequest;
import go.tv.hadi.model.response.BaseResponse;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class IbanTransferActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.etIban)
    public EditText etIban;

    @BindView(R.id.etBirthDate)
    public EditText etBirthDate;

    @BindView(R.id.etFullName)
    public EditText etFullName;

    @BindView(R.id.etTc)
    public EditText etTc;

    @BindView(R.id.btnTransfer)
    public Button btnTransfer;

    @BindView(R.id.ibBack)
    public ImageButton ibBack;

    public Calendar birthCalendar;
    /**
     * Set only by dateSetListener, as year-month-day without zero padding, so it stays null until
     * a date has been picked.
     */
    public String birthDateText;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_iban_transfer;
    }

    @Override
    public void initViews() {
        etBirthDate.setOnFocusChangeListener(birthDateFocusListener);
        etBirthDate.setOnClickListener(this);
        btnTransfer.setOnClickListener(this);
        ibBack.setOnClickListener(this);
    }

    @Override
    public void onRequestSuccess(ApiMethod apiMethod, BaseResponse response) {
        if (ApiMethod.PAYMENT == apiMethod) {
            final String message = response.getMessage();
            TransferRequestCompletedActivity.start(thisActivity, message);
            // Closing the form after starting the completion screen keeps back navigation from
            // returning to it.
            finish();

        }
    }

    public final void submitTransfer() {
        final PaymentRequest request = new PaymentRequest();
        final String fullName = etFullName.getText().toString().trim();
        final String tcNumber = etTc.getText().toString().trim();
        // The name and TC number are trimmed, while the IBAN is sent exactly as typed.
        final String iban = etIban.getText().toString();
        final String birthDate = DateUtils.toEpochSeconds(birthDateText);
        request.setIban(iban);
        request.setFullName(fullName);
        request.setTcNumber(tcNumber);
        request.setBirthDate(birthDate);
        trackServiceRequest(request);
    }

    public final void showDatePicker() {
        KeyboardUtils.hideKeyboard(appContext);
        // Reopens at the previously picked date, or at 1 January 1990 when none has been picked
        // (Calendar months start at 0). Either way, today is the latest day that can be picked.
        if (birthCalendar != null) {
            Calendar toMaxDate = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_DARK,
                    dateSetListener,
                    birthCalendar.get(Calendar.YEAR),
                    birthCalendar.get(Calendar.MONTH),
                    birthCalendar.get(Calendar.DAY_OF_MONTH));
            dialog.getDatePicker().setMaxDate(toMaxDate.getTimeInMillis());
            dialog.show();
        } else {
            Calendar toMaxDate = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_DARK,
                    dateSetListener,
                    1990,
                    0,
                    1);
            dialog.getDatePicker().setMaxDate(toMaxDate.getTimeInMillis());
            dialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        if (etBirthDate == view) {
            showDatePicker();
        } else if (btnTransfer == view) {
            submitTransfer();
        } else if (ibBack == view) {
            finish();
        }
    }

    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int month, int day) {
            birthCalendar = new GregorianCalendar(year, month, day);
            // The month is shifted to start at 1 and nothing is padded, so 5 January 1990 gives
            // 1990-1-5.
            birthDateText = year + "-" + (month + 1) + "-" + day;
            // %tm zero-pads the month but %te leaves the day unpadded, so the same date becomes
            // 1990-01-5 before toDisplayDate reshapes it.
            String dateText = String.format("%1$tY-%1$tm-%1$te", birthCalendar);
            dateText = DateUtils.toDisplayDate(dateText);
            etBirthDate.setText(dateText.toUpperCase());
            etBirthDate.setSelection(etBirthDate.getText().toString().length());
            // After the first pick the field can no longer take focus, so the focus listener stops
            // firing and later pickers open only through the click listener.
            etBirthDate.setFocusable(false);
        }
    };

    public View.OnFocusChangeListener birthDateFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                showDatePicker();
            }
        }
    };

    @Override
    public void initListeners() {
        btnTransfer.setText(appContext.getResources().getString(R.string.transfer_from_iban));
        btnTransfer.setEnabled(true);
        // With no key listener the field accepts no keyboard input, so the picker is the only way
        // to set it.
        etBirthDate.setKeyListener(null);
    }
}
