/*
 * RecyclerView adapter that shows HomeSectionItem values, each in a HomeSectionItemLayout built
 * with the adapter's context and layout type. Binding stores the row position in the layout's tag,
 * and the click handler reads that tag back to pass the position and item to the optional
 * listener. setItems swaps the whole list and refreshes every row.
 */
package com.zennenix.sdk.core.support;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import go.tv.hadi.model.entity.HomeSectionItem;
import go.tv.hadi.view.layout.HomeSectionItemLayout;

import java.util.List;

public class HomeSectionAdapter extends RecyclerView.Adapter<HomeSectionAdapter.HomeSectionViewHolder> {

    public class HomeSectionViewHolder extends RecyclerView.ViewHolder {
        public HomeSectionItemLayout itemLayout;

        public HomeSectionViewHolder(HomeSectionItemLayout itemLayout) {
            super(itemLayout);
            this.itemLayout = itemLayout;
        }

        public static HomeSectionItemLayout getItemLayout(HomeSectionViewHolder viewHolder) {
            return viewHolder.itemLayout;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, HomeSectionItem item);
    }

    public List<HomeSectionItem> items;
    public Context context;
    public int layoutType;
    public OnItemClickListener listener;

    public HomeSectionAdapter(
            List<HomeSectionItem> items,
            Context context,
            int layoutType,
            OnItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.layoutType = layoutType;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(HomeSectionViewHolder viewHolder, int position) {
        // The tag is rewritten on every bind, so a recycled layout reports its current position
        // when clicked.
        HomeSectionViewHolder.getItemLayout(viewHolder).setTag(position);
        HomeSectionViewHolder.getItemLayout(viewHolder).bindItem(this.items.get(position));

        HomeSectionViewHolder.getItemLayout(viewHolder).setOnClickListener(view -> {
            // The listener is checked at click time, so it may be null.
            if (this.listener != null) {
                this.listener.onItemClick((int)view.getTag(), this.items.get((Integer) view.getTag()));
            }
        });
    }

    @Override
    public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout type; viewType is not used.
        return new HomeSectionViewHolder(
                new HomeSectionItemLayout(context, layoutType, null));
    }

    public void setItems(List<HomeSectionItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return this.items == null ? 0 : this.items.size();
    }

}
