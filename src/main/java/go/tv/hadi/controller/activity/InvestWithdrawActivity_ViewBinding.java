/*
 * Binds the withdraw screen's views into public fields of an InvestWithdrawActivity and clears
 * them later. The constructor looks up each id inside source and casts the view to the field's
 * type. If the layout lacks any of the eleven ids, or uses another widget type for one, binding
 * fails as soon as it runs. unbind then nulls the same eleven fields and can succeed only once per
 * binding.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;

public class InvestWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  public InvestWithdrawActivity target;

  public InvestWithdrawActivity_ViewBinding(InvestWithdrawActivity target, View source) {
    this.target = target;

    // The quoted field description is what the lookup names in its error when this id is missing
    // or has the wrong type.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tilIban = Utils.findRequiredViewAsType(source, R.id.tilIban, "field 'tilIban'", TextInputLayout.class);
    target.etIban = Utils.findRequiredViewAsType(source, R.id.etIban, "field 'etIban'", TextInputEditText.class);
    target.etNameSurname = Utils.findRequiredViewAsType(source, R.id.etNameSurname, "field 'etNameSurname'", TextInputEditText.class);
    target.tilPrice = Utils.findRequiredViewAsType(source, R.id.tilPrice, "field 'tilPrice'", TextInputLayout.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", TextInputEditText.class);
    target.tvTotalBalance = Utils.findRequiredViewAsType(source, R.id.tvTotalBalance, "field 'tvTotalBalance'", TextView.class);
    target.btnRequest = Utils.findRequiredViewAsType(source, R.id.btnRequest, "field 'btnRequest'", FontButton.class);
    target.ivSetMax = Utils.findRequiredViewAsType(source, R.id.ivSetMax, "field 'ivSetMax'", ImageView.class);
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tvInformation, "field 'tvInformation'", TextView.class);
  }

  @Override
  public void unbind() {
    InvestWithdrawActivity target = this.target;
    // A second unbind throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to views of the old layout.
    target.ibBack = null;
    target.llContent = null;
    target.tilIban = null;
    target.etIban = null;
    target.etNameSurname = null;
    target.tilPrice = null;
    target.etPrice = null;
    target.tvTotalBalance = null;
    target.btnRequest = null;
    target.ivSetMax = null;
    target.tvInformation = null;
  }
}
