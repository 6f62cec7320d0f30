/*
 * Assigns and clears the recyclerView and tvDesc fields of StoreActivityDownloadWinLayout. Each id
 * lookup throws if the view is missing or of the wrong type, which the constructor would hit
 * before setting up the list. unbind nulls target before the fields, so a second call throws
 * IllegalStateException.
 */
package go.tv.hadi.view.layout;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class StoreActivityDownloadWinLayout_ViewBinding implements Unbinder {
  public StoreActivityDownloadWinLayout target;

  public StoreActivityDownloadWinLayout_ViewBinding(StoreActivityDownloadWinLayout target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreActivityDownloadWinLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvDesc = null;
  }
}
