/*
 * Displays the Hadi Club card that shows the current user's avatar in a circular image over a
 * background, with a title and a description. The constructor inflates and binds the views, loads
 * the avatar path from App's current user through Glide, then colours both labels by the highlight
 * flag. applyLayoutSizes is a separate step the caller runs to resize the avatar and its
 * background and to adjust margins.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.zennenix.sdk.core.support.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import go.tv.hadi.App;
import go.tv.hadi.R;

public class StoreActivityHadiClubLookSpecialLayout extends FrameLayout {

    @BindView(R.id.flBg) public FrameLayout flBg;
    @BindView(R.id.ivAvatar) public CircleImageView ivAvatar;
    @BindView(R.id.ivAvatarBg) public ImageView ivAvatarBg;
    @BindView(R.id.tvTitle) public TextView tvTitle;
    @BindView(R.id.tvDescription) public TextView tvDescription;

    public Context context;

    public StoreActivityHadiClubLookSpecialLayout(Context context, AttributeSet attrs, boolean shouldBeHighlighted) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_store_activity_hadi_club_look_special, this, true);
        ButterKnife.bind(this);

        // Stored before loadAvatar runs, because loadAvatar builds its Glide request from this
        // field.
        this.context = context;

        // Requires App.getInstance().getCurrentUser() to return a user while this view is being
        // constructed.
        loadAvatar(App.getInstance().getCurrentUser().getAvatar());
        setTextColor(shouldBeHighlighted);
    }

    private void setTextColor(boolean highlight) {
        if (highlight) {
            tvTitle.setTextColor(getResources().getColor(R.color.white));
            tvDescription.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvTitle.setTextColor(getResources().getColor(R.color.primary_dark_text));
            tvDescription.setTextColor(getResources().getColor(R.color.primary_dark_text));
        }
    }

    /**
     * Glide shows ic_you_win_animation_dialog_1 both while loading and when loading fails.
     * DiskCacheStrategy.ALL keeps the source and transformed images on disk, so later loads of the
     * same path can skip the download.
     */
    public final void loadAvatar(String avatarPath) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_you_win_animation_dialog_1)
                .error(R.drawable.ic_you_win_animation_dialog_1)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(avatarPath)
                .apply(options)
                .into(ivAvatar);
    }

    /**
     * Replaces both image params with FrameLayout params. The avatar background gets wrap-content
     * width, 110 dp height and gravity value 1 as given. The avatar becomes a centred 70 by 70 dp
     * square pushed 12 dp down. Then flBg's top margin is cleared and tvTitle's is set to 19 dp;
     * those casts rely on the parents giving margin params.
     */
    public void applyLayoutSizes() {
        FrameLayout.LayoutParams ivAvatarBgParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ToastUtils.dpToPx(110), 1);
        FrameLayout.LayoutParams ivAvatarParams = new FrameLayout.LayoutParams(ToastUtils.dpToPx(70), ToastUtils.dpToPx(70), Gravity.CENTER);
        ivAvatarParams.setMargins(
                0,
                ToastUtils.dpToPx(12),
                0,
                0);
        ivAvatarBg.setLayoutParams(ivAvatarBgParams);
        ivAvatar.setLayoutParams(ivAvatarParams);
        ((ViewGroup.MarginLayoutParams) flBg.getLayoutParams()).topMargin = 0;
        ((ViewGroup.MarginLayoutParams) tvTitle.getLayoutParams()).topMargin = ToastUtils.dpToPx(19);
    }
}
