/*
 * Binds the user's assets from a list into rows of HoldingsListItemLayout, and forwards a tap on a
 * row to the AssetClickListener given at construction. Row count and content come straight from
 * the list the caller passed.
 */
package com.zennenix.sdk.core.support;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import go.tv.hadi.model.entity.Asset;
import go.tv.hadi.view.layout.HoldingsListItemLayout;

import java.util.List;

/**
 * Lists the user's assets. A tap on a row reports that row's asset to the listener.
 */
public class MyAssetsAdapter extends RecyclerView.Adapter<MyAssetsAdapter.AssetViewHolder> {
    public List<Asset> assets;
    public Context context;
    public AssetClickListener listener;

    /**
     * The list is kept by reference, so the caller must call a notify method after changing it for
     * the rows to update.
     */
    public MyAssetsAdapter(Context context, List<Asset> assets, AssetClickListener listener) {
        this.context = context;
        this.assets = assets;
        this.listener = listener;
    }

    public interface AssetClickListener {
        void onAssetClick(Asset asset);
    }

    @Override
    public AssetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets its own layout, built in code with no XML attributes. The parent is not
        // used.
        HoldingsListItemLayout layout = new HoldingsListItemLayout(context, null);
        return new AssetViewHolder(layout);
    }

    public static class AssetViewHolder extends RecyclerView.ViewHolder {
        public HoldingsListItemLayout itemLayout;

        public AssetViewHolder(HoldingsListItemLayout layout) {
            super(layout);
            itemLayout = layout;
        }
    }

    @Override
    public void onBindViewHolder(AssetViewHolder holder, int position) {
        // A recycled holder is bound to the asset at its new position, replacing whatever row it
        // showed before.
        holder.itemLayout.bindAsset(assets.get(position));
        // Only the last row hides its separator.
        if (position == assets.size() - 1) {
            holder.itemLayout.hideSeparator();
        }
        // The callback is set again on every bind, so a tap reports the asset this row shows now
        // rather than the one from an earlier binding.
        holder.itemLayout.setCallback(asset -> listener.onAssetClick(asset));
    }

    @Override
    public int getItemCount() {
        // Read live from the list, so an empty list gives no rows and bind is never called.
        return assets.size();
    }
}
