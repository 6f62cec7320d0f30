/*
 * Binds BlueButton's root frame and label from the source view by id and type, and nulls both on
 * unbind.
 */
package go.tv.hadi.view.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class BlueButton_ViewBinding implements Unbinder {
  public BlueButton target;

  public BlueButton_ViewBinding(BlueButton target, View source) {
    this.target = target;

    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    BlueButton target = this.target;
    // Target is cleared first, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flRoot = null;
    target.tvText = null;
  }
}
