/*
 * Connects the three view fields of ToslaTransferSuccessActivity to views in a layout and releases
 * them in unbind. The description field is bound as an AutofitTextView, so the layout must use
 * that type for the id. A second unbind call throws.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

import me.grantland.widget.AutofitTextView;

public class ToslaTransferSuccessActivity_ViewBinding implements Unbinder {
  /**
   * A null target means the bindings have already been released.
   */
  public ToslaTransferSuccessActivity target;

  /**
   * Each lookup throws if the id is missing under source or the view has a different class.
   */
  public ToslaTransferSuccessActivity_ViewBinding(ToslaTransferSuccessActivity target,
      View source) {
    this.target = target;

    target.btnOpenTosla = Utils.findRequiredViewAsType(source, R.id.btn_open_tosla, "field 'btnOpenTosla'", Button.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AutofitTextView.class);
    target.flAccountOperations = Utils.findRequiredViewAsType(source, R.id.fl_account_operations, "field 'flAccountOperations'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToslaTransferSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed while the activity object lives on.
    target.btnOpenTosla = null;
    target.tvDescription = null;
    target.flAccountOperations = null;
  }
}
