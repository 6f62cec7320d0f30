/*
 * Assigns a CompetitionLiveView's point view and join button from source by id, the button checked
 * as a Button, and nulls both on unbind.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class CompetitionLiveView_ViewBinding implements Unbinder {
  public CompetitionLiveView target;

  public CompetitionLiveView_ViewBinding(CompetitionLiveView target, View source) {
    this.target = target;

    target.pointView = Utils.findRequiredView(source, R.id.line_live_point, "field 'pointView'");
    target.buttonJoin = Utils.findRequiredViewAsType(source, R.id.button_join, "field 'buttonJoin'", Button.class);
  }

  @Override
  public void unbind() {
    CompetitionLiveView target = this.target;
    // Target is set to null just below, so any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointView = null;
    target.buttonJoin = null;
  }
}
