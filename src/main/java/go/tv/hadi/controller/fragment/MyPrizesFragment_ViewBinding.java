/*
 * Butter Knife binding for MyPrizesFragment. The constructor looks up the four annotated views in
 * the inflated layout and stores them in the fragment's public fields. unbind clears those fields
 * again.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

import go.tv.hadi.view.widget.EndlessRecyclerView;

public class MyPrizesFragment_ViewBinding implements Unbinder {
  public MyPrizesFragment target;

  public MyPrizesFragment_ViewBinding(MyPrizesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name is used in that error message.
    target.imageButtonBack = Utils.findRequiredViewAsType(source, R.id.image_button_back, "field 'imageButtonBack'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EndlessRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutEmptyState = Utils.findRequiredViewAsType(source, R.id.layout_empty_state, "field 'layoutEmptyState'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPrizesFragment target = this.target;
    // A second unbind finds no target and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageButtonBack = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.layoutEmptyState = null;
  }
}
