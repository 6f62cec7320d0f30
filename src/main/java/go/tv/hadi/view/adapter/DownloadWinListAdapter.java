/*
 * Shows StoreAppInstall entries behind a collapsible footer. With more than three entries, the
 * collapsed list shows three items plus a footer row, and the footer's toggle expands it to every
 * item plus the footer. View type 0 is the footer and 1 is an item; getItemViewType chooses the
 * type by position and onCreateViewHolder builds the matching holder. Item clicks pass the install
 * to the Callback, and collapsing also calls onScrollViewStart.
 */
package go.tv.hadi.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import go.tv.hadi.model.entity.StoreAppInstall;
import go.tv.hadi.view.layout.DownloadWinFooterItemLayout;
import go.tv.hadi.view.layout.DownloadWinListItemLayout;

import java.util.List;

public class DownloadWinListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts collapsed, and only the footer toggle changes it.
     */
    private boolean collapsed = true;

    private List<StoreAppInstall> installs;

    private Context context;
    private Callback callback;

    public DownloadWinListAdapter(Context context, List<StoreAppInstall> installs, Callback callback) {
        this.installs = installs;
        this.context = context;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            DownloadWinFooterItemLayout layout = new DownloadWinFooterItemLayout(context, null);
            return new FooterViewHolder(layout);
        } else {
            DownloadWinListItemLayout layout = new DownloadWinListItemLayout(context, null);
            return new ItemViewHolder(layout);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            StoreAppInstall install = installs.get(position);
            itemViewHolder.layout.bindItem(install);
            // Short lists have no footer, so their last item hides its underline.
            if (installs.size() <= 3 && position == installs.size() - 1) {
                ((ItemViewHolder) holder).layout.hideUnderline();
            }

            itemViewHolder.layout.setCallback(new DownloadWinListItemLayout.ExamineCallback() {
                @Override
                public void onExamine(StoreAppInstall storeAppInstall) {
                    callback.onItemClick(storeAppInstall);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).layout.setCallback(new DownloadWinFooterItemLayout.ToggleCallback() {
                @Override
                public void onToggled(boolean expanded) {
                    // notifyDataSetChanged is needed because both the row count and the footer
                    // position change. With 5 installs, for example, the list goes from 4 rows to
                    // 6.
                    DownloadWinListAdapter.this.collapsed = !expanded;
                    DownloadWinListAdapter.this.notifyDataSetChanged();
                    if (DownloadWinListAdapter.this.collapsed) {
                        callback.onScrollViewStart();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Worked counts for 5 installs: collapsed gives 4 rows (items 0-2, footer at 3), and
        // expanded gives 6 (items 0-4, footer at 5). With 3 or fewer installs, the collapsed count
        // is just the number of items.
        if (collapsed) {
            if (installs.size() > 3) {
                return 4;
            } else {
                return installs.size();
            }
        } else {
            return installs.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last row, and it exists only when there are more than three
        // installs.
        if (installs.size() > 3) {
            if (position == getItemCount() - 1) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private DownloadWinListItemLayout layout;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.layout = (DownloadWinListItemLayout) itemView;
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        DownloadWinFooterItemLayout layout;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            this.layout = (DownloadWinFooterItemLayout) itemView;
        }
    }

    public interface Callback {
        void onScrollViewStart();

        void onItemClick(StoreAppInstall storeAppInstall);
    }

}
