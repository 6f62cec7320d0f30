/*
 * Links InboxActivity's empty-state text and endless list to the inflated layout, taking the list
 * from id rvInbox into the recyclerView field, and unbind clears both. A lookup throws if its view
 * is missing or is of another type, and a second unbind throws.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.EndlessRecyclerView;

public class InboxActivity_ViewBinding implements Unbinder {
  public InboxActivity target;

  public InboxActivity_ViewBinding(InboxActivity target, View source) {
    this.target = target;

    target.tvEmptyState = Utils.findRequiredViewAsType(source, R.id.tvEmptyState, "field 'tvEmptyState'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvInbox, "field 'recyclerView'", EndlessRecyclerView.class);
  }

  @Override
  public void unbind() {
    InboxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmptyState = null;
    target.recyclerView = null;
  }
}
