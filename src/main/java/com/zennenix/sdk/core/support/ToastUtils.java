package com.zennenix.sdk.core.support;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import es.dmoral.toasty.Toasty;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Toasts, snackbars and screen size and dp conversions. The conversions without a context use the
 * system display metrics.
 */
public class ToastUtils {

    /**
     * Rounded to the nearest pixel, so at density 2.75 a 9 dp value gives 25 px.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Not rounded, for sizes given as float pixels.
     */
    public static float dpToPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPxFloat(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Returns null when no drawable has that name.
     */
    public static Drawable getDrawableByName(Context context, String name) {
        int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (resId == 0) {
            return null;
        }
        return ContextCompat.getDrawable(context, resId);
    }

    public static void showToast(Context context, int messageResId) {
        showToast(context, messageResId, Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, int messageResId, int duration) {
        Toast.makeText(context, messageResId, duration).show();
    }

    public static void showToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showToast(Context context, String text, int duration, int gravity) {
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    /**
     * The drawable is shown as the toast's icon, untinted.
     */
    public static void showIconToast(Context context, String text, int drawableResId, int duration) {
        Drawable icon = ContextCompat.getDrawable(context, drawableResId);
        Toasty.custom(context, text, icon, 0, duration, true, false).show();
    }

    /**
     * A toast on a background of the given colour, without an icon.
     */
    public static void showTimedToast(Context context, String text, int duration, int tintColor) {
        Toasty.custom(context, text, null, tintColor, duration, false, true).show();
    }

    public static Snackbar makeSnackbar(View view, String text, int duration) {
        return Snackbar.make(view, text, duration);
    }

    /**
     * Downloads and decodes an image, so it must not run on the main thread. Returns null when the
     * download or the decoding fails.
     */
    public static Bitmap loadBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            return bitmap;
        } catch (Exception e) {
            DebugLogger.logException(e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
