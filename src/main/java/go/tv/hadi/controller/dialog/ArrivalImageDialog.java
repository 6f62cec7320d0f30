/*
 * Dialog that loads an image from `imageUrl` into a view with Glide, showing a progress bar until
 * the load finishes or fails. `setImageUrl` must be called before the layout is created, because
 * `onLayoutCreate` starts the load. The window width is set to the screen width minus a margin on
 * each side. This is done both on creation and on every resume.
 */
package go.tv.hadi.controller.dialog;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;

import go.tv.hadi.R;

public class ArrivalImageDialog extends BaseHadiDialog implements View.OnClickListener {

    @BindView(R.id.ivArrival)
    public ImageView ivArrival;

    @BindView(R.id.ivClose)
    public ImageView ivClose;

    @BindView(R.id.progress)
    public ProgressBar progress;

    public String imageUrl;

    public ArrivalImageDialog() {
    }

    @Override
    public void onLayoutCreate() {

        resizeWindow();
        progress.setVisibility(View.VISIBLE);
        // If `imageUrl` is still null here, Glide receives a null model.
        Glide.with(context)
                .load(imageUrl)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        progress.setVisibility(View.GONE);
                        // Returning false in both callbacks lets Glide go on with its normal
                        // handling, which sets the loaded image or the error result on
                        // `ivArrival`. Only the progress bar is handled here.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        progress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(ivArrival);
    }

    public final void resizeWindow() {
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            // The window's current height is reused, so only the width changes.
            int height = getDialog().getWindow().getAttributes().height;
            // The margin dimension counts twice, once per side. For example, with a 1080px screen
            // and a 24px margin, the width becomes 1080 - 48 = 1032px.
            float marginRight = getResources().getDimension(R.dimen.arrival_dialog_horizontal_margin) * 2;
            // Any exception, such as a missing dialog or window, is swallowed and the window keeps
            // its size.
            getDialog().getWindow().setLayout((int) (size.x - marginRight), height);
        } catch (Exception e) {
        }
    }

    public void setImageUrl(String imageUrl) {

        this.imageUrl = imageUrl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_arrival_image;
    }

    @Override
    public void onClick(View view) {

        if (ivClose == view) {
            hide();
        }
    }

    @Override
    public void bindEvents() {

        ivClose.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // The resize runs before `super.onResume()`, so the width is applied again each time the
        // dialog comes back.
        resizeWindow();
        super.onResume();
    }
}
