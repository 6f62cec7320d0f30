package com.zennenix.sdk.core.support;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import go.tv.hadi.model.response.BankingTransactionHistoryItem;
import go.tv.hadi.view.layout.BankingTransactionHistoryItemLayout;

import java.util.ArrayList;

public class BankingHistoryAdapter extends RecyclerView.Adapter<BankingHistoryAdapter.HistoryViewHolder> {

    public Context context;
    public ArrayList<BankingTransactionHistoryItem> items;

    public BankingHistoryAdapter(Context context, ArrayList<BankingTransactionHistoryItem> items) {
        super();
        this.context = context;
        this.items = items;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public BankingTransactionHistoryItemLayout layout;

        public HistoryViewHolder(BankingTransactionHistoryItemLayout layout) {
            super(layout);
            this.layout = layout;
        }

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return items.size();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HistoryViewHolder vh = new HistoryViewHolder(new BankingTransactionHistoryItemLayout(context, null));
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {

        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        BankingTransactionHistoryItem data = items.get(position);
        BankingTransactionHistoryItemLayout itemLayout = holder.layout;

        itemLayout.bind(context, data);
    }
}
