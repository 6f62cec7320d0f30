/*
 * Inflates one of two item layouts for a home section, chosen by the view type given to the
 * constructor, and fills it from a HomeSectionItem in bindItem. The showcase type stretches to the
 * parent's width and shows a title and summary when they are present. Any other type sets its
 * image to a width shared by all instances through the static itemWidth, which is computed once
 * from the screen width. Clicks on the inner root view are forwarded to the listener set through
 * setOnClickListener, with this layout passed as the clicked view.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennenix.sdk.core.support.ToastUtils;

import go.tv.hadi.R;
import go.tv.hadi.model.constant.CompetitionStatus;
import go.tv.hadi.model.constant.HomeSectionItemType;
import go.tv.hadi.model.constant.HomeSectionViewType;
import go.tv.hadi.model.entity.HomeSectionItem;

/**
 * A custom layout for each item on home sections
 */
public class HomeSectionItemLayout extends ConstraintLayout implements View.OnClickListener {
  @BindView(R.id.clRoot) public ConstraintLayout clRoot;
  @BindView(R.id.ivItem) public HadiRoundedImageView ivItem;
  @Nullable @BindView(R.id.tvTitle) public TextView tvTitle;
  @Nullable @BindView(R.id.tvSummary) public TextView tvSummary;
  @BindView(R.id.llLive) public LinearLayout llLive;

  public Context context;
  public View.OnClickListener clickListener;
  public int viewType;
  /**
   * Kept in a static so every instance reuses the first computed width, and -1 marks it as not yet
   * computed. The value comes from whichever context created the first instance.
   */
  public static float itemWidth = -1;

  /**
   * Initializes a home section item
   *
   * @param context the context
   */
  public HomeSectionItemLayout(Context context, int viewType, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    this.viewType = viewType;

    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(viewType == HomeSectionViewType.SHOWCASE.getApiValue() ? R.layout.layout_home_showcase_med_item : R.layout.layout_home_small_med_item, this, true);
    // Binding must follow inflation and come before setupLayout, which reads ivItem and clRoot.
    ButterKnife.bind(this);

    setupLayout();
  }

  @Override
  public void onClick(View v) {
    if (clickListener != null) {
      // Passes this layout, not the inner clRoot that was tapped, so the listener receives the
      // item view.
      clickListener.onClick(this);
    }
  }

  @Override
  public void setOnClickListener(View.OnClickListener listener) {
    // Stores the listener without calling super, so this view itself is not made clickable and
    // clicks reach onClick only through clRoot.
    clickListener = listener;
  }

  /**
   * Binds given item to the view
   *
   * @param item the item
   */
  public void bindItem(HomeSectionItem item) {
    Glide.with(context)
      .load(item.getThumbnailImageUrl())
      .into(ivItem);

    if (viewType == HomeSectionViewType.SHOWCASE.getApiValue()) {
      // tvTitle and tvSummary are bound as optional views and are only dereferenced in this
      // showcase branch.
      if (!TextUtils.isEmpty(item.getTitle())) {
        tvTitle.setText(item.getTitle());
        tvTitle.setVisibility(VISIBLE);
      } else {
        tvTitle.setVisibility(GONE);
      }

      if (!TextUtils.isEmpty(item.getSummary())) {
        tvSummary.setText(item.getSummary());
        tvSummary.setVisibility(VISIBLE);
      } else {
        tvSummary.setVisibility(GONE);
      }
    }

    // The live badge needs a competition-type item, a non-null competition and READY status.
    // Anything else hides it, which also resets the badge when bindItem is called again on the
    // same view.
    if (HomeSectionItemType.from(item.getType()).equals(HomeSectionItemType.competition) && item.getCompetition() != null && item.getCompetition().getStatus() == CompetitionStatus.READY) {
      llLive.setVisibility(VISIBLE);
    } else {
      llLive.setVisibility(GONE);
    }
  }

  public final void setupLayout() {
    if (itemWidth == -1) {
      float screenWidth = ToastUtils.getScreenWidth(context);
      float sideMargin = context.getResources().getDimension(R.dimen.default_padding);
      float horizontalGap = context.getResources().getDimension(R.dimen.default_padding) / 2;
      // Example: a 1080 px screen with default_padding of 48 px gives 1080 - 96 - 48 = 936, so
      // itemWidth is 312 px, room for three items with two gaps.
      float availableWidth = screenWidth - sideMargin * 2 - horizontalGap * 2;
      itemWidth = availableWidth / 3;
    }

    if (viewType == HomeSectionViewType.SHOWCASE.getApiValue()) {
      ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      setLayoutParams(params);
    } else {
      // The cast needs ivItem's params to be ConstraintLayout params, otherwise it throws
      // ClassCastException. Only the image width changes here, not this view's own params.
      ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivItem.getLayoutParams();
      params.width = (int) itemWidth;
      ivItem.setLayoutParams(params);
    }

    clRoot.setOnClickListener(this);
  }
}
