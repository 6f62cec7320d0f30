/*
 * Looks up the seven views of a MainAvatarLayout in a source view and assigns them to its fields:
 * root, avatar frame and background, circular avatar image, update badge, crown and spinner.
 * Unbind nulls each of them and can run only once.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import de.hdodenhof.circleimageview.CircleImageView;

import go.tv.hadi.R;

public class MainAvatarLayout_ViewBinding implements Unbinder{
  public MainAvatarLayout target;

  public MainAvatarLayout_ViewBinding(MainAvatarLayout target,
      View source) {
    this.target = target;

    target.rlRoot = Utils
        .findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
    target.flAvatar = Utils
        .findRequiredViewAsType(source, R.id.flAvatar, "field 'flAvatar'", FrameLayout.class);
    target.flAvatarBackground = Utils
        .findRequiredViewAsType(source, R.id.flAvatarBackground, "field 'flAvatarBackground'",
            FrameLayout.class);
    // The avatar must be a CircleImageView and the spinner a SpinKitView in the inflated layout,
    // or the typed lookup fails during binding.
    target.ivAvatar = Utils
        .findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.ivUserUpdateBadge = Utils
        .findRequiredViewAsType(source, R.id.ivUserUpdateBadge, "field 'ivUserUpdateBadge'",
            ImageView.class);
    target.ivCrown = Utils
        .findRequiredViewAsType(source, R.id.ivCrown, "field 'ivCrown'", ImageView.class);
    target.pbAvatar = Utils
        .findRequiredViewAsType(source, R.id.pbAvatar, "field 'pbAvatar'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    MainAvatarLayout target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws instead of touching a
    // layout whose views are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.flAvatar = null;
    target.flAvatarBackground = null;
    target.ivAvatar = null;
    target.ivUserUpdateBadge = null;
    target.ivCrown = null;
    target.pbAvatar = null;
  }
}
