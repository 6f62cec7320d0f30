/*
 * Looks up the background frame, the avatar and its background, the title and the description of a
 * StoreActivityHadiClubLookSpecialLayout by id under source, each checked against its declared
 * class, and stores them in the target's fields. unbind nulls all five and releases the target.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import go.tv.hadi.R;

public class StoreActivityHadiClubLookSpecialLayout_ViewBinding implements Unbinder {
  public StoreActivityHadiClubLookSpecialLayout target;

  public StoreActivityHadiClubLookSpecialLayout_ViewBinding(
      StoreActivityHadiClubLookSpecialLayout target, View source) {
    this.target = target;

    target.flBg = Utils.findRequiredViewAsType(source, R.id.flBg, "field 'flBg'", FrameLayout.class);
    // The avatar must be a CircleImageView in the layout, or the typed lookup fails.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.ivAvatarBg = Utils.findRequiredViewAsType(source, R.id.ivAvatarBg, "field 'ivAvatarBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreActivityHadiClubLookSpecialLayout target = this.target;
    // Rejects a second unbind, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBg = null;
    target.ivAvatar = null;
    target.ivAvatarBg = null;
    target.tvTitle = null;
    target.tvDescription = null;
  }
}
