/*
 * Binds seven views of the store screen into a StoreFragment by id and clears them on unbind: a
 * scroll view, an item container, a tab layout, a progress bar, a swipe-to-refresh wrapper, a gems
 * bar and a back button. Each lookup is required, so a missing view or wrong class fails the
 * constructor with an IllegalStateException that names the field.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

import go.tv.hadi.view.layout.StoreActivityTabLayout;
import go.tv.hadi.view.layout.TopBarGemsLayout;

public class StoreFragment_ViewBinding implements Unbinder {
  public StoreFragment target;

  public StoreFragment_ViewBinding(StoreFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llItems = Utils.findRequiredViewAsType(source, R.id.llItems, "field 'llItems'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", StoreActivityTabLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.topBarGemsLayout = Utils.findRequiredViewAsType(source, R.id.topBarGemsLayout, "field 'topBarGemsLayout'", TopBarGemsLayout.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreFragment target = this.target;
    // A null target means the bindings were already released; a second unbind throws instead of
    // silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the stored target before the fields is what lets that check reject later calls.
    this.target = null;

    target.scrollView = null;
    target.llItems = null;
    target.tabLayout = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
    target.topBarGemsLayout = null;
    target.ibBack = null;
  }
}
