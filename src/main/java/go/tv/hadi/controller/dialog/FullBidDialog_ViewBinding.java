/*
 * Binds the three view fields of the popup dialog by id and clears them again on unbind. This
 * follows the same ButterKnife pattern as the other dialog bindings.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class FullBidDialog_ViewBinding implements Unbinder {
  public FullBidDialog target;

  public FullBidDialog_ViewBinding(FullBidDialog target, View source) {
    this.target = target;

    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    FullBidDialog target = this.target;
    // Throws on a repeated unbind; otherwise it drops the dialog reference before nulling its
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flRoot = null;
    target.ivProduct = null;
    target.ibClose = null;
  }
}
