package go.tv.hadi.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import go.tv.hadi.view.layout.StoreActivityHadiClubEarnJokerLayout;
import go.tv.hadi.view.layout.StoreActivityHadiClubLookSpecialLayout;
import go.tv.hadi.view.layout.StoreActivityHadiClubReadPresenterLayout;
import go.tv.hadi.view.layout.StoreActivityHadiClubSpeacialStreamLayout;
import go.tv.hadi.view.layout.StoreActivityHadiClubTakeAttentionLayout;

/**
 * ViewPager2 pages: five fixed Hadi Club pages, each built in its reduced size. The view type of
 * a page is its position.
 */
public class HadiClubSmallViewPagerAdapter extends RecyclerView.Adapter<HadiClubSmallViewPagerAdapter.PageHolder> {

    private Context context;
    private boolean isLightTheme;

    public HadiClubSmallViewPagerAdapter(Context context, boolean isLightTheme) {
        this.context = context;
        this.isLightTheme = isLightTheme;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup collection, int position) {
        // Positions 0 to 3 map to named pages. Any other position, which is only 4 given
        // getItemCount, becomes the special-stream page.
        FrameLayout layout = null;
        if (position == 0) {
            StoreActivityHadiClubLookSpecialLayout lookSpecialLayout =
                new StoreActivityHadiClubLookSpecialLayout(context, null, isLightTheme);
            // The small size is applied before the view is attached to the pager.
            lookSpecialLayout.applyLayoutSizes();
            layout = lookSpecialLayout;
        } else if (position == 1) {
            StoreActivityHadiClubTakeAttentionLayout takeAttentionLayout =
                new StoreActivityHadiClubTakeAttentionLayout(context, null, isLightTheme);
            takeAttentionLayout.applyLayoutParams();
            layout = takeAttentionLayout;
        } else if (position == 2) {
            StoreActivityHadiClubEarnJokerLayout earnJokerLayout =
                new StoreActivityHadiClubEarnJokerLayout(context, null, isLightTheme);
            earnJokerLayout.applyLayoutSizes();
            layout = earnJokerLayout;
        } else if (position == 3) {
            StoreActivityHadiClubReadPresenterLayout readPresenterLayout =
                new StoreActivityHadiClubReadPresenterLayout(context, null, isLightTheme);
            readPresenterLayout.applyLayoutParams();
            layout = readPresenterLayout;
        } else {
            StoreActivityHadiClubSpeacialStreamLayout speacialStreamLayout =
                new StoreActivityHadiClubSpeacialStreamLayout(context, null, isLightTheme);
            speacialStreamLayout.applyLayoutParams();
            layout = speacialStreamLayout;
        }

        // ViewPager2 requires pages that fill the pager.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        // Each page is built whole in onCreateViewHolder, so a bind has nothing to change.
    }

    /**
     * This must stay in step with the branches in onCreateViewHolder. A sixth page would silently
     * repeat the special-stream layout.
     */
    @Override
    public int getItemCount() {
        return 5;
    }

    public static class PageHolder extends RecyclerView.ViewHolder {

        public PageHolder(View page) {
            super(page);
        }
    }
}
