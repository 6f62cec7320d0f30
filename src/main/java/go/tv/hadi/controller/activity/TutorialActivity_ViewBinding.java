/*
 * Binds the video view and loading spinner of TutorialActivity to its public fields and clears
 * them again. Each lookup by id in source fails at construction if the view is missing or has the
 * wrong type.
 */
package go.tv.hadi.controller.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import com.zennenix.sdk.R;
import go.tv.hadi.view.widget.CustomVideoView;

public class TutorialActivity_ViewBinding implements Unbinder {
    public TutorialActivity target;

    public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", CustomVideoView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, com.zennenix.sdk.R.id.progressBar, "field 'progressBar'", SpinKitView.class);
    }

    @Override
    public void unbind() {
        TutorialActivity target = this.target;
        // Unbinding is allowed only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.progressBar = null;
    }
}
