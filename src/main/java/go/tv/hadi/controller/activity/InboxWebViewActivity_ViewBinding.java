/*
 * Looks up the web view, back button and progress bar of InboxWebViewActivity by id and assigns
 * them to its fields. unbind clears those fields again; findRequiredViewAsType fails if a view is
 * missing or of the wrong type.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

public class InboxWebViewActivity_ViewBinding implements Unbinder {
  public InboxWebViewActivity target;

  public InboxWebViewActivity_ViewBinding(InboxWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    InboxWebViewActivity target = this.target;
    // Because target is nulled below, a second unbind call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ibBack = null;
    target.progressBar = null;
  }
}
