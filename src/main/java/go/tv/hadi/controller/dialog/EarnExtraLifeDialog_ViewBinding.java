/*
 * Looks up EarnExtraLifeDialog's close and continue buttons by id in the given view, throwing if
 * either is missing or of another type, and nulls both on unbind.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

public class EarnExtraLifeDialog_ViewBinding implements Unbinder {
  public EarnExtraLifeDialog target;

  public EarnExtraLifeDialog_ViewBinding(EarnExtraLifeDialog target, View source) {
    this.target = target;

    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
  }

  @Override
  public void unbind() {
    EarnExtraLifeDialog target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.btnContinue = null;
  }
}
