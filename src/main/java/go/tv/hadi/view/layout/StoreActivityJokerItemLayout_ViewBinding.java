/*
 * ButterKnife binding that fills the card's six view fields from a source view and sets all of
 * them back to null on unbind. Each lookup requires its id to exist with the stated type, so the
 * AutofitTextView class given for the three price fields must match the views in the layout.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

import me.grantland.widget.AutofitTextView;

public class StoreActivityJokerItemLayout_ViewBinding implements Unbinder {
  public StoreActivityJokerItemLayout target;

  public StoreActivityJokerItemLayout_ViewBinding(StoreActivityJokerItemLayout target,
      View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.tvBestOffer = Utils.findRequiredViewAsType(source, R.id.tvBestOffer, "field 'tvBestOffer'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", AutofitTextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", AutofitTextView.class);
    target.tvDiscountRatio = Utils.findRequiredViewAsType(source, R.id.tvDiscountRatio, "field 'tvDiscountRatio'", AutofitTextView.class);
    target.tvJokerCount = Utils.findRequiredViewAsType(source, R.id.tvJokerCount, "field 'tvJokerCount'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreActivityJokerItemLayout target = this.target;
    // target is cleared before its fields, so any later unbind call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvBestOffer = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvDiscountRatio = null;
    target.tvJokerCount = null;
  }
}
