/*
 * Connects the four view fields of MoneyGameStatusLayout to views looked up by id under the given
 * root, and unbind clears them. A missing view, or one of another type, makes the lookup fail with
 * a message naming the field. After unbind those fields are null, so layout methods and pending
 * handler messages that touch them would throw NullPointerException.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class MoneyGameStatusLayout_ViewBinding implements Unbinder {
  public MoneyGameStatusLayout target;

  public MoneyGameStatusLayout_ViewBinding(MoneyGameStatusLayout target, View source) {
    this.target = target;

    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvCompetitionStatus = Utils.findRequiredViewAsType(source, R.id.tvCompetitionStatus, "field 'tvCompetitionStatus'", TextView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MoneyGameStatusLayout target = this.target;
    // Stops a second unbind once target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.tvCompetitionStatus = null;
    target.flRoot = null;
    target.flContent = null;
  }
}
