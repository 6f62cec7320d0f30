/*
 * Fills BidDialog's six view fields from the inflated layout and releases them on unbind. Each
 * lookup is required, so a missing id or a view of another type fails while the binding is built.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

import me.grantland.widget.AutofitTextView;

public class BidDialog_ViewBinding implements Unbinder {
  public BidDialog target;

  public BidDialog_ViewBinding(BidDialog target, View source) {
    this.target = target;

    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AutofitTextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", AutofitTextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    BidDialog target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here instead of running
    // again. After unbind, all six view fields of the dialog are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flRoot = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.btnBuy = null;
    target.ivProduct = null;
    target.ibClose = null;
  }
}
