/*
 * Fills a ListView with one row per Leader. Position 0 uses a header layout, and later positions
 * use an item layout that also shows a rank. Each row shows the username, either points or a
 * currency-formatted prize chosen by sortType, and an avatar loaded with Glide over a placeholder.
 * The placeholder is picked from names ending 1 to 12 by username hash. The currency is taken from
 * ConfigManager once, in the constructor.
 */
package go.tv.hadi.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import go.tv.hadi.R;
import go.tv.hadi.manager.ConfigManager;
import go.tv.hadi.model.entity.ConfigCurrency;
import go.tv.hadi.model.entity.Leader;
import com.zennenix.sdk.core.support.ToastUtils;

import java.util.List;

public class LeaderboardListAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private Context context;

    private List<Leader> leaders;

    private final int headerLayoutId = R.layout.item_leaderboard_list_header;

    private final int itemLayoutId = R.layout.item_leaderboard_list;

    private ConfigManager configManager;

    /**
     * Fetched once at construction; the adapter does not ask ConfigManager for it again.
     */
    private ConfigCurrency currency;

    private final String avatarPlaceholderPrefix = "ic_avatar_placeholder_";

    private int avatarIndex;

    /**
     * 0 shows each leader's points, any other value the prize (the sort types of SortTypeSwitch).
     */
    private int sortType;

    public LeaderboardListAdapter(Context context, List<Leader> leaders, int sortType) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        configManager = ConfigManager.getInstance(context);
        currency = configManager.getCurrency();
        this.leaders = leaders;
        this.sortType = sortType;

        avatarIndex = 1;
    }

    /**
     * Only stores the value. Rows show the new mode once the list is redrawn, for example after
     * notifyDataSetChanged.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A new view is inflated on every call and convertView is not used. The leader at position
        // 0 is shown in the header layout, not skipped.
        if (position == 0) {
            view = inflater.inflate(headerLayoutId, null);
        } else {
            view = inflater.inflate(itemLayoutId, null);
        }
        Leader leader = leaders.get(position);

        ImageView iv = (ImageView) view.findViewById(R.id.ivAvatar);
        TextView usernameTV = (TextView) view.findViewById(R.id.tvUsername);
        TextView prizeTV = (TextView) view.findViewById(R.id.tvPrize);
        usernameTV.setText(leader.getUsername());

        int currencyId = currency.getId();
        String symbol = currency.getSymbol();
        // currency id 2 puts the symbol before the amount
        String prizeStr = currencyId == 2 ? symbol + " " + leader.getPrizeStr():
                leader.getPrizeStr() +" " + symbol;
        if (sortType == 0) {
            prizeStr = leader.getFormattedPoints();
        }

        prizeTV.setText(prizeStr);

        String imgUrl = leader.getAvatar();

        // The placeholder follows the username, so a row keeps it on every getView.

        avatarIndex = (String.valueOf(leader.getUsername()).hashCode() % 12 + 12) % 12 + 1;

        // avatarIndex above always lies in 1 to 12, because adding 12 before the second modulo
        // lifts negative hash codes into range. Example: hash -5 gives -5 % 12 = -5, then 7, then
        // 8. Hash 25 gives 1, then 13 % 12 = 1, then 2. String.valueOf turns a null username into
        // "null", so that row still gets a placeholder.
        String imageName = avatarPlaceholderPrefix + String.valueOf(avatarIndex);

        Drawable avatarDrawable = ToastUtils.getDrawableByName(context, imageName);

        // With an empty or null avatar URL Glide is not called, so the ImageView keeps what its
        // layout gives it and the placeholder is not applied.
        if (!TextUtils.isEmpty(imgUrl)) {
            // The request is resized to the avatar dimension, so the decoded image matches the
            // row's avatar size.
            int size =
                context.getResources().getDimensionPixelSize(R.dimen.leaderboard_list_avatar_size);
            RequestOptions requestOptions = new RequestOptions()
                .placeholder(avatarDrawable)
                .error(avatarDrawable)
                .override(size, size);
            Glide.with(context).load(imgUrl).apply(requestOptions).into(iv);
        }

        // Only item rows are looked up for tvIndex; the header row gets no rank text.
        if (position != 0) {
            TextView rankTV = (TextView) view.findViewById(R.id.tvIndex);
            String indexText =
                context.getResources().getString(R.string.balance_activity_user_rank_textview,
                    leader.getIndex());
            rankTV.setText(indexText);
        }

        return view;
    }

    @Override
    public int getCount() {
        return leaders.size();
    }

    @Override
    public Leader getItem(int position) {
        return leaders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
