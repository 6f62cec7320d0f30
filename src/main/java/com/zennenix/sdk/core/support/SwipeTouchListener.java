package com.zennenix.sdk.core.support;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a view be dragged up and down with the finger. On release the callback gets the total
 * drag distance, and decides where the view goes.
 */
public class SwipeTouchListener implements View.OnTouchListener {

    public interface Callback {
        void onRelease(View view, int totalDx, int totalDy);
    }

    private final Callback callback;
    private float downX;
    private float downY;
    private float startTranslationY;

    public SwipeTouchListener(Callback callback) {
        this.callback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationY = view.getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                view.setTranslationY(startTranslationY + event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                callback.onRelease(view, (int) (event.getRawX() - downX), (int) (event.getRawY() - downY));
                return true;
            default:
                return false;
        }
    }
}
