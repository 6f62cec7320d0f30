/*
 * Shows a round avatar image, optionally under a crown, with a spinner while a remote picture
 * loads. The constructor inflates the layout into this frame and binds the child fields, which
 * every other method then relies on. setAvatar stores the url in shared state, resizes the avatar
 * frame and then shows either the default image or calls loadAvatar, which reads that stored url
 * and context and hides the spinner once Glide finishes either way.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.zennenix.sdk.core.support.ToastUtils;
import com.github.ybq.android.spinkit.SpinKitView;

import de.hdodenhof.circleimageview.CircleImageView;

import go.tv.hadi.R;

public class WinnerAvatarLayout extends FrameLayout {

    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.fl_avatar)
    public FrameLayout flAvatar;
    @BindView(R.id.iv_avatar)
    public CircleImageView ivAvatar;
    @BindView(R.id.iv_crown)
    public ImageView ivCrown;
    @BindView(R.id.pb_avatar)
    public SpinKitView pbAvatar;

    public Context context;
    public String avatarUrl;

    public WinnerAvatarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view first is what lets ButterKnife.bind(this) find the children;
        // binding before inflating would find nothing.
        LayoutInflater.from(context).inflate(R.layout.layout_winner_avatar, this, true);
        ButterKnife.bind(this);
        this.context = context;
    }

    /**
     * With the crown, the frame becomes 98dp square, sits below the crown and gets a shadow
     * background; without it, the frame becomes 105dp and gets fresh layout params with no
     * positioning rule.
     */
    public void setAvatar(String avatarUrl, boolean withCrown) {
        this.avatarUrl = avatarUrl;
        if (withCrown) {
            ivCrown.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ToastUtils.dpToPx(98), ToastUtils.dpToPx(98));
            lp.addRule(RelativeLayout.BELOW, R.id.iv_crown);
            flAvatar.setLayoutParams(lp);
            flAvatar.setBackgroundResource(R.drawable.grey_circle_shadow);
        } else {
            ivCrown.setVisibility(GONE);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ToastUtils.dpToPx(105), ToastUtils.dpToPx(105));
            flAvatar.setLayoutParams(lp);
        }
        // TextUtils.isEmpty treats null and "" alike, so either shows the default avatar and hides
        // the spinner, since no request will run to hide it.
        if (TextUtils.isEmpty(avatarUrl)) {
            ivAvatar.setImageResource(R.drawable.ic_default_avatar);
            hideProgress();
        } else {
            loadAvatar();
        }
    }

    /**
     * Reads the avatarUrl field, so setAvatar must run first. Default avatar serves as both
     * placeholder and error image, and DiskCacheStrategy.ALL keeps both source and transformed
     * data on disk.
     */
    public final void loadAvatar() {
        showProgress();
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(avatarUrl)
                .listener(new RequestListener<Drawable>() {
                    // Both callbacks only hide the spinner and return false, letting Glide still
                    // put the error drawable or loaded image into ivAvatar.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        hideProgress();
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        hideProgress();
                        return false;
                    }
                })
                .apply(options).into(ivAvatar);
    }

    public void showProgress() {
        pbAvatar.setVisibility(VISIBLE);
    }

    public void hideProgress() {
        pbAvatar.setVisibility(GONE);
    }
}
