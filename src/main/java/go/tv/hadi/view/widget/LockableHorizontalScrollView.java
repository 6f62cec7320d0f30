/*
 * Horizontal scroll view whose scrolling can be switched off with setScrollingEnabled; it starts
 * enabled. While off, it neither steals touches from its children nor accepts a new gesture's down
 * event itself.
 */
package go.tv.hadi.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class LockableHorizontalScrollView extends HorizontalScrollView {

    public boolean scrollingEnabled;

    public LockableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scrollingEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Short-circuits: when disabled, super is not consulted, so children keep the whole
        // gesture.
        return scrollingEnabled && super.onInterceptTouchEvent(event);
    }

    // Only the initial down event is blocked while scrolling is disabled.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Rejecting the down means Android normally sends no more events of that gesture here,
        // while a gesture begun before disabling still gets its remaining events.
        if (event.getAction() != MotionEvent.ACTION_DOWN)
            return super.onTouchEvent(event);
        else
            return scrollingEnabled && super.onTouchEvent(event);
    }

    public void setScrollingEnabled(boolean enabled) {
        this.scrollingEnabled = enabled;
    }
}
