/*
 * Displays the no-ads card of the Hadi Club. It inflates its own layout, binds the image and
 * labels through the snake_case ids iv_bg, tv_title and tv_description, and colours both labels
 * white when highlighted or primary_dark_text otherwise. applyLayoutSizes is an optional later
 * call that resizes the image and moves the title.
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

public class StoreActivityHadiClubNoAdsLayout extends FrameLayout {

    @BindView(R.id.iv_bg) public ImageView ivBg;
    @BindView(R.id.tv_title) public TextView tvTitle;
    @BindView(R.id.tv_description) public TextView tvDescription;

    public StoreActivityHadiClubNoAdsLayout(Context context, AttributeSet attrs, boolean shouldBeHighlighted) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_store_activity_hadi_club_no_ads, this, true);
        ButterKnife.bind(this);

        setTextColor(shouldBeHighlighted);
    }

    /**
     * Applied once from the constructor, with the same colour for title and description.
     */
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
     * New LinearLayout params are set on ivBg first, with wrap-content width and 83 dp height. The
     * cast that follows relies on them being MarginLayoutParams. The 24 dp image top margin and
     * the 22 dp title top margin then edit the params objects in place.
     */
    public void applyLayoutSizes() {
        LinearLayout.LayoutParams ivBgParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ToastUtils.dpToPx(83));
        ivBg.setLayoutParams(ivBgParams);
        ((ViewGroup.MarginLayoutParams) ivBg.getLayoutParams()).topMargin = ToastUtils.dpToPx(24);
        ((ViewGroup.MarginLayoutParams) tvTitle.getLayoutParams()).topMargin = ToastUtils.dpToPx(22);
    }
}
