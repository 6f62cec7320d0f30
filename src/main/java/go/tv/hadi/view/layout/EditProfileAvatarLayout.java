/*
 * Shows the user's avatar in a profile-editing header. setAvatar stores the user, sizes and styles
 * the avatar frame by premium status, then either shows the default image or starts a Glide load
 * that shows a spinner until it finishes or fails. showLocalAvatar displays an image file from
 * disk instead, and taps on the root reach an optional callback at most once per 500 ms. setAvatar
 * must run before loadAvatar, which reads the stored user.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

public class EditProfileAvatarLayout extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;

    @BindView(R.id.fl_avatar)
    public FrameLayout flAvatar;

    @BindView(R.id.iv_avatar)
    public CircleImageView ivAvatar;

    @BindView(R.id.iv_add_avatar)
    public CircleImageView ivAddAvatar;

    @BindView(R.id.iv_crown)
    public ImageView ivCrown;

    @BindView(R.id.pb_avatar)
    public SpinKitView pbAvatar;

    public AvatarClickCallback callback;
    public Context context;
    /**
     * Null until setAvatar runs; loadAvatar dereferences it, so calling loadAvatar first throws
     * NullPointerException.
     */
    public User user;

    public EditProfileAvatarLayout(Context cont, AttributeSet attrs) {
        super(cont, attrs);

        LayoutInflater.from(cont).inflate(R.layout.layout_edit_profile_header_item, this, true);
        ButterKnife.bind(this);

        context = cont;
        rlRoot.setOnClickListener(this);
    }

    public void hideProgress() {
        pbAvatar.setVisibility(View.GONE);
    }

    /**
     * Shows the spinner, then requests the user's avatar with the default image as placeholder and
     * error image, caching both source and transformed images on disk.
     */
    public final void loadAvatar() {
        showProgress();

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.img_default_avatar)
                .error(R.drawable.img_default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context).load(user.getAvatar())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        hideProgress();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded drawable on ivAvatar itself
                        // after the spinner is hidden.
                        hideProgress();
                        return false;
                    }
                }).apply(requestOptions)
                .into(ivAvatar);
    }

    public void showLocalAvatar(String filePath) {
        if (filePath == null) {
            ivAvatar.setImageResource(R.drawable.img_default_avatar);
        } else {
            // decodeFile returns null for an unreadable or non-image file, which leaves ivAvatar
            // with no image rather than the default.
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);

            ivAvatar.setImageBitmap(bitmap);
        }
    }

    public void showProgress() {
        pbAvatar.setVisibility(View.VISIBLE);
    }

    /**
     * Time of the last accepted click in epoch milliseconds; it starts at 0, so the first click
     * always passes.
     */
    public long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();

        // ignore clicks that follow the previous one within 500 ms
        if (currentClickTime - lastClickTime < 500L) {
            return;
        }

        // Only accepted clicks update the stamp, so clicks at 1000, 1400 and 1600 ms are accepted,
        // dropped (400 < 500) and accepted (600 is not below 500).
        lastClickTime = currentClickTime;

        if (rlRoot == v) {
            if (callback != null) {
                callback.onAvatarClick();
            }
        }
    }

    public void setAvatar(User user) {
        this.user = user;

        // Premium avatars use ToastUtils.dpToPx(98) squares placed below the crown. Others use ToastUtils.dpToPx(105) with
        // no rule. New LayoutParams replace any rules or margins from the layout file.
        if (user.isPremiumUser()) {
            ivCrown.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(ToastUtils.dpToPx(98), ToastUtils.dpToPx(98));
            frameParams.addRule(RelativeLayout.BELOW, R.id.iv_crown);

            flAvatar.setLayoutParams(frameParams);
            flAvatar.setBackgroundResource(R.drawable.shape_editprofile_header_avatar_premium);
        } else {
            ivCrown.setVisibility(View.GONE);

            RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(ToastUtils.dpToPx(105), ToastUtils.dpToPx(105));
            flAvatar.setLayoutParams(frameParams);
            flAvatar.setBackgroundResource(R.drawable.shape_editprofile_header_avatar);
        }

        // TextUtils.isEmpty treats null and empty alike, so either shows the default image without
        // starting a Glide request.
        if (TextUtils.isEmpty(this.user.getAvatar())) {
            ivAvatar.setImageResource(R.drawable.img_default_avatar);
        } else {
            loadAvatar();
        }
    }

    public void setCallback(AvatarClickCallback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by the host to react to taps on the avatar area that pass the 500 ms debounce.
     */
    public interface AvatarClickCallback {
        void onAvatarClick();
    }
}
