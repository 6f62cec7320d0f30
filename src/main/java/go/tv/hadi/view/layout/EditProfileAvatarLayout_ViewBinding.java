/*
 * Resolves the six views of an EditProfileAvatarLayout by id within source, checks each against
 * its field's widget type and assigns them to the layout's public fields; unbind nulls all six and
 * detaches the target. The fields are null before binding and after unbind, so layout methods that
 * touch them must run in between.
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

public class EditProfileAvatarLayout_ViewBinding implements Unbinder {
  public EditProfileAvatarLayout target;

  public EditProfileAvatarLayout_ViewBinding(EditProfileAvatarLayout target, View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.flAvatar = Utils.findRequiredViewAsType(source, R.id.fl_avatar, "field 'flAvatar'", FrameLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.ivAddAvatar = Utils.findRequiredViewAsType(source, R.id.iv_add_avatar, "field 'ivAddAvatar'", CircleImageView.class);
    target.ivCrown = Utils.findRequiredViewAsType(source, R.id.iv_crown, "field 'ivCrown'", ImageView.class);
    target.pbAvatar = Utils.findRequiredViewAsType(source, R.id.pb_avatar, "field 'pbAvatar'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    EditProfileAvatarLayout target = this.target;
    // Only the first unbind passes; target is nulled right after, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.flAvatar = null;
    target.ivAvatar = null;
    target.ivAddAvatar = null;
    target.ivCrown = null;
    target.pbAvatar = null;
  }
}
