/*
 * Wires the five views DiamondFragment marks with @BindView, including the lockable scroll view
 * whose scrolling it turns off in setupViewModel, and clears them in unbind.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

import go.tv.hadi.view.widget.LockableHorizontalScrollView;

public class DiamondFragment_ViewBinding implements Unbinder {
  public DiamondFragment target;

  public DiamondFragment_ViewBinding(DiamondFragment target, View source) {
    this.target = target;

    // The order of lookups does not matter. Every view must exist in source with the stated type,
    // or the constructor throws before the later fields are set.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
    target.llDiamonds = Utils.findRequiredViewAsType(source, R.id.llDiamonds, "field 'llDiamonds'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LockableHorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    DiamondFragment target = this.target;
    // Unbind may run once per binding; the next call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.llDiamonds = null;
    target.llContent = null;
    target.tvDesc = null;
    target.scrollView = null;
  }
}
