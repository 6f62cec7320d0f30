/*
 * Assigns and clears the five view fields of StoreActivityDiscountedJokerItemLayout that
 * ButterKnife.bind fills. Each lookup by id in source throws if the view is missing or of another
 * type, so the item's constructor fails before it configures any view. unbind sets target to null
 * before clearing the fields, so a second call throws IllegalStateException.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

import me.grantland.widget.AutofitTextView;

public class StoreActivityDiscountedJokerItemLayout_ViewBinding implements Unbinder {
  public StoreActivityDiscountedJokerItemLayout target;

  public StoreActivityDiscountedJokerItemLayout_ViewBinding(
      StoreActivityDiscountedJokerItemLayout target, View source) {
    this.target = target;

    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    // The layout must declare tv_old_price and tv_price as AutofitTextView, not plain TextView, or
    // these lookups throw.
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", AutofitTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AutofitTextView.class);
    target.tvJokerCount = Utils.findRequiredViewAsType(source, R.id.tv_joker_count, "field 'tvJokerCount'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreActivityDiscountedJokerItemLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.tvDiscount = null;
    target.tvOldPrice = null;
    target.tvPrice = null;
    target.tvJokerCount = null;
  }
}
