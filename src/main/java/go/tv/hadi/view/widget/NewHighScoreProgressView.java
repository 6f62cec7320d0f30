/*
 * Draws a ring of dot bitmaps spread evenly around a circle, the first progress dots active and
 * the rest inactive. The constructor loads and scales both bitmaps and sets 12 dots, except in the
 * layout editor. setMax and setProgress store new values and ask for a redraw only after
 * onFinishInflate has set laidOut; until then the next draw simply uses them.
 */
package go.tv.hadi.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.zennenix.sdk.core.support.ToastUtils;

import go.tv.hadi.R;

public class NewHighScoreProgressView extends View {

    public int max;
    public int progress;
    public int dotSize;
    public float angleStep;
    public Bitmap activeBitmap;
    public Bitmap inactiveBitmap;
    public boolean laidOut;

    public NewHighScoreProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In edit mode max stays 0 and both bitmaps stay null, so onDraw's loop draws nothing.
        if (!isInEditMode()) {
            max = 12;
            angleStep = (float) 360/12;
            dotSize = ToastUtils.dpToPx(16);

            activeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dot_digit_active);
            // Bitmaps are dotSize times 1.2, truncated: a dotSize of 32 px gives 38 px squares.
            activeBitmap = Bitmap.createScaledBitmap(activeBitmap, (int) (dotSize*1.2f), (int) (dotSize*1.2f), true);

            inactiveBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dot_digit_inactive);
            inactiveBitmap = Bitmap.createScaledBitmap(inactiveBitmap, (int) (dotSize*1.2f), (int) (dotSize*1.2f), true);
        }
    }

    // Draws the dots on a circle, starting at the top; the first "progress" dots are active.
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < max; i++) {
            // One value r = width/2 - dotSize*0.6 serves as both offset and radius, keeping
            // bitmaps inside the view; angles start at -90 degrees (top) and run clockwise. Width
            // 200, dotSize 32: r = 80.8, so dot 0 sits at (80.8, 0). Both coordinates use width,
            // so the view should be at least as tall as wide.
            double x = getWidth()/2 - dotSize*1.2f/2 + (getWidth()/2 - dotSize*1.2f/2) * Math.cos(Math.toRadians(angleStep * i - 90));
            double y = getWidth()/2 - dotSize*1.2f/2 + (getWidth()/2 - dotSize*1.2f/2) * Math.sin(Math.toRadians(angleStep * i - 90));
            // Progress 0 draws all inactive; progress at or above max draws all active.
            if (i < progress)
                canvas.drawBitmap(activeBitmap, (float) x, (float) y, null);
            else
                canvas.drawBitmap(inactiveBitmap, (float) x, (float) y, null);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        laidOut = true;
    }

    public void setMax(int max) {
        this.max = max;
        // A max of 0 makes the float division give Infinity instead of throwing, and the draw loop
        // then runs zero times.
        angleStep = (float) 360/max;

        // A view built in code never passes through onFinishInflate, so these setters then do not
        // trigger a redraw themselves.
        if (laidOut) {
            invalidate();
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;

        if (laidOut) {
            invalidate();
        }
    }
}
