// Stand-in for PageIndicatorView (com.rd), for a ViewPager2, which no registry serves.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A row of dots, one per page of a ViewPager2, with the current page's dot filled in the
 * selected colour and the others in the unselected colour. It follows the pager's page changes
 * and its adapter's page count.
 */
public class PageIndicatorView2 extends View {

    /**
     * The colours are fixed here, unlike the library, which takes the selected and unselected
     * colours from its setters or layout attributes.
     */
    private static final int SELECTED_COLOR = 0xFF555555;
    private static final int UNSELECTED_COLOR = 0xFFCCCCCC;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private ViewPager2 viewPager;
    private RecyclerView.Adapter<?> adapter;
    private int count;
    private int selection;

    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // The filled dot jumps straight to the new page, unlike the library, which animates
            // the change between dots as the pager scrolls.
            selection = position;
            invalidate();
        }
    };

    private final RecyclerView.AdapterDataObserver countObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateCount();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateCount();
        }
    };

    public PageIndicatorView2(Context context) {
        this(context, null);
    }

    public PageIndicatorView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius 4dp and gap 8dp are fixed, and attrs go only to View, unlike the library, which
        // reads its own radius and padding attributes from them.
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        spacing = 8 * density;
    }

    /**
     * Follows this pager from now on, in place of any earlier one. The pager's adapter must be
     * set first.
     */
    public void setViewPager(ViewPager2 pager) {
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(countObserver);
        }
        viewPager = pager;
        adapter = pager != null ? pager.getAdapter() : null;
        if (pager != null) {
            pager.registerOnPageChangeCallback(pageChangeCallback);
            selection = pager.getCurrentItem();
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(countObserver);
        }
        updateCount();
    }

    private void updateCount() {
        count = adapter != null ? adapter.getItemCount() : 0;
        selection = Math.max(0, Math.min(selection, count - 1));
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) {
            return;
        }
        float rowWidth = count * 2 * radius + (count - 1) * spacing;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? SELECTED_COLOR : UNSELECTED_COLOR);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + spacing;
        }
    }
}
