/*
 * Wires the SecretOfHadiActivity video view and loading spinner from the inflated layout into its
 * fields. Each lookup is required, so a missing id or a wrong view class throws at bind time.
 * unbind nulls both fields and the target, and a repeated unbind throws.
 */
package go.tv.hadi.controller.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;
import com.github.ybq.android.spinkit.SpinKitView;

import go.tv.hadi.view.widget.CustomVideoView;

public class SecretOfHadiActivity_ViewBinding implements Unbinder {
  public SecretOfHadiActivity target;

  public SecretOfHadiActivity_ViewBinding(SecretOfHadiActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, com.zennenix.sdk.R.id.video_view, "field 'videoView'", CustomVideoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    SecretOfHadiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.progressBar = null;
  }
}
