/*
 * Connects BuyFromBalanceSuccessActivity's three public view fields to its layout by id and clears
 * them again. The constructor throws if a view is missing. unbind nulls the fields and target, and
 * a second call throws IllegalStateException.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

public class BuyFromBalanceSuccessActivity_ViewBinding implements Unbinder {
  public BuyFromBalanceSuccessActivity target;

  public BuyFromBalanceSuccessActivity_ViewBinding(BuyFromBalanceSuccessActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyFromBalanceSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.btnAction = null;
  }
}
