/*
 * Builds a store card that shows the app's current user by name above a title and description
 * whose color follows the theme. Text color is fixed in the constructor; applyLayoutParams is an
 * optional later call that overrides sizes and margins from the inflated layout.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenix.sdk.core.support.ToastUtils;

import go.tv.hadi.App;
import go.tv.hadi.R;

public class StoreActivityHadiClubReadPresenterLayout extends FrameLayout {

  @BindView(R.id.tv_username)
  public TextView tvUsername;

  @BindView(R.id.iv_bg)
  public ImageView ivBg;

  @BindView(R.id.fl_bg)
  public FrameLayout flBg;

  @BindView(R.id.tv_title)
  public TextView tvTitle;

  @BindView(R.id.tv_description)
  public TextView tvDescription;

  public StoreActivityHadiClubReadPresenterLayout(Context context, AttributeSet attrs, boolean isLightTheme) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.store_activity_hadi_club_read_presenter_layout, this, true);
    ButterKnife.bind(this);

    // Requires App to hold a current user; the name is read once and later changes to the user do
    // not update this card.
    String username = App.getInstance().getCurrentUser().getUsername();
    tvUsername.setText(username);
    setTextColor(isLightTheme);
  }

  private void setTextColor (boolean isLightTheme) {
    if (isLightTheme) {
      tvTitle.setTextColor(getResources().getColor(R.color.white));
      tvDescription.setTextColor(getResources().getColor(R.color.white));
    } else {
      tvTitle.setTextColor(getResources().getColor(R.color.new_text_color));
      tvDescription.setTextColor(getResources().getColor(R.color.new_text_color));
    }
  }

  /**
   * Sizes are converted from dp with ToastUtils.dpToPx: the background image becomes 85dp tall,
   * and the username box is 90dp wide and centered, shifted 14dp right and 8dp up by its margins,
   * at 15sp.
   */
  public void applyLayoutParams() {
    FrameLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ToastUtils.dpToPx(85));
    FrameLayout.LayoutParams paramUsername = new LayoutParams(ToastUtils.dpToPx(90), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    paramUsername.setMargins(ToastUtils.dpToPx(14), 0, 0, ToastUtils.dpToPx(8));

    ivBg.setLayoutParams(params);
    tvUsername.setLayoutParams(paramUsername);

    tvUsername.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

    // These two are edited in place without a new setLayoutParams call, so they take effect at the
    // next layout pass rather than immediately.
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) flBg.getLayoutParams();
    layoutParams.topMargin = ToastUtils.dpToPx(21);

    ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) tvTitle.getLayoutParams();
    layoutParams2.topMargin = ToastUtils.dpToPx(22);
  }
}
