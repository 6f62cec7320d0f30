/*
 * Binds WinnerAvatarLayout's five child fields to views found by id and type under the source
 * view; WinnerAvatarLayout's constructor triggers it through ButterKnife.bind(this). Unbind nulls
 * the same five fields after clearing its own target, so it works only once.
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

public class WinnerAvatarLayout_ViewBinding implements Unbinder {
  public WinnerAvatarLayout target;

  public WinnerAvatarLayout_ViewBinding(WinnerAvatarLayout target, View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.flAvatar = Utils.findRequiredViewAsType(source, R.id.fl_avatar, "field 'flAvatar'", FrameLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.ivCrown = Utils.findRequiredViewAsType(source, R.id.iv_crown, "field 'ivCrown'", ImageView.class);
    target.pbAvatar = Utils.findRequiredViewAsType(source, R.id.pb_avatar, "field 'pbAvatar'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    WinnerAvatarLayout target = this.target;
    // Null target means bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.flAvatar = null;
    target.ivAvatar = null;
    target.ivCrown = null;
    target.pbAvatar = null;
  }
}
