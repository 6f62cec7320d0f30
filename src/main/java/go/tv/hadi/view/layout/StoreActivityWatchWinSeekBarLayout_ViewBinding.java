/*
 * Binds the segment bar's llRoot, which must be a LinearLayout, and nulls it on unbind. A missing
 * view throws while binding, and a second unbind throws IllegalStateException.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import go.tv.hadi.R;

public class StoreActivityWatchWinSeekBarLayout_ViewBinding implements Unbinder {
  public StoreActivityWatchWinSeekBarLayout target;

  public StoreActivityWatchWinSeekBarLayout_ViewBinding(StoreActivityWatchWinSeekBarLayout target,
      View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreActivityWatchWinSeekBarLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
  }
}
