/*
 * Binds views for UWalletTransferSuccessActivity with Butter Knife. It fills the activity's three
 * view fields from the layout and clears them once on unbind.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

import me.grantland.widget.AutofitTextView;

public class UWalletTransferSuccessActivity_ViewBinding implements Unbinder {
  public UWalletTransferSuccessActivity target;

  public UWalletTransferSuccessActivity_ViewBinding(UWalletTransferSuccessActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another type, so the layout must contain all
    // three views.
    target.btnOpenUWallet = Utils.findRequiredViewAsType(source, R.id.btn_open_uwallet, "field 'btnOpenUWallet'", Button.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AutofitTextView.class);
    target.flAccountOperations = Utils.findRequiredViewAsType(source, R.id.fl_account_operations, "field 'flAccountOperations'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UWalletTransferSuccessActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOpenUWallet = null;
    target.tvDescription = null;
    target.flAccountOperations = null;
  }
}
