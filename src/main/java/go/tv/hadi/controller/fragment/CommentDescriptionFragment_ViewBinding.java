/*
 * Finds each required view of the comment-description layout and stores it in the matching
 * fragment field, then clears those fields on unbind. A missing id or wrong view class makes the
 * constructor throw, with the quoted field name in the message. unbind can run only once.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import go.tv.hadi.R;

public class CommentDescriptionFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  public CommentDescriptionFragment target;

  public CommentDescriptionFragment_ViewBinding(CommentDescriptionFragment target, View source) {
    this.target = target;

    // The ids match the @BindView annotations on the fragment fields. If either side is renamed,
    // the other must change too.
    target.cvBackground = Utils.findRequiredViewAsType(source, R.id.cvBackground, "field 'cvBackground'", CardView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.flComplainComment = Utils.findRequiredViewAsType(source, R.id.flComplainComment, "field 'flComplainComment'", FrameLayout.class);
    target.flReject = Utils.findRequiredViewAsType(source, R.id.flReject, "field 'flReject'", FrameLayout.class);
    target.flBackground = Utils.findRequiredViewAsType(source, R.id.flBackground, "field 'flBackground'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CommentDescriptionFragment target = this.target;
    // A second unbind throws here instead of silently clearing a fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the destroyed views be collected while the fragment lives on.
    target.cvBackground = null;
    target.tvUsername = null;
    target.tvComment = null;
    target.ivAvatar = null;
    target.flComplainComment = null;
    target.flReject = null;
    target.flBackground = null;
  }
}
