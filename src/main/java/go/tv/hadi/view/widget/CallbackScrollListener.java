/*
 * Turns the endless-scroll listener's load-more signal into a page request on the owning list's
 * callback, and does nothing while no callback is set.
 */
package go.tv.hadi.view.widget;

import androidx.recyclerview.widget.RecyclerView;

public class CallbackScrollListener extends EndlessRecyclerView.EndlessScrollListener {

    public final EndlessRecyclerView recyclerView;

    public CallbackScrollListener(EndlessRecyclerView recyclerView) {
        // Qualified super call: EndlessScrollListener is an inner class, so it needs this list as
        // its enclosing instance.
        recyclerView.super();
        this.recyclerView = recyclerView;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        if (EndlessRecyclerView.getCallback(recyclerView) != null) {
            EndlessRecyclerView.getCallback(recyclerView).onPageRequested(page);
        }
    }
}
