package com.zennenix.sdk.core.support;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shares a text, or a text with an image, through the system share chooser. Cards of the user
 * (profile, invite, high score, win) are shared by go.tv.hadi.helper.AppShareHelper.
 */
public class ShareUtils {

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Needed because the context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");
        context.startActivity(Intent.createChooser(intent, ""));
    }

    /**
     * The image is loaded first; when it cannot be loaded, the text is shared alone.
     */
    public static void shareWithImage(final Context context, final String text, String imageUrl) {
        Glide.with(context).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                shareImage(context, text, resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                shareText(context, text);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                // The bitmap is written to a file as soon as it arrives, so nothing holds it.
            }
        });
    }

    /**
     * Writes the bitmap as a PNG in the external cache and shares it with the text, through the
     * app's file provider. A failure is only logged, and no chooser opens.
     */
    public static void shareImage(Context context, String text, Bitmap bitmap) {
        try {
            File imageFile = new File(context.getExternalCacheDir(), "share.png");
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                    context, context.getPackageName() + ".provider", imageFile));
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setType("image/png");
            context.startActivity(Intent.createChooser(intent, ""));
        } catch (Exception e) {
            DebugLogger.logException(e);
        }
    }
}
