/*
 * Connects `ArrivalImageDialog`'s image, close icon and progress bar to views found by id under a
 * root view. `unbind` clears them and may run only once.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class ArrivalImageDialog_ViewBinding implements Unbinder {
  public ArrivalImageDialog target;

  public ArrivalImageDialog_ViewBinding(ArrivalImageDialog target, View source) {
    this.target = target;

    // A lookup throws if its id is absent or the view has another type. The quoted field name
    // labels the failure.
    target.ivArrival = Utils.findRequiredViewAsType(source, R.id.ivArrival, "field 'ivArrival'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ArrivalImageDialog target = this.target;
    // Setting `target` to null before the fields makes any repeated `unbind` throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArrival = null;
    target.ivClose = null;
    target.progress = null;
  }
}
