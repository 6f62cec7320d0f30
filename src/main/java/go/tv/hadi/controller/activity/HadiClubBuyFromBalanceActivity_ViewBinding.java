/*
 * Links HadiClubBuyFromBalanceActivity's view fields to the views in an inflated layout, and
 * clears them again. The constructor looks up each view by id in source, checks its type and
 * stores it in the target's public field. unbind sets those fields, and its own target reference,
 * to null. Butter Knife's findRequiredViewAsType throws when a view is missing or is of another
 * type, and puts the field description in the error message.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

import me.grantland.widget.AutofitTextView;

public class HadiClubBuyFromBalanceActivity_ViewBinding implements Unbinder {
  public HadiClubBuyFromBalanceActivity target;

  public HadiClubBuyFromBalanceActivity_ViewBinding(HadiClubBuyFromBalanceActivity target,
      View source) {
    this.target = target;

    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", AutofitTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", AutofitTextView.class);
    target.tvMonthlyPrice = Utils.findRequiredViewAsType(source, R.id.tvMonthlyPrice, "field 'tvMonthlyPrice'", TextView.class);
    target.tvPeriodMonth = Utils.findRequiredViewAsType(source, R.id.tvPeriodMonth, "field 'tvPeriodMonth'", TextView.class);
    target.tvPriceDesc = Utils.findRequiredViewAsType(source, R.id.tvPriceDesc, "field 'tvPriceDesc'", TextView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    target.ivCurrency = Utils.findRequiredViewAsType(source, R.id.ivCurrency, "field 'ivCurrency'", ImageView.class);
  }

  @Override
  public void unbind() {
    HadiClubBuyFromBalanceActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvPrice = null;
    target.tvMonthlyPrice = null;
    target.tvPeriodMonth = null;
    target.tvPriceDesc = null;
    target.btnContinue = null;
    target.ibBack = null;
    target.ivCurrency = null;
  }
}
