/*
 * Binds the high-score dialog's progress view, close and share buttons, avatar and score text from
 * source by id. unbind releases all five fields and the target.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.NewHighScoreProgressView;

public class NewHighScoreDialog_ViewBinding implements Unbinder {
  public NewHighScoreDialog target;

  public NewHighScoreDialog_ViewBinding(NewHighScoreDialog target, View source) {
    this.target = target;

    // These lookups are required: the progress id must hold a NewHighScoreProgressView and
    // ivAvatar a CircleImageView, or construction throws with the field name in the message.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", NewHighScoreProgressView.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", Button.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvHighScore = Utils.findRequiredViewAsType(source, R.id.tvHighScore, "field 'tvHighScore'", TextView.class);
  }

  @Override
  public void unbind() {
    NewHighScoreDialog target = this.target;
    // Throws on a second unbind, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.ibClose = null;
    target.btnShare = null;
    target.ivAvatar = null;
    target.tvHighScore = null;
  }
}
