/*
 * Animates a view's layout width and height linearly from start sizes to end sizes set through
 * setParams, writing the layout params on each frame and requesting a new layout.
 */
package go.tv.hadi.view.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeAnimation extends Animation {

    private View view;
    private int startHeight;
    private int heightDelta;
    private int startWidth;
    private int widthDelta;

    public ResizeAnimation(View view) {
        this.view = view;
    }

    /**
     * Adds the fraction of each delta to its start: start height 100, end 300 and interpolatedTime
     * 0.5 give 100 + 200 * 0.5 = 200, and the int cast drops fractions.
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.getLayoutParams().height = (int) (startHeight + heightDelta * interpolatedTime);
        view.getLayoutParams().width = (int) (startWidth + widthDelta * interpolatedTime);

        view.requestLayout();
    }

    /**
     * Call before starting; with no call, every start and delta is 0 and the view is held at 0 by
     * 0.
     */
    public void setParams(int startHeight, int endHeight, int startWidth, int endWidth) {
        this.startHeight = startHeight;
        heightDelta = endHeight - startHeight;

        this.startWidth = startWidth;
        widthDelta = endWidth - startWidth;
    }

    @Override
    public void setDuration(long durationMillis) {
        super.setDuration(durationMillis);
    }

    /**
     * Tells the framework that this animation changes the view's bounds.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
