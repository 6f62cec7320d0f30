/*
 * Connects StoreActivityDiamondItemLayout's root row and five text views to views under a source
 * view, and nulls them on unbind. Three of them are looked up as AutofitTextView, so the layout
 * must use that class for those ids.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

import me.grantland.widget.AutofitTextView;

public class StoreActivityDiamondItemLayout_ViewBinding implements Unbinder {
  public StoreActivityDiamondItemLayout target;

  public StoreActivityDiamondItemLayout_ViewBinding(StoreActivityDiamondItemLayout target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the type differs.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.tvBestOffer = Utils.findRequiredViewAsType(source, R.id.tvBestOffer, "field 'tvBestOffer'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", AutofitTextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", AutofitTextView.class);
    target.tvDiscountRatio = Utils.findRequiredViewAsType(source, R.id.tvDiscountRatio, "field 'tvDiscountRatio'", AutofitTextView.class);
    target.tvDiamondCount = Utils.findRequiredViewAsType(source, R.id.tvDiamondCount, "field 'tvDiamondCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw rather than repeat.
    StoreActivityDiamondItemLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvBestOffer = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvDiscountRatio = null;
    target.tvDiamondCount = null;
  }
}
