/*
 * Binds the examine button, the ViewPager2 and the page indicator of a StoreActivityHadiClubLayout
 * by id, with a class check on each lookup. unbind sets all three fields back to null and drops
 * the target.
 */
package go.tv.hadi.view.layout;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView2;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;

public class StoreActivityHadiClubLayout_ViewBinding implements Unbinder {
  public StoreActivityHadiClubLayout target;

  public StoreActivityHadiClubLayout_ViewBinding(StoreActivityHadiClubLayout target, View source) {
    this.target = target;

    target.btnExamine = Utils.findRequiredViewAsType(source, R.id.btnExamine, "field 'btnExamine'", FontButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", PageIndicatorView2.class);
  }

  @Override
  public void unbind() {
    StoreActivityHadiClubLayout target = this.target;
    // Once cleared, target is null, so calling unbind again raises IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnExamine = null;
    target.viewPager = null;
    target.pageIndicator = null;
  }
}
