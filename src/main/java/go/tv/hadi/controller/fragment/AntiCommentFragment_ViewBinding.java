/*
 * Fills AntiCommentFragment's flRoot from an inflated view and clears it again in unbind, which
 * may run only once per binding.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class AntiCommentFragment_ViewBinding implements Unbinder {
  public AntiCommentFragment fragment;

  public AntiCommentFragment_ViewBinding(AntiCommentFragment fragment, View source) {
    this.fragment = fragment;

    // Throws if source has no fl_root view or if that view is not a FrameLayout.
    fragment.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AntiCommentFragment fragment = this.fragment;
    // this.fragment is nulled right after this check, so a second unbind throws instead of
    // silently running again.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.flRoot = null;
  }
}
