/*
 * Supplies a classic ViewPager with five fixed Hadi Club pages, one layout class per position,
 * each built with false as its third constructor argument. instantiateItem creates a new page,
 * attaches it to the pager and returns the page itself as its key. Because the key is the page,
 * isViewFromObject can compare by equals and destroyItem can cast the key back to a View to remove
 * it. Pages are built again each time the pager asks for them, and nothing is cached here.
 */
package go.tv.hadi.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import go.tv.hadi.view.layout.StoreActivityHadiClubEarnJokerLayout;
import go.tv.hadi.view.layout.StoreActivityHadiClubLookSpecialLayout;
import go.tv.hadi.view.layout.StoreActivityHadiClubReadPresenterLayout;
import go.tv.hadi.view.layout.StoreActivityHadiClubSpeacialStreamLayout;
import go.tv.hadi.view.layout.StoreActivityHadiClubTakeAttentionLayout;

public class HadiClubViewPagerAdapter extends PagerAdapter {

    private Context context;

    public HadiClubViewPagerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup collection, int position) {
        FrameLayout layout = null;
        if (position == 0) {
            layout = new StoreActivityHadiClubLookSpecialLayout(context, null, false);
        } else if (position == 1) {
            layout = new StoreActivityHadiClubTakeAttentionLayout(context, null, false);
        } else if (position == 2) {
            layout = new StoreActivityHadiClubEarnJokerLayout(context, null, false);
        } else if (position == 3) {
            layout = new StoreActivityHadiClubReadPresenterLayout(context, null, false);
        } else {
            layout = new StoreActivityHadiClubSpeacialStreamLayout(context, null, false);
        }
        // The page must be added to the container here, because the pager expects instantiateItem
        // to attach it.
        collection.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view.equals(o);
    }


    @Override
    public void destroyItem(@NonNull ViewGroup collection, int position,
                            @NonNull Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        // Must match the branches above. A sixth position would repeat the special-stream page.
        return 5;
    }
}
