/*
 * Displays the user's avatar inside a colored circle, with a crown and an update badge placed one
 * way for premium users and another way for everyone else. A tap on the root is reported to an
 * AvatarCallback. setAvatar stores the user and lays out the badge and background, then either
 * shows the default outline image or calls loadAvatar. loadAvatar shows a spinner and hides it
 * when Glide reports success or failure, and because it reads the stored user, setAvatar must run
 * first.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
import go.tv.hadi.model.entity.User;

public class MainAvatarLayout extends FrameLayout implements View.OnClickListener {
  @BindView(R.id.rlRoot)
  public RelativeLayout rlRoot;
  @BindView(R.id.flAvatar)
  public FrameLayout flAvatar;
  @BindView(R.id.flAvatarBackground)
  public FrameLayout flAvatarBackground;
  @BindView(R.id.ivAvatar)
  public CircleImageView ivAvatar;
  @BindView(R.id.ivUserUpdateBadge)
  public ImageView ivUserUpdateBadge;
  @BindView(R.id.ivCrown)
  public ImageView ivCrown;
  @BindView(R.id.pbAvatar)
  public SpinKitView pbAvatar;

  public Context context;
  public AvatarCallback callback;
  public User user;

  public MainAvatarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.layout_main_avatar, this, true);
    ButterKnife.bind(this);
    this.context = context;
    rlRoot.setOnClickListener(this);
  }

  public void hideProgress() {
    pbAvatar.setVisibility(View.GONE);
  }

  public final void loadAvatar() {
    showProgress();

    // The outline drawable serves as the placeholder while loading and as the image on error, and
    // DiskCacheStrategy.ALL caches both the fetched data and the decoded resource on disk.
    RequestOptions options = new RequestOptions()
        .placeholder(R.drawable.ic_user_avatar_outline)
        .error(R.drawable.ic_user_avatar_outline)
        .diskCacheStrategy(DiskCacheStrategy.ALL);

    Glide.with(context).load(user.getAvatar()).listener(new RequestListener<Drawable>() {
      // Returning false from both listener methods lets Glide go on to set the loaded image or the
      // error drawable on the target.
      @Override
      public boolean onResourceReady(Drawable resource, Object model,
          Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        hideProgress();
        return false;
      }
      @Override
      public boolean onLoadFailed(GlideException e, Object model,
          Target<Drawable> target, boolean isFirstResource) {
        hideProgress();
        return false;
      }
    }).apply(options).into(ivAvatar);
  }

  public void showProgress() {
    pbAvatar.setVisibility(View.VISIBLE);
  }

  @Override
  public void onClick(View v) {
    // Only the root has this listener, so the check passes for every root tap; without a callback
    // the tap is ignored.
    if(rlRoot == v) {
      if (callback != null) {
        callback.onAvatarClick();
      }
    }
  }

  public void setAvatar(User user) {
    this.user = user;

    if(user.isPremiumUser()) {
      ivCrown.setVisibility(View.VISIBLE);
      flAvatarBackground.setBackgroundResource(R.drawable.gradient_circle_white);

      // For premium users the badge is 12 dp square, placed after the avatar frame, centred
      // vertically and pulled 8 dp back over the frame's edge.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ToastUtils.dpToPx(12), ToastUtils.dpToPx(12));
      params.addRule(RelativeLayout.END_OF, R.id.flAvatar);
      params.addRule(RelativeLayout.CENTER_VERTICAL);
      params.setMargins(ToastUtils.dpToPx(-8), 0, 0, 0);
      ivUserUpdateBadge.setLayoutParams(params);
    } else {
      ivCrown.setVisibility(View.GONE);
      flAvatarBackground.setBackgroundResource(R.drawable.gradient_circle_blue);

      // Other users get no vertical centring; the badge sits 14 dp back over the frame and 6 dp
      // down from the top.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ToastUtils.dpToPx(12), ToastUtils.dpToPx(12));
      params.addRule(RelativeLayout.END_OF, R.id.flAvatar);
      params.setMargins(ToastUtils.dpToPx(-14), ToastUtils.dpToPx(6), 0, 0);
      ivUserUpdateBadge.setLayoutParams(params);
    }

    // TextUtils.isEmpty treats both null and an empty avatar as missing, so neither starts a
    // network load or the spinner.
    if(TextUtils.isEmpty(this.user.getAvatar())) {
      ivAvatar.setImageResource(R.drawable.ic_user_avatar_outline);
    } else {
      loadAvatar();
    }
  }

  public void setBadgeVisibility(boolean isVisible) {
    if (isVisible) {
      ivUserUpdateBadge.setVisibility(View.VISIBLE);
    } else {
      ivUserUpdateBadge.setVisibility(View.GONE);
    }
  }

  public void setCallback(AvatarCallback callback) {
    this.callback = callback;
  }

  public interface AvatarCallback {
    void onAvatarClick();
  }

}
