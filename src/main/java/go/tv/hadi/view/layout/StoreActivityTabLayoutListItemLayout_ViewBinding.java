/*
 * Binds the tab item's four fields to views found by id in the inflated layout and clears them on
 * unbind. Each lookup is required, so a missing id or a wrong view type throws while binding.
 * unbind may run once; a second call throws IllegalStateException because target is already null.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import go.tv.hadi.R;

public class StoreActivityTabLayoutListItemLayout_ViewBinding implements Unbinder {
  public StoreActivityTabLayoutListItemLayout target;

  public StoreActivityTabLayoutListItemLayout_ViewBinding(
      StoreActivityTabLayoutListItemLayout target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.vUnderLine = Utils.findRequiredView(source, R.id.vUnderLine, "field 'vUnderLine'");
  }

  @Override
  public void unbind() {
    StoreActivityTabLayoutListItemLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes any later unbind fail at the check above.
    this.target = null;

    target.llRoot = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.vUnderLine = null;
  }
}
