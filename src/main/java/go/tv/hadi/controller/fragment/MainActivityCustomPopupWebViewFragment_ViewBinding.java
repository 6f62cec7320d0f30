/*
 * Looks up eight views in an inflated layout by resource id and stores them in the fragment's
 * fields. On unbind it clears those fields again, so the fragment keeps no view references
 * afterwards.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class MainActivityCustomPopupWebViewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind treats null here as a sign that it was
   * already called.
   */
  public MainActivityCustomPopupWebViewFragment target;

  public MainActivityCustomPopupWebViewFragment_ViewBinding(
      MainActivityCustomPopupWebViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type. A layout that drops any of these ids therefore fails at bind time.
    target.llBackground = Utils.findRequiredViewAsType(source, R.id.llBackground, "field 'llBackground'", LinearLayout.class);
    target.flAddInbox = Utils.findRequiredViewAsType(source, R.id.flAddInbox, "field 'flAddInbox'", FrameLayout.class);
    target.llAddInbox = Utils.findRequiredViewAsType(source, R.id.llAddInbox, "field 'llAddInbox'", LinearLayout.class);
    target.flWebViewContainer = Utils.findRequiredViewAsType(source, R.id.flWebViewContainer, "field 'flWebViewContainer'", FrameLayout.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tvUrl, "field 'tvUrl'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivityCustomPopupWebViewFragment target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackground = null;
    target.flAddInbox = null;
    target.llAddInbox = null;
    target.flWebViewContainer = null;
    target.ibBack = null;
    target.ibClose = null;
    target.tvTitle = null;
    target.tvUrl = null;
  }
}
