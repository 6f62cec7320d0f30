/*
 * One tab of the store tab row, showing a menu title and an icon loaded with Glide. Clicks on its
 * root are reported as the integer index kept in the view's tag. The parent must set the tag and
 * the callback before any click, because onClick casts getTag() to int. setSelected switches the
 * icon tint, title colour and underline colour between the accent and grey styles. The selected
 * flag is kept in this class's own field, not in the View's built-in selected state.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenix.sdk.core.support.ContextChecks;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.Glide;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.request.target.CustomTarget;
import androidx.core.widget.ImageViewCompat;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.StoreMenu;

public class StoreActivityTabLayoutListItemLayout extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.llRoot)
    public LinearLayout llRoot;

    @BindView(R.id.vUnderLine)
    public View vUnderLine;

    @BindView(R.id.ivIcon)
    public ImageView ivIcon;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    public boolean selected;
    public OnItemClickListener callback;
    public Context context;

    public StoreActivityTabLayoutListItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_store_activity_tab_layout_list_item, this, true);
        ButterKnife.bind(this);

        // Clicks are taken from llRoot, not from the frame itself, which is why onClick compares v
        // with llRoot.
        llRoot.setOnClickListener(this);
        this.context = context;
    }

    public void bindMenu(StoreMenu menu, Context context) {

        // Replaces the constructor's context; setSelected and the check on the delivered icon both
        // read this field.
        this.context = context;
        String icon = menu.getIcon();
        String title = menu.getTitle();

        tvTitle.setText(title);

        // The icon loads only when ContextChecks.isAlive(context) passes. The same check runs again when the
        // drawable is delivered.
        if(ContextChecks.isAlive(context)) {
            // The drawable is set by hand in onResourceReady so the liveness check can run before
            // ivIcon is touched.
            Glide.with(context).load(icon).into(new CustomTarget<Drawable>() {
                @Override
                public void onLoadCleared(Drawable placeholder) {

                }

                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    if(ContextChecks.isAlive(StoreActivityTabLayoutListItemLayout.this.context)) {
                        ivIcon.setImageDrawable(resource);
                    }
                }
            });
        }
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public void onClick(View v) {

        if(this.llRoot==v) {

            if(callback==null)
                return;

            int index = (int) getTag();
            callback.onItemClick(index);
        }

    }

    public void setCallback(OnItemClickListener callback) {

        this.callback = callback;

    }

    @Override
    public void setSelected(boolean selected) {

        this.selected = selected;

        if(this.selected) {
            ImageViewCompat.setImageTintList(this.ivIcon, ContextCompat.getColorStateList(this.context, R.color.accent_button_background_normal));
            tvTitle.setTextColor(this.context.getResources().getColor(R.color.white));
            vUnderLine.setBackgroundColor(this.context.getResources().getColor(R.color.accent_button_background_normal));
        }
        else {
            ImageViewCompat.setImageTintList(this.ivIcon, ContextCompat.getColorStateList(this.context, R.color.warm_grey));
            tvTitle.setTextColor(this.context.getResources().getColor(R.color.warm_grey));
            vUnderLine.setBackgroundColor(this.context.getResources().getColor(R.color.fragment_background));
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }
}
