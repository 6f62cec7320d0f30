/*
 * Connects FastPayBalanceActivity's seven view fields to the views found by id in the inflated
 * layout, and releases them again in unbind. The balance field is bound as an AutofitTextView, so
 * the view with id tvBalance in the layout must be that class, or the lookup fails.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

import me.grantland.widget.AutofitTextView;

public class FastPayBalanceActivity_ViewBinding implements Unbinder {
  public FastPayBalanceActivity target;

  public FastPayBalanceActivity_ViewBinding(FastPayBalanceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the found view is not of the
    // requested class, naming the field in the message.
    target.flAccountOperations = Utils.findRequiredViewAsType(source, R.id.flAccountOperations, "field 'flAccountOperations'", FrameLayout.class);
    target.whatIsFastPay = Utils.findRequiredViewAsType(source, R.id.whatIsFastPay, "field 'whatIsFastPay'", TextView.class);
    target.btnWithDraw = Utils.findRequiredViewAsType(source, R.id.btnWithDraw, "field 'btnWithDraw'", Button.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", AutofitTextView.class);
    target.tvBalanceInfo = Utils.findRequiredViewAsType(source, R.id.tvBalanceInfo, "field 'tvBalanceInfo'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    FastPayBalanceActivity target = this.target;
    // Because the target is cleared before the fields, calling unbind a second time throws instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAccountOperations = null;
    target.whatIsFastPay = null;
    target.btnWithDraw = null;
    target.ibBack = null;
    target.tvBalance = null;
    target.tvBalanceInfo = null;
    target.ivIcon = null;
  }
}
