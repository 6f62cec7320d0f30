package com.zennenix.sdk.core.support;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import go.tv.hadi.model.entity.ColendiPreTransactionComponent;
import go.tv.hadi.view.layout.InvestAssetSummaryItemLayout;

import java.util.List;

/**
 * Summary rows of a transaction. With a positive expiresIn the first row counts the seconds down
 * and offers a change link: the end of the countdown asks for a new quote (onAgreementChanged),
 * and the link leaves the summary (onCancel). With 0 no row has either.
 */
public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.SummaryViewHolder> {
    public Context context;
    public int expiresIn;
    public List<ColendiPreTransactionComponent> components;
    public ActionListener listener;

    public SummaryAdapter(Context context, int expiresIn, List<ColendiPreTransactionComponent> components, ActionListener listener) {
        this.context = context;
        this.expiresIn = expiresIn;
        this.components = components;
        this.listener = listener;
    }

    public interface ActionListener {
        void onCancel();
        void onAgreementChanged();
    }

    @Override
    public SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        InvestAssetSummaryItemLayout layout = new InvestAssetSummaryItemLayout(context, null);
        return new SummaryViewHolder(layout);
    }

    public static class SummaryViewHolder extends RecyclerView.ViewHolder {
        public InvestAssetSummaryItemLayout itemLayout;

        public SummaryViewHolder(InvestAssetSummaryItemLayout layout) {
            super(layout);
            itemLayout = layout;
        }
    }

    @Override
    public void onBindViewHolder(SummaryViewHolder holder, int position) {
        holder.itemLayout.setDetails(components.get(position));
        if (position == 0 && expiresIn > 0) {
            holder.itemLayout.showTimer();
            holder.itemLayout.showChange();
            holder.itemLayout.setCallback(new InvestAssetSummaryItemLayout.SummaryCallback() {
                @Override
                public void onTimerFinish() {
                    listener.onAgreementChanged();
                }

                @Override
                public void onChangeClick() {
                    listener.onCancel();
                }
            });
            holder.itemLayout.startCountdown(expiresIn);
        } else {
            holder.itemLayout.hideTimer();
            holder.itemLayout.hideChange();
        }
    }

    @Override
    public int getItemCount() {
        return components.size();
    }
}
