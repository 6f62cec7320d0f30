/*
 * Connects DummyActivity's single club layout field to the view with id layStoreActivityHadiClub,
 * and clears it again in unbind.
 */
package go.tv.hadi.controller.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;
import go.tv.hadi.view.layout.StoreActivityHadiClubLayout;

public class DummyActivity_ViewBinding implements Unbinder {
  public DummyActivity target;

  public DummyActivity_ViewBinding(DummyActivity target, View source) {
    this.target = target;

    target.storeActivityHadiClubLayout = Utils.findRequiredViewAsType(source, R.id.layStoreActivityHadiClub, "field 'storeActivityHadiClubLayout'", StoreActivityHadiClubLayout.class);
  }

  @Override
  public void unbind() {
    DummyActivity target = this.target;
    // Clearing the stored target first makes any second unbind call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeActivityHadiClubLayout = null;
  }
}
