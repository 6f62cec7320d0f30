/*
 * Binds the three views of the vote dialog layout into fields of a VoteDialogFragment and releases
 * them again. The constructor looks each view up by id inside the given root view, and unbind
 * releases them.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontTextView;

public class VoteDialogFragment_ViewBinding implements Unbinder {
  public VoteDialogFragment target;

  public VoteDialogFragment_ViewBinding(VoteDialogFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the root view or the view has
    // another type, so the layout must contain all three.
    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.imageViewClose, "field 'imageViewClose'", ImageView.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.buttonContainer, "field 'buttonContainer'", LinearLayout.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", FontTextView.class);
  }

  @Override
  public void unbind() {
    VoteDialogFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewClose = null;
    target.buttonContainer = null;
    target.textViewDescription = null;
  }
}
