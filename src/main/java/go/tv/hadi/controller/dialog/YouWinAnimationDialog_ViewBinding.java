/*
 * Connects the four animation-dialog views to their fields by layout id, and clears them again on
 * unbind. The binding keeps its target until unbind and releases it there; a second unbind throws.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

import go.tv.hadi.R;

public class YouWinAnimationDialog_ViewBinding implements Unbinder {
  public YouWinAnimationDialog target;

  public YouWinAnimationDialog_ViewBinding(YouWinAnimationDialog target, View source) {
    this.target = target;

    // Each lookup stops with an exception if the id is missing or the view has another type, so a
    // layout change surfaces here.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'animationView'", LottieAnimationView.class);
    target.flInfo = Utils.findRequiredViewAsType(source, R.id.flInfo, "field 'flInfo'", FrameLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    YouWinAnimationDialog target = this.target;
    // The target is nulled first, so repeated unbinds are caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;
    target.flInfo = null;
    target.tvInfo = null;
    target.ivAvatar = null;
  }
}
