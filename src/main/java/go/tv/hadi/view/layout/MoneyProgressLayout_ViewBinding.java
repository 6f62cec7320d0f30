/*
 * Connects MoneyProgressLayout's three view fields to views found under a source view, and clears
 * them again on unbind. unbind may run only once: it nulls the target first, so a second call
 * throws IllegalStateException.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class MoneyProgressLayout_ViewBinding implements Unbinder {
  public MoneyProgressLayout target;

  public MoneyProgressLayout_ViewBinding(MoneyProgressLayout target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.circularProgressBar, "field 'circularProgressBar'", ProgressBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyProgressLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.circularProgressBar = null;
    target.tvTime = null;
  }
}
