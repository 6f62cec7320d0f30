/*
 * Builds a row of equal-width text tabs over a rounded indicator view that slides under the
 * selected tab. setItems clears the children and calls buildLayout, which adds the indicator first
 * and a horizontal holder of tabs on top of it, then selects the stored index. selectTab and the
 * click listener both move the indicator to the tab's left edge and swap text colors, and onLayout
 * sizes the indicator once tab widths are known. selectedIndex, selectedTextView and tabViews are
 * shared by these paths and must all point into the same tab list. Items must be set before any
 * selection call, since selection reads tabViews and indicator.
 */
package go.tv.hadi.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennenix.sdk.core.support.TypefaceHelper;
import androidx.core.content.ContextCompat;

import go.tv.hadi.R;

import java.util.ArrayList;
import java.util.List;

public class RoundedIndicatorTabLayout extends FrameLayout {
    /**
     * Resolved during field initialization, which runs after the FrameLayout constructor, so
     * getContext() already returns the context passed in.
     */
    public final int defaultNormalColor = ContextCompat.getColor(getContext(), R.color.warmGrey);
    public final int defaultSelectedColor = ContextCompat.getColor(getContext(), R.color.orangeRed);

    public List<TextView> tabViews;
    public View indicator;
    public OnTabSelectListener onTabSelectListener;

    public String items[];
    public int selectedIndex;
    public int indicatorBackground;
    public int selectedTextColor;
    public int normalTextColor;

    public TextView selectedTextView;

    public Context context;

    public OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicking the tab that is already selected does nothing and fires no callback.
            if(v != selectedTextView) {
                TextView target = (TextView) v;
                // getLeft() is relative to the tab holder, which fills this layout from x 0, so it
                // is also the indicator's offset; e.g. the third of three 100 px tabs moves the
                // indicator to 200.
                indicator.animate().setDuration(250).translationX(target.getLeft()).start();

                selectedTextView.setTextColor(normalTextColor);
                selectedTextView = target;
                selectedTextView.setTextColor(selectedTextColor);

                // notify selected callback
                int index = (int) target.getTag();
                // The tag is the index given to createTab; in the single-item layout the visible
                // tab's tag is 1, matching its slot in tabViews, so selectedIndex stays consistent
                // with selectTab.
                selectedIndex = index;
                if(onTabSelectListener != null) {
                    onTabSelectListener.onTabSelected(index);
                }
            }
        }
    };

    public RoundedIndicatorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // Only a default; buildLayout reads it when it creates the indicator, and
        // setIndicatorBackground also applies a change to an indicator that already exists.
        indicatorBackground = R.drawable.pink_button_rounded_medium;

        // initialize colors
        normalTextColor = defaultNormalColor;
        selectedTextColor = defaultSelectedColor;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setIndicatorBackground(int indicatorBackground) {
        this.indicatorBackground = indicatorBackground;
        if(indicator != null){
            indicator.setBackgroundResource(indicatorBackground);
        }
    }

    /**
     * Each value is treated as a string resource id and resolved through the context before the
     * String overload rebuilds the tabs.
     */
    public void setItems(Integer... items){
        String[] itemStrList = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            itemStrList[i] = context.getString(items[i]);
        }
        setItems(itemStrList);
    }

    /**
     * Used only when tabs are later created or a selection changes; tabs already shown keep their
     * current color until then.
     */
    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    public void setSelectedIndex(int selectedIndex) {
        selectTab(selectedIndex, false);
    }

    /**
     * Like the normal color, this takes effect only at the next selection or rebuild.
     */
    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setItems(String items[]) {
        this.items = items;

        // remove previous views
        removeAllViews();

        // build layout
        buildLayout();

        // select default tab
        if (items != null && items.length > 0) {
            // selectedIndex survives from before the rebuild, so replacing the items keeps the
            // same position, which must still be a valid index into the new tabViews; the move is
            // not animated.
            setSelectedIndex(selectedIndex);
        }

    }

    public void setIndicatorResource(int resourceId) {
    }

    /**
     * tabIndex must lie within tabViews, which for a single item holds three entries with the real
     * tab at 1. Before the first layout getLeft() is 0, so onLayout later moves the indicator to
     * the real position.
     */
    public void selectTab(int tabIndex, boolean animate) {
        selectedIndex = tabIndex;

        // update colors
        if (selectedTextView != null) {
            selectedTextView.setTextColor(normalTextColor);
        }
        selectedTextView = tabViews.get(selectedIndex);
        selectedTextView.setTextColor(selectedTextColor);

        // animate
        indicator.animate().setDuration(animate ? 250:0).translationX(selectedTextView.getLeft()).start();
    }

    public final void buildLayout() {
        tabViews = new ArrayList<>();

        // indicator
        indicator = new View(getContext());
        indicator.setBackgroundResource(indicatorBackground);
        // Width starts at 0 and is set in onLayout to the selected tab's measured width.
        indicator.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
        // Added before the tab holder, so it is drawn underneath the tab texts.
        addView(indicator);

        // tab holder
        LinearLayout tabHolder = new LinearLayout(getContext());
        tabHolder.setOrientation(LinearLayout.HORIZONTAL);
        tabHolder.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(tabHolder);

        // tabs
        if (items.length == 1) {
            // A lone item is padded with two empty spacer tabs so that it takes the middle third;
            // e.g. items {"A"} gives tabViews [blank, A, blank] and forces selectedIndex to 1.
            String item = items[0];
            TextView tabStart = createTab(null, 0);
            TextView tab = createTab(item, 1);
            TextView tabEnd = createTab(null, 0);
            selectedIndex = 1;

            tabViews.add(tabStart);
            tabViews.add(tab);
            tabViews.add(tabEnd);

            tabHolder.addView(tabStart);
            tabHolder.addView(tab);
            tabHolder.addView(tabEnd);
        } else {
            int i = 0;
            for (String item : items) {
                TextView tab = createTab(item, i++);

                // add to holder
                tabViews.add(tab);
                tabHolder.addView(tab);
            }
        }
    }

    public final TextView createTab(String item, int index) {
        TextView textView = new TextView(getContext());
        // Zero width with weight 1 gives every tab, spacers included, an equal share of the
        // holder's width.
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        // Spacers skip this block, so they have no text, tag or click listener and can never be
        // selected by touch.
        if (item != null) {
            textView.setGravity(Gravity.CENTER);
            textView.setText(item);
            textView.setOnClickListener(tabClickListener);
            textView.setTag(index);
            textView.setTextColor(normalTextColor);
            textView.setTypeface(TypefaceHelper.getTypeface("font/SF-Pro-Display-Bold.otf", context));
        }

        return textView;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (indicator != null && items != null
                && (changed || indicator.getLayoutParams().width != tabViews.get(selectedIndex).getMeasuredWidth())) {
            // Runs when the bounds change or the indicator width no longer matches the tabs. All
            // tabs share one width, so the selected tab's width fits any of them.
            indicator.setTranslationX(tabViews.get(selectedIndex).getLeft());
            indicator.getLayoutParams().width = tabViews.get(selectedIndex).getMeasuredWidth();
            indicator.getLayoutParams().height = getMeasuredHeight();
            // requestLayout applies the new size; on the following pass the width matches, so the
            // block is skipped unless the bounds change again, which keeps layout from looping.
            indicator.requestLayout();
        }
    }

    /**
     * Receives the index after a tap on a different tab; selectTab and setSelectedIndex do not
     * call it.
     */
    public interface OnTabSelectListener {
        void onTabSelected(int selectedIndex);
    }

}
