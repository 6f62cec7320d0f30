/*
 * Connects the twelve views that CustomPopupWebViewFragment marks with @BindView to its public
 * fields, and releases them again. The constructor needs the fragment's layout to exist already,
 * because each lookup searches the given source view. Unbind then nulls the same fields, so the
 * fragment must not touch its views after that.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

public class CustomPopupWebViewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; null means the bindings were already cleared.
   */
  public CustomPopupWebViewFragment target;

  public CustomPopupWebViewFragment_ViewBinding(CustomPopupWebViewFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has a different type. A layout edit that drops or retypes any of these views therefore
    // breaks binding at once.
    target.llBackground = Utils.findRequiredViewAsType(source, R.id.llBackground, "field 'llBackground'", LinearLayout.class);
    target.flHeaderBgBlack = Utils.findRequiredViewAsType(source, R.id.flHeaderBgBlack, "field 'flHeaderBgBlack'", FrameLayout.class);
    target.flHeader = Utils.findRequiredViewAsType(source, R.id.flHeader, "field 'flHeader'", FrameLayout.class);
    target.flAddInbox = Utils.findRequiredViewAsType(source, R.id.flAddInbox, "field 'flAddInbox'", FrameLayout.class);
    target.llAddInbox = Utils.findRequiredViewAsType(source, R.id.llAddInbox, "field 'llAddInbox'", LinearLayout.class);
    target.cardViewWebView = Utils.findRequiredViewAsType(source, R.id.cardViewWebView, "field 'cardViewWebView'", CardView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tvUrl, "field 'tvUrl'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CustomPopupWebViewFragment target = this.target;
    // Guards against a double unbind. Target is nulled before the fields, so a repeated call
    // always ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackground = null;
    target.flHeaderBgBlack = null;
    target.flHeader = null;
    target.flAddInbox = null;
    target.llAddInbox = null;
    target.cardViewWebView = null;
    target.webView = null;
    target.ibBack = null;
    target.ibClose = null;
    target.tvTitle = null;
    target.tvUrl = null;
    target.progressBar = null;
  }
}
