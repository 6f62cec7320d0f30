/*
 * Shows a list of season titles in a RecyclerView and reports the tapped row's adapter position to
 * a listener supplied through setListener. Each row's text comes from items at the bound position,
 * and the click handler is attached once per holder in onCreateViewHolder. The list is kept by
 * reference rather than copied, so changes to it appear only after the adapter is notified.
 */
package go.tv.hadi.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import go.tv.hadi.R;
import go.tv.hadi.controller.fragment.SeasonSelectionDialogFragment;
import go.tv.hadi.view.widget.FontTextView;

import java.util.List;

public class SeasonSelectionListAdapter extends
        RecyclerView.Adapter<SeasonSelectionListAdapter.SeasonSelectionViewHolder> {

    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    public LayoutInflater inflater;
    public final List<String> items;
    public SeasonSelectionDialogFragment.OnSeasonSelectedListener listener;

    public SeasonSelectionListAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(SeasonSelectionViewHolder holder, int position) {
        // position indexes items directly; this stays in range because getItemCount() returns
        // items.size().
        holder.bindTitle(items.get(position));
    }

    @Override
    public SeasonSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(inflater == null) inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_season_selection_list, parent, false);
        SeasonSelectionViewHolder viewHolder = new SeasonSelectionViewHolder(view);
        // Attached once per holder, so getAdapterPosition() is called at click time, not at bind time. setListener
        // must run before any click because listener is not null-checked.
        viewHolder.textView.setOnClickListener(
                v -> {
                    int selectedAdapterPosition = viewHolder.getAdapterPosition();
                    listener.onSeasonSelected(selectedAdapterPosition);
                }
        );
        return viewHolder;
    }

    public void setListener(SeasonSelectionDialogFragment.OnSeasonSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SeasonSelectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_season)
        public FontTextView textView;

        public SeasonSelectionViewHolder(View itemView) {
            super(itemView);
            // Fills textView from the row layout, so bindTitle can use it as soon as the holder
            // exists.
            ButterKnife.bind(this, itemView);
        }

        public void bindTitle(String title) {
            textView.setText(title);
        }
    }
}
