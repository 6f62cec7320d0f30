/*
 * Binds twelve MainFragment view fields from an inflated layout by id and nulls them again on
 * unbind. The fragment's click listeners, progress overlay and profile texts all rely on these
 * fields being set before use.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import go.tv.hadi.R;

import me.grantland.widget.AutofitTextView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats null as already unbound.
   */
  public MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. ivAvatar must
    // be a CircleImageView because MainFragment calls setBorderWidth on it.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", AutofitTextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvExtraLives = Utils.findRequiredViewAsType(source, R.id.tvExtraLives, "field 'tvExtraLives'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.ivUserUpdateBadge = Utils.findRequiredViewAsType(source, R.id.ivUserUpdateBadge, "field 'ivUserUpdateBadge'", ImageView.class);
    target.pbAvatar = Utils.findRequiredViewAsType(source, R.id.pbAvatar, "field 'pbAvatar'", ProgressBar.class);
    // vAvatarProgressDim is looked up without a type check because the field is a plain View, used
    // only for its visibility.
    target.vAvatarProgressDim = Utils.findRequiredView(source, R.id.vAvatarProgressDim, "field 'vAvatarProgressDim'");
    target.flExtraLife = Utils.findRequiredViewAsType(source, R.id.flExtraLife, "field 'flExtraLife'", FrameLayout.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", Button.class);
    target.btnLeaderTable = Utils.findRequiredViewAsType(source, R.id.btnLeaderTable, "field 'btnLeaderTable'", Button.class);
    target.btnEarnLife = Utils.findRequiredViewAsType(source, R.id.btnEarnLife, "field 'btnEarnLife'", Button.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // Calling unbind twice throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.tvRank = null;
    target.tvBalance = null;
    target.tvExtraLives = null;
    target.ivAvatar = null;
    target.ivUserUpdateBadge = null;
    target.pbAvatar = null;
    target.vAvatarProgressDim = null;
    target.flExtraLife = null;
    target.btnShare = null;
    target.btnLeaderTable = null;
    target.btnEarnLife = null;
  }
}
