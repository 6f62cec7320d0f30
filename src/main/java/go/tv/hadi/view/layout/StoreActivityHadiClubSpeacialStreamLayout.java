/*
 * Builds a store card with a background image, title and description whose text colors follow the
 * light or dark theme chosen at construction. applyLayoutParams may be called afterwards to resize
 * the image and shift the texts.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenix.sdk.core.support.ToastUtils;

import go.tv.hadi.R;

public class StoreActivityHadiClubSpeacialStreamLayout extends FrameLayout {

  @BindView(R.id.iv_bg)
  public ImageView ivBg;

  @BindView(R.id.tv_title)
  public TextView tvTitle;

  @BindView(R.id.tv_description)
  public TextView tvDescription;

  public StoreActivityHadiClubSpeacialStreamLayout(Context context, AttributeSet attrs, boolean isLightTheme) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.store_activity_hadi_club_speacial_stream_layout, this, true);
    ButterKnife.bind(this);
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

  public void applyLayoutParams() {
    // Replaces the image's params with fresh LinearLayout ones 70dp tall, which drops any margins
    // the inflated layout gave it.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ToastUtils.dpToPx(70));

    ivBg.setLayoutParams(params);

    // Reads back the object just set, so the 25dp top margin lands on the new params.
    ViewGroup.MarginLayoutParams layoutBg = (ViewGroup.MarginLayoutParams) ivBg.getLayoutParams();
    layoutBg.topMargin = ToastUtils.dpToPx(25);

    // The title keeps its inflated params; only the top margin changes, taking effect at the next
    // layout pass.
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvTitle.getLayoutParams();
    layoutParams.topMargin = ToastUtils.dpToPx(34);
  }
}
