/*
 * Lists PushCategory entries under a single header row. Adapter position 0 is the header, inflated
 * from a layout and never bound. Positions 1 onward are InterestItemLayout rows, each showing the
 * category one index earlier. Clicks go to the Callback with the index into pushCategories, not
 * the adapter position.
 */
package go.tv.hadi.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.PushCategory;
import go.tv.hadi.view.layout.InterestItemLayout;

import java.util.List;

public class InterestsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Callback {
        void onItemClick(int position);
    }

    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference. getItemCount adds one for the header, so an empty list still shows the
     * header.
     */
    private List<PushCategory> pushCategories;
    private Callback callback;

    public InterestsListAdapter(Context context, List<PushCategory> pushCategories, Callback callback) {
        inflater = LayoutInflater.from(context);
        this.pushCategories = pushCategories;
        this.context = context;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // View type 0 is the header and 1 is an item, as set by getItemViewType.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.layout_choose_area_of_iterests_header,
                viewGroup, false);
            return new HeaderViewHolder(view);
        } else {
            InterestItemLayout layout = new InterestItemLayout(context, null);
            return new InterestsListAdapter.ItemViewHolder(layout);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Example: with 3 categories the count is 4, and adapter position 2 shows
            // pushCategories.get(1).
            PushCategory category = pushCategories.get(position - 1);
            // The tag holds the category index, so in the example above the Callback receives 1
            // for that row.
            itemHolder.layout.setTag(position - 1);
            itemHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int)view.getTag();
                    callback.onItemClick(position);
                }
            });
            itemHolder.layout.bindCategory(category);
        }
    }

    @Override
    public int getItemCount() {
        return pushCategories.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return 0;
        return 1;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        private InterestItemLayout layout;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = (InterestItemLayout) itemView;
        }
    }
}
