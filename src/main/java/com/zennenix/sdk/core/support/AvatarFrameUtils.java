package com.zennenix.sdk.core.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class AvatarFrameUtils {

    /**
     * The avatar cropped to a circle and drawn under the frame drawable, at the frame's size. The
     * circle leaves a margin of a tenth of the frame on each side for the frame's ring.
     */
    public static Bitmap createFramedAvatar(Context context, Bitmap avatar, int frameResId) {
        Drawable frame = ContextCompat.getDrawable(context, frameResId);
        int size = Math.max(frame.getIntrinsicWidth(), frame.getIntrinsicHeight());
        if (size <= 0) {
            size = ToastUtils.dpToPx(24);
        }
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        float inset = size / 10f;
        float diameter = size - 2 * inset;
        float scale = diameter / Math.min(avatar.getWidth(), avatar.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Centres the scaled avatar on the circle.
        matrix.postTranslate(inset + (diameter - avatar.getWidth() * scale) / 2,
                inset + (diameter - avatar.getHeight() * scale) / 2);
        BitmapShader shader = new BitmapShader(avatar, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        canvas.drawCircle(size / 2f, size / 2f, diameter / 2, paint);

        frame.setBounds(0, 0, size, size);
        frame.draw(canvas);
        return output;
    }
}
