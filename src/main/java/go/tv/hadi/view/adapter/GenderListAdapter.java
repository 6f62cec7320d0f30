/*
 * Shows a list of string options as GenderItemLayout rows, with one row marked as selected by its
 * index. onBindViewHolder fills each row, marks it when its position equals selectedPosition, and
 * stores the position as a tag on the row's root. A click on a different row updates
 * selectedPosition, tells the Callback, then redraws every row so the old and new rows swap their
 * selected state.
 */
package go.tv.hadi.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import go.tv.hadi.R;
import go.tv.hadi.view.layout.GenderItemLayout;

import java.util.List;

public class GenderListAdapter extends RecyclerView.Adapter<GenderListAdapter.GenderViewHolder> {

    public interface Callback {
        void onItemClick(int position);
    }

    private Context context;
    private List<String> items;
    private Callback callback;
    /**
     * Index into items of the marked row. A value outside 0 to size-1 leaves no row marked.
     */
    private int selectedPosition;

    public GenderListAdapter(Context context, List<String> items, int selectedPosition,
                             Callback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public GenderListAdapter.GenderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        GenderItemLayout GenderItemLayout = new GenderItemLayout(context, null);
        GenderViewHolder GenderViewHolder = new GenderViewHolder(GenderItemLayout);
        return GenderViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull GenderListAdapter.GenderViewHolder holder, int position) {
        String item = items.get(position);
        holder.layout.fillContent(item);
        // The click handler reads the index back from this tag.
        holder.rootLayout.setTag(position);

        if(selectedPosition == position) {
            holder.layout.setSelected(true);
        } else {
            holder.layout.setSelected(false);
        }
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int)view.getTag();
                // A click on the row that is already marked does nothing, so the Callback only
                // hears of changes.
                if(selectedPosition != position) {
                    selectedPosition = position;
                    callback.onItemClick(position);
                    // The full redraw is what clears the previous row, since only selectedPosition
                    // was changed.
                    notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class GenderViewHolder extends RecyclerView.ViewHolder {
        private GenderItemLayout layout;
        private RelativeLayout rootLayout;

        public GenderViewHolder(GenderItemLayout layout) {
            super(layout);
            this.layout = layout;
            // rlRoot in the item layout must be a RelativeLayout, or this cast throws.
            rootLayout = (RelativeLayout)this.layout.findViewById(R.id.rlRoot);
        }
    }
}
