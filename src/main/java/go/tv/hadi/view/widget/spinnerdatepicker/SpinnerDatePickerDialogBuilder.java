/*
 * Each setter stores one value and returns the builder, so calls chain in any order. Only build()
 * reads the values, passing them straight to the DatePickerDialog constructor, whose picker clamps
 * the default date into the min..max range. The values stay after build(), so one builder can make
 * several dialogs.
 */
package go.tv.hadi.view.widget.spinnerdatepicker;

import android.content.Context;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Collects the settings of a DatePickerDialog; build() makes the dialog. Months are zero-based.
 * Without explicit dates the picker opens at today, between 1 January 1900 and 31 December 2100.
 */
public class SpinnerDatePickerDialogBuilder {

    /**
     * Must be set before build(), because the dialog constructor reads its button texts from it.
     */
    private Context context;
    private DatePickerDialog.OnDateSetListener callback;
    /**
     * Stays 0 unless set. It wraps only the spinners' context, not the dialog's.
     */
    private int spinnerTheme;
    private boolean showTitle = true;
    private boolean showDaySpinner = true;
    private Calendar defaultDate = Calendar.getInstance();
    private Calendar minDate = new GregorianCalendar(1900, Calendar.JANUARY, 1);
    private Calendar maxDate = new GregorianCalendar(2100, Calendar.DECEMBER, 31);

    public SpinnerDatePickerDialogBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public SpinnerDatePickerDialogBuilder callback(DatePickerDialog.OnDateSetListener callback) {
        this.callback = callback;
        return this;
    }

    public SpinnerDatePickerDialogBuilder spinnerTheme(int spinnerTheme) {
        this.spinnerTheme = spinnerTheme;
        return this;
    }

    public SpinnerDatePickerDialogBuilder showTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public SpinnerDatePickerDialogBuilder showDaySpinner(boolean showDaySpinner) {
        this.showDaySpinner = showDaySpinner;
        return this;
    }

    /**
     * Months are zero-based, so (2000, 1, 29) is 29 February 2000. GregorianCalendar is lenient by
     * default, so day 31 of month 1 rolls over into March.
     */
    public SpinnerDatePickerDialogBuilder defaultDate(int year, int monthOfYear, int dayOfMonth) {
        this.defaultDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        return this;
    }

    public SpinnerDatePickerDialogBuilder minDate(int year, int monthOfYear, int dayOfMonth) {
        this.minDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        return this;
    }

    public SpinnerDatePickerDialogBuilder maxDate(int year, int monthOfYear, int dayOfMonth) {
        this.maxDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        return this;
    }

    public DatePickerDialog build() {
        return new DatePickerDialog(context, spinnerTheme, callback, defaultDate, minDate, maxDate,
                showTitle, showDaySpinner);
    }
}
