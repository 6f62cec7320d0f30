/*
 * Assigns and clears the three view fields of StoreActivityDiamondLayout that ButterKnife.bind
 * fills. Each lookup by id in source throws if the view is missing or has the wrong type. unbind
 * nulls the fields and can succeed only once.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class StoreActivityDiamondLayout_ViewBinding implements Unbinder {
  public StoreActivityDiamondLayout target;

  public StoreActivityDiamondLayout_ViewBinding(StoreActivityDiamondLayout target, View source) {
    this.target = target;

    target.llDiamonds = Utils.findRequiredViewAsType(source, R.id.ll_diamonds, "field 'llDiamonds'", LinearLayout.class);
    target.tvDiamondCount = Utils.findRequiredViewAsType(source, R.id.tv_diamond_count, "field 'tvDiamondCount'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreActivityDiamondLayout target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDiamonds = null;
    target.tvDiamondCount = null;
    target.tvDesc = null;
  }
}
