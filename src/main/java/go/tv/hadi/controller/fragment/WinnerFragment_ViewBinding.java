/*
 * Binds the recycler view, winner-count text and sponsor image of the winner layout into a
 * WinnerFragment and releases them again. The constructor looks each view up by id inside the
 * given root view.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class WinnerFragment_ViewBinding implements Unbinder {
  public WinnerFragment target;

  public WinnerFragment_ViewBinding(WinnerFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so the layout must contain
    // all three.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvWinnerCount = Utils.findRequiredViewAsType(source, R.id.tvWinnerCount, "field 'tvWinnerCount'", TextView.class);
    target.ivSponsor = Utils.findRequiredViewAsType(source, R.id.ivSponsor, "field 'ivSponsor'", ImageView.class);
  }

  @Override
  public void unbind() {
    WinnerFragment target = this.target;
    // Clearing target first makes any later unbind call throw, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvWinnerCount = null;
    target.ivSponsor = null;
  }
}
