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

/**
 * Pager with five fixed Hadi Club pages, each built in its reduced size.
 */
public class HadiClubSmallViewPagerAdapter extends PagerAdapter {

    private Context context;

    public HadiClubSmallViewPagerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup collection, int position) {
        // Positions 0 to 3 map to named pages. Any other position, which is only 4 given getCount,
        // becomes the special-stream page.
        FrameLayout layout = null;
        if (position == 0) {
            StoreActivityHadiClubLookSpecialLayout lookSpecialLayout =
                new StoreActivityHadiClubLookSpecialLayout(context, null);
            // The small size is applied before the view is attached to the pager.
            lookSpecialLayout.setSmallSize();
            layout = lookSpecialLayout;
        } else if (position == 1) {
            StoreActivityHadiClubTakeAttentionLayout takeAttentionLayout =
                new StoreActivityHadiClubTakeAttentionLayout(context, null);
            takeAttentionLayout.setSmallSize();
            layout = takeAttentionLayout;
        } else if (position == 2) {
            StoreActivityHadiClubEarnJokerLayout earnJokerLayout =
                new StoreActivityHadiClubEarnJokerLayout(context, null);
            earnJokerLayout.setSmallSize();
            layout = earnJokerLayout;
        } else if (position == 3) {
            StoreActivityHadiClubReadPresenterLayout readPresenterLayout =
                new StoreActivityHadiClubReadPresenterLayout(context, null);
            readPresenterLayout.setSmallSize();
            layout = readPresenterLayout;
        } else {
            StoreActivityHadiClubSpeacialStreamLayout speacialStreamLayout =
                new StoreActivityHadiClubSpeacialStreamLayout(context, null);
            speacialStreamLayout.setSmallSize();
            layout = speacialStreamLayout;
        }

        collection.addView(layout);
        // The page view itself is the key object, which isViewFromObject relies on.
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

    /**
     * This must stay in step with the branches in instantiateItem. A sixth page would silently
     * repeat the special-stream layout.
     */
    @Override
    public int getCount() {
        return 5;
    }
}
