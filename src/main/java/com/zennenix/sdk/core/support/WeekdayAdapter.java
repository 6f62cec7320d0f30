/*
 * Adapter for the weekday header row of a calendar grid. Position 0 is the calendar's first day of
 * the week, and calendarDay turns each position into a Calendar.DAY_OF_WEEK value. getView sets
 * that value on a shared Calendar, shows its short or narrow name, and sets the long name as the
 * content description.
 */
package com.zennenix.sdk.core.support;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.R;

import java.util.Calendar;
import java.util.Locale;

public class WeekdayAdapter extends BaseAdapter {

    /**
     * Narrow names are used from Android O onward and short names before it.
     */
    public static final int dayNameStyle =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Calendar.NARROW_FORMAT : Calendar.SHORT;

    public final Calendar calendar;
    public final int daysInWeek;
    public final int firstDayOfWeek;

    /**
     * Creates the adapter for the calendar weekdays.
     */
    public WeekdayAdapter() {
        calendar = CalendarUtils.getCalendar();
        // For a Gregorian calendar this is 7, which is also the number of list items.
        daysInWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK);
        firstDayOfWeek = calendar.getFirstDayOfWeek();
    }

    @Override
    public Integer getItem(int position) {
        // Positions past the end of the week have no day, so they return null.
        if (position >= daysInWeek) {
            return null;
        }
        return calendarDay(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item has the same id, 0.
        return 0;
    }

    @Override
    public int getCount() {
        return daysInWeek;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView dayOfWeek = (TextView) convertView;
        // A recycled view is reused; a new one is inflated only when none is given.
        if (convertView == null) {
            dayOfWeek =
                    (TextView)
                            LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
        }

        // This changes the shared calendar on every bind, and both display names below read from
        // that state.
        calendar.set(Calendar.DAY_OF_WEEK, calendarDay(position));
        dayOfWeek.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK,
                dayNameStyle, dayOfWeek.getResources().getConfiguration().locale));
        // The visible text uses the view's configuration locale, while the spoken long name uses
        // the default locale.
        dayOfWeek.setContentDescription(
                String.format(
                        parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header),
                        calendar.getDisplayName(
                                Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())));
        return dayOfWeek;
    }

    public final int calendarDay(int position) {
        // The day wraps past the end of the week: with firstDayOfWeek 2 and 7 days, position 0
        // gives 2 and position 6 gives 8 − 7 = 1.
        int day = position + firstDayOfWeek;
        return day > daysInWeek ? (day - daysInWeek) : day;
    }
}
