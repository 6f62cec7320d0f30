/*
 * Binds views for UWalletBalanceActivity with Butter Knife. The constructor looks up each view by
 * id under the given root and stores it in the activity's matching field. unbind nulls those same
 * fields again. The binding must be built after the layout exists, and unbind may run only once.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

import go.tv.hadi.view.widget.FontTextView;

import me.grantland.widget.AutofitTextView;

public class UWalletBalanceActivity_ViewBinding implements Unbinder {
  public UWalletBalanceActivity target;

  public UWalletBalanceActivity_ViewBinding(UWalletBalanceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // only labels that error.
    target.flAccountOperations = Utils.findRequiredViewAsType(source, R.id.fl_account_operations, "field 'flAccountOperations'", FrameLayout.class);
    target.btnWithDraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithDraw'", Button.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", AutofitTextView.class);
    target.tvBalanceToBeExpired = Utils.findRequiredViewAsType(source, R.id.tv_balance_to_be_expired, "field 'tvBalanceToBeExpired'", FontTextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivCup1 = Utils.findRequiredViewAsType(source, R.id.iv_cup_1, "field 'ivCup1'", ImageView.class);
    target.ivCup2 = Utils.findRequiredViewAsType(source, R.id.iv_cup_2, "field 'ivCup2'", ImageView.class);
    target.ivCup3 = Utils.findRequiredViewAsType(source, R.id.iv_cup_3, "field 'ivCup3'", ImageView.class);
    target.ivCupInfo = Utils.findRequiredViewAsType(source, R.id.iv_cup_info, "field 'ivCupInfo'", ImageView.class);
    target.llUWalletInfo = Utils.findRequiredViewAsType(source, R.id.ll_uwallet_info, "field 'llUWalletInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UWalletBalanceActivity target = this.target;
    // A second unbind throws instead of doing nothing. The target reference is dropped before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on, and any
    // use after this point sees null.
    target.flAccountOperations = null;
    target.btnWithDraw = null;
    target.ibBack = null;
    target.tvBalance = null;
    target.tvBalanceToBeExpired = null;
    target.ivIcon = null;
    target.ivCup1 = null;
    target.ivCup2 = null;
    target.ivCup3 = null;
    target.ivCupInfo = null;
    target.llUWalletInfo = null;
  }
}
