/*
 * Assigns and clears the llJoker and tvDesc fields of StoreActivityDiscountedJokerLayout. Each id
 * lookup throws if the view is missing or has the wrong type. unbind nulls target first, so only
 * the first call succeeds and a second throws IllegalStateException.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class StoreActivityDiscountedJokerLayout_ViewBinding implements Unbinder {
  public StoreActivityDiscountedJokerLayout target;

  public StoreActivityDiscountedJokerLayout_ViewBinding(StoreActivityDiscountedJokerLayout target,
      View source) {
    this.target = target;

    target.llJoker = Utils.findRequiredViewAsType(source, R.id.ll_discounted_jokers, "field 'llJoker'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreActivityDiscountedJokerLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llJoker = null;
    target.tvDesc = null;
  }
}
