/*
 * Binds the close button, summary text, component list, agreement checkbox and approve button of
 * InvestBuySellAssetSummaryActivity by id into its public fields. findRequiredViewAsType fails if
 * any of these five views is missing or has a different type. unbind later releases them.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

import go.tv.hadi.view.widget.FontButton;

public class InvestBuySellAssetSummaryActivity_ViewBinding implements Unbinder {
  public InvestBuySellAssetSummaryActivity target;

  public InvestBuySellAssetSummaryActivity_ViewBinding(
      InvestBuySellAssetSummaryActivity target, View source) {
    this.target = target;

    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.tvSummaryDesc = Utils.findRequiredViewAsType(source, R.id.tvSummaryDesc, "field 'tvSummaryDesc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cbAgreementApprove = Utils.findRequiredViewAsType(source, R.id.cbAgreementApprove, "field 'cbAgreementApprove'", CheckBox.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", FontButton.class);
  }

  @Override
  public void unbind() {
    InvestBuySellAssetSummaryActivity target = this.target;
    // The first unbind nulls target, so any later call throws here before touching fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvSummaryDesc = null;
    target.recyclerView = null;
    target.cbAgreementApprove = null;
    target.btnApprove = null;
  }
}
