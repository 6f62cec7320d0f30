package go.tv.hadi.controller.dialog;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.zennenix.sdk.core.support.fc0;
import com.zennenix.sdk.core.support.n50;
import com.zennenix.sdk.core.support.no2;
import com.zennenix.sdk.core.support.p30;
import com.zennenix.sdk.core.support.rb0;
import com.zennenix.sdk.core.support.v20;

import go.tv.hadi.R;

/**
 * Shows one image loaded from imageUrl, with a progress bar while it loads. imageUrl must be set
 * before A runs.
 */
public class ArrivalImageDialog extends no2 implements View.OnClickListener {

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
    public void A() {

        // The window is sized first. The progress bar stays visible until the load either succeeds
        // or fails.
        resizeWindow();
        progress.setVisibility(View.VISIBLE);
        v20.u(a)
                .load_4(imageUrl)
                .addListener(new rb0<Drawable>() {
                    @Override
                    public boolean onLoadFailed(n50 e, Object model,
                                                fc0<Drawable> target, boolean isFirstResource) {
                        // Failure only hides the progress bar, leaving an empty image with no
                        // message.
                        progress.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   fc0<Drawable> target,
                                                   p30 dataSource,
                                                   boolean isFirstResource) {
                        progress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(ivArrival);
    }

    /**
     * Width is the screen width minus twice a dimension; the height is kept. For example, 1080 px
     * with a 16 px dimension gives 1048. Any exception, such as no dialog window yet, is swallowed
     * and the size is left unchanged.
     */
    public final void resizeWindow() {
        try {
            WindowManager wm = (WindowManager) a.getSystemService(Context.WINDOW_SERVICE);
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            int height = getDialog().getWindow().getAttributes().height;
            float marginRight = getResources().getDimension(2131165277) * 2;
            getDialog().getWindow().setLayout((int) (size.x - marginRight), height);
        } catch (Exception e) {
        }
    }

    public void setImageUrl(String imageUrl) {

        this.imageUrl = imageUrl;
    }

    @Override
    public int v() {
        return 2131558607;
    }

    @Override
    public void onClick(View view) {

        if (ivClose == view) {
            x();
        }
    }

    @Override
    public void r() {

        ivClose.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the width follows the current display size.
        resizeWindow();
        super.onResume();
    }
}
