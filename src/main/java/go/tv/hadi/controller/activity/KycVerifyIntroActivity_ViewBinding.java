/*
 * Binds and clears the intro screen's OK button and back button on a KycVerifyIntroActivity. Both
 * ids are required under source with the types shown. unbind detaches the target first, then nulls
 * both fields, and throws if the bindings were already cleared.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;

public class KycVerifyIntroActivity_ViewBinding implements Unbinder {
  public KycVerifyIntroActivity target;

  public KycVerifyIntroActivity_ViewBinding(KycVerifyIntroActivity target, View source) {
    this.target = target;

    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", FontButton.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
  }

  @Override
  public void unbind() {
    KycVerifyIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.ibBack = null;
  }
}
