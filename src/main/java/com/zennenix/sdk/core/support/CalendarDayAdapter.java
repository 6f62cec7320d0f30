package com.zennenix.sdk.core.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialCalendarGridView;
import com.google.android.material.datepicker.Month;

import java.util.Calendar;
import java.util.Collection;
import java.util.Locale;

/**
 * An adapter for the days of a {@link Month}. Instances of this class are responsible for changing
 * and managing the dates shown, as well as the styles of the selected dates.
 */
public class CalendarDayAdapter extends BaseAdapter {

    public static final int MAXIMUM_WEEKS = CalendarDates.getCalendar().getMaximum(Calendar.WEEK_OF_MONTH);

    public Collection<Long> storedSelection;
    public DayStyles dayStyles;

    public final Month month;
    public final DateSelector<?> selector;
    public final CalendarConstraints constraints;

    /**
     * Simple constructor for CalendarDayAdapter objects
     *
     * @param month The month to create an adapter for.
     */
    public CalendarDayAdapter(final Month month, final DateSelector<?> selector, final CalendarConstraints constraints) {
        this.month = month;
        this.selector = selector;
        this.constraints = constraints;
        storedSelection = selector.getSelectedDays();
    }

    /**
     * Simple function to provide the position that this day will be located at.
     *
     * @param day The day of the month to find a position for.
     * @return The list view position that day will be at.
     */
    public int positionForDay(int day) {
        return firstPositionInMonth() + (day - 1);
    }

    /*
     * Gives us how many extra blank spaces there are before the first number
     * in the month
     */
    public int firstPositionInMonth() {
        return month.daysFromStartOfWeekToFirstOfMonth();
    }

    @Override
    public Long getItem(int position ){
        if (position < month.daysFromStartOfWeekToFirstOfMonth() || position > getLastPositionInMonth()) {
            return null;
        }

        int dayNumber = dayForPosition(position);
        return month.getDay(dayNumber);
    }

    @Override
    public int getCount() {
        return month.daysInMonth + firstPositionInMonth();
    }

    @Override
    public long getItemId(int position) {
        return position / month.daysInWeek;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /** Returns true if {@code position} is the first one of a row. */
    public boolean isFirstInRow(int position) {
        return position % month.daysInWeek == 0;
    }

    /** Returns true if {@code position} is the last one of a row. */
    public boolean isLastInRow(int position) {
        return (position + 1) % month.daysInWeek == 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TextView getView(int position, View view, ViewGroup parent) {
        final Context context = parent.getContext();
        ensureDayStyles(context);
        TextView dayTextView = (TextView) view;

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            dayTextView = (TextView) inflater.inflate(R.layout.mtrl_calendar_day, parent, false);
        }

        final int day = position - firstPositionInMonth();
        if (day < 0 || day >= month.daysInMonth) {
            // This position represents a day in next/previous month.
            dayTextView.setVisibility(View.GONE);
            dayTextView.setEnabled(false);
            return dayTextView;
        }

        final int dayOfMonth = day + 1;
        dayTextView.setTag(month);
        Locale locale = dayTextView.getResources().getConfiguration().locale;
        dayTextView.setText(String.format(locale, "%d", dayOfMonth));

        final long millisecondsFromEpoch = month.getDay(dayOfMonth);
        if (month.year == Month.current().year) {
            dayTextView.setContentDescription(DayDescriptions.shortText(millisecondsFromEpoch));
        } else {
            dayTextView.setContentDescription(DayDescriptions.fullText(millisecondsFromEpoch));
        }

        dayTextView.setVisibility(View.VISIBLE);
        dayTextView.setEnabled(true);

        Long item = getItem(position);
        if (item == null) {
            return dayTextView;
        }
        setDayStyle(dayTextView, item);

        return dayTextView;
    }

    public final void setDayStyle(TextView dayTextView, final long day) {
        if (dayTextView == null) {
            return;
        }

        DayStyle style;

        if (constraints.getDateValidator().isValid(day)) {
            dayTextView.setEnabled(true);
            final boolean selected = isSelected(day);

            if (selected) {
                style = dayStyles.selectedDay;
            } else {
                final boolean currentDay = CalendarDates.getTodayCalendar().getTimeInMillis() == day;
                if (currentDay) {
                    style = dayStyles.today;
                } else {
                    style = dayStyles.day;
                }
            }
        } else {
            dayTextView.setEnabled(false);
            style = dayStyles.disabledDay;
        }
        style.apply(dayTextView);
    }

    public final void ensureDayStyles(final Context context) {
        if (dayStyles == null) {
            dayStyles = new DayStyles(context);
        }
    }

    /** Returns true if the {@code day}(raw POSIX timestamp) is selected. */
    public final boolean isSelected(long day) {
        for (Long selectedDay : selector.getSelectedDays()) {
            if (CalendarDates.canonicalDay(day) == CalendarDates.canonicalDay(selectedDay)) {
                return true;
            }
        }
        return false;
    }

    public int getLastPositionInMonth() {
        return month.daysFromStartOfWeekToFirstOfMonth() + month.daysInMonth - 1;
    }

    public int dayForPosition(final int position) {
        return position - month.daysFromStartOfWeekToFirstOfMonth() + 1;
    }

    /** Updates the style of {@code day} if it lies in this adapter's {@code month}. */
    public final void updateDayForMonth(MaterialCalendarGridView materialCalendarGridView, long day) {
        if (Month.create(day).equals(month)) {
            int dayPosition = month.getDayOfMonth(day);
            View dayView = materialCalendarGridView.getChildAt(
                    materialCalendarGridView.getAdapter().positionForDay(dayPosition)
                            - materialCalendarGridView.getFirstVisiblePosition());
            setDayStyle((TextView) dayView, day);
        }
    }

    /** Returns true if {@code position} points to a day in this month. */
    public boolean isDayPosition(final int position) {
        return position >= firstPositionInMonth() && position <= getLastPositionInMonth();
    }

    /** Updates the day styles for the previously stored and the current selection. */
    public void updateSelection(MaterialCalendarGridView materialCalendarGridView) {
        for (Long day : storedSelection) {
            updateDayForMonth(materialCalendarGridView, day);
        }
        if (selector != null) {
            for (Long day : selector.getSelectedDays()) {
                updateDayForMonth(materialCalendarGridView, day);
            }
            storedSelection = selector.getSelectedDays();
        }
    }

}
