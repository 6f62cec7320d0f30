/*
 * Shows one selectable push category as a square card with a title, an active image, a passive
 * image and a check mark. bindCategory copies the category's selection and name, loads both images
 * and sets which image and check mark are visible. A tap flips the local selected flag, refreshes
 * the visibility and then reports this layout to the listener set through setOnClickListener. The
 * card size is derived once in the constructor from the screen width, so three cards fit across.
 */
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

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.zennenix.sdk.core.support.ToastUtils;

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
    /**
     * Must be set by bindCategory before loadImages runs, because loadImages reads both image URLs
     * from it.
     */
    public PushCategory category;
    /**
     * Starts as the category's isSelected value and after that changes only on taps here. This
     * class never updates the PushCategory itself.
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
        // setupSize reads cvBackground and flBackground, so it has to run after binding.
        ButterKnife.bind(this);

        this.context = context;
        setupSize();
        flRoot.setOnClickListener(this);
    }

    /**
     * Binds given category item to this layout
     *
     * @param category the category to bind
     */
    public void bindCategory(PushCategory category) {
        this.selected = category.isSelected();
        this.category = category;
        String title = category.getName();
        tvTitle.setText(title);

        // Order matters: selected is assigned before loadImages, which uses it to pick the image
        // to load first.
        loadImages();

        updateCheckState();
    }

    /**
     * Loads images of selected and not selected
     */
    public final void loadImages() {
        String activeUrl = category.getActiveImage();
        String passiveUrl = category.getPassiveImage();

        // Both images share one options object: the same placeholder while loading and on error,
        // and disk caching of all data.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.img_interest_placeholder)
                .error(R.drawable.img_interest_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // When selected, the visible active image loads first. The passive image is requested from
        // both the success and the failure callback, so it is ready if the item is later
        // deselected.
        if (selected) {
            Glide.with(context)
                    .load(activeUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Glide.with(context)
                                    .load(passiveUrl)
                                    .apply(requestOptions)
                                    .into(ivPassive);
                            // Returning false lets Glide still apply its error drawable to
                            // ivActive.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            Glide.with(context)
                                    .load(passiveUrl)
                                    .apply(requestOptions)
                                    .into(ivPassive);
                            // Returning false lets Glide still put the loaded drawable into
                            // ivActive.
                            return false;
                        }
                    })
                    .apply(requestOptions)
                    .into(ivActive);
        } else {
            // If not selected, the passive image loads first. The active image follows whether
            // that succeeds or fails, so it is ready when the item is toggled on.
            Glide.with(context)
                    .load(passiveUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Glide.with(context)
                                    .load(activeUrl)
                                    .apply(requestOptions)
                                    .into(ivActive);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            Glide.with(context)
                                    .load(activeUrl)
                                    .apply(requestOptions)
                                    .into(ivActive);
                            return false;
                        }
                    })
                    .apply(requestOptions)
                    .into(ivPassive);
        }
    }

    /**
     * Initializes size of elements
     */
    public final void setupSize() {
        // Integer example: on a 1080 px screen where 16 dp is 48 px, (1080 - 288) / 3 = 264 px per
        // side. If 18 dp is 54 px, the frame then becomes 264 + 54 = 318 px.
        int itemSize = (ToastUtils.getScreenWidth(context) - ToastUtils.dpToPx(16) * 6) / 3;
        cvBackground.getLayoutParams().width = itemSize;
        cvBackground.getLayoutParams().height = itemSize;

        ViewGroup.LayoutParams checkBoxParams = flBackground.getLayoutParams();
        // The background frame is larger than the card by ToastUtils.dpToPx(18) on each axis.
        checkBoxParams.height = itemSize + ToastUtils.dpToPx(18);
        checkBoxParams.width = (itemSize + ToastUtils.dpToPx(18));
    }

    /**
     * Updates check state of category
     */
    public final void updateCheckState() {
        // The hidden image is INVISIBLE rather than GONE, so both images keep their space, while
        // the check mark is removed with GONE.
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
        if (clickListener != null) {
            // Without a listener a tap changes nothing, not even the selection. The listener
            // receives this layout and can read selected and category from it.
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
        // Does not call super, so clicks arrive only through flRoot, whose listener is this
        // layout.
        clickListener = listener;
    }
}
