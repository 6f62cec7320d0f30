/*
 * Connects CustomPopupWebViewActivity's seven view fields to the views found by id in the inflated
 * layout, and releases them again in unbind. Note that the WebView field is bound from the id
 * "webview", which differs from the field name "webView", so the id and field name must not be
 * assumed to match when renaming.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class CustomPopupWebViewActivity_ViewBinding implements Unbinder {
  public CustomPopupWebViewActivity target;

  public CustomPopupWebViewActivity_ViewBinding(CustomPopupWebViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or has a different view class, naming
    // the target field in the error.
    target.flBackground = Utils.findRequiredViewAsType(source, R.id.flBackground, "field 'flBackground'", FrameLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tvUrl, "field 'tvUrl'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CustomPopupWebViewActivity target = this.target;
    // Nulling the target first means a repeated unbind throws IllegalStateException rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBackground = null;
    target.webView = null;
    target.ibBack = null;
    target.ibClose = null;
    target.tvTitle = null;
    target.tvUrl = null;
    target.progressBar = null;
  }
}
