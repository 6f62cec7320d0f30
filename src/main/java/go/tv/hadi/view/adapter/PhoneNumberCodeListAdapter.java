/*
 * Lists PhoneNumberCode entries and marks each row whose ISO code equals the one in selectedCode.
 * A tap sends the row's index in codes to the Callback. selectedCode is only set in the
 * constructor, so the mark does not move for the life of this adapter; any change on tap is left
 * to the owner.
 */
package go.tv.hadi.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.PhoneNumberCode;
import go.tv.hadi.view.layout.PhoneNumberCodeListItemLayout;

import java.util.List;

public class PhoneNumberCodeListAdapter extends RecyclerView.Adapter<PhoneNumberCodeListAdapter.PhoneNumberCodeViewHolder> {

    public interface Callback {
        void onItemClick(int position);
    }

    private Context context;
    private List<PhoneNumberCode> codes;
    private Callback callback;
    /**
     * Must be non-null with a non-null ISO code, because every bind calls getIsoCode().equals on
     * it.
     */
    private PhoneNumberCode selectedCode;

    public PhoneNumberCodeListAdapter(Context context, List<PhoneNumberCode> codes,
                                      PhoneNumberCode selectedCode,
                                      Callback callback) {
        this.context = context;
        this.codes = codes;
        this.callback = callback;
        this.selectedCode = selectedCode;
    }

    @NonNull
    @Override
    public PhoneNumberCodeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                                        int position) {
        PhoneNumberCodeListItemLayout PhoneNumberCodeItemLayout = new PhoneNumberCodeListItemLayout(
            context, null);
        PhoneNumberCodeViewHolder PhoneNumberCodeViewHolder = new PhoneNumberCodeViewHolder(
            PhoneNumberCodeItemLayout);
        return PhoneNumberCodeViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PhoneNumberCodeListAdapter.PhoneNumberCodeViewHolder holder,
                                 int position) {
        PhoneNumberCode code = codes.get(position);
        holder.layout.bindCode(code);
        // Matching by ISO code lets selectedCode be a different object from the list entries. If
        // several entries share the code, each of them is marked.
        if (selectedCode.getIsoCode().equals(code.getIsoCode())) {
            holder.layout.setSelected(true);
        } else {
            holder.layout.setSelected(false);
        }
        // The tag is refreshed on each bind, so a recycled row reports the index it now shows.
        holder.rootLayout.setTag(position);
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                callback.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return codes.size();
    }

    public static class PhoneNumberCodeViewHolder extends RecyclerView.ViewHolder {
        private PhoneNumberCodeListItemLayout layout;
        private FrameLayout rootLayout;

        public PhoneNumberCodeViewHolder(PhoneNumberCodeListItemLayout layout) {
            super(layout);
            this.layout = layout;
            // flRoot in the item layout must be a FrameLayout, or this cast throws.
            rootLayout = (FrameLayout) this.layout.findViewById(R.id.flRoot);
        }
    }
}
