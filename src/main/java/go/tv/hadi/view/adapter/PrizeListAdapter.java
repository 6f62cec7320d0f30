/*
 * Lists prizes in a RecyclerView, one row per Prize, in the order they were set or appended.
 * setPrizes replaces the whole list with a full refresh, while addPrizes appends and announces
 * only the new range. Each row shows the date, title and prize text. It also shows a code with a
 * copy action and a detail link when the prize has them, plus a divider when either is present.
 */
package go.tv.hadi.view.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenix.sdk.core.support.AppNavigator;
import com.zennenix.sdk.core.support.DateUtils;
import androidx.core.content.ContextCompat;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.Prize;

import java.util.ArrayList;
import java.util.List;

public class PrizeListAdapter extends RecyclerView.Adapter<PrizeListAdapter.PrizeListViewHolder> {
    /**
     * The adapter owns this list. setPrizes and addPrizes copy entries into it instead of keeping
     * the caller's list.
     */
    public List<Prize> prizes = new ArrayList<>();
    public LayoutInflater inflater;

    public void addPrizes(List<Prize> prizes) {
        // Example: with 10 prizes held and 5 added, insertion is announced at positions 10 to 14.
        // An empty list announces a zero-size range.
        int prev = this.prizes.size();
        this.prizes.addAll(prizes);
        notifyItemRangeInserted(prev, prizes.size());
    }

    @Override
    public void onBindViewHolder(PrizeListViewHolder holder, int position) {
        Prize prize = prizes.get(position);
        holder.bind(prize);
    }

    @Override
    public PrizeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for every later row.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());

        return new PrizeListViewHolder(inflater.inflate(R.layout.item_prize_list, parent, false));
    }

    public void setPrizes(List<Prize> prizes) {
        this.prizes.clear();
        this.prizes.addAll(prizes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return prizes.size();
    }

    public static class PrizeListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.button_detail)
        public Button buttonDetail;

        @BindView(R.id.text_view_date)
        public TextView textViewDate;

        @BindView(R.id.divider)
        public View divider;

        @BindView(R.id.text_view_title)
        public TextView textViewTitle;

        @BindView(R.id.text_view_prize)
        public TextView textViewPrize;

        @BindView(R.id.text_view_code_title)
        public TextView textViewCodeTitle;

        @BindView(R.id.text_view_code)
        public TextView textViewCode;

        @BindView(R.id.image_view_copy)
        public ImageView imageViewCopy;

        public PrizeListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Prize prize) {
            String date = DateUtils.formatIsoDateTime(prize.getDefinedDate());
            textViewDate.setText(date);
            textViewTitle.setText(prize.getTitle());
            textViewPrize.setText(prize.getPrizeText());

            // Both branches set visibility on every bind because a holder is reused for other
            // prizes.
            if (!TextUtils.isEmpty(prize.getCode())) {
                textViewCodeTitle.setVisibility(View.VISIBLE);
                textViewCode.setVisibility(View.VISIBLE);
                imageViewCopy.setVisibility(View.VISIBLE);
                textViewCode.setText(prize.getCode());
            } else {
                textViewCodeTitle.setVisibility(View.GONE);
                textViewCode.setVisibility(View.GONE);
                imageViewCopy.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(prize.getDescriptionUrl())) {
                buttonDetail.setVisibility(View.VISIBLE);
                // The listener captures this prize, so each bind replaces it. When the URL is
                // empty the button is hidden, and any listener left from an earlier prize cannot
                // be tapped.
                buttonDetail.setOnClickListener(v -> {
                    AppNavigator.openUrl(itemView.getContext(), prize.getDescriptionUrl());
                });
            } else {
                buttonDetail.setVisibility(View.GONE);
            }

            // The divider is hidden only when both the code and the description URL are empty.
            if (TextUtils.isEmpty(prize.getDescriptionUrl()) && TextUtils.isEmpty(prize.getCode())) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            // Copies the prize code to the clipboard
            View.OnClickListener clickListener = v -> {
                // If no clipboard service is returned, nothing is copied and no toast is shown.
                ClipboardManager clipboard = ContextCompat.getSystemService(itemView.getContext(), ClipboardManager.class);
                if (clipboard != null) {
                    // The campaign code becomes the clip's label and the prize code its text.
                    ClipData clip = ClipData.newPlainText(prize.getCampaignCode(), prize.getCode());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(itemView.getContext(), R.string.copied, Toast.LENGTH_LONG).show();
                }
            };

            // Set on both the code and its icon. When a prize has no code, both views are hidden,
            // so the listener cannot fire.
            textViewCode.setOnClickListener(clickListener);
            imageViewCopy.setOnClickListener(clickListener);
        }
    }
}
