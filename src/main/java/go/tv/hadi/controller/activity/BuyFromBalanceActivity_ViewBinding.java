/*
 * Binds seven views of BuyFromBalanceActivity's inflated layout into its fields by resource id:
 * two auto-fitting texts, two text views, the continue button, the back button and the currency
 * image. A missing view or a wrong type makes findRequiredViewAsType throw during construction.
 * unbind clears all seven fields and drops the target.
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

public class BuyFromBalanceActivity_ViewBinding implements Unbinder {
  public BuyFromBalanceActivity target;

  public BuyFromBalanceActivity_ViewBinding(BuyFromBalanceActivity target, View source) {
    this.target = target;

    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", AutofitTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AutofitTextView.class);
    target.tvExtraLifeCount = Utils.findRequiredViewAsType(source, R.id.tv_extra_life_count, "field 'tvExtraLifeCount'", TextView.class);
    target.tvPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tvPriceDesc'", TextView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", Button.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.ivCurrency = Utils.findRequiredViewAsType(source, R.id.iv_currency, "field 'ivCurrency'", ImageView.class);
  }

  @Override
  public void unbind() {
    BuyFromBalanceActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvPrice = null;
    target.tvExtraLifeCount = null;
    target.tvPriceDesc = null;
    target.btnContinue = null;
    target.ibBack = null;
    target.ivCurrency = null;
  }
}
