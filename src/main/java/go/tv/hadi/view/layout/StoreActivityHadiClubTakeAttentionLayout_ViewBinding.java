/*
 * Wires a StoreActivityHadiClubTakeAttentionLayout to its seven child views, from the username row
 * and avatar to the background frame: the constructor finds each under source by id, checks its
 * type and stores it in the target, and unbind nulls every field. A missing id or mismatched type
 * fails the lookup with an error naming the field.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import go.tv.hadi.R;

import me.grantland.widget.AutofitTextView;

public class StoreActivityHadiClubTakeAttentionLayout_ViewBinding implements Unbinder {
  public StoreActivityHadiClubTakeAttentionLayout target;

  public StoreActivityHadiClubTakeAttentionLayout_ViewBinding(
      StoreActivityHadiClubTakeAttentionLayout target, View source) {
    this.target = target;

    target.llUsername = Utils.findRequiredViewAsType(source, R.id.ll_username, "field 'llUsername'", LinearLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // The avatar must be a CircleImageView and the name an AutofitTextView, matching the target's
    // field types.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", AutofitTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.flBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'flBg'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StoreActivityHadiClubTakeAttentionLayout target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llUsername = null;
    target.ivBg = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.flBg = null;
  }
}
