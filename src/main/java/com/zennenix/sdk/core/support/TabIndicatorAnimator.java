/*
 * Animates a tab indicator between two tabs by moving its left and right edges with different sine
 * easings, so one edge leads and the indicator stretches and then shrinks; top and bottom stay as
 * they are.
 */
package com.zennenix.sdk.core.support;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class TabIndicatorAnimator extends TabIndicatorBase {

    public static float easeInSine(float x) {
        return (float) (1 - Math.cos((x * Math.PI) / 2));
    }

    public static float easeOutSine(float x) {
        return (float) Math.sin((x * Math.PI) / 2);
    }

    @Override
    public void updateIndicator(
            TabLayout tabLayout,
            View startTitle,
            View endTitle,
            float fraction,
            Drawable indicator) {
        RectF targetIndicator = TabIndicatorBase.getIndicatorBounds(tabLayout, endTitle);
        RectF currentIndicator = TabIndicatorBase.getIndicatorBounds(tabLayout, startTitle);

        boolean ltr = currentIndicator.left < targetIndicator.left;

        // At fraction 0.5, easeInSine gives about 0.293 and easeOutSine about 0.707, so when
        // moving right the right edge is well ahead of the left; both easings give 0 at 0 and 1 at
        // 1.
        float easeLeft = ltr ? easeInSine(fraction) : easeOutSine(fraction);
        float easeRight = ltr ? easeOutSine(fraction) : easeInSine(fraction);

        indicator.setBounds(
                Interpolation.lerp((int) currentIndicator.left, (int) targetIndicator.left, easeLeft),
                indicator.getBounds().top,
                Interpolation.lerp((int) currentIndicator.right, (int) targetIndicator.right, easeRight),
                indicator.getBounds().bottom);
    }
}
