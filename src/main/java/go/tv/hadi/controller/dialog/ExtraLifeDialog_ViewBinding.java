/*
 * Resolves ExtraLifeDialog's four view fields by id from the inflated view, casting each to its
 * declared type, and sets them back to null on unbind.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

public class ExtraLifeDialog_ViewBinding implements Unbinder {
  public ExtraLifeDialog target;

  /**
   * Any id missing from source or bound to another view class makes the lookup throw, naming the
   * field in the message.
   */
  public ExtraLifeDialog_ViewBinding(ExtraLifeDialog target, View source) {
    this.target = target;

    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.tvExtraLifeCount = Utils.findRequiredViewAsType(source, R.id.tvExtraLifeCount, "field 'tvExtraLifeCount'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", Button.class);
  }

  @Override
  public void unbind() {
    ExtraLifeDialog target = this.target;
    // Guards against a second unbind; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvExtraLifeCount = null;
    target.tvUsername = null;
    target.btnShare = null;
  }
}
