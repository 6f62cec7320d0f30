/*
 * Fills UseExtraLifeDialog's view fields from the inflated layout and clears them on unbind. Every
 * field is a required lookup, so a layout without any of these ids fails as soon as the binding is
 * built.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class UseExtraLifeDialog_ViewBinding implements Unbinder {
  public UseExtraLifeDialog target;

  public UseExtraLifeDialog_ViewBinding(UseExtraLifeDialog target, View source) {
    this.target = target;

    // Each call finds the view by id and casts it. Note that btnNotNow is bound as a plain
    // TextView, matching its field type.
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.btnUseNow = Utils.findRequiredViewAsType(source, R.id.btnUseNow, "field 'btnUseNow'", Button.class);
    target.btnNotNow = Utils.findRequiredViewAsType(source, R.id.btnNotNow, "field 'btnNotNow'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.flBackground = Utils.findRequiredViewAsType(source, R.id.flBackground, "field 'flBackground'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UseExtraLifeDialog target = this.target;
    // Clearing the target before nulling the fields makes a repeated unbind throw instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.btnUseNow = null;
    target.btnNotNow = null;
    target.tvTimer = null;
    target.flBackground = null;
  }
}
