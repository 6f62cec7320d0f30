/*
 * Pop-up style web page viewer that loads the URL handed over in the "extra.url" intent extra,
 * with JavaScript enabled. It shows the page title and current URL in its header. The back button
 * is visible only while the WebView has history to go back to, and the close button finishes the
 * activity. The URL is loaded once, when the views are ready; after each page finishes loading,
 * the header, the back-button visibility and the progress bar are updated.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import go.tv.hadi.R;

public class CustomPopupWebViewActivity extends BaseHadiActivity implements View.OnClickListener
{
    @BindView(R.id.flBackground)
    public FrameLayout flBackground;
    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.ibClose)
    public ImageButton ibClose;
    @BindView(R.id.webview)
    public WebView webView;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvUrl)
    public TextView tvUrl;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    /**
     * Set after the first load so later onViewsReady calls do not reload the page.
     */
    public boolean loaded;
    public String url;
    public boolean showProgress = true;

    public static void start(Activity activity, String url){
        Intent starter = new Intent(activity, CustomPopupWebViewActivity.class);
        // The same "extra.url" key is read back in initData, so both places must change together.
        starter.putExtra("extra.url", url);
        activity.startActivity(starter);
    }

    @Override
    public void initViews()
    {
        ibBack.setOnClickListener(this);
        ibClose.setOnClickListener(this);
        flBackground.setOnClickListener(this);
    }


    @Override
    public int getLayoutResId()
    {
        return R.layout.activity_custom_popup_web_view;
    }

    @Override public void initData(Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);
        url = getIntent().getStringExtra("extra.url");
    }

    public void loadUrl(){
        if(!loaded){
            webView.loadUrl(url);
            // Until the first page finishes, the title and URL labels both show the requested URL;
            // onPageFinished then replaces them with the page's own title and final URL.
            tvTitle.setText(url);
            tvUrl.setText(url);
            loaded = true;
        }
    }

    @Override public void onViewsReady()
    {
        super.onViewsReady();
        loadUrl();
    }

    @Override public void onClick(View view)
    {
        if(ibBack == view)
        {
            // Back navigates inside the WebView's history and never leaves the activity; with no
            // history the click does nothing.
            if (webView.canGoBack()) {
                webView.goBack();
            }
        }
        else if(ibClose == view)
        {
            finish();
        }
    }

    @Override public void initListeners()
    {
        // The back button starts hidden and is shown again only from onPageFinished once there is
        // history to return to.
        ibBack.setVisibility(View.GONE);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // Checked after each finished page, so the button appears after the first in-page
                // navigation and hides again when the user returns to the first page.
                if (webView.canGoBack()) {
                    ibBack.setVisibility(View.VISIBLE);
                } else {
                    ibBack.setVisibility(View.GONE);
                }
                tvTitle.setText(view.getTitle());
                tvUrl.setText(view.getUrl());

                // The progress bar is hidden on the first finished page and is not shown again by
                // this code.
                if (showProgress)
                    progressBar.setVisibility(View.GONE);
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }
}
