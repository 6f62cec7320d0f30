/*
 * Keeps a view shifted by a wanted offset from its laid-out position. captureOffsets records that
 * position after layout, and applyOffsets moves the view by the gap between the wanted offset and
 * its present shift, so repeated calls leave it in place.
 */
package com.zennenix.sdk.core.support;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetHelper {

    public final View view;

    public int topOffset;
    public int leftOffset;

    public int layoutTop;
    public int layoutLeft;

    public boolean verticalEnabled = true;
    public boolean horizontalEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void applyOffsets() {
        // Example: with layoutTop 100, a current top of 110 and topOffset 25, the view moves by 25
        // - 10 = 15, to top 125.
        ViewCompat.offsetTopAndBottom(view, topOffset - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, leftOffset - (view.getLeft() - layoutLeft));
    }

    public void captureOffsets() {
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();
    }

    public boolean setTopAndBottomOffset(int offset) {
        // Returns false and moves nothing when vertical offsets are disabled or the value is
        // unchanged.
        if (verticalEnabled && topOffset != offset) {
            topOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public boolean setLeftAndRightOffset(int offset) {
        if (horizontalEnabled && leftOffset != offset) {
            leftOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public int getTopAndBottomOffset() {
        return topOffset;
    }

    public int getLayoutTop() {
        return layoutTop;
    }
}
