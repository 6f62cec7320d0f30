/*
 * Binds a list of Inbox entries to InboxListItemLayout rows and relays each row's item and delete
 * taps to the adapter's Callback, along with that row's Inbox. The list is held by reference, so
 * the owner has to call the adapter's notify methods after changing it. Only the last row gets
 * extra bottom padding.
 */
package go.tv.hadi.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import go.tv.hadi.model.entity.Inbox;
import go.tv.hadi.view.layout.InboxListItemLayout;

import java.util.List;

public class InboxListAdapter extends RecyclerView.Adapter<InboxListAdapter.InboxViewHolder> {

    private Context context;

    private List<Inbox> inboxes;

    private Callback callback;

    public InboxListAdapter(Context context, List<Inbox> inboxes,
                            Callback callback) {
        this.context = context;
        this.inboxes = inboxes;
        this.callback = callback;
    }

    @NonNull
    @Override
    public InboxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InboxListItemLayout inboxLayout = new InboxListItemLayout(context, null);
        InboxViewHolder inboxViewHolder = new InboxViewHolder(inboxLayout);

        return inboxViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull InboxViewHolder holder, int position) {
        Inbox inbox = inboxes.get(position);
        holder.layout.bind(inbox);
        // A new listener is set on every bind, so a recycled row reports the Inbox it now shows.
        // The listener passes on its own parameter, not a captured value.
        holder.layout.setCallback(new InboxListItemLayout.InboxCallback() {
            @Override
            public void onItemClick(Inbox inbox) {
                callback.onItemClick(inbox);
            }

            @Override
            public void onDeleteClick(Inbox inbox) {
                callback.onDeleteClick(inbox);
            }
        });
        // Padding is cleared on the other rows because holders are reused, and a holder that was
        // once last would otherwise keep its padding. Example with 3 entries: position 2 gets
        // padding, while positions 0 and 1 are cleared.
        if (position == inboxes.size() - 1) {
            holder.layout.addBottomPadding();
        } else {
            holder.layout.clearBottomPadding();
        }
    }

    @Override
    public int getItemCount() {
        return inboxes.size();
    }

    public interface Callback {
        void onItemClick(Inbox inbox);
        void onDeleteClick(Inbox inbox);
    }


    public static class InboxViewHolder extends RecyclerView.ViewHolder {

        private InboxListItemLayout layout;

        public InboxViewHolder(InboxListItemLayout layout) {
            super(layout);
            this.layout = layout;
        }
    }
}
