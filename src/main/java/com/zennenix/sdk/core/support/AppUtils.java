package com.zennenix.sdk.core.support;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The storage permission that picking a photo from the gallery needs, photo resizing, and the app
 * version.
 */
public class AppUtils {

    public static boolean hasPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The answer arrives in onRequestPermissionsResult with this requestCode.
     */
    public static void requestPermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
    }

    /**
     * False once the user has refused with "don't ask again" (and before the first request).
     */
    public static boolean shouldShowRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Scales the image to fit in width x height, keeping its proportions, and writes it as a JPEG
     * beside the original ("photo.jpg" gives "photo_resized.jpg"). Returns the new path, or the
     * original path when the image cannot be read or written.
     */
    public static String resizeImage(String path, int width, int height) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return path;
        }
        float scale = Math.min((float) width / source.getWidth(), (float) height / source.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(source,
                Math.max(1, Math.round(source.getWidth() * scale)),
                Math.max(1, Math.round(source.getHeight() * scale)), true);
        File original = new File(path);
        String name = original.getName();
        int dot = name.lastIndexOf('.');
        File resized = new File(original.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "_resized.jpg");
        try (OutputStream out = new FileOutputStream(resized)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return resized.getAbsolutePath();
        } catch (Exception e) {
            DebugLogger.logException(e);
            return path;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            DebugLogger.logException(e);
            return "";
        }
    }
}
