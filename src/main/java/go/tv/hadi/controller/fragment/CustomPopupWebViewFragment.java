package go.tv.hadi.controller.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.zennenix.sdk.R;
import com.zennenix.sdk.core.support.BaseFragment;
import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.ShareUtils;
import com.zennenix.sdk.core.support.JsBridge;
import go.tv.hadi.view.widget.Snack;
import androidx.fragment.app.FragmentTransaction;

import go.tv.hadi.model.request.AddInboxRequest;
import go.tv.hadi.model.request.BaseRequest;
import go.tv.hadi.model.response.BaseResponse;

import java.util.Map;

/**
 * Shows a web page, either with a header or styled as a popup.
 */
public class CustomPopupWebViewFragment extends BaseFragment implements View.OnClickListener {

  public String url;
  public boolean fullscreen,
      popup,
      appendUserId,
      addProfile,
      contentShown,//1.Flag to indicate if content is shown
      urlLoaded,//2.Flag to indicate if URL has already been loaded,
      // important because we only want to load the URL once
      popupVisible;//3.Flag to indicate if popup is visible
  @BindView(R.id.llBackground)
  public LinearLayout llBackground;
  @BindView(R.id.flHeaderBgBlack)
  public FrameLayout flHeaderBgBlack;
  @BindView(R.id.flHeader)
  public FrameLayout flHeader;
  @BindView(R.id.flAddInbox)
  public FrameLayout flAddInbox;
  @BindView(R.id.llAddInbox)
  public LinearLayout llAddInbox;
  @BindView(R.id.cardViewWebView)
  public CardView cardViewWebView;
  @BindView(R.id.webView)
  public WebView webView;
  @BindView(R.id.ibBack)
  public ImageButton ibBack;
  @BindView(R.id.ibClose)
  public ImageButton ibClose;
  @BindView(R.id.tvTitle)
  public TextView tvTitle;
  @BindView(R.id.tvUrl)
  public TextView tvUrl;
  @BindView(R.id.progressBar)
  public ProgressBar progressBar;

  //Hides the progress bar once a page has finished loading
  public boolean progressBarEnabled = true;

  public static boolean isProgressBarEnabled(CustomPopupWebViewFragment fragment) {
    return fragment.progressBarEnabled;
  }
  //Flag to show/hide add inbox button
  public boolean addInboxAvailable = true;
  //Key id of popup
  public String popupKey;

  public static CustomPopupWebViewFragment newInstance(
      String url,
      boolean fullscreen,
      boolean popup,
      boolean appendUserId,
      boolean addProfile) {
    Bundle b = new Bundle();
    b.putString("url", url);
    b.putBoolean("fullscreen", fullscreen);
    b.putBoolean("popup", popup);
    b.putBoolean("appendUserId", appendUserId);
    b.putBoolean("addProfile", addProfile);
    CustomPopupWebViewFragment fragment = new CustomPopupWebViewFragment();
    fragment.setArguments(b);
    return fragment;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_custom_popup_web_view;
  }

  @Override
  public void initData() {
    hidePopup(false);// Initially hide the popup and content
  }

  @Override
  public void initListeners() {
    ibBack.setOnClickListener(this);
    ibClose.setOnClickListener(this);
    llBackground.setOnClickListener(this);
    llAddInbox.setOnClickListener(this);
  }

  @Override
  public void setupViewModel() {
    //Handle showing/hiding of BACK button
    ibBack.setVisibility(View.GONE);

    //Set the webview client to allow webview back navigation and show back button etc
    webView.setWebViewClient(new WebViewClient() {

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        //Handle showing/hiding of BACK button
        if (webView.canGoBack()) {
          ibBack.setVisibility(View.VISIBLE);
        } else {
          ibBack.setVisibility(View.GONE);
        }
        tvTitle.setText(view.getTitle());
        tvUrl.setText(view.getUrl());
        if (isProgressBarEnabled(CustomPopupWebViewFragment.this)) {
          progressBar.setVisibility(View.GONE);
        }
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Load the URL in the same WebView
        view.loadUrl(url);
        return true; // Indicate that we handled the URL
      }
    });

    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    // NOTE: If we want ensure that everytime we reload the same link, it goes to server for content.
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

    // Render the webview on a hardware layer
    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
  }

  @Override
  public void onRequestSuccess(ApiMethod method, BaseResponse response) {
    if (ApiMethod.ADD_INBOX == method) {
      Snack.inboxAddInfo(activity, R.string.custom_popup_web_view_fragment_add_inbox_success_message);
      flAddInbox.setVisibility(View.GONE);
      addInboxAvailable = false;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final Bundle b = getArguments();
    if (b != null) {
      url = b.getString("url");
      fullscreen = b.getBoolean("fullscreen", false);
      popup = b.getBoolean("popup", false);
      appendUserId = b.getBoolean("appendUserId", false);
      addProfile = b.getBoolean("addProfile", false);
    }

    // Load the URL if one was given
    if (!TextUtils.isEmpty(url)) {
      // Show or hide the header based on the content type
      if (fullscreen || popup) {
        flHeader.setVisibility(View.GONE);// Hide header for fullscreen or popup
        flHeaderBgBlack.setVisibility(View.INVISIBLE);
      } else {
        flHeader.setVisibility(View.VISIBLE);// Show header otherwise
        flHeaderBgBlack.setVisibility(View.VISIBLE);
      }
      if (popup) {
        applyPopupStyle();
      }
      loadUrlWithParams(url);
      showPopupAnimated(false);// Show popup without animation
    }
  }

  public final String getAvatarFileName() {
    Uri uri = Uri.parse(getAppInstance().getCurrentUser().getAvatar());
    return uri.getLastPathSegment();
  }

  //Applys popup style
  public final void applyPopupStyle() {
    llBackground.setBackgroundColor(getResources().getColor(R.color.transparent_black));
    llBackground.setPaddingRelative(
        getResources().getDimensionPixelSize(R.dimen.game_stateless_webview_popup_side_space),
        getResources().getDimensionPixelSize(R.dimen.game_stateless_webview_popup_top_space),
        getResources().getDimensionPixelSize(R.dimen.game_stateless_webview_popup_side_space),
        getResources().getDimensionPixelSize(R.dimen.game_stateless_webview_popup_top_space)
    );
    cardViewWebView.setRadius(getResources().getDimension(R.dimen.radius_cardview_big));// Set corner radius
    cardViewWebView.setPreventCornerOverlap(true);
  }

  public final void loadUrlWithParams(String url) {
    Uri.Builder builder = Uri.parse(url).buildUpon();

    // Add userId if required
    if (appendUserId) {
      builder.appendQueryParameter(
          "userId", getAppInstance().getCurrentUser().getUserId()
      );
    }

    // Add profile details if required
    if (addProfile) {
      builder.appendQueryParameter(
          "username", getAppInstance().getCurrentUser().getUsername()
      );
      builder.appendQueryParameter(
          "avatar", getAvatarFileName()
      );
    }

    // Reset UI elements
    flAddInbox.setVisibility(View.GONE);
    urlLoaded = false; // Reset the URL loaded flag
    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    webView.addJavascriptInterface(
        new JsBridge(
            // Listen for messages from the web
            message -> handleJsMessage(message)
        ),
        "androidListener"
    );
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.loadUrl(builder.build().toString());
    tvTitle.setText(builder.build().toString());
    tvUrl.setText(builder.build().toString());
  }

  public final void handleJsMessage(Map<String, String> message) {
    if (message.containsKey("share")) {
      shareWebViewImage();
    } else if (message.containsKey("close")) {
      hidePopup(true);// Close the popup when the "close" command is received
    }
  }

  public final void shareWebViewImage() {
    // Create a Bitmap and draw the WebView
    Bitmap bitmap = Bitmap.createBitmap(
        webView.getWidth(),
        webView.getHeight(),
        Bitmap.Config.ARGB_8888
    );

    Canvas canvas = new Canvas(bitmap);

    webView.draw(canvas);

    ShareUtils.shareImage(
        context,
        getString(
            R.string.share_body_text,
            getAppInstance().getCurrentUser().getUsername()
        ),
        bitmap
    );
  }

  public boolean isCancelable() {
    return !fullscreen && !popup;
  }

  // Show the popup, optionally animated
  public void showPopupAnimated(boolean animated) {
    llBackground.setVisibility(View.VISIBLE);
    int duration = animated ? 250 : 0;// Animation duration
    llBackground.setTranslationY(300);// Start 300px lower
    llBackground.animate()
        .setDuration(duration)
        .translationY(0)// Slide to the usual position
        .alpha(1f)
        .start();
    popupVisible = true;
    contentShown = true;
  }

  // Hide the popup, optionally animated
  public void hidePopup(boolean animated) {
    int duration = animated ? 250 : 0;// Animation duration
    llBackground.animate()
        .setDuration(duration)
        .translationYBy(300)// Slide down lower
        .alpha(0f)
        .withEndAction(
            // Hide after animation
            new Runnable() {
              @Override
              public void run() {
                llBackground.setVisibility(View.GONE);
              }
            })
        .start();
    // Reset the state flag
    popupVisible = false;
    urlLoaded = false;// Reset the URL loaded flag
    // Clear the popupKey if it's set
    if (!TextUtils.isEmpty(popupKey) && getActivity() != null) {
      popupKey = null; // Reset the popupKey
      // Remove the fragment
      removeFromManager(getActivity().getSupportFragmentManager());
    }
    contentShown = false;
  }

  @Override
  public void onClick(View v) {
    if (ibBack == v) {
      if (webView.canGoBack()) {
        webView.goBack();
      }
    } else if (ibClose == v) {
      hidePopup(false);// Close the popup without animation
    } else if (llAddInbox == v) {
      submitAddInbox();
    }
  }

  public void loadPopupUrl(String url, String key) {
    if (!urlLoaded) { // Check if URL has not been loaded yet
      flAddInbox.setVisibility(View.VISIBLE);
      webView.loadUrl(url);
      tvTitle.setText(url);
      tvUrl.setText(url);
      urlLoaded = true;// Mark URL as loaded
      popupKey = key; // Store popupKey
    }
  }

  /**
   * Remove the fragment from activity
   *
   * @param fragmentManager - The fragment manager that use to remove the fragment
   */
  public void removeFromManager(FragmentManager fragmentManager) {
    FragmentTransaction ft = fragmentManager.beginTransaction();
    ft.remove(this);
    ft.commitAllowingStateLoss();
  }

  public final void submitAddInbox() {
    BaseRequest request = new AddInboxRequest();
    request.addPathParameter("popupKey", popupKey);
    sendRequest(request);
  }

  // Check if the popup is visible.
  public boolean isPopupVisible() {
    return popupVisible;
  }

  // Check if the content is shown.
  public boolean isContentShown() {
    return contentShown;
  }

  public boolean isAddInboxAvailable() {
    return addInboxAvailable;
  }

  public String getPopupKey() {
    return popupKey;
  }

  public WebView getWebView() {
    return webView;
  }
}
