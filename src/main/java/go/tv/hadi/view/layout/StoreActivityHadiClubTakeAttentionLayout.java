/*
 * Builds a store card showing the current user's avatar and name next to a title and description
 * colored for the light or dark theme. The constructor reads the user from App once and loads the
 * avatar through Glide with the stored context; applyLayoutParams is an optional later call that
 * resizes the background and repositions the avatar and name row.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenix.sdk.core.support.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import go.tv.hadi.App;
import go.tv.hadi.R;

import me.grantland.widget.AutofitTextView;

public class StoreActivityHadiClubTakeAttentionLayout extends FrameLayout {

  @BindView(R.id.ll_username)
  public LinearLayout llUsername;

  @BindView(R.id.iv_bg)
  public ImageView ivBg;

  @BindView(R.id.iv_avatar)
  public CircleImageView ivAvatar;

  @BindView(R.id.tv_username)
  public AutofitTextView tvUsername;

  @BindView(R.id.tv_title)
  public TextView tvTitle;

  @BindView(R.id.tv_description)
  public TextView tvDescription;

  @BindView(R.id.fl_bg)
  public FrameLayout flBg;

  /**
   * Kept for Glide.with in loadAvatar.
   */
  public Context context;

  public StoreActivityHadiClubTakeAttentionLayout(Context context, AttributeSet attrs, boolean isLightTheme) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.store_activity_hadi_club_take_attention_layout, this, true);
    ButterKnife.bind(this);
    this.context = context;

    // Requires App to have a current user; avatar and name are read once and not refreshed.
    App app = App.getInstance();
    loadAvatar(app.getCurrentUser().getAvatar());
    tvUsername.setText(app.getCurrentUser().getUsername());
    setTextColor(isLightTheme);
  }

  private void setTextColor(boolean isLightTheme) {
    if (isLightTheme) {
      tvTitle.setTextColor(getResources().getColor(R.color.white));
      tvDescription.setTextColor(getResources().getColor(R.color.white));
    } else {
      tvTitle.setTextColor(getResources().getColor(R.color.new_text_color));
      tvDescription.setTextColor(getResources().getColor(R.color.new_text_color));
    }
  }
  /**
   * The default avatar is shown while loading and on failure. The image is cached per
   * DiskCacheStrategy.ALL.
   */
  public final void loadAvatar(String avatarUrl) {
    RequestOptions requestOptions = new RequestOptions()
        .placeholder(R.drawable.ic_avatar_default)
        .error(R.drawable.ic_avatar_default).diskCacheStrategy(DiskCacheStrategy.ALL);

    // Loads asynchronously, so ivAvatar first shows the default avatar; a null or failing url
    // leaves it there, since placeholder and error use the same drawable.
    Glide.with(context).load(avatarUrl).apply(requestOptions).into(ivAvatar);
  }

  /**
   * Background image becomes 94dp tall; the avatar is 28dp square, vertically centered, 4.3dp from
   * the left; the username row is 120dp wide, 45dp from the left. Bottom margins of 0.7dp and 8dp
   * lift the avatar and row slightly above center.
   */
  public void applyLayoutParams() {
    FrameLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ToastUtils.dpToPx(94));
    FrameLayout.LayoutParams paramAvatar = new LayoutParams(ToastUtils.dpToPx(28), ToastUtils.dpToPx(28), Gravity.CENTER_VERTICAL);
    FrameLayout.LayoutParams paramUsername = new LayoutParams(ToastUtils.dpToPx(120), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);

    paramAvatar.setMargins(ToastUtils.dpToPxFloat(4.3f), 0, 0, ToastUtils.dpToPxFloat(0.7f));
    paramUsername.setMargins(ToastUtils.dpToPx(45), 0, 0, ToastUtils.dpToPx(8));

    ivBg.setLayoutParams(params);

    // flBg and tvTitle keep their inflated params; only their top margins change, taking effect at
    // the next layout pass.
    ViewGroup.MarginLayoutParams layoutBg = (ViewGroup.MarginLayoutParams) flBg.getLayoutParams();
    layoutBg.topMargin = ToastUtils.dpToPx(18);

    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvTitle.getLayoutParams();
    layoutParams.topMargin = ToastUtils.dpToPx(17);

    // The avatar and name row params built above are applied only here, after the margin edits.
    ivAvatar.setLayoutParams(paramAvatar);
    // Caps the name at 95dp inside the 120dp row; AutofitTextView may shrink long names to fit.
    tvUsername.setMaxWidth(ToastUtils.dpToPx(95));
    tvUsername.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

    llUsername.setLayoutParams(paramUsername);

  }
}
