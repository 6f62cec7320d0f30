/*
 * Shows a list of CryptoTransactionHistoryItem in a RecyclerView. Each row is a newly built
 * CryptoTransactionHistoryItemLayout, and binding hands that row the stored context and the item
 * at its position.
 */
package com.zennenix.sdk.core.support;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import go.tv.hadi.model.response.CryptoTransactionHistoryItem;
import go.tv.hadi.view.layout.CryptoTransactionHistoryItemLayout;

import java.util.ArrayList;

/**
 * Lists crypto transactions, one row each, as BankingHistoryAdapter does for banking ones.
 */
public class CryptoTransactionHistoryAdapter extends RecyclerView.Adapter<CryptoTransactionHistoryAdapter.HistoryViewHolder> {

    public Context context;
    /**
     * The list is stored as passed, not copied, and is read on every count and bind. Changes to it
     * show only after the owner calls a notify method, and a null list throws NullPointerException
     * in getItemCount.
     */
    public ArrayList<CryptoTransactionHistoryItem> items;

    public CryptoTransactionHistoryAdapter(Context context, ArrayList<CryptoTransactionHistoryItem> items) {
        this.context = context;
        this.items = items;
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public CryptoTransactionHistoryItemLayout layout;

        public HistoryViewHolder(CryptoTransactionHistoryItemLayout layout) {
            super(layout);
            this.layout = layout;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout, which is built from the
        // adapter's context rather than the parent's.
        return new HistoryViewHolder(new CryptoTransactionHistoryItemLayout(context, null));
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        // Holders are recycled, so bindItem has to overwrite everything an earlier item set on the
        // layout.
        holder.layout.bindItem(context, items.get(position));
    }
}
