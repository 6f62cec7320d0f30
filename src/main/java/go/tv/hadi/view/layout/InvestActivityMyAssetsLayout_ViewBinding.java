/*
 * Finds the seven views of an InvestActivityMyAssetsLayout by id in the source view and assigns
 * them to its fields. All are required lookups that fail on a missing id. unbind sets the same
 * fields back to null so the layout stops referencing its views.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;

public class InvestActivityMyAssetsLayout_ViewBinding implements Unbinder {
  /**
   * Holds the layout until the first unbind clears it.
   */
  public InvestActivityMyAssetsLayout target;

  public InvestActivityMyAssetsLayout_ViewBinding(InvestActivityMyAssetsLayout target, View source) {
    this.target = target;

    target.rvAssets = Utils.findRequiredViewAsType(source, R.id.rvAssets, "field 'rvAssets'", RecyclerView.class);
    target.ivChangeStatus = Utils.findRequiredViewAsType(source, R.id.ivChangeStatus, "field 'ivChangeStatus'", ImageView.class);
    target.tvTotalBalance = Utils.findRequiredViewAsType(source, R.id.tvTotalBalance, "field 'tvTotalBalance'", TextView.class);
    target.tvChangeInTotalBalance = Utils.findRequiredViewAsType(source, R.id.tvChangeInTotalBalance, "field 'tvChangeInTotalBalance'", TextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'btnBuy'", FontButton.class);
    target.btnSell = Utils.findRequiredViewAsType(source, R.id.btnSell, "field 'btnSell'", FontButton.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    InvestActivityMyAssetsLayout target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAssets = null;
    target.ivChangeStatus = null;
    target.tvTotalBalance = null;
    target.tvChangeInTotalBalance = null;
    target.btnBuy = null;
    target.btnSell = null;
    target.ivBanner = null;
  }
}
