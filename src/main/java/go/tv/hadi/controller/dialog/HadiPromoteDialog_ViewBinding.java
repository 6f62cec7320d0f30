/*
 * Links a promote dialog's poster and close image views to its public fields by id. unbind clears
 * both fields, and a second unbind throws IllegalStateException.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class HadiPromoteDialog_ViewBinding implements Unbinder {
  public HadiPromoteDialog target;

  public HadiPromoteDialog_ViewBinding(HadiPromoteDialog target, View source) {
    this.target = target;

    // Throws if either id is missing or belongs to a view of another type.
    target.imageViewPoster = Utils.findRequiredViewAsType(source, R.id.imageView_poster, "field 'imageViewPoster'", ImageView.class);
    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.imageView_close, "field 'imageViewClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    HadiPromoteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewPoster = null;
    target.imageViewClose = null;
  }
}
