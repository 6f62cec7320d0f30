/*
 * Draws a row of equally wide text tabs over a sliding indicator view, built from given titles or
 * from a ViewPager adapter's page titles. Taps, direct calls and pager page changes all go through
 * setSelectedIndex, which records the index at once and posts the visual update (text colors,
 * indicator slide, pager page) to run after layout. selectedTab and selectedIndex hold the shared
 * selection state, and the tabs must be built before a posted update runs, so set titles before
 * selecting. The indicator width is the per-tab width minus padding on both sides, recomputed in
 * onLayout when the size changes.
 */
package go.tv.hadi.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import go.tv.hadi.R;
import com.zennenix.sdk.core.support.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RoundedTabLayout extends FrameLayout {

    private OnTabSelectListener tabSelectListener;

    private ViewPager viewPager;

    private String[] titles;

    private List<TextView> tabViews;

    private View indicator;

    private TextView selectedTab;
    /**
     * Set synchronously by setSelectedIndex, while selectedTab changes only when the posted update
     * runs.
     */
    private int selectedIndex;

    private int normalTextColor;
    private int selectedTextColor;

    private int indicatorPadding;
    private int indicatorBackgroundRes;

    /**
     * Both defaults are white, so selected and unselected tabs look alike until setNormalTextColor
     * or setSelectedTextColor is called.
     */
    private final int defaultNormalColor = ContextCompat.getColor(getContext(), R.color.white);
    private final int defaultSelectedColor = ContextCompat.getColor(getContext(), R.color.white);

    private final int defaultIndicatorRes = R.drawable.shape_rounded_tab_layout_indicator;
    /**
     * -1 means no item background; any other value is applied to tabs built after it is set.
     */
    private int itemBackgroundRes = -1;

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Tapping the tab that is already selected does nothing.
            if (view != selectedTab) {
                TextView tab = (TextView) view;

                // Recolors at once for immediate feedback; the posted update in setSelectedIndex
                // recolors again and also moves the indicator and the pager.
                selectedTab.setTextColor(normalTextColor);
                selectedTab = tab;
                selectedTab.setTextColor(selectedTextColor);

                TextView currentTab = selectedTab;
                // The tag holds the tab's index, set in buildTabs.
                int selectedTabIndex = (int) currentTab.getTag();

                setSelectedIndex(selectedTabIndex);

                // Only taps notify tabSelectListener; pager swipes and direct setSelectedIndex
                // calls do not.
                if (tabSelectListener != null) {
                    tabSelectListener.onTabSelect(selectedTabIndex);
                }
            }
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

        // Follows pager swipes; the guard skips a position that is already selected, so a page
        // change made by setSelectedIndex does not start another selection.
        @Override
        public void onPageSelected(int position) {
            if (selectedIndex != position) {
                setSelectedIndex(position);
            }
        }
    };

    public RoundedTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        indicatorPadding = ToastUtils.dpToPx(5);
        indicatorBackgroundRes = defaultIndicatorRes;
        normalTextColor = defaultNormalColor;
        selectedTextColor = defaultSelectedColor;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // buildTabs can run before this view is measured, so the indicator is resized once the
        // bounds change: a 900px width with three tabs and 15px padding gives 300 - 30 = 270px.
        if (changed) {
            if (indicator != null && titles != null) {
                indicator.getLayoutParams().width = (getMeasuredWidth() / titles.length) - (indicatorPadding * 2);
                indicator.requestLayout();
            }
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    /**
     * The pager must already have an adapter, whose page count and titles become the tabs; the
     * page listener is attached before the tabs are built.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(pageChangeListener);

        setItems(getTitlesFromAdapter());
    }

    private String[] getTitlesFromAdapter() {
        String[] viewPageTitles = new String[viewPager.getAdapter().getCount()];

        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            // toString needs every page to return a non-null title.
            viewPageTitles[i] = viewPager.getAdapter().getPageTitle(i).toString();
        }

        return viewPageTitles;
    }

    /**
     * Resolves each string resource id, then takes the String path.
     */
    public void setItems(Integer... titleRes) {
        String[] viewPageTitles = new String[titleRes.length];

        for (int i = 0; i < titleRes.length; i++) {
            viewPageTitles[i] = getContext().getString(titleRes[i]);
        }

        setItems(viewPageTitles);
    }

    public void setItems(String[] titles) {
        // Rebuilds all views when there were no titles yet or the tab count changes; with the same
        // count it only relabels the existing tabs and keeps the selection.
        if (this.titles == null || titles == null || this.titles.length != titles.length) {
            this.titles = titles;
            removeAllViews();
            buildTabs();
            // Reapplies the stored selectedIndex to the new tabs without animation.
            if (titles != null && titles.length > 0)
                setSelectedIndex(selectedIndex, false);

            invalidate();
        } else {
            this.titles = titles;
            for (int i = 0; i < titles.length; i++) {
                tabViews.get(i).setText(titles[i]);
            }
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int idx) {
        setSelectedIndex(idx, true);
    }

    /**
     * Posting defers the work until after the next layout pass, so selectedTab.getLeft() reflects
     * the tab's real position; index must be within tabViews when the runnable runs.
     */
    public void setSelectedIndex(final int index, final boolean animate) {
        selectedIndex = index;
        post(new Runnable() {
            @Override
            public void run() {
                // remove old title selected
                if (selectedTab != null) {
                    selectedTab.setTextColor(normalTextColor);
                }
                selectedTab = tabViews.get(index);
                selectedTab.setTextColor(selectedTextColor);

                // A 250 ms slide when animating; 0 moves the indicator straight to the tab.
                final int duration = animate ? 250 : 0;
                indicator.animate().setDuration(duration)
                    .translationX(selectedTab.getLeft() + indicatorPadding);

                if (viewPager != null) {
                    // Detaching the page listener while changing pages stops onPageSelected from
                    // calling back into this method.
                    viewPager.removeOnPageChangeListener(pageChangeListener);
                    viewPager.setCurrentItem(index);
                    viewPager.addOnPageChangeListener(pageChangeListener);
                }
            }
        });
    }

    /**
     * Applied at once if the indicator exists, and kept for indicators built later.
     */
    public void setIndicatorBackground(int indicatorBackgroundRes) {
        this.indicatorBackgroundRes = indicatorBackgroundRes;

        if (indicator != null) {
            indicator.setBackgroundResource(this.indicatorBackgroundRes);
        }
    }

    public void setItemBackground(int itemBackgroundRes) {
        this.itemBackgroundRes = itemBackgroundRes;
    }

    /**
     * Affects tabs built or recolored after the call; current tab colors are left unchanged.
     */
    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    private void buildTabs() {
        tabViews = new ArrayList<TextView>();

        indicator = new View(getContext());
        indicator.setBackgroundResource(indicatorBackgroundRes);
        // Same formula as onLayout; before measurement getMeasuredWidth() is 0, and onLayout sets
        // the real width later.
        int indicatorWidth = (getMeasuredWidth() / titles.length) - (indicatorPadding * 2);
        indicator.setLayoutParams(new LayoutParams(indicatorWidth,
                LayoutParams.MATCH_PARENT));
        addView(indicator);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // The indicator was added first, so this tab row is drawn on top of it.
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(layout);

        for (int i = 0; i <titles.length; i++) {
            final String title = titles[i];
            TextView value = new TextView(getContext());
            value.setText(title);
            value.setGravity(Gravity.CENTER);
            // Zero width with weight 1 splits the row equally among all tabs.
            value.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            value.setOnClickListener(tabClickListener);
            value.setTextColor(normalTextColor);
            value.setTag(i);
            value.setTypeface(null, Typeface.BOLD);
            value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            if (itemBackgroundRes != -1) {
                value.setBackgroundResource(itemBackgroundRes);
            }

            tabViews.add(value);

            layout.addView(value);
        }
    }

    public interface OnTabSelectListener {
        void onTabSelect(int position);
    }
}
