/*
 * Maps a numeric error code from the invest backend to a localized message from the app's string
 * resources. One shared instance is created on first use and holds no state, so callers may keep
 * it or fetch it again. The lookup is a plain switch: a listed code returns its own string, and
 * anything else returns the unexpected-error string, so every code gets a message.
 */
package com.zennenix.sdk.core.support;

import android.content.Context;

import go.tv.hadi.R;

/**
 * Turns the error codes of the invest backend into the app's messages. Each code is listed with
 * its own string, since the string ids do not follow the codes.
 */
public class ColendiErrorMessages {

    public static ColendiErrorMessages instance;

    /**
     * The null check creates the instance on the first call and returns the same one afterwards;
     * it changes only if other code assigns the public field.
     */
    public static ColendiErrorMessages getInstance() {
        if (instance == null) {
            instance = new ColendiErrorMessages();
        }
        return instance;
    }

    /**
     * A code without its own message gets the unexpected-error message.
     */
    public String getMessage(Context context, int errorCode) {
        // For example, 10301 returns colendi_error_10301, while 10300 has no case and falls to
        // default.
        switch (errorCode) {
            case 10001:
                return context.getString(R.string.colendi_error_10001);
            case 10102:
                return context.getString(R.string.colendi_error_10102);
            case 10301:
                return context.getString(R.string.colendi_error_10301);
            case 10302:
                return context.getString(R.string.colendi_error_10302);
            case 10303:
                return context.getString(R.string.colendi_error_10303);
            case 10304:
                return context.getString(R.string.colendi_error_10304);
            case 10305:
                return context.getString(R.string.colendi_error_10305);
            case 10306:
                return context.getString(R.string.colendi_error_10306);
            case 10307:
                return context.getString(R.string.colendi_error_10307);
            // The listed codes have gaps: nothing is listed between 10307 and 10385, so 10384 gets
            // the generic message.
            case 10385:
                return context.getString(R.string.colendi_error_10385);
            case 10387:
                return context.getString(R.string.colendi_error_10387);
            case 10401:
                return context.getString(R.string.colendi_error_10401);
            case 10402:
                return context.getString(R.string.colendi_error_10402);
            case 10403:
                return context.getString(R.string.colendi_error_10403);
            case 10406:
                return context.getString(R.string.colendi_error_10406);
            case 10407:
                return context.getString(R.string.colendi_error_10407);
            case 10510:
                return context.getString(R.string.colendi_error_10510);
            case 10511:
                return context.getString(R.string.colendi_error_10511);
            case 10512:
                return context.getString(R.string.colendi_error_10512);
            case 10520:
                return context.getString(R.string.colendi_error_10520);
            case 10521:
                return context.getString(R.string.colendi_error_10521);
            case 10522:
                return context.getString(R.string.colendi_error_10522);
            case 10523:
                return context.getString(R.string.colendi_error_10523);
            case 10524:
                return context.getString(R.string.colendi_error_10524);
            case 10525:
                return context.getString(R.string.colendi_error_10525);
            case 11000:
                return context.getString(R.string.colendi_error_11000);
            // The two six-digit codes are handled like the five-digit ones, each with its own
            // string.
            case 999998:
                return context.getString(R.string.colendi_error_999998);
            case 999999:
                return context.getString(R.string.colendi_error_999999);
            default:
                // Zero, negative and every other unlisted code end here, so each call returns some
                // message.
                return context.getString(R.string.unexpected_error_message);
        }
    }
}
