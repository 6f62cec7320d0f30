/*
 * Attaches the agreement dialog's ten views to its public fields. The constructor looks each one
 * up by id in source and casts it to the field's type, and unbind nulls them all along with the
 * stored target. The binding must exist before the dialog uses these fields, and each binding can
 * be unbound only once.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontCheckBox;
import go.tv.hadi.view.widget.FontTextView;

public class LoginAgreementsDialog_ViewBinding implements Unbinder {
  public LoginAgreementsDialog target;

  public LoginAgreementsDialog_ViewBinding(LoginAgreementsDialog target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a mismatched view class throws during
    // construction, with the quoted field name in the message.
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.checkBoxTerms = Utils.findRequiredViewAsType(source, R.id.checkBoxTerms, "field 'checkBoxTerms'", FontCheckBox.class);
    target.cbFirst = Utils.findRequiredViewAsType(source, R.id.cbFirst, "field 'cbFirst'", FontCheckBox.class);
    target.cbSecond = Utils.findRequiredViewAsType(source, R.id.cbSecond, "field 'cbSecond'", FontCheckBox.class);
    target.cbThird = Utils.findRequiredViewAsType(source, R.id.cbThird, "field 'cbThird'", FontCheckBox.class);
    // tvFirst is cast to TextView, while tvSecond and tvThird need the FontTextView class, so the
    // layout must use that class for those two ids.
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tvFirst, "field 'tvFirst'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", FontTextView.class);
    target.tvThird = Utils.findRequiredViewAsType(source, R.id.tvThird, "field 'tvThird'", FontTextView.class);
  }

  @Override
  public void unbind() {
    LoginAgreementsDialog target = this.target;
    // Clearing this.target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnContinue = null;
    target.tvMessage = null;
    target.ibClose = null;
    target.checkBoxTerms = null;
    target.cbFirst = null;
    target.cbSecond = null;
    target.cbThird = null;
    target.tvFirst = null;
    target.tvSecond = null;
    target.tvThird = null;
  }
}
