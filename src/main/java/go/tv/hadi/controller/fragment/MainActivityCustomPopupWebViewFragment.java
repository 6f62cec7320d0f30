/*
 * Hosts a slide-up popup panel that displays a `WebView` delivered by an event. `onEvent` expects
 * params in the order WebView, Boolean add-to-inbox flag, String popup key; it moves the web view
 * into the container and shows the panel. Back walks the web view's history, close hides the
 * panel, and the inbox button sends an `AddInboxRequest` keyed by the popup key. A successful
 * `ADD_INBOX` reply hides that button. `hidePopup` posts a closed event on every call except its
 * first, which `initData` makes to start hidden.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennenix.sdk.core.support.BaseFragment;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.view.widget.Snack;

import com.zennenix.sdk.R;
import go.tv.hadi.model.request.AddInboxRequest;
import go.tv.hadi.model.request.BaseRequest;
import go.tv.hadi.model.response.BaseResponse;

public class MainActivityCustomPopupWebViewFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.llBackground)
    public LinearLayout llBackground;
    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.ibClose)
    public ImageButton ibClose;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvUrl)
    public TextView tvUrl;
    @BindView(R.id.flWebViewContainer)
    public FrameLayout flWebViewContainer;
    @BindView(R.id.flAddInbox)
    public FrameLayout flAddInbox;
    @BindView(R.id.llAddInbox)
    public LinearLayout llAddInbox;

    /**
     * Set by each popup event and sent as the path parameter of the add-to-inbox request.
     */
    public String popupKey;

    /**
     * Stays false only until the first `hidePopup`, so the startup hide from `initData` does not
     * announce a close.
     */
    public boolean wasShown;
    /**
     * Set immediately by `showPopup` and `hidePopup`, not when their animations end.
     */
    public boolean visible;
    public boolean addInboxEnabled;

    public WebView webView;

    @Override
    public void initListeners() {
        ibBack.setOnClickListener(this);
        ibClose.setOnClickListener(this);
        llAddInbox.setOnClickListener(this);
    }

    @Override
    public void setupViewModel() {
        // The back button starts hidden and is shown only when a page finishes loading with
        // history to go back to.
        ibBack.setVisibility(View.GONE);
    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response) {
        if (ApiMethod.ADD_INBOX == method) {
            // Reacts only to `ADD_INBOX`; other request types are ignored here.
            Snack.inboxAddInfo(activity, R.string.popup_added_to_inbox);

            flAddInbox.setVisibility(View.GONE);
            // Hidden once the popup is added; the next popup event with inbox enabled shows it again.
            addInboxEnabled = false;
        }
    }

    @Override
    public void onEvent(String event, Object... params) {
        if (event.equals("EVENT_CUSTOM_POPUP_WEBVIEW_FRAGMENT")) {
            // Casts assume the exact order and types; a missing or mistyped param throws. A null
            // Boolean throws when unboxed.
            WebView targetWebView = (WebView) params[0];
            // The web view is attached before the flags are read, so it is in place when the panel
            // shows.
            setupWebView(targetWebView);

            addInboxEnabled = (Boolean) params[1];
            popupKey = (String) params[2];

            // The button follows the add-to-inbox flag of each popup, so a later popup with inbox
            // enabled shows it again.
            flAddInbox.setVisibility(addInboxEnabled ? View.VISIBLE : View.GONE);

            // Shown without animation, so the panel appears at once.
            showPopup(false);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_activity_custom_popup_webview;
    }

    @Override
    public void initData() {
        // The panel starts hidden, and this first hide marks `wasShown` without posting a closed
        // event.
        hidePopup(false);
    }

    @Override
    public void onClick(View v) {
        if (ibBack == v) {
            // `goBack` runs only when history exists, so tapping back on the first page does
            // nothing.
            if (webView.canGoBack()) {
                webView.goBack();
            }
        } else if (ibClose == v) {
            hidePopup(false);
        } else if (llAddInbox == v) {
            sendAddInboxRequest();
        }
    }

    public boolean isPopupVisible() {
        return visible;
    }

    public void showPopup(boolean animate) {
        llBackground.setVisibility(View.VISIBLE);
        // A duration of 0 moves the panel at once. With 250 it starts 300 px lower and slides up
        // while fading in to alpha 1.
        int duration = animate ? 250 : 0;
        llBackground.setTranslationY(300);
        llBackground.animate().setDuration(duration).translationY(0).alpha(1.0f).start();
        visible = true;
    }

    public void hidePopup(boolean animate) {
        int duration = animate ? 250 : 0;
        // `translationYBy` is relative: from 0 the panel ends 300 px down, and it is set to `GONE`
        // only when the animation ends.
        llBackground.animate().setDuration(duration).translationYBy(300).alpha(0.0f)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        llBackground.setVisibility(View.GONE);
                    }
                }).start();
        visible = false;
        // Every hide after the first posts the closed event, including repeated closes.
        if (wasShown) {
            postEvent("EVENT_MAIN_ACTIVITY_CUSTOM_POPUP_WEB_VIEW_CLOSED");
        }
        wasShown = true;
    }

    public final void sendAddInboxRequest() {
        BaseRequest request = new AddInboxRequest();
        // The request path carries the key of the popup currently shown.
        request.addPathParameter("popupKey", popupKey);
        sendRequest(request);
    }

    public final void setupWebView(WebView webView) {
        this.webView = webView;

        tvTitle.setText(this.webView.getTitle());
        tvUrl.setText(this.webView.getUrl());

        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Title, URL and back visibility are refreshed only at 100 percent, so
                // intermediate progress leaves the previous values.
                if (newProgress == 100) {
                    // Reads the fragment's current web view through the static accessor rather
                    // than the callback's view argument.
                    if (getWebView(MainActivityCustomPopupWebViewFragment.this).canGoBack()) {
                        ibBack.setVisibility(View.VISIBLE);
                    } else {
                        ibBack.setVisibility(View.GONE);
                    }
                    tvTitle.setText(view.getTitle());
                    tvUrl.setText(view.getUrl());
                }
            }
        });

        // Page scripts are enabled on the web view handed in, changing its settings for any other
        // holder as well.
        this.webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        // detach the web view from any previous parent before adding it to the container
        if (this.webView.getParent() != null) {
            ((ViewGroup) this.webView.getParent()).removeView(this.webView);
        }

        // Clearing the container first keeps exactly one web view in it when a new popup replaces
        // an old one.
        flWebViewContainer.removeAllViews();
        flWebViewContainer.addView(webView);
    }

    /**
     * Static accessor used by the anonymous `WebChromeClient` to read the fragment's current
     * `webView` field.
     */
    public static WebView getWebView(MainActivityCustomPopupWebViewFragment fragment) {
        return fragment.webView;
    }
}
