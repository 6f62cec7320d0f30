/*
 * Connects EpisodeListFragment to its layout: the constructor looks up the required recycler_view
 * as a RecyclerView and assigns it, and unbind clears that field once, throwing
 * IllegalStateException if called again.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class EpisodeListFragment_ViewBinding implements Unbinder {
  public EpisodeListFragment fragment;

  public EpisodeListFragment_ViewBinding(EpisodeListFragment fragment, View source) {
    this.fragment = fragment;

    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EpisodeListFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.recyclerView = null;
  }
}
