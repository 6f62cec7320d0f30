// Stand-in for WheelPicker (com.aigestudio.wheelpicker.widgets), which no registry serves.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A wheel of the years from a start year to an end year (both included); its items are Integers.
 * It starts at 1900 to this year, with this year selected.
 */
public class WheelYearPicker extends WheelPicker {

    private int yearStart = 1900;
    private int yearEnd = Calendar.getInstance().get(Calendar.YEAR);

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateYears(yearEnd);
    }

    /**
     * The selected year stays selected while it is still in the range.
     */
    public void setYearStart(int start) {
        int selected = getSelectedYear();
        yearStart = start;
        updateYears(selected);
    }

    public void setYearEnd(int end) {
        int selected = getSelectedYear();
        yearEnd = end;
        updateYears(selected);
    }

    public void setSelectedYear(int year) {
        setSelectedItemPosition(year - yearStart);
    }

    private int getSelectedYear() {
        return yearStart + getSelectedItemPosition();
    }

    private void updateYears(int selected) {
        List<Integer> years = new ArrayList<>();
        for (int year = yearStart; year <= yearEnd; year++) {
            years.add(year);
        }
        setData(years);
        setSelectedItemPosition(selected - yearStart);
    }
}
