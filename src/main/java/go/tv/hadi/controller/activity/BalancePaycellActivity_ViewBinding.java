/*
 * Binds six views of a BalancePaycellActivity layout to the activity's public fields by id, and
 * clears them on unbind. Each lookup throws if the id is missing or the view has another class,
 * naming the field in the message. unbind sets the target to null first, so a second call throws
 * instead of clearing again.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;
import go.tv.hadi.view.widget.FontTextView;

public class BalancePaycellActivity_ViewBinding implements Unbinder {
  public BalancePaycellActivity target;

  public BalancePaycellActivity_ViewBinding(BalancePaycellActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", FontTextView.class);
    target.btnTranferPaycell = Utils.findRequiredViewAsType(source, R.id.btnTranferPaycell, "field 'btnTranferPaycell'", FontButton.class);
    target.btnAccountOperations = Utils.findRequiredViewAsType(source, R.id.btnAccountOperations, "field 'btnAccountOperations'", FontButton.class);
    target.ibInfo = Utils.findRequiredViewAsType(source, R.id.ibInfo, "field 'ibInfo'", ImageButton.class);
    // The layout id tv_balance_info feeds the field tvBalanceInfo, the only binding here where the
    // id and the field name differ.
    target.tvBalanceInfo = Utils.findRequiredViewAsType(source, R.id.tv_balance_info, "field 'tvBalanceInfo'", FontTextView.class);
  }

  @Override
  public void unbind() {
    BalancePaycellActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvBalance = null;
    target.btnTranferPaycell = null;
    target.btnAccountOperations = null;
    target.ibInfo = null;
    target.tvBalanceInfo = null;
  }
}
