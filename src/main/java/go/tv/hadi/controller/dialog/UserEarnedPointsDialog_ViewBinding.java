/*
 * Fills UserEarnedPointsDialog's ten view fields from the inflated layout and nulls them again on
 * unbind. The constructor resolves each id against the source view. Every view is required, so a
 * layout lacking one of these ids fails while the binding is built, not later when onResumed
 * touches the field.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.layout.HadiRoundedImageView;
import go.tv.hadi.view.widget.FontTextView;

public class UserEarnedPointsDialog_ViewBinding implements Unbinder {
  public UserEarnedPointsDialog target;

  public UserEarnedPointsDialog_ViewBinding(UserEarnedPointsDialog target, View source) {
    this.target = target;

    // Each typed lookup also checks that the found view has the field's class, for example
    // FontTextView for the three text fields, and fails otherwise.
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FontTextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tvBody, "field 'tvBody'", FontTextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", FrameLayout.class);
    target.tvUserPoints = Utils.findRequiredViewAsType(source, R.id.tvUserPoints, "field 'tvUserPoints'", FontTextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", FontTextView.class);
    // Uses the untyped lookup because the field is declared as a plain View, so no cast is needed.
    target.vAvatarBorder = Utils.findRequiredView(source, R.id.vAvatarBorder, "field 'vAvatarBorder'");
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", HadiRoundedImageView.class);
    target.ivCrown = Utils.findRequiredViewAsType(source, R.id.ivCrown, "field 'ivCrown'", ImageView.class);
    target.ivLeaderboard = Utils.findRequiredViewAsType(source, R.id.ivLeaderboard, "field 'ivLeaderboard'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserEarnedPointsDialog target = this.target;
    // Reading and clearing the target first means a second unbind throws instead of nulling the
    // fields of a dialog it no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.tvBody = null;
    target.btnClose = null;
    target.tvUserPoints = null;
    target.tvUserName = null;
    target.vAvatarBorder = null;
    target.ivAvatar = null;
    target.ivCrown = null;
    target.ivLeaderboard = null;
  }
}
