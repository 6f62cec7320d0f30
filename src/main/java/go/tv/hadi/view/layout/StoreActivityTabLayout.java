/*
 * Builds a horizontal row of store menu tabs and keeps one of them marked selected. setMenus
 * rebuilds the row from a StoreMenu list. It tags each tab with its position and wires the tab's
 * click callback back into this layout. On a click the layout deselects the old tab, selects the
 * new one and forwards the index to the OnTabSelectedListener. Call setSelectedIndex before
 * setMenus, because the index is read only while the tabs are built, and the underline stays
 * hidden until the first posted pass after setMenus.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenix.sdk.R;
import com.zennenix.sdk.core.support.ToastUtils;

import go.tv.hadi.model.entity.StoreMenu;

import java.util.ArrayList;
import java.util.List;

public class StoreActivityTabLayout extends FrameLayout {

    @BindView(R.id.llRoot)
    public LinearLayout llRoot;

    @BindView(R.id.vUnderLine)
    public View vUnderLine;

    @BindView(R.id.scrollView)
    public HorizontalScrollView scrollView;

    /**
     * Tabs in the same order as the menu list, so a tab's tag equals its position here;
     * onItemClick looks tabs up by that index.
     */
    public List<StoreActivityTabLayoutListItemLayout> tabs;

    public OnTabSelectedListener listener;

    /**
     * Index of the highlighted tab; it defaults to 0, so the first tab is selected when no index
     * was set.
     */
    public int selectedIndex;
    public Context context;

    public StoreActivityTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_store_activity_tab, this, true);
        ButterKnife.bind(this);

        this.tabs = new ArrayList<>();
        this.context = context;
        this.vUnderLine.setVisibility(GONE);
    }

    public void setMenus(List<StoreMenu> menuList, Context context) {

        this.context = context;
        // Clearing both the views and the list keeps tabs aligned with llRoot's children when
        // menus are set again.
        this.llRoot.removeAllViews();
        this.tabs.clear();

        for(int i=0; i<menuList.size(); i++) {
            StoreMenu menu = menuList.get(i);

            StoreActivityTabLayoutListItemLayout tab = new StoreActivityTabLayoutListItemLayout(this.context, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tab.setLayoutParams(params);
            // Only the first tab gets start padding, and every tab gets ToastUtils.dpToPx(14) of
            // end padding. The row therefore has that same gap at both ends and between
            // neighbours.
            if(i==0) {
                tab.setPadding(ToastUtils.dpToPx(14),0,ToastUtils.dpToPx(14),0);
            }
            else {
                tab.setPadding(0,0,ToastUtils.dpToPx(14),0);
            }

            this.tabs.add(tab);
            // The tag carries the position that the item's onClick reads back and passes to
            // onItemClick.
            tab.setTag(i);

            tab.bindMenu(menu, this.context);

            if(i==this.selectedIndex)
                tab.setSelected(true);

            tab.setCallback(new StoreActivityTabLayoutListItemLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {

                    // The old tab is cleared before selectedIndex moves, so one tab stays
                    // highlighted. A click on the tab that is already selected clears it, sets it
                    // again and still notifies the listener.
                    StoreActivityTabLayout.this.tabs.get(StoreActivityTabLayout.this.selectedIndex).setSelected(false);
                    StoreActivityTabLayout.this.selectedIndex = index;
                    StoreActivityTabLayout.this.tabs.get(StoreActivityTabLayout.this.selectedIndex).setSelected(true);

                    if(listener!=null)
                        listener.onTabSelected(index);

                }
            });

            this.llRoot.addView(tab);
        }

        // Posted so that llRoot has been measured. A row narrower than ToastUtils.getScreenWidth
        // is stretched to MATCH_PARENT with a 60 dp height and centred horizontally; a wider row
        // keeps its width.
        this.llRoot.post(new Runnable() {
            @Override
            public void run() {

                int expected = ToastUtils.getScreenWidth(StoreActivityTabLayout.this.context);
                if(StoreActivityTabLayout.this.llRoot.getWidth()<expected) {
                    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, ToastUtils.dpToPx(60), Gravity.CENTER_HORIZONTAL);
                    StoreActivityTabLayout.this.llRoot.setLayoutParams(params);
                }
                StoreActivityTabLayout.this.vUnderLine.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * Stores the index only and restyles no tab, so it takes effect on the next setMenus.
     */
    public void setSelectedIndex(int index) {


        this.selectedIndex = index;

    }

    public void setTabLayoutCallback(OnTabSelectedListener listener) {

        this.listener = listener;

    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }
}
