/*
 * Assigns the season dialog's close button and list to the fragment's bound fields by id, and
 * clears both on unbind. Both views must exist with these classes, and unbind throws if called a
 * second time.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

public class SeasonSelectionDialogFragment_ViewBinding implements Unbinder {
  public SeasonSelectionDialogFragment target;

  public SeasonSelectionDialogFragment_ViewBinding(SeasonSelectionDialogFragment target,
      View source) {
    this.target = target;

    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.imageViewClose, "field 'imageViewClose'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SeasonSelectionDialogFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the stored target makes any later unbind call hit the check above.
    this.target = null;

    target.imageViewClose = null;
    target.recyclerView = null;
  }
}
