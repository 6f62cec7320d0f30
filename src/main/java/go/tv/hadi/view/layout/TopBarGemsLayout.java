/*
 * Horizontal top bar showing the user's points, diamonds and jokers. Each counter is an icon plus
 * a text, and tapping either reports to a GemsCallback. setup inflates the layout into this
 * centred LinearLayout and binds the views. onFinishInflate then registers this as the click
 * listener; when diamonds are switched off by a feature flag, it hides the diamond views and their
 * shimmer instead of wiring them. The setters format the counts, showing "999+" for diamonds and
 * jokers above 999.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenix.sdk.core.support.FeatureFlags;
import com.zennenix.sdk.core.support.NumberFormatter;
import com.facebook.shimmer.ShimmerFrameLayout;

import go.tv.hadi.R;

/**
 * Layout for displaying user's gems
 */
public class TopBarGemsLayout extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.tv_points)
    public TextView tvPoints;
    @BindView(R.id.tv_diamonds)
    public TextView tvDiamonds;
    @BindView(R.id.tv_jokers)
    public TextView tvJokers;
    @BindView(R.id.iv_points)
    public ImageView ivPoints;
    @BindView(R.id.iv_diamonds)
    public ImageView ivDiamonds;
    @BindView(R.id.iv_jokers)
    public ImageView ivJokers;
    @BindView(R.id.iv_diamonds_shimmer)
    public ShimmerFrameLayout ivDiamondsShimmer;

    public GemsCallback callback;

    public TopBarGemsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public TopBarGemsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    /**
     * The layout must be inflated before ButterKnife.bind, because the bound ids exist only once
     * it has been added to this view.
     */
    public final void setup(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_top_bar_gems, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before setCallback are dropped here.
        if (callback == null) {
            return;
        }

        // Each counter is matched by identity against its text and its icon, so both views of a
        // counter fire the same callback.
        if (v == tvPoints || v == ivPoints) {
            callback.onPointsClick();
        } else if (v == tvDiamonds || v == ivDiamonds) {
            callback.onDiamondsClick();
        } else if (v == tvJokers || v == ivJokers) {
            callback.onJokersClick();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        tvPoints.setOnClickListener(this);
        ivPoints.setOnClickListener(this);
        // With the flag on, the diamond views get no listener and are hidden, so onDiamondsClick
        // cannot fire.
        if (FeatureFlags.isDiamondsDisabled()) {
            tvDiamonds.setVisibility(GONE);
            ivDiamonds.setVisibility(GONE);
            ivDiamondsShimmer.setVisibility(GONE);
        } else {
            tvDiamonds.setOnClickListener(this);
            ivDiamonds.setOnClickListener(this);
        }
        tvJokers.setOnClickListener(this);
        ivJokers.setOnClickListener(this);
    }

    public void setCallback(GemsCallback callback) {
        this.callback = callback;
    }

    /**
     * Set user's points
     */
    public void setUserPoints(long points) {
        // Points are a long and are shown through NumberFormatter with no cap, unlike the other
        // two counts.
        tvPoints.setText(NumberFormatter.format(points));
    }

    /**
     * Set user's diamonds
     *
     * @param diamondCount Number of diamonds that the user has
     */
    public void setDiamondCount(int diamondCount) {
        // For example, 1000 shows "999+" and 999 shows "999". Negative values fall through to
        // String.valueOf unchanged.
        if (diamondCount > 999) {
            tvDiamonds.setText("999+");
        } else {
            tvDiamonds.setText(String.valueOf(diamondCount));
        }
    }

    /**
     * Set user's jokers
     *
     * @param jokerCount Number of jokers that the user has
     */
    public void setJokerCount(int jokerCount) {
        // Same cap as diamonds: 1000 or more shows "999+", and anything else is shown as the plain
        // number.
        if (jokerCount > 999) {
            tvJokers.setText("999+");
        } else {
            tvJokers.setText(String.valueOf(jokerCount));
        }
    }


    /**
     * Callback for receiving click events related to this Layout
     */
    public interface GemsCallback {
        void onPointsClick();

        void onDiamondsClick();

        void onJokersClick();
    }
}
