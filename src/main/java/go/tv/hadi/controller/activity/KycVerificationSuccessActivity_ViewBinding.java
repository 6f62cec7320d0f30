/*
 * Binds and clears the OK button field of a KycVerificationSuccessActivity. Here btnOk is looked
 * up as a TextView, so any view with that id whose class derives from TextView satisfies it.
 * unbind nulls the field once and throws on a repeated call.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class KycVerificationSuccessActivity_ViewBinding implements Unbinder {
  public KycVerificationSuccessActivity target;

  public KycVerificationSuccessActivity_ViewBinding(KycVerificationSuccessActivity target,
      View source) {
    this.target = target;

    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", TextView.class);
  }

  @Override
  public void unbind() {
    KycVerificationSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
  }
}
