/*
 * Connects `AvatarActionDialog`'s gallery, delete and cancel buttons to views found by id in a
 * root view. `unbind` releases them, and it may run only once.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class AvatarActionDialog_ViewBinding implements Unbinder {
  public AvatarActionDialog target;

  public AvatarActionDialog_ViewBinding(AvatarActionDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a `Button`. The quoted name is
    // used in that error.
    target.btnChooseFromGallery = Utils.findRequiredViewAsType(source, R.id.btnChooseFromGallery, "field 'btnChooseFromGallery'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    AvatarActionDialog target = this.target;
    // `target` is nulled first, so a second `unbind` always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChooseFromGallery = null;
    target.btnDelete = null;
    target.btnCancel = null;
  }
}
