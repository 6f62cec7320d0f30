/*
 * Shows long, tinted Toasty toasts in three color schemes (info, success, error), each with a
 * resource-id overload that resolves the text and passes it to the String form.
 */
package go.tv.hadi.view.widget;

import android.content.Context;

import androidx.core.content.ContextCompat;

import es.dmoral.toasty.Toasty;

import go.tv.hadi.R;

/**
 * Abstract with only static members, so it is used without an instance.
 */
public abstract class Tost {

    /**
     * Info Toasts
     */

    public static void info(Context context, int message) {
        info(context, context.getString(message));
    }

    public static void info(Context context, String message) {
        // The arguments are the message, no icon drawable, the tint color, duration 1
        // (Toast.LENGTH_LONG), withIcon false and shouldTint true, giving a toast tinted in the
        // scheme color with no icon.
        Toasty.custom(
                context,
                message,
                null,
                ContextCompat.getColor(context, R.color.toast_info_bg),
                1,
                false,
                true
        ).show();
    }

    /**
     * Success Toasts
     */

    public static void success(Context context, int message) {
        // message is a string resource id here; getString throws Resources.NotFoundException for
        // an unknown one.
        success(context, context.getString(message));
    }

    public static void success(Context context, String message) {
        Toasty.custom(
                context,
                message,
                null,
                ContextCompat.getColor(context, R.color.toast_success_bg),
                1,
                false,
                true
        ).show();
    }

    /**
     * Error Toasts
     */

    public static void error(Context context, int message) {
        error(context, context.getString(message));
    }

    public static void error(Context context, String message) {
        Toasty.custom(
                context,
                message,
                null,
                ContextCompat.getColor(
                        context,
                        R.color.toast_error_bg
                ),
                1,
                false,
                true
        ).show();
    }

}
