/*
 * Binds ETradeDialog's four view fields from its layout by id and clears them on unbind. Each
 * lookup throws when the view is missing or has another type, and a repeated unbind throws because
 * target is nulled first.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

import me.grantland.widget.AutofitTextView;

public class ETradeDialog_ViewBinding implements Unbinder {
  public ETradeDialog target;

  public ETradeDialog_ViewBinding(ETradeDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutofitTextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'btnBuy'", Button.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.ivProduct, "field 'ivProduct'", ImageView.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ETradeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views held by the dialog.
    target.tvTitle = null;
    target.btnBuy = null;
    target.ivProduct = null;
    target.ibClose = null;
  }
}
