package go.tv.hadi.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView that asks its PageCallback for the next page when scrolling nears the end.
 */
public class EndlessRecyclerView extends RecyclerView {

    public PageCallback callback;
    public EndlessScrollListener scrollListener;

    public EndlessRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static PageCallback getCallback(EndlessRecyclerView view) {
        return view.callback;
    }

    public void setCallback(PageCallback callback) {
        this.callback = callback;
    }

    public void resetPaging() {
        // The listener exists only after setLayoutManager has been called, so this needs a layout
        // manager set first.
        scrollListener.reset();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);

        // Every call builds a new listener, with the page back at 0 and the threshold back at its
        // default of 5.
        scrollListener = new CallbackScrollListener(this);
        scrollListener.setLayoutManager(layout);
        addOnScrollListener(scrollListener);
    }

    public interface PageCallback {
        void onPageRequested(int page);
    }

    public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
        // The minimum amount of items to have below your current scroll position
        // before loading more.
        public int visibleThreshold = 5;
        // The current offset index of data you have loaded
        public int currentPage = 0;
        // The total number of items in the dataset after the last load
        public int previousTotalItemCount = 0;
        // True if we are still waiting for the last set of data to load.
        public boolean loading = true;
        // Sets the starting page index
        public int startingPage = 0;
        public LayoutManager layoutManager;

        public EndlessScrollListener() {

        }

        // Called on every scroll; first checks whether the previous load has finished.
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            int lastVisibleItemPosition = 0;
            int totalItemCount = layoutManager.getItemCount();

            if (layoutManager instanceof StaggeredGridLayoutManager) {
                int lastVisibleItemPositions[] = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
                lastVisibleItemPosition = findMaxPosition(lastVisibleItemPositions);
            } else if (layoutManager instanceof GridLayoutManager) {
                lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof LinearLayoutManager) {
                // Any other layout manager leaves the position at 0. A page is then requested
                // whenever the count is below visibleThreshold.
                lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }

            // If the total item count dropped, assume the
            // list is invalidated and should be reset back to initial state
            if (totalItemCount < previousTotalItemCount) {
                this.currentPage = this.startingPage;
                this.previousTotalItemCount = totalItemCount;
                // An emptied list stays in the loading state, so no page is requested until items
                // arrive again.
                if (totalItemCount == 0) {
                    this.loading = true;
                }
            }
            // If it's still loading, we check to see if the dataset count has
            // changed, if so we conclude it has finished loading and update the
            // total item count.
            if (loading && (totalItemCount > previousTotalItemCount)) {
                loading = false;
                previousTotalItemCount = totalItemCount;
            }

            // If it isn't currently loading, we check to see if we have breached
            // the visibleThreshold and need to reload more data.
            // If we do need to reload some more data, we execute onLoadMore to fetch the data.
            if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
                // Incremented before the callback, so the first request after startingPage 0 asks
                // for page 1.
                currentPage++;
                onLoadMore(currentPage, totalItemCount, view);
                loading = true;
            }
        }

        /**
         * Returns 0 for an empty array; otherwise the largest entry.
         */
        public int findMaxPosition(int[] lastVisiblePositions) {
            int max = 0;
            for (int i = 0; i < lastVisiblePositions.length; i++) {
                if (i == 0) {
                    max = lastVisiblePositions[i];
                } else if (lastVisiblePositions[i] > max){
                    max = lastVisiblePositions[i];
                }
            }
            return max;
        }

        // Call this method to restart loading from the starting page.
        public void reset() {
            this.currentPage = this.startingPage;
            // With loading true and the previous count 0, the next scroll that sees any items
            // clears loading and records that count.
            this.previousTotalItemCount = 0;
            this.loading = true;
        }

        // Defines the process for actually loading more data based on page and control total item
        public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

        // Stores the layout manager; for grid layouts the threshold is multiplied by their column count.
        public void setLayoutManager(LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            // Runs once per listener, so the multiplication is always applied to the default 5 and
            // never compounds.
            if (layoutManager instanceof GridLayoutManager) {
                visibleThreshold = visibleThreshold * ((GridLayoutManager) layoutManager).getSpanCount();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                visibleThreshold = visibleThreshold * ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            }
        }
    }
}
