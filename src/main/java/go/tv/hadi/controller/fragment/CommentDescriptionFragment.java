/*
 * Bottom panel that shows one comment's author, avatar and text, with reject and complain actions.
 * An EVENT_OPEN_COMMENT_DESCRIPTION event carrying a Comment binds it and slides the panel in. The
 * reject button, a downward swipe past half the panel's height, or a complaint outcome event hides
 * it. Each show and hide posts an opened or closed event. onLayoutReady stretches the panel and
 * hides it at once, so it starts off-screen.
 */
package go.tv.hadi.controller.fragment;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.zennenix.sdk.core.support.ContextChecks;
import com.zennenix.sdk.core.support.BaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zennenix.sdk.core.support.SwipeTouchListener;
import com.zennenix.sdk.core.support.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.socket.Comment;

public class CommentDescriptionFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.cvBackground)
    public CardView cvBackground;
    @BindView(R.id.tvUsername)
    public TextView tvUsername;
    @BindView(R.id.ivAvatar)
    public CircleImageView ivAvatar;
    @BindView(R.id.tvComment)
    public TextView tvComment;
    @BindView(R.id.flComplainComment)
    public FrameLayout flComplainComment;
    @BindView(R.id.flReject)
    public FrameLayout flReject;
    @BindView(R.id.flBackground)
    public FrameLayout flBackground;

    /**
     * Set from the first argument of the open event. bindComment and loadAvatar assume it is not
     * null.
     */
    public Comment comment;

    @Override
    public void onLayoutReady() {
        // Double the panel height and push half of it below the bottom edge
        flBackground.getLayoutParams().height = flBackground.getLayoutParams().height * 2;
        ((ViewGroup.MarginLayoutParams) flBackground.getLayoutParams()).bottomMargin = -flBackground.getLayoutParams().height / 2;
        flBackground.setOnTouchListener(new SwipeTouchListener(touchListener));
        // The instant hide also posts EVENT_CLOSED_COMMENT_DESCRIPTION once, at layout time.
        hideDescription(false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_comment_description;
    }

    @Override
    public void initData() {
        flComplainComment.setOnClickListener(this);
        flReject.setOnClickListener(this);

        // Above KitKat the card fills its parent. KitKat and older use a fixed 200 dp, converted
        // to pixels.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            cvBackground.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            cvBackground.getLayoutParams().height = ToastUtils.dpToPx(200);
        }
    }

    public final void bindComment() {
        String userName = comment.getUname();
        String commentDesc = comment.getMsg();
        String avatarUrl = comment.getImg();

        tvUsername.setText(userName);
        tvComment.setText(commentDesc);
        loadAvatar(avatarUrl);
    }

    public final void loadAvatar(String avatarUrl) {
        // Loading is skipped when the activity is not alive, since Glide rejects loads tied to a
        // destroyed activity.
        if (ContextChecks.isAlive(getActivity())) {
            RequestBuilder<Drawable> thumbnail = Glide.with(this).load(avatarUrl);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.placeholder_avatar_dark)
                    .error(R.drawable.placeholder_avatar_dark);
            // Load the larger image variant, using the given URL as thumbnail
            String newAvatarUrl = avatarUrl;
            // Every "usravt" in the URL becomes "usrimg". URLs without that token load the same
            // address as both thumbnail and main image. A null avatarUrl would throw here.
            if (avatarUrl.contains("usravt")) {
                newAvatarUrl = newAvatarUrl.replace("usravt", "usrimg");
            }
            Glide.with(this).load(newAvatarUrl).apply(requestOptions).thumbnail(thumbnail).into(ivAvatar);
        }
    }

    @Override
    public void onClick(View v) {
        if (flReject == v) {
            hideDescription(true);
        } else if (flComplainComment == v) {
            // The panel stays open after a complaint until a positive or negative outcome event
            // arrives in onEvent.
            postEvent("EVENT_COMPLAIN_COMMENT", comment);
        }
    }

    /**
     * Serves both for opening and for snapping back after a short swipe, and each call posts the
     * opened event.
     */
    public void showDescription(boolean isAnimate) {
        flBackground.setVisibility(View.VISIBLE);

        int duration = isAnimate ? 250 : 0;
        flBackground.animate()
                .setDuration(duration)
                .translationY(0)
                .alpha(1)
                .start();

        postEvent("EVENT_OPENED_COMMENT_DESCRIPTION");
    }

    public void hideDescription(boolean isAnimate) {
        // The move is relative to the current offset. For example, with a height of 800 a panel
        // resting at 0 ends at 800.
        int totalHeight = flBackground.getHeight();
        int duration = isAnimate ? 250 : 0;
        flBackground.animate()
                .setDuration(duration)
                .translationYBy(totalHeight)
                .alpha(0)
                .withEndAction(new Runnable() {
                    public void run() {
                        flBackground.setVisibility(View.GONE);
                    }
                })
                .start();

        postEvent("EVENT_CLOSED_COMMENT_DESCRIPTION");
    }

    @Override
    public void onEvent(String event, Object... objects) {
        if ("EVENT_OPEN_COMMENT_DESCRIPTION".equals(event)) {
            // The comment is stored even while detached, but the views are bound and shown only
            // when the fragment is attached.
            comment = (Comment) objects[0];
            if (!isDetached()) {
                bindComment();
                showDescription(true);
            }
        } else if ("EVENT_COMPLAIN_COMMENT_NEGATIVE".equals(event) ||
                "EVENT_COMPLAIN_COMMENT_POSITIVE".equals(event)) {
            hideDescription(true);
        }
    }

    public SwipeTouchListener.Callback touchListener = new SwipeTouchListener.Callback() {
        // Close when dragged down past half of the view's height, otherwise snap back
        @Override
        public void onRelease(View task, int totalDx, int totalDy) {
            // With a height of 800 the threshold is 400. A 500 px drag down closes the panel,
            // while 300 px, or any upward drag (negative dy), shows it again.
            if (totalDy > task.getHeight() / 2) {
                hideDescription(true);
            } else {
                showDescription(true);
            }
        }
    };
}
