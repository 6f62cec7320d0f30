/*
 * Finds each view an InboxListItemLayout needs by id in the source view and stores it in the
 * target's fields. Every lookup is required, so a missing id makes binding fail. unbind then nulls
 * the same fields so the layout no longer holds its views.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

import go.tv.hadi.R;

public class InboxListItemLayout_ViewBinding implements Unbinder {
  /**
   * Holds the bound layout until unbind sets it to null.
   */
  public InboxListItemLayout target;

  public InboxListItemLayout_ViewBinding(InboxListItemLayout target, View source) {
    this.target = target;

    target.flDelete = Utils.findRequiredViewAsType(source, R.id.flDelete, "field 'flDelete'", FrameLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    // unreadIndicator is a plain View, so it uses the untyped lookup with no class check.
    target.unreadIndicator = Utils.findRequiredView(source, R.id.unreadIndicator, "field 'unreadIndicator'");
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
    target.cvMessage = Utils.findRequiredViewAsType(source, R.id.cvMessage, "field 'cvMessage'", CardView.class);
  }

  @Override
  public void unbind() {
    InboxListItemLayout target = this.target;
    // Unbinding twice throws, because the first call cleared target before it nulled the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flDelete = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvDate = null;
    target.swipeLayout = null;
    target.unreadIndicator = null;
    target.clRoot = null;
    target.cvMessage = null;
  }
}
