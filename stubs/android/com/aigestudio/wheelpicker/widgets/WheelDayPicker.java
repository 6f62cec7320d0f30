// Stand-in for WheelPicker (com.aigestudio.wheelpicker.widgets), which no registry serves.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A wheel of the days of one month of one year (1 to 28, 29, 30 or 31); its items are Integers.
 * It starts at today. When the month changes, the selected day stays, or becomes the month's last
 * day if the month is shorter.
 */
public class WheelDayPicker extends WheelPicker {

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        setYearAndMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
        setSelectedDay(today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * month is 1 to 12.
     */
    public void setYearAndMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> items = new ArrayList<>();
        for (int day = 1; day <= days; day++) {
            items.add(day);
        }
        setData(items);
    }

    public void setSelectedDay(int day) {
        setSelectedItemPosition(day - 1);
    }
}
