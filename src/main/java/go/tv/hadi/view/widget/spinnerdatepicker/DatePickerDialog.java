package go.tv.hadi.view.widget.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * Dialog around a spinner DatePicker. OK hands the picked date to the callback; Cancel and back
 * close it without a call. With showTitle the title follows the picked date.
 */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener,
        DatePicker.OnDateChangedListener {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DatePicker datePicker;
    private final OnDateSetListener callback;
    private final boolean showTitle;
    private final DateFormat titleFormat = DateFormat.getDateInstance(DateFormat.LONG);

    /**
     * The spinners are built with spinnerTheme, so it only styles the wheels, not the dialog.
     */
    DatePickerDialog(Context context, int spinnerTheme, OnDateSetListener callback,
                     Calendar defaultDate, Calendar minDate, Calendar maxDate,
                     boolean showTitle, boolean showDaySpinner) {
        super(context);
        this.callback = callback;
        this.showTitle = showTitle;

        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), this);

        datePicker = new DatePicker(new ContextThemeWrapper(context, spinnerTheme));
        datePicker.setDaySpinnerVisible(showDaySpinner);
        datePicker.init(defaultDate, minDate, maxDate, this);
        setView(datePicker);
        updateTitle();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && callback != null) {
            callback.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(),
                    datePicker.getDayOfMonth());
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        updateTitle();
    }

    private void updateTitle() {
        if (showTitle) {
            setTitle(titleFormat.format(datePicker.getDate().getTime()));
        }
    }
}
