/*
 * Connects AccountOperationsActivity's list, back button and empty-state text to views found under
 * a given root, and unbind lets them go.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class AccountOperationsActivity_ViewBinding implements Unbinder {
  public AccountOperationsActivity target;

  public AccountOperationsActivity_ViewBinding(AccountOperationsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ibBack'", ImageButton.class);
    target.tvEmptyState = Utils.findRequiredViewAsType(source, R.id.tv_empty_state, "field 'tvEmptyState'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountOperationsActivity target = this.target;
    // target is cleared after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ibBack = null;
    target.tvEmptyState = null;
  }
}
