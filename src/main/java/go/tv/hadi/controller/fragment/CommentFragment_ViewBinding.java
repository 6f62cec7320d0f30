/*
 * Finds the eight required views of the comment screen, from the input and send button to the list
 * and new-messages button, and stores each in the matching fragment field. unbind then nulls the
 * same fields. Butter Knife throws on a missing id or a wrong view class. unbind may run only
 * once, since target is cleared on the first call.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class CommentFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: unbind clears it before nulling the fields.
   */
  public CommentFragment target;

  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    // The lookups run in order, and one failure stops construction, so later fields stay unset.
    target.ibSendComment = Utils.findRequiredViewAsType(source, R.id.ibSendComment, "field 'ibSendComment'", ImageButton.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.ibComment = Utils.findRequiredViewAsType(source, R.id.ibComment, "field 'ibComment'", ImageButton.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnNewMessages = Utils.findRequiredViewAsType(source, R.id.btnNewMessages, "field 'btnNewMessages'", Button.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
    target.flComment = Utils.findRequiredViewAsType(source, R.id.flComment, "field 'flComment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CommentFragment target = this.target;
    // Calling unbind twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments must cover the same eight fields set in the constructor.
    target.ibSendComment = null;
    target.etComment = null;
    target.ibComment = null;
    target.llComment = null;
    target.recyclerView = null;
    target.btnNewMessages = null;
    target.flRoot = null;
    target.flComment = null;
  }
}
