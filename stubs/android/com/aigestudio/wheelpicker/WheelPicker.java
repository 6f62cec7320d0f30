// Stand-in for WheelPicker (com.aigestudio.wheelpicker), which no registry serves.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items, drawn as plain text rows with the selected one in the middle between
 * two indicator lines. Dragging turns the wheel and it settles on the nearest item; tapping a row
 * turns it to that row. When a gesture changes the selection, the listener gets the new item and
 * its position. Setting the selection in code does not call the listener.
 */
public class WheelPicker extends View {

    /**
     * Told when the user selects an item.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * The visible row count is fixed at five and the text colors below are fixed too, whereas the
     * library lets them be set by attribute or by setters such as setVisibleItemCount.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int TEXT_COLOR = 0xFF999999;
    private static final int SELECTED_TEXT_COLOR = 0xFF222222;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private List<?> data = new ArrayList<>();
    private int selectedPosition;
    private OnItemSelectedListener onItemSelectedListener;
    private final float itemHeight;
    private float scrollOffset;
    private float downY;
    private float lastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    /**
     * attrs goes only to View: wheel attributes set in XML are not read here, whereas the library
     * reads them from its own styleable in the constructor.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        // Rows are twice the text size high: font metrics are 0 where the host has no fonts.
        itemHeight = textPaint.getTextSize() * 2;
        indicatorPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        indicatorPaint.setColor(0xFFDDDDDD);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    /**
     * Replaces the items; the selected position stays, moved inside the new range.
     */
    public void setData(List<?> items) {
        data = new ArrayList<>(items);
        selectedPosition = clamp(selectedPosition);
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public void setSelectedItemPosition(int position) {
        selectedPosition = clamp(position);
        scrollOffset = 0;
        invalidate();
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, textPaint.measureText(String.valueOf(item)));
        }
        int width = (int) Math.ceil(widest + itemHeight) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float baseline = (textPaint.descent() + textPaint.ascent()) / 2f;
        int nearest = nearestPosition();
        for (int position = 0; position < data.size(); position++) {
            float y = centerY + (position - selectedPosition) * itemHeight + scrollOffset;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (VISIBLE_ITEMS / 2f)));
            textPaint.setColor(position == nearest ? SELECTED_TEXT_COLOR : TEXT_COLOR);
            textPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            canvas.drawText(String.valueOf(data.get(position)), centerX, y - baseline, textPaint);
        }
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(getPaddingLeft(), top, getWidth() - getPaddingRight(), top, indicatorPaint);
        canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, indicatorPaint);
    }

    private int nearestPosition() {
        return clamp(selectedPosition - Math.round(scrollOffset / itemHeight));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                lastY = y;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += y - lastY;
                // The wheel turns no further than its first and last item.
                float maxOffset = selectedPosition * itemHeight;
                float minOffset = -(data.size() - 1 - selectedPosition) * itemHeight;
                scrollOffset = Math.max(minOffset, Math.min(maxOffset, scrollOffset));
                lastY = y;
                invalidate();
                return true;
            // On release the wheel jumps at once to the tapped or nearest item; the library
            // instead flings with the release velocity and animates the wheel into place with a
            // Scroller.
            case MotionEvent.ACTION_UP:
                int target;
                if (Math.abs(y - downY) < touchSlop) {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    target = clamp(selectedPosition + Math.round((y - centerY) / itemHeight));
                    performClick();
                } else {
                    target = nearestPosition();
                }
                scrollOffset = 0;
                if (target != selectedPosition) {
                    selectedPosition = target;
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(this, data.get(target), target);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
