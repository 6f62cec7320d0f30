/*
 * Feeds a RecyclerView with market items, showing each in an InvestAssetSelectionItemLayout and
 * reporting a tapped item to the ItemSelectionListener. The list is held by reference, so the
 * caller must notify the adapter after changing it. The row layout reports taps through a callback
 * set at bind time, and only market-item taps are passed on while asset taps are ignored.
 */
package com.zennenix.sdk.core.support;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import go.tv.hadi.model.entity.Asset;
import go.tv.hadi.model.entity.ColendiMarketItem;
import go.tv.hadi.view.layout.InvestAssetSelectionItemLayout;

import java.util.ArrayList;

public class AssetSelectionAdapter extends RecyclerView.Adapter<AssetSelectionAdapter.AssetViewHolder> {
    public ArrayList<ColendiMarketItem> items;
    public Context context;
    public ItemSelectionListener listener;

    public AssetSelectionAdapter(Context context, ArrayList<ColendiMarketItem> items, ItemSelectionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public interface ItemSelectionListener {
        void onItemSelected(ColendiMarketItem item);
    }

    @Override
    public AssetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types build the same layout; they differ only in the separator state set at
        // bind time.
        InvestAssetSelectionItemLayout layout = new InvestAssetSelectionItemLayout(context, null);
        return new AssetViewHolder(layout);
    }

    public static class AssetViewHolder extends RecyclerView.ViewHolder {
        public InvestAssetSelectionItemLayout itemLayout;

        public AssetViewHolder(InvestAssetSelectionItemLayout layout) {
            super(layout);
            itemLayout = layout;
        }

    }

    @Override
    public void onBindViewHolder(AssetViewHolder holder, int position) {
        ColendiMarketItem item = items.get(position);
        holder.itemLayout.setMarketItem(item);
        if (position == items.size()-1) {
            holder.itemLayout.hideSeparator();
        }
        // A fresh callback is set on every bind, so a recycled holder reports the item it shows
        // now rather than one it showed earlier.
        holder.itemLayout.setCallback(new InvestAssetSelectionItemLayout.SelectionCallback () {
            @Override
            public void onAssetSelected(Asset asset) {

            }

            @Override
            public void onMarketItemSelected(ColendiMarketItem item) {
                listener.onItemSelected(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last row uses its own view type, so its layout with the hidden separator is never reused for another row.
        return position == items.size()-1 ? 1 : 0;
    }

}
