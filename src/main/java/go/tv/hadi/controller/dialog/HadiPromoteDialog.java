/*
 * Shows a promotional poster in a dialog and reports taps on it. Before it is shown, a caller sets
 * either posterUrl through setPosterUrl or the posterResId field, plus the click listener and an
 * optional dismiss listener. setProperties loads the image with Glide, and bindEvents routes both
 * image views to onClick. Every dismissal reaches onDismiss, which forwards to the dismiss
 * listener.
 */
package go.tv.hadi.controller.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zennenix.sdk.core.support.ContextChecks;
import com.bumptech.glide.Glide;

import go.tv.hadi.R;

public class HadiPromoteDialog extends BaseHadiDialog implements View.OnClickListener {

    @BindView(R.id.imageView_poster) public ImageView imageViewPoster;
    @BindView(R.id.imageView_close) public ImageView imageViewClose;

    public String posterUrl;
    /**
     * -1 means no local drawable was chosen, and the resource is used only when posterUrl is null
     * or empty.
     */
    public int posterResId = -1;
    public PosterClickListener listener;
    public DismissListener dismissListener;


    public interface PosterClickListener {
        void onPosterClick();
    }

    public interface DismissListener {
        void onDismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.hadi_promote_dialog_layout;
    }

    @Override
    public void setProperties() {
        super.setProperties();
        // Skips image loading when the context check fails, so Glide is never started against a
        // context that is gone.
        if (!ContextChecks.isAlive(getContext())) {
            return;
        }

        // A non-empty URL takes priority over the resource; with neither set, the poster keeps
        // whatever the layout gives it.
        if (!TextUtils.isEmpty(posterUrl)) {
            Glide
                    .with(this)
                    .load(posterUrl)
                    .centerInside()
                    .into(imageViewPoster);
        } else if (posterResId != -1) {
            Glide
                    .with(this)
                    .load(posterResId)
                    .centerInside()
                    .into(imageViewPoster);
        }
    }

    @Override
    public void bindEvents() {
        imageViewPoster.setOnClickListener(this);
        imageViewClose.setOnClickListener(this);
    }

    public void setListener(PosterClickListener listener) {
        this.listener = listener;
    }

    public void setPosterUrl(String url) {
        this.posterUrl = url;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional: only the club promo sets one, to chain the next promo.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onClick(View v) {

        if (imageViewPoster == v) {
            // The click listener is called before the dismiss call.
            listener.onPosterClick();
            // Allowing state loss lets the dialog close even after the host has saved its state,
            // instead of throwing.
            dismissAllowingStateLoss();
        } else if (imageViewClose == v) {
            dismissAllowingStateLoss();
        }
    }
}
