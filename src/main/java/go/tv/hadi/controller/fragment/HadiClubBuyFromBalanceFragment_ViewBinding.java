/*
 * Connects HadiClubBuyFromBalanceFragment to its layout. The constructor looks up each of the
 * eight required views by id, checks its type and assigns it to the matching fragment field.
 * unbind may run once: it clears the stored fragment reference and sets every view field back to
 * null. A second call throws IllegalStateException, so a cleared binding isn't used again.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

import me.grantland.widget.AutofitTextView;

public class HadiClubBuyFromBalanceFragment_ViewBinding implements Unbinder {
  public HadiClubBuyFromBalanceFragment fragment;

  public HadiClubBuyFromBalanceFragment_ViewBinding(HadiClubBuyFromBalanceFragment fragment,
      View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws with the field name in its message when a view is missing or
    // of another type, so a layout change that breaks a binding fails here.
    fragment.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", AutofitTextView.class);
    fragment.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AutofitTextView.class);
    fragment.tvMonthlyPrice = Utils.findRequiredViewAsType(source, R.id.tv_monthly_price, "field 'tvMonthlyPrice'", TextView.class);
    fragment.tvPeriodMonth = Utils.findRequiredViewAsType(source, R.id.tv_period_month, "field 'tvPeriodMonth'", TextView.class);
    fragment.tvPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tvPriceDesc'", TextView.class);
    fragment.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", Button.class);
    fragment.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    fragment.ivCurrency = Utils.findRequiredViewAsType(source, R.id.iv_currency, "field 'ivCurrency'", ImageView.class);
  }

  @Override
  public void unbind() {
    HadiClubBuyFromBalanceFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the view fields, so a repeated unbind hits the null
    // check above.
    this.fragment = null;

    fragment.tvBalance = null;
    fragment.tvPrice = null;
    fragment.tvMonthlyPrice = null;
    fragment.tvPeriodMonth = null;
    fragment.tvPriceDesc = null;
    fragment.btnContinue = null;
    fragment.ibBack = null;
    fragment.ivCurrency = null;
  }
}
