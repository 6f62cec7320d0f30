package go.tv.hadi.view.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenix.sdk.core.support.fc0;
import com.zennenix.sdk.core.support.g50;
import com.zennenix.sdk.core.support.n50;
import com.zennenix.sdk.core.support.p30;
import com.zennenix.sdk.core.support.rb0;
import com.zennenix.sdk.core.support.sb0;
import com.zennenix.sdk.core.support.v20;
import com.zennenix.sdk.core.support.ys2;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.PushCategory;

/**
 * Layout of interest item
 */
public class InterestItemLayout extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.flRoot)
    public FrameLayout flRoot;
    @BindView(R.id.flBackground)
    public FrameLayout flBackground;
    @BindView(R.id.cvBackground)
    public CardView cvBackground;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivActive)
    public ImageView ivActive;
    @BindView(R.id.ivPassive)
    public ImageView ivPassive;
    @BindView(R.id.ivOk)
    public ImageView ivOk;

    public Context context;
    public View.OnClickListener clickListener;
    public PushCategory category;
    /**
     * onClick flips this field and nothing else. The bound category object is not changed by this
     * class.
     */
    public boolean selected;

    /**
     * Initializes the layout
     *
     * @param context the context
     * @param attrs   attributes
     */
    public InterestItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_interest_item, this, true);
        ButterKnife.bind(this);

        this.context = context;
        // setupSize must follow binding, because it reads the layout params of cvBackground and
        // flBackground.
        setupSize();
        flRoot.setOnClickListener(this);
    }

    /**
     * Binds given category item to this layout
     *
     * @param category the category to bind
     */
    public void bindCategory(PushCategory category) {
        // Rebinding resets the state to the category's value and discards any local toggling.
        this.selected = category.isSelected();
        this.category = category;
        String title = category.getName();
        tvTitle.setText(title);

        // This must follow the assignment to category, which loadImages reads.
        loadImages();

        updateCheckState();
    }

    /**
     * Loads images of selected and not selected
     */
    public final void loadImages() {
        String activeUrl = category.getActiveImage();
        String passiveUrl = category.getPassiveImage();

        // The same placeholder is shown while loading and on error for both images.
        sb0 requestOptions = new sb0()
                .placeholder(R.drawable.img_interest_placeholder)
                .error(R.drawable.img_interest_placeholder)
                .diskCacheStrategy(g50.a);

        // If selected, the visible active image loads first. The passive image follows whether
        // that succeeds or fails, so it is ready when the item is toggled off.
        if (selected) {
            v20.u(context)
                    .load_4(activeUrl)
                    .listener(new rb0<Drawable>() {
                        @Override
                        public boolean onLoadFailed(n50 error, Object model, fc0<Drawable> target, boolean isFirstResource) {
                            v20.u(context)
                                    .load_4(passiveUrl)
                                    .apply_2(requestOptions)
                                    .into(ivPassive);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, fc0<Drawable> target, p30 dataSource, boolean isFirstResource) {
                            v20.u(context)
                                    .load_4(passiveUrl)
                                    .apply_2(requestOptions)
                                    .into(ivPassive);
                            return false;
                        }
                    })
                    .apply_2(requestOptions)
                    .into(ivActive);
        } else {
            // If not selected, the passive image loads first. The active image loads only if the
            // passive load succeeds. After a failure ivActive stays empty.
            v20.u(context)
                    .load_4(passiveUrl)
                    .listener(new rb0<Drawable>() {
                        @Override
                        public boolean onLoadFailed(n50 error, Object model, fc0<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, fc0<Drawable> target, p30 dataSource, boolean isFirstResource) {
                            v20.u(context)
                                    .load_4(activeUrl)
                                    .apply_2(requestOptions)
                                    .into(ivActive);
                            return false;
                        }
                    })
                    .apply_2(requestOptions)
                    .into(ivPassive);
        }
    }

    /**
     * Initializes size of elements
     */
    public final void setupSize() {
        // Integer division drops the remainder. For example, if the two calls return 1080 and 48,
        // the size is (1080 - 288) / 3 = 264.
        int itemSize = (ys2.e(context) - ys2.b(16) * 6) / 3;
        // The params are changed in place without setLayoutParams. This runs from the constructor,
        // before the first layout pass.
        cvBackground.getLayoutParams().width = itemSize;
        cvBackground.getLayoutParams().height = itemSize;

        ViewGroup.LayoutParams checkBoxParams = flBackground.getLayoutParams();
        // The background frame is larger than the card by ys2.b(18) on each axis.
        checkBoxParams.height = itemSize + ys2.b(18);
        checkBoxParams.width = (itemSize + ys2.b(18));
    }

    /**
     * Updates check state of category
     */
    public final void updateCheckState() {
        // INVISIBLE keeps the image's space, so the active and passive images stay stacked in the
        // same area. ivOk uses GONE.
        if (selected) {
            ivActive.setVisibility(VISIBLE);
            ivPassive.setVisibility(INVISIBLE);
            ivOk.setVisibility(VISIBLE);
        } else {
            ivActive.setVisibility(INVISIBLE);
            ivPassive.setVisibility(VISIBLE);
            ivOk.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // If no listener is set, a tap does not toggle at all. The toggle and redraw happen before
        // the listener runs, so the listener sees the new state.
        if (clickListener != null) {
            if (selected) {
                selected = false;
            } else {
                selected = true;
            }

            updateCheckState();
            clickListener.onClick(this);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }
}
