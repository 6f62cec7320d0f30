package go.tv.hadi.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height follows the content of the current page instead of filling its parent.
 */
public class WrapContentViewPager extends ViewPager {

    /**
     * A convenience constructor for WrapContentViewPager, that accepts the application's context and the attribute's set from inflating.
     *
     * @param context The applications context.
     * @param attrs A set of attributes, can be null.
     */
    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Setup the page callback:
        setupPageListener();
    }

    /**
     * Setups the page callbacks so that the pager is remeasured whenever a page gets selected.
     */
    public final void setupPageListener() {
        // Set the page listener:
        addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Height depends on which page is current, so each page change needs a fresh measure
            // pass.
            @Override
            public void onPageSelected(int position) {
                // Request a layout pass to remeasure this view:
                requestLayout();
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Get the current child of this view pager:
        final View view = getChildAt(getCurrentItem());

        // Layout pass should not be touched if the view is null or if we don't have any child at all:
        if (view != null) {
            // Now determine the size for this view pager:
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The page is measured with unbounded height, and the pager is then fixed to that
            // height. For example, a 480 px page gives an exactly 480 px pager, while the width
            // spec passes through unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }

        // Invoke the super measurement method:
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
