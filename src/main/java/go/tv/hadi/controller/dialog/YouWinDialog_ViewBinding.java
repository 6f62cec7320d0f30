/*
 * Connects the nine win-dialog views, including the progress bar and the pop-up title, description
 * and icon, to their fields by layout id. unbind clears them again. The binding holds its target
 * until unbind releases it; calling unbind a second time throws instead of silently doing nothing.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.NewHighScoreProgressView;

public class YouWinDialog_ViewBinding implements Unbinder {
  public YouWinDialog target;

  public YouWinDialog_ViewBinding(YouWinDialog target, View source) {
    this.target = target;

    // Each lookup stops with an exception if the id is absent from the layout or the view has
    // another type, so a layout edit that drops or retypes a view fails here rather than later.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", NewHighScoreProgressView.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvShareOrContinueWatching = Utils.findRequiredViewAsType(source, R.id.tvShareOrContinueWatching, "field 'tvShareOrContinueWatching'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    YouWinDialog target = this.target;
    // The target is nulled before the fields, so this check catches any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.ibClose = null;
    target.ivIcon = null;
    target.ivAvatar = null;
    target.btnAction = null;
    target.tvUsername = null;
    target.tvShareOrContinueWatching = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
