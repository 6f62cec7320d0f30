package com.zennenix.sdk.core.support;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import go.tv.hadi.model.entity.Asset;
import go.tv.hadi.model.entity.ColendiMarketItem;
import go.tv.hadi.view.layout.InvestAssetSelectionItemLayout;

import java.util.ArrayList;

/**
 * Lists owned assets for the sell flow, as AssetSelectionAdapter lists market items for the buy
 * flow. A tap on a row reports that row's asset to the listener.
 */
public class AssetSellAdapter extends RecyclerView.Adapter<AssetSellAdapter.AssetViewHolder> {
    public ArrayList<Asset> assets;
    public Context context;
    public AssetSelectionListener listener;

    public AssetSellAdapter(Context context, ArrayList<Asset> assets, AssetSelectionListener listener) {
        this.context = context;
        this.assets = assets;
        this.listener = listener;
    }

    public interface AssetSelectionListener {
        void onAssetSelected(Asset asset);
    }

    @Override
    public AssetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
        holder.itemLayout.setAsset(assets.get(position));
        // Only the last row hides its separator.
        if (position == assets.size() - 1) {
            holder.itemLayout.hideSeparator();
        }
        holder.itemLayout.setCallback(new InvestAssetSelectionItemLayout.SelectionCallback() {
            @Override
            public void onMarketItemSelected(ColendiMarketItem item) {
                // Rows of this list show assets, so the layout never reports a market item.
            }

            @Override
            public void onAssetSelected(Asset asset) {
                listener.onAssetSelected(asset);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The last row gets its own view type so its holder, with the separator hidden, is reused only for the last row.
        return position == assets.size() - 1 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return assets.size();
    }
}
