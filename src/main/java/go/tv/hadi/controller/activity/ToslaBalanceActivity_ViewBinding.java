/*
 * Connects the ten view fields of ToslaBalanceActivity to views in a layout, then releases them
 * later. The constructor looks up each id under the given root view, checks the view against the
 * field's type and stores it on the target. unbind reverses this by dropping the stored target and
 * setting each field to null. Construction must come before unbind, and unbind may run only once.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

import go.tv.hadi.view.layout.KeyValueLayout;
import go.tv.hadi.view.widget.FontButton;

public class ToslaBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it; a null value is how unbind tells that
   * bindings were already released.
   */
  public ToslaBalanceActivity target;

  /**
   * source must be the root that contains every id below; if an id is absent or has a different
   * view type, findRequiredViewAsType throws and names the field in its message.
   */
  public ToslaBalanceActivity_ViewBinding(ToslaBalanceActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.kvTotalBalance = Utils.findRequiredViewAsType(source, R.id.kvTotalBalance, "field 'kvTotalBalance'", KeyValueLayout.class);
    target.kvGameBalance = Utils.findRequiredViewAsType(source, R.id.kvGameBalance, "field 'kvGameBalance'", KeyValueLayout.class);
    target.kvCryptoBalance = Utils.findRequiredViewAsType(source, R.id.kvCryptoBalance, "field 'kvCryptoBalance'", KeyValueLayout.class);
    target.kvUsableAmount = Utils.findRequiredViewAsType(source, R.id.kvUsableAmount, "field 'kvUsableAmount'", KeyValueLayout.class);
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", FontButton.class);
    target.btnDeposit = Utils.findRequiredViewAsType(source, R.id.btn_deposit, "field 'btnDeposit'", FontButton.class);
    target.tvTransactionHistory = Utils.findRequiredViewAsType(source, R.id.tv_transaction_history, "field 'tvTransactionHistory'", TextView.class);
    target.llComingSoon = Utils.findRequiredViewAsType(source, R.id.llComingSoon, "field 'llComingSoon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToslaBalanceActivity target = this.target;
    // A second unbind call finds the target already null and fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding on to views after its layout is gone.
    target.ibBack = null;
    target.llContent = null;
    target.kvTotalBalance = null;
    target.kvGameBalance = null;
    target.kvCryptoBalance = null;
    target.kvUsableAmount = null;
    target.btnWithdraw = null;
    target.btnDeposit = null;
    target.tvTransactionHistory = null;
    target.llComingSoon = null;
  }
}
