package com.zennenix.sdk.core.support;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import go.tv.hadi.model.entity.ColendiMarketItem;
import go.tv.hadi.view.layout.InvestMarketListItemLayout;

import java.util.ArrayList;

/**
 * Lists market items. A tap on a row reports that row's item to the listener.
 */
public class MarketListAdapter extends RecyclerView.Adapter<MarketListAdapter.MarketViewHolder> {
    public ArrayList<ColendiMarketItem> items;
    public Context context;
    public ItemClickListener listener;

    public MarketListAdapter(Context context, ArrayList<ColendiMarketItem> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(ColendiMarketItem item);
    }

    @Override
    public MarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        InvestMarketListItemLayout layout = new InvestMarketListItemLayout(context, null);
        return new MarketViewHolder(layout);
    }

    public static class MarketViewHolder extends RecyclerView.ViewHolder {
        public InvestMarketListItemLayout itemLayout;

        public MarketViewHolder(InvestMarketListItemLayout layout) {
            super(layout);
            itemLayout = layout;
        }
    }

    @Override
    public void onBindViewHolder(MarketViewHolder holder, int position) {
        holder.itemLayout.bind(items.get(position));
        // Only the last row hides its separator.
        if (position == items.size() - 1) {
            holder.itemLayout.hideSeparator();
        }
        holder.itemLayout.setCallback(item -> listener.onItemClick(item));
    }

    @Override
    public int getItemViewType(int position) {
        // The last row gets its own view type so its hidden separator is never reused elsewhere.
        return position == items.size() - 1 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
