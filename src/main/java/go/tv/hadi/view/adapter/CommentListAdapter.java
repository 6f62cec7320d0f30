/*
 * Binds socket Comment objects to inflated rows showing an avatar, username and message, gives
 * premium comments their own styling, and slides new rows in. Each bind picks a placeholder avatar
 * name from the username and records it on the comment. It then shows the placeholder directly, or
 * uses it as Glide's placeholder and error image while the comment's image URL loads. Row clicks
 * pass the adapter position to the Callback. lastAnimatedPosition persists across binds, so each
 * position animates only once as the list grows downward.
 */
package go.tv.hadi.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.entity.socket.Comment;
import com.zennenix.sdk.core.support.ToastUtils;

import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter {
    private final
    @LayoutRes
    int itemLayoutId = R.layout.item_comment_list;

    private Context context;
    private LayoutInflater inflater;

    private List<Comment> comments;

    private int avatarSize;

    private final String avatarPrefix = "ic_avatar_placeholder_";

    /**
     * Highest position animated so far. It starts at -1 so that position 0 animates on its first
     * bind.
     */
    private int lastAnimatedPosition = -1;

    private int slideDistance;

    private int avatarIndex = 1;

    private Callback callback;
    private User currentUser;

    public CommentListAdapter(Context context, List<Comment> comments, Callback callback, User currentUser) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.comments = comments;
        // Sizes are converted from dp to pixels once here: 24 dp for the Glide avatar target and
        // 50 dp for the slide-in offset.
        this.avatarSize = ToastUtils.dpToPx(24);
        this.slideDistance = ToastUtils.dpToPx(50);
        this.callback = callback;
        this.currentUser = currentUser;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder viewHolder = (CommentViewHolder) holder;

        Comment comment = comments.get(position);
        boolean premium = comment.isPremium();
        String avatar = comment.getImg();
        String defaultAvatarResourceName;

        // The current user always gets placeholder 1, though other users can also land on 1.
        if (comment.getUname().equals(currentUser.getUsername())) {
            defaultAvatarResourceName = avatarPrefix + 1;
        } else {
            // Java's % keeps the sign, so hashCode % 12 lies in -11..11. Adding 12 and taking % 12
            // again gives 0..11, and +1 gives 1..12. For example, a hash of -25 gives -1, then 11,
            // then 12. The same username always maps to the same placeholder.
            avatarIndex = (comment.getUname().hashCode() % 12 + 12) % 12 + 1;

            if (avatarIndex == 13) {
                avatarIndex = 1;
            }

            defaultAvatarResourceName = avatarPrefix + avatarIndex;
        }

        // Stores the chosen name on the comment so that other code holding the comment can read
        // it.
        comment.setDefaultAvatarResourceName(defaultAvatarResourceName);
        Drawable defaultAvatar = ToastUtils.getDrawableByName(context, defaultAvatarResourceName);

        if (!TextUtils.isEmpty(avatar)) {
            // Glide resizes the image to the 24 dp square and caches both the source and the
            // resized image on disk. The default avatar covers both loading and failure.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(defaultAvatar)
                    .error(defaultAvatar)
                    .override(avatarSize, avatarSize)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(context)
                    .load(avatar)
                    .apply(requestOptions)
                    .into(viewHolder.ivAvatar);
        } else {
            viewHolder.ivAvatar.setImageDrawable(defaultAvatar);
        }

        viewHolder.tvUsername.setText(comment.getUname());
        viewHolder.tvMessage.setText(comment.getMsg());

        // The listener reads the position from the tag at click time, so a recycled row reports
        // the position of its latest bind.
        viewHolder.llBackground.setTag(position);
        viewHolder.llBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                callback.onItemClick(position);
            }
        });

        // Both branches set every styled property because rows are recycled. Leaving one out would
        // carry premium styling onto a normal comment, or the reverse.
        if (premium) {
            Typeface hadiClubTypeface = ResourcesCompat.getFont(context, R.font.sf_pro_display_bold);
            viewHolder.flAvatar.setBackgroundResource(R.drawable.shape_hadi_club_comment_avatar_border_bg);
            viewHolder.ivCrown.setVisibility(View.VISIBLE);
            viewHolder.tvUsername.setTextColor(context.getResources().getColor(R.color.comment_fragment_hadi_club_username_text));
            viewHolder.tvMessage.setTypeface(hadiClubTypeface);
        } else {
            Typeface normalTypeface = ResourcesCompat.getFont(context, R.font.sf_pro_display_medium);

            viewHolder.flAvatar.setBackgroundResource(0);
            viewHolder.ivCrown.setVisibility(View.GONE);
            viewHolder.tvUsername.setTextColor(context.getResources().getColor(R.color.comment_list_username_label));
            viewHolder.tvMessage.setTypeface(normalTypeface);
        }

        // Slides the row up from 50 dp below over 250 ms, but only when it is past every position
        // animated so far. Scrolling back up therefore does not replay the animation.
        if (position > lastAnimatedPosition) {
            Animation slideUpAnimation = new TranslateAnimation(0, 0, slideDistance, 0);
            slideUpAnimation.setDuration(250);

            viewHolder.llBackground.startAnimation(slideUpAnimation);
            lastAnimatedPosition = position;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(itemLayoutId, null);
        return new CommentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public interface Callback {
        void onItemClick(int position);
    }

    private static class CommentViewHolder extends RecyclerView.ViewHolder {
        private View root;
        private LinearLayout llBackground;
        private ImageView ivAvatar;
        private TextView tvUsername;
        private TextView tvMessage;
        private FrameLayout flAvatar;
        private ImageView ivCrown;

        public CommentViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            llBackground = itemView.findViewById(R.id.llBackground);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvUsername = itemView.findViewById(R.id.tvUsername);
            tvMessage = itemView.findViewById(R.id.tvMessage);
            flAvatar = itemView.findViewById(R.id.flAvatar);
            ivCrown = itemView.findViewById(R.id.ivCrown);
        }
    }
}
