/*
 * Binds PrivateCompetitionDialog's close button, code field and OK button by id, and nulls them in
 * unbind. Because the lookups are required and typed, construction throws and names the field when
 * an id is absent or has another view class.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;
import go.tv.hadi.view.widget.FontEditText;

public class PrivateCompetitionDialog_ViewBinding implements Unbinder {
  public PrivateCompetitionDialog target;

  public PrivateCompetitionDialog_ViewBinding(PrivateCompetitionDialog target, View source) {
    this.target = target;

    target.ibClose = Utils.findRequiredViewAsType(source, R.id.image_button_close, "field 'ibClose'", ImageButton.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.edit_text_code, "field 'etCode'", FontEditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.button_ok, "field 'btnOk'", FontButton.class);
  }

  @Override
  public void unbind() {
    PrivateCompetitionDialog target = this.target;
    // With target already null, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.etCode = null;
    target.btnOk = null;
  }
}
