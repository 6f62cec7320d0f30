/*
 * Butter Knife binding for NewMainFragment. The constructor fills the four view fields from the
 * layout. unbind sets them to null and refuses a second call.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;
import com.rd.PageIndicatorView2;

import go.tv.hadi.view.layout.TopBarGemsLayout;

public class NewMainFragment_ViewBinding implements Unbinder {
  public NewMainFragment target;

  public NewMainFragment_ViewBinding(NewMainFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and names the field in
    // the message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", PageIndicatorView2.class);
    target.topBarGemsLayout = Utils.findRequiredViewAsType(source, R.id.topbar_gems_layout, "field 'topBarGemsLayout'", TopBarGemsLayout.class);
  }

  @Override
  public void unbind() {
    NewMainFragment target = this.target;
    // A repeated unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.viewPager = null;
    target.pageIndicator = null;
    target.topBarGemsLayout = null;
  }
}
