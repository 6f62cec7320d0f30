/*
 * Fetches the close and back-to-home buttons from source by id into the competition dialog's
 * fields. unbind nulls them and the target, so calling it twice throws.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class JoinedToCompetitionDialog_ViewBinding implements Unbinder {
  public JoinedToCompetitionDialog target;

  public JoinedToCompetitionDialog_ViewBinding(JoinedToCompetitionDialog target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, with the field name in the message.
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.btnBackToHome = Utils.findRequiredViewAsType(source, R.id.btnBackToHome, "field 'btnBackToHome'", Button.class);
  }

  @Override
  public void unbind() {
    JoinedToCompetitionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.btnBackToHome = null;
  }
}
