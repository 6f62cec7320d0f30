/*
 * Binds four views of BottomNavigationActivity's inflated layout into its fields by resource id:
 * the bottom navigation bar, two frame containers and a ViewPager2. findRequiredViewAsType throws
 * if a view is missing or has the wrong type, so the constructor fails rather than leaving a field
 * null. unbind nulls the same four fields.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import go.tv.hadi.R;

public class BottomNavigationActivity_ViewBinding implements Unbinder {
  public BottomNavigationActivity target;

  public BottomNavigationActivity_ViewBinding(BottomNavigationActivity target, View source) {
    this.target = target;

    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.flMainActivityCustomPopupWebViewContainer = Utils.findRequiredViewAsType(source, R.id.flMainActivityCustomPopupWebViewContainer, "field 'flMainActivityCustomPopupWebViewContainer'", FrameLayout.class);
    target.fragmentStoreLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_layout, "field 'fragmentStoreLayout'", FrameLayout.class);
    target.fragmentViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_view_pager, "field 'fragmentViewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    BottomNavigationActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
    target.flMainActivityCustomPopupWebViewContainer = null;
    target.fragmentStoreLayout = null;
    target.fragmentViewPager = null;
  }
}
