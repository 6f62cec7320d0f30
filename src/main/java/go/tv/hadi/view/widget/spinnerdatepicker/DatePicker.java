package go.tv.hadi.view.widget.spinnerdatepicker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Day, month and year spinners in the device's date order. The date always stays between the
 * minimum and the maximum: each spinner offers only the values that keep it there, and a change
 * that would leave the range (or name a day the month lacks) is pulled back to the nearest
 * allowed date. Months are zero-based, as in Calendar.
 */
public class DatePicker extends LinearLayout {

    interface OnDateChangedListener {
        void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final NumberPicker daySpinner;
    private final NumberPicker monthSpinner;
    private final NumberPicker yearSpinner;
    private final String[] monthNames;

    private final Calendar currentDate = Calendar.getInstance();
    private final Calendar minDate = Calendar.getInstance();
    private final Calendar maxDate = Calendar.getInstance();

    private OnDateChangedListener onDateChangedListener;

    DatePicker(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        monthNames = Arrays.copyOf(DateFormatSymbols.getInstance().getShortMonths(), 12);

        daySpinner = createSpinner(context);
        monthSpinner = createSpinner(context);
        yearSpinner = createSpinner(context);

        // Spinners are added in the order the locale writes dates, e.g. day, month, year.
        char[] order = android.text.format.DateFormat.getDateFormatOrder(context);
        for (char field : order) {
            if (field == 'd') {
                addView(daySpinner);
            } else if (field == 'M') {
                addView(monthSpinner);
            } else if (field == 'y') {
                addView(yearSpinner);
            }
        }
    }

    private NumberPicker createSpinner(Context context) {
        NumberPicker spinner = new NumberPicker(context);
        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        spinner.setLayoutParams(params);
        // Values are only scrolled, never typed, so every change passes through the clamp below.
        spinner.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        spinner.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setDate(yearSpinner.getValue(), monthSpinner.getValue(), daySpinner.getValue());
                if (onDateChangedListener != null) {
                    onDateChangedListener.onDateChanged(DatePicker.this, getYear(), getMonth(), getDayOfMonth());
                }
            }
        });
        return spinner;
    }

    /**
     * Sets the bounds first and then the date, so the starting date is clamped as well.
     */
    void init(Calendar date, Calendar min, Calendar max, OnDateChangedListener listener) {
        minDate.clear();
        minDate.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH), min.get(Calendar.DAY_OF_MONTH));
        maxDate.clear();
        maxDate.set(max.get(Calendar.YEAR), max.get(Calendar.MONTH), max.get(Calendar.DAY_OF_MONTH));
        onDateChangedListener = listener;
        setDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    void setDaySpinnerVisible(boolean visible) {
        daySpinner.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * A day past the end of the month becomes its last day (31 February -> 28 or 29), then the
     * whole date is held inside minDate..maxDate.
     */
    private void setDate(int year, int month, int day) {
        currentDate.clear();
        currentDate.set(year, month, 1);
        int lastDay = currentDate.getActualMaximum(Calendar.DAY_OF_MONTH);
        currentDate.set(Calendar.DAY_OF_MONTH, Math.min(day, lastDay));

        if (currentDate.before(minDate)) {
            currentDate.setTimeInMillis(minDate.getTimeInMillis());
        } else if (currentDate.after(maxDate)) {
            currentDate.setTimeInMillis(maxDate.getTimeInMillis());
        }
        updateSpinners();
    }

    /**
     * Narrows each spinner to the values allowed for the current year and month. Displayed month
     * names are dropped before the range changes, because their count must match the range.
     */
    private void updateSpinners() {
        int year = currentDate.get(Calendar.YEAR);
        int month = currentDate.get(Calendar.MONTH);
        boolean minYear = year == minDate.get(Calendar.YEAR);
        boolean maxYear = year == maxDate.get(Calendar.YEAR);
        boolean minMonth = minYear && month == minDate.get(Calendar.MONTH);
        boolean maxMonth = maxYear && month == maxDate.get(Calendar.MONTH);

        yearSpinner.setMinValue(minDate.get(Calendar.YEAR));
        yearSpinner.setMaxValue(maxDate.get(Calendar.YEAR));
        yearSpinner.setWrapSelectorWheel(false);
        yearSpinner.setValue(year);

        int firstMonth = minYear ? minDate.get(Calendar.MONTH) : 0;
        int lastMonth = maxYear ? maxDate.get(Calendar.MONTH) : 11;
        monthSpinner.setDisplayedValues(null);
        monthSpinner.setMinValue(firstMonth);
        monthSpinner.setMaxValue(lastMonth);
        monthSpinner.setDisplayedValues(Arrays.copyOfRange(monthNames, firstMonth, lastMonth + 1));
        monthSpinner.setValue(month);

        int firstDay = minMonth ? minDate.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = maxMonth ? maxDate.get(Calendar.DAY_OF_MONTH)
                : currentDate.getActualMaximum(Calendar.DAY_OF_MONTH);
        daySpinner.setMinValue(firstDay);
        daySpinner.setMaxValue(lastDay);
        daySpinner.setValue(currentDate.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return currentDate.get(Calendar.YEAR);
    }

    public int getMonth() {
        return currentDate.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return currentDate.get(Calendar.DAY_OF_MONTH);
    }

    Calendar getDate() {
        return currentDate;
    }
}
