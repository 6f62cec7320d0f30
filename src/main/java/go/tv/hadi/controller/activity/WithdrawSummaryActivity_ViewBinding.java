/*
 * Connects `WithdrawSummaryActivity`'s close button, list and approve button to views found by id
 * in the given root view, and can release them again. The constructor fills all three fields at
 * once. `unbind` reverses this exactly once.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;

public class WithdrawSummaryActivity_ViewBinding implements Unbinder {
  public WithdrawSummaryActivity target;

  public WithdrawSummaryActivity_ViewBinding(WithdrawSummaryActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails with an exception if the id is missing or the view is not the
    // requested type. The quoted field name is used in that error message.
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", FontButton.class);
  }

  @Override
  public void unbind() {
    WithdrawSummaryActivity target = this.target;
    // `target` is cleared before the fields, so a second `unbind` call always hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.recyclerView = null;
    target.btnApprove = null;
  }
}
