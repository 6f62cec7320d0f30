/*
 * Connects the six view fields of TransferActivity, including its toolbar, to views in a layout,
 * and clears them again in unbind. Each lookup checks both that the id exists and that the view
 * has the field's type, and fails at bind time otherwise. unbind must follow construction and may
 * run only once, since it clears the stored target and throws if it finds it already cleared.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

public class TransferActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  public TransferActivity target;

  /**
   * The toolbar id must refer to an androidx Toolbar, since the activity passes it to
   * setSupportActionBar.
   */
  public TransferActivity_ViewBinding(TransferActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etNameSurname = Utils.findRequiredViewAsType(source, R.id.et_name_surname, "field 'etNameSurname'", EditText.class);
    target.etTc = Utils.findRequiredViewAsType(source, R.id.et_tc, "field 'etTc'", EditText.class);
    target.etBirthdate = Utils.findRequiredViewAsType(source, R.id.et_birthdate, "field 'etBirthdate'", EditText.class);
    target.tvIban = Utils.findRequiredViewAsType(source, R.id.tv_iban, "field 'tvIban'", TextView.class);
    target.btnTransferToAccount = Utils.findRequiredViewAsType(source, R.id.btn_transfer, "field 'btnTransferToAccount'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferActivity target = this.target;
    // This throws on a second call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views so the destroyed layout is not kept alive through the
    // activity.
    target.toolbar = null;
    target.etNameSurname = null;
    target.etTc = null;
    target.etBirthdate = null;
    target.tvIban = null;
    target.btnTransferToAccount = null;
  }
}
