/*
 * Supplies rows for an AdapterView listing competitors, each showing a username and avatar. Every
 * getView call inflates a new row instead of reusing convertView. It then picks a placeholder
 * drawable by name and either loads the competitor's avatar with Glide over it or shows the
 * placeholder directly.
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

import androidx.annotation.LayoutRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.Competitor;
import go.tv.hadi.model.entity.User;
import com.zennenix.sdk.core.support.ToastUtils;

import java.util.List;

public class CompetitorsListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    private List<Competitor> competitors;

    private int avatarSize;

    private final String avatarPrefix = "ic_avatar_placeholder_";
    private final
    @LayoutRes
    int itemLayoutId = R.layout.item_competitor_list_playing;
    /**
     * Advanced on every row that is not the current user's, so its value depends on call order
     * rather than on the competitor.
     */
    private int placeholderIndex = 1;

    private User currentUser;

    public CompetitorsListAdapter(Context context, List<Competitor> competitors, User currentUser) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.competitors = competitors;
        this.currentUser = currentUser;
        this.avatarSize = ToastUtils.dpToPx(32);
    }

    @Override
    public int getCount() {
        return competitors.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(itemLayoutId, null);

        ImageView ivAvatar = convertView.findViewById(R.id.ivAvatar);
        TextView tvUsername = convertView.findViewById(R.id.tvUsername);

        Competitor competitor = competitors.get(position);
        tvUsername.setText(competitor.getUsername());
        String avatar = competitor.getAvatar();
        String placeholderResourceName;

        // The current user always gets placeholder 1.
        if (competitor.getUsername().equals(currentUser.getUsername())) {
            placeholderResourceName = avatarPrefix + 1;
        } else {
            // The pre-increment means the first other competitor gets 2, and the wrap after 12
            // makes the cycle 2..12, 1, 2 and so on. Because getView runs again on scrolling or
            // relayout, the same row can show a different placeholder each time.
            placeholderIndex++;

            if (placeholderIndex == 13) {
                placeholderIndex = 1;
            }

            placeholderResourceName = avatarPrefix + placeholderIndex;
        }
        Drawable avatarPlaceholder = ToastUtils.getDrawableByName(context, placeholderResourceName);

        if (!TextUtils.isEmpty(avatar)) {
            // The placeholder also serves as the error image. The size override is 32 dp in
            // pixels, set in the constructor.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(avatarPlaceholder)
                    .error(avatarPlaceholder)
                    .override(avatarSize, avatarSize);

            Glide.with(context)
                    .load(avatar)
                    .apply(requestOptions)
                    .into(ivAvatar);
        } else {
            ivAvatar.setImageDrawable(avatarPlaceholder);
        }

        return convertView;
    }
}
