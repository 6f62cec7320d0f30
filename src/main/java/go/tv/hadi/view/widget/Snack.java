/*
 * Shows styled Snackbars through the Snacky builder in five color schemes: inbox add info, info,
 * success, error and socket info. Each scheme's overloads resolve string resources and fill in
 * defaults (no action, DEFAULT_DURATION), narrowing step by step to one full String form that
 * passes its three color resources to buildSnackbar. buildSnackbar builds, colors, labels and
 * shows the bar, so every public method displays it before returning it, and callers can keep the
 * returned Snackbar to dismiss it later.
 */
package go.tv.hadi.view.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import de.mateware.snacky.Snacky;

import go.tv.hadi.R;

/**
 * Declared abstract and holds only static members, so callers use it without creating an instance.
 */
public abstract class Snack {

    /**
     * These values equal Snackbar.LENGTH_LONG (0), LENGTH_INDEFINITE (-2) and LENGTH_SHORT (-1),
     * so DEFAULT_DURATION gives the long display time.
     */
    public static final int DEFAULT_DURATION = 0;
    public static final int INDEFINITE_DURATION = -2;
    public static final int SHORT_DURATION = -1;

    /**
     * getString throws Resources.NotFoundException for an unknown id; the resolved text is shown
     * without an action.
     */
    public static Snackbar inboxAddInfo(Activity activity, @StringRes int message) {
        String messageString = activity.getString(message);

        return inboxAddInfo(activity,
                messageString
        );
    }

    public static Snackbar inboxAddInfo(Activity activity, String message) {
        return inboxAddInfo(activity,
                message,
                null, null,
                DEFAULT_DURATION
        );
    }

    /**
     * Full inbox add info form; a null or empty actionMessage leaves the bar without an action
     * button.
     */
    public static Snackbar inboxAddInfo(Activity activity,
                                        String message,
                                        String actionMessage, View.OnClickListener action,
                                        int duration) {
        return buildSnackbar(activity,
                message,
                actionMessage, action,
                duration,
                R.color.snackbar_add_inbox_info_bg,
                R.color.snackbar_add_inbox_info_action,
                R.color.snackbar_add_inbox_info_text
        );
    }

    /**
     * Info Snackbars
     */

    public static Snackbar info(Activity activity, @StringRes int message) {
        String messageString = activity.getString(message);

        return info(activity,
                messageString
        );
    }

    public static Snackbar info(Activity activity, String message) {
        return info(activity,
                message,
                null, null,
                DEFAULT_DURATION
        );
    }

    /**
     * Both ids are resolved, so actionMessage must be a real string resource even when no action
     * is wanted; the String forms allow skipping the action.
     */
    public static Snackbar info(Activity activity, @StringRes int message,
                                @StringRes int actionMessage,
                                View.OnClickListener action,
                                int duration) {
        String messageString = activity.getString(message);
        String actionMessageString = activity.getString(actionMessage);

        return info(activity,
                messageString,
                actionMessageString, action,
                duration
        );
    }

    /**
     * Every info overload ends here; duration takes the constants above or a positive time in
     * milliseconds.
     */
    public static Snackbar info(Activity activity,
                                String message,
                                String actionMessage, View.OnClickListener action,
                                int duration) {
        return buildSnackbar(activity,
                message,
                actionMessage, action,
                duration,
                R.color.snackbar_info_bg,
                R.color.snackbar_info_action,
                R.color.snackbar_info_text
        );
    }

    /**
     * Success Snackbars
     */

    public static Snackbar success(Activity activity, @StringRes int message) {
        String messageString = activity.getString(message);

        return success(activity,
                messageString
        );
    }

    /**
     * Default success form: no action, shown for DEFAULT_DURATION.
     */
    public static Snackbar success(Activity activity, String message) {
        return success(activity,
                message,
                null, null,
                DEFAULT_DURATION
        );
    }

    /**
     * Resolves both resources as the info resource form does, then applies the success colors.
     */
    public static Snackbar success(Activity activity, @StringRes int message,
                                   @StringRes int actionMessage,
                                   View.OnClickListener action,
                                   int duration) {
        String messageString = activity.getString(message);
        String actionMessageString = activity.getString(actionMessage);

        return success(activity,
                messageString,
                actionMessageString, action,
                duration
        );
    }

    /**
     * The three ids give background, action text and message text colors, in the order
     * buildSnackbar takes them.
     */
    public static Snackbar success(Activity activity,
                                   String message,
                                   String actionMessage, View.OnClickListener action,
                                   int duration) {
        return buildSnackbar(activity,
                message,
                actionMessage, action,
                duration,
                R.color.snackbar_success_bg,
                R.color.snackbar_success_action,
                R.color.snackbar_success_text
        );
    }

    /**
     * Error Snackbars
     */

    public static Snackbar error(Activity activity, @StringRes int message) {
        String messageString = activity.getString(message);

        return error(activity,
                messageString
        );
    }

    /**
     * Error text with no action, shown for DEFAULT_DURATION.
     */
    public static Snackbar error(Activity activity, String message) {
        return error(activity,
                message,
                null, null,
                DEFAULT_DURATION
        );
    }

    public static Snackbar error(Activity activity, @StringRes int message,
                                 @StringRes int actionMessage,
                                 View.OnClickListener action,
                                 int duration) {
        String messageString = activity.getString(message);
        String actionMessageString = activity.getString(actionMessage);

        return error(activity,
                messageString,
                actionMessageString, action,
                duration
        );
    }

    /**
     * Error colors; otherwise the same path as the other full forms.
     */
    public static Snackbar error(Activity activity,
                                 String message,
                                 String actionMessage, View.OnClickListener action,
                                 int duration) {
        return buildSnackbar(activity,
                message,
                actionMessage, action,
                duration,
                R.color.snackbar_error_bg,
                R.color.snackbar_error_action,
                R.color.snackbar_error_text
        );
    }

    /**
     * Socket Info Snackbar
     */

    public static Snackbar socketInfo(Activity activity,
                                      String message,
                                      String actionMessage, View.OnClickListener action,
                                      int duration) {
        // Socket info has only this full form, so callers always pass action text, listener and
        // duration, using null action text for none.
        return buildSnackbar(activity,
                message,
                actionMessage, action,
                duration,
                R.color.snackbar_socket_info_bg,
                R.color.snackbar_socket_info_action,
                R.color.snackbar_socket_info_text
        );
    }

    /**
     * Builds, styles and shows the snackbar
     */

    private static Snackbar buildSnackbar(Activity activity,
                                          String message,
                                          String actionMessage,
                                          View.OnClickListener action,
                                          int duration,
                                          int bgColor,
                                          int actionColor,
                                          int textColor) {
        // Color resources are resolved against the activity with ContextCompat.getColor before
        // being handed to the builder.
        Snacky.Builder builder = Snacky.builder();
        builder.setActivity(activity);
        builder.setDuration(duration);

        builder.setBackgroundColor(ContextCompat.getColor(activity, bgColor));

        builder.setActionTextColor(ContextCompat.getColor(activity, actionColor));
        builder.setTextColor(ContextCompat.getColor(activity, textColor));


        Snackbar snackbar = builder.build();

        // The message is set on the built Snackbar, not on the builder.
        snackbar.setText(message);

        // An action is added only when actionMessage has text; a listener passed with null or
        // empty text is ignored.
        if (!TextUtils.isEmpty(actionMessage)) {
            snackbar.setAction(actionMessage, action);
        }

        // Shown before returning, so callers receive a bar that is already visible.
        snackbar.show();

        return snackbar;
    }
}
