/*
 * Connects the four view fields of ToslaTransferActivity to views in a layout and clears them
 * again in unbind. Lookups fail fast when an id is missing or has the wrong type. unbind may be
 * called only once per binding.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

public class ToslaTransferActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as already cleared.
   */
  public ToslaTransferActivity target;

  /**
   * Each lookup throws if source has no view with that id or the view has another type.
   */
  public ToslaTransferActivity_ViewBinding(ToslaTransferActivity target, View source) {
    this.target = target;

    target.btnTransfer = Utils.findRequiredViewAsType(source, R.id.btn_tosla_transfer, "field 'btnTransfer'", Button.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.llToslaInfo = Utils.findRequiredViewAsType(source, R.id.ll_tosla_info, "field 'llToslaInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToslaTransferActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding on to views after teardown.
    target.btnTransfer = null;
    target.ibBack = null;
    target.tvDescription = null;
    target.llToslaInfo = null;
  }
}
