/*
 * Binds the toolbar, back button and WebView of TurkcellWebViewActivity to its public fields and
 * clears them again. Each lookup by id in source fails at construction if the view is missing or
 * has the wrong type.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenix.sdk.R;

public class TurkcellWebViewActivity_ViewBinding implements Unbinder {
    public TurkcellWebViewActivity target;

    public TurkcellWebViewActivity_ViewBinding(TurkcellWebViewActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        TurkcellWebViewActivity target = this.target;
        // The first unbind clears target, so any later call throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ibBack = null;
        target.webView = null;
    }
}
