/*
 * Looks up the close button, title and list of InvestBuySellAssetSelectionActivity by id and
 * stores them in its public fields. unbind nulls the same fields.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

public class InvestBuySellAssetSelectionActivity_ViewBinding implements Unbinder {
  public InvestBuySellAssetSelectionActivity target;

  public InvestBuySellAssetSelectionActivity_ViewBinding(InvestBuySellAssetSelectionActivity target,
      View source) {
    this.target = target;

    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvestBuySellAssetSelectionActivity target = this.target;
    // target is set to null on the first unbind, so calling unbind again throws rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.recyclerView = null;
  }
}
