/*
 * Shows Competition entries as StreamingCardLayout cards. Each bind gives the card its index, adds
 * padding to the last card, sets the competition and tags the card's root with the index. One
 * method reference handles every click by reading that tag and passing the index to the Callback.
 */
package go.tv.hadi.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.Competition;
import go.tv.hadi.view.layout.StreamingCardLayout;

import java.util.List;

public class StreamingListAdapter extends RecyclerView.Adapter<StreamingListAdapter.StreamingViewHolder> {

    private Context context;
    private List<Competition> competitions;
    /**
     * Receives indexes into competitions, read from each root's tag.
     */
    private Callback callback;

    public StreamingListAdapter(Context context, List<Competition> competitions, Callback callback) {
        this.context = context;
        this.competitions = competitions;
        this.callback = callback;
    }

    public interface Callback {
        void onItemClick(int position);
    }

    @NonNull
    @Override
    public StreamingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        StreamingCardLayout streamItemLayout = new StreamingCardLayout(context, null);
        StreamingViewHolder streamViewHolder = new StreamingViewHolder(streamItemLayout);
        return streamViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull StreamingViewHolder holder, int position) {
        Competition competition = competitions.get(position);
        // The card receives its index before setCompetition runs.
        holder.layout.setItemListPosition(position);
        // Example: with 4 competitions, only position 3 calls applyPadding.
        if (position == competitions.size() - 1) {
            holder.layout.applyPadding();
        }
        holder.layout.setCompetition(competition);
        holder.rootLayout.setTag(position);
        // The same method reference serves every row, and only the tag tells rows apart, so the
        // tag is set on the line above before any click can arrive.
        holder.rootLayout.setOnClickListener(this::handleItemClick);

    }

    private void handleItemClick(View view) {
        int position = (int) view.getTag();
        callback.onItemClick(position);
    }

    @Override
    public int getItemCount() {
        return competitions.size();
    }

    public static class StreamingViewHolder extends RecyclerView.ViewHolder {
        private StreamingCardLayout layout;
        private LinearLayout rootLayout;

        public StreamingViewHolder(StreamingCardLayout layout) {
            super(layout);
            this.layout = layout;
            // ll_root in the card layout must be a LinearLayout, or this cast throws.
            rootLayout = (LinearLayout) this.layout.findViewById(R.id.ll_root);
        }
    }
}
