/*
 * Static date helpers built on SimpleDateFormat. Every call creates its own formatters, and apart
 * from the UTC parse in formatIsoDateTime they work in the device's default time zone. On failure
 * the methods fall back in different ways: null, an empty string, or the input unchanged.
 */
package com.zennenix.sdk.core.support;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    public static String toDisplayDate(String input) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd").parse(input);

            return new SimpleDateFormat("MMMM dd, yyyy").format(d);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getLastDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // Jumps to the last day of the current month while keeping the current time of day.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String lastDateString = dateFormatter.format(calendar.getTime());

        return lastDateString;
    }

    public static String toEpochSeconds(String input) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd").parse(input);

            // Integer division drops the milliseconds, so 90061500 ms gives "90061"; the parsed
            // value is local midnight of that day.
            return  String.valueOf(d.getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatMillisAsDate(long millis) {
        return new SimpleDateFormat("MMMM dd, yyyy").format(new Date(millis));
    }

    public static int getYearFromMillis(long millis) {
        // The year comes from the default time zone, so instants near a year boundary can give a
        // different year than in UTC.
        String year = new SimpleDateFormat("yyyy") .format(new Date(millis));

        return Integer.parseInt(year);
    }

    public static String formatDateTime(Context context, Date value) {
        if (value != null) {
            // Right-to-left layouts put the weekday first; a null value gives an empty string.
            String format = LayoutDirectionUtils.isRtl(context) ? "EEEE d MMMM HH:mm" : "d MMMM EEEE HH:mm";
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());

            return formatter.format(value);
        }

        return "";
    }

    public static String formatIsoDateTime(String input) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // The Z is a quoted literal, so UTC is set explicitly here; the result is then shown in
        // the default zone and locale.
        df.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date result = df.parse(input);
            if (result == null) {
                return input;
            }

            SimpleDateFormat df1 = new SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.getDefault());
            return df1.format(result);
        } catch (ParseException e) {
            DebugLogger.logException(e);
        }

        return input;
    }
}
