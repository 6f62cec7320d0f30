/*
 * Binds the SmsVerificationActivity toolbar, number label, PIN entry field and OK button from the
 * layout into its fields. Each lookup is required and typed, so a missing id or a view of another
 * class throws at bind time. unbind nulls all four fields and the target. After that, a second
 * unbind throws instead of clearing again.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import com.zennenix.sdk.R;

public class SmsVerificationActivity_ViewBinding implements Unbinder {
  public SmsVerificationActivity target;

  public SmsVerificationActivity_ViewBinding(SmsVerificationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.etSmsCode, "field 'etSmsCode'", PinEntryEditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
  }

  @Override
  public void unbind() {
    SmsVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvPhoneNumber = null;
    target.etSmsCode = null;
    target.btnOk = null;
  }
}
