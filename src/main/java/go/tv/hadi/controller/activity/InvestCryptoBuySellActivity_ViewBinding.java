/*
 * Links each layout view of the buy and sell screen to the activity's public field of the same
 * role, looking it up by id in the given root view, and clears them all again in unbind. The
 * constructor must run once the layout exists and before any field is read. After unbind the
 * fields are null and this binding no longer refers to the activity.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;

public class InvestCryptoBuySellActivity_ViewBinding implements Unbinder {
  public InvestCryptoBuySellActivity target;

  /**
   * Each lookup throws if its id is missing from the layout, and the typed lookups cast to the
   * named class. So a layout change that drops or retypes one of these views fails here, when the
   * screen is built, rather than at first use.
   */
  public InvestCryptoBuySellActivity_ViewBinding(InvestCryptoBuySellActivity target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llSellContent = Utils.findRequiredViewAsType(source, R.id.ll_sell_content, "field 'llSellContent'", LinearLayout.class);
    target.llBuyContent = Utils.findRequiredViewAsType(source, R.id.ll_buy_content, "field 'llBuyContent'", LinearLayout.class);
    target.btnProcess = Utils.findRequiredViewAsType(source, R.id.btn_process, "field 'btnProcess'", FontButton.class);
    target.tvAssetSymbolUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_asset_symbol_unit_price, "field 'tvAssetSymbolUnitPrice'", TextView.class);
    target.tvUsableAmount = Utils.findRequiredViewAsType(source, R.id.tv_usable_amount, "field 'tvUsableAmount'", TextView.class);
    target.tvAssetEquivalent = Utils.findRequiredViewAsType(source, R.id.assetEquivalent, "field 'tvAssetEquivalent'", TextView.class);
    target.tvAssetBalance = Utils.findRequiredViewAsType(source, R.id.assetBalance, "field 'tvAssetBalance'", TextView.class);
    target.tvAssetSymbol = Utils.findRequiredViewAsType(source, R.id.assetSymbol, "field 'tvAssetSymbol'", TextView.class);
    target.tvAssetUnitPrice = Utils.findRequiredViewAsType(source, R.id.assetUnitPrice, "field 'tvAssetUnitPrice'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvAssetQuantity = Utils.findRequiredViewAsType(source, R.id.tv_asset_quantity, "field 'tvAssetQuantity'", TextView.class);
    // The four quarter views are bound as plain View, because the activity only sets their
    // backgrounds, enabled state and click listener.
    target.vwFirstQuarter = Utils.findRequiredView(source, R.id.vw_first_quarter, "field 'vwFirstQuarter'");
    target.vwSecondQuarter = Utils.findRequiredView(source, R.id.vw_second_quarter, "field 'vwSecondQuarter'");
    target.vwThirdQuarter = Utils.findRequiredView(source, R.id.vw_third_quarter, "field 'vwThirdQuarter'");
    target.vwFourthQuarter = Utils.findRequiredView(source, R.id.vw_fourth_quarter, "field 'vwFourthQuarter'");
    target.tvFirstQuarter = Utils.findRequiredViewAsType(source, R.id.tv_first_quarter, "field 'tvFirstQuarter'", TextView.class);
    target.tvSecondQuarter = Utils.findRequiredViewAsType(source, R.id.tv_second_quarter, "field 'tvSecondQuarter'", TextView.class);
    target.tvThirdQuarter = Utils.findRequiredViewAsType(source, R.id.tv_third_quarter, "field 'tvThirdQuarter'", TextView.class);
    target.tvFourthQuarter = Utils.findRequiredViewAsType(source, R.id.tv_fourth_quarter, "field 'tvFourthQuarter'", TextView.class);
    target.tvTlSign = Utils.findRequiredViewAsType(source, R.id.tv_tl_sign, "field 'tvTlSign'", TextView.class);
  }

  /**
   * Clearing target first makes a second unbind call throw instead of nulling the fields twice.
   * Nulling the fields means the activity no longer holds its views through them.
   */
  @Override
  public void unbind() {
    InvestCryptoBuySellActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to one list must also be
    // added to the other.
    target.llContent = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.llSellContent = null;
    target.llBuyContent = null;
    target.btnProcess = null;
    target.tvAssetSymbolUnitPrice = null;
    target.tvUsableAmount = null;
    target.tvAssetEquivalent = null;
    target.tvAssetBalance = null;
    target.tvAssetSymbol = null;
    target.tvAssetUnitPrice = null;
    target.etPrice = null;
    target.tvAssetQuantity = null;
    target.vwFirstQuarter = null;
    target.vwSecondQuarter = null;
    target.vwThirdQuarter = null;
    target.vwFourthQuarter = null;
    target.tvFirstQuarter = null;
    target.tvSecondQuarter = null;
    target.tvThirdQuarter = null;
    target.tvFourthQuarter = null;
    target.tvTlSign = null;
  }
}
