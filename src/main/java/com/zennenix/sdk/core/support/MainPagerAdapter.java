/*
 * Supplies ViewPager2 with the pages of the bottom navigation from a list fixed at construction.
 * The page count and the page at each position come straight from that list.
 */
package com.zennenix.sdk.core.support;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 pages of the bottom navigation: the given fragments, in order.
 */
public class MainPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public MainPagerAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance held in the list, so each position always maps to the same fragment
        // object.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /**
     * Same value as getItemCount, exposed under its own name for callers.
     */
    public int getPageCount() {
        return getItemCount();
    }
}
