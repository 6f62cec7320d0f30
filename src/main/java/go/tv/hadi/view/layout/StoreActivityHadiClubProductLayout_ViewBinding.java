/*
 * Wires a StoreActivityHadiClubProductLayout to its six child views: the constructor finds the
 * badge frame, card background, three price texts and badge label under source by id and stores
 * them in the target, and unbind nulls them all. A lookup fails with an error naming the field
 * when an id is missing or the view's type differs.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

import me.grantland.widget.AutofitTextView;

public class StoreActivityHadiClubProductLayout_ViewBinding implements Unbinder {
  public StoreActivityHadiClubProductLayout target;

  public StoreActivityHadiClubProductLayout_ViewBinding(StoreActivityHadiClubProductLayout target,
      View source) {
    this.target = target;

    target.flBest = Utils.findRequiredViewAsType(source, R.id.fl_best, "field 'flBest'", FrameLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.tvSubTime = Utils.findRequiredViewAsType(source, R.id.tv_sub_time, "field 'tvSubTime'", AutofitTextView.class);
    target.tvMonthPrize = Utils.findRequiredViewAsType(source, R.id.tv_month_prize, "field 'tvMonthPrize'", AutofitTextView.class);
    target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tvPrize'", AutofitTextView.class);
    target.tvBest = Utils.findRequiredViewAsType(source, R.id.tv_best, "field 'tvBest'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreActivityHadiClubProductLayout target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBest = null;
    target.llBg = null;
    target.tvSubTime = null;
    target.tvMonthPrize = null;
    target.tvPrize = null;
    target.tvBest = null;
  }
}
