/*
 * Binds a list of Winner entries to RecyclerView rows, alternating two row layouts by position
 * parity while one view holder type finds the avatar, username and prize views by id in either
 * layout. Each bind shows the winner's avatar, premium flag and name, then bindPrize fills the
 * prize label from state shared by all rows. A caller-supplied prizeText takes priority over a
 * numeric prize, which is formatted with Turkish separators and the configured currency symbol.
 * Call setPrize and setPrizeText before rows bind, because neither triggers a rebind.
 */
package go.tv.hadi.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import go.tv.hadi.R;
import go.tv.hadi.manager.ConfigManager;
import go.tv.hadi.model.entity.ConfigCurrency;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.entity.socket.Winner;
import com.zennenix.sdk.core.support.ToastUtils;
import go.tv.hadi.view.layout.WinnerAvatarLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import me.grantland.widget.AutofitTextView;

public class WinnerListAdapter extends RecyclerView.Adapter {

    private Context context;

    private ConfigManager configManager;
    /**
     * Fetched once in the constructor; configuration changes made afterwards are not seen by this
     * adapter.
     */
    private ConfigCurrency currency;

    private LayoutInflater inflater;
    private List<Winner> winners;

    private int avatarSize;

    /**
     * Shared by every row; a value of 0 or less hides the label unless prizeText is set.
     */
    private float prize;
    private String prizeText;

    /**
     * Returned by getItemViewType for even positions and mapped to topLayoutRes in
     * onCreateViewHolder; odd positions use viewTypeBottom and bottomLayoutRes.
     */
    private final int viewTypeTop = 0;
    private final int viewTypeBottom = 1;

    private final int topLayoutRes = R.layout.item_winner_list_top;
    private final int bottomLayoutRes = R.layout.item_winner_list_bottom;

    private final String avatarPrefix = "ic_avatar_placeholder_";
    private int avatarIndex = 1;

    private User user;

    public WinnerListAdapter(Context context,
            List<Winner> winners,
            User user) {
        this.context = context;
        this.configManager = ConfigManager.getInstance(this.context);
        this.currency = configManager.getCurrency();

        this.inflater = LayoutInflater.from(context);
        this.winners = winners;

        avatarSize = ToastUtils.dpToPx(100);

        this.user = user;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WinnerViewHolder winnerViewHolder = (WinnerViewHolder) holder;

        // position indexes straight into the winners list the caller passed in, so the adapter
        // must be notified whenever that list changes size.
        Winner winner = winners.get(position);
        String avatar = winner.getAvatar();
        String userName = winner.getUserName();
        boolean isPremium = winner.isPremium();

        String avatarPlaceholderDrawableName;

        if (userName.equals(user.getUsername())) {
            avatarPlaceholderDrawableName = avatarPrefix + 1;
        } else {
            // cycle through placeholders 1..12 for other users
            avatarIndex++;

            if (avatarIndex == 13) {
                avatarIndex = 1;
            }

            avatarPlaceholderDrawableName = avatarPrefix + avatarIndex;
        }

        Drawable placeholder = ToastUtils.getDrawableByName(context, avatarPlaceholderDrawableName);

        winnerViewHolder.avatarLayout.setAvatar(avatar, isPremium);
        winnerViewHolder.usernameView.setText(userName);

        bindPrize(winnerViewHolder);
    }

    /**
     * Picks the label in priority order: a non-empty prizeText shown as is, else a positive prize
     * with currency, else GONE so the label takes no space. Visibility is set on every branch
     * because a recycled holder may still carry the state from its previous row.
     */
    private void bindPrize(WinnerViewHolder winnerViewHolder) {
        if (prizeText != null && !prizeText.isEmpty()) {
            winnerViewHolder.prizeView.setVisibility(View.VISIBLE);
            winnerViewHolder.prizeView.setText(prizeText);
        } else if (prize > 0) {
            // Turkish symbols use '.' for grouping and ',' for decimals, with at most two fraction
            // digits and none for whole values: 1234.5f becomes 1.234,5 and 1000f becomes 1.000.
            DecimalFormat df = new DecimalFormat(
                    "###,###,###.##",
                    new DecimalFormatSymbols(new Locale("tr", "TR"))
            );

            String prizeString = df.format(prize);

            int currencyId = currency.getId();
            String currencySymbol = currency.getSymbol();

            // currency id 2 puts the symbol before the amount
            if (currencyId == 2) {
                prizeString = currencySymbol + " " + prizeString;
            } else {
                prizeString = prizeString + " " + currencySymbol;
            }

            winnerViewHolder.prizeView.setVisibility(View.VISIBLE);
            winnerViewHolder.prizeView.setText(prizeString);
        } else {
            winnerViewHolder.prizeView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so only 0 and 1 arrive here; both layouts need
        // winnerAvatarLayout, tvUsername and tvPrize for the holder lookups.
        if (viewType == viewTypeTop) {
            View topView = inflater.inflate(topLayoutRes, parent, false);
            return new WinnerViewHolder(topView);
        } else if (viewType == viewTypeBottom) {
            View bottomView = inflater.inflate(bottomLayoutRes, parent, false);
            return new WinnerViewHolder(bottomView);
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return winners.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 2, 4 get the top layout and 1, 3, 5 the bottom one.
        if (position % 2 == 0) {
            return viewTypeTop;
        }

        return viewTypeBottom;
    }

    /**
     * Only stores the value; rows that are already bound keep their old label until they are bound
     * again.
     */
    public void setPrize(float prize) {
        this.prize = prize;
    }

    public void setPrizeText(String prizeText) {
        this.prizeText = prizeText;
    }

    /**
     * Looks up the three row views once per inflated row, so later binds reuse them without
     * searching the view tree again.
     */
    private static class WinnerViewHolder extends RecyclerView.ViewHolder {
        private WinnerAvatarLayout avatarLayout;
        private AutofitTextView usernameView;
        private AutofitTextView prizeView;

        public WinnerViewHolder(View itemView) {
            super(itemView);

            avatarLayout = itemView.findViewById(R.id.winnerAvatarLayout);
            usernameView = itemView.findViewById(R.id.tvUsername);
            prizeView = itemView.findViewById(R.id.tvPrize);
        }
    }
}
