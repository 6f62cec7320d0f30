/*
 * Shows a web page under a toolbar title with a back button. initData reads the URL and title from
 * the intent and, through resolveUrl, replaces known placeholder keys with URLs from the app
 * config; initListeners then loads the resulting URL. The link client opens the configured mailto
 * address in a mail app, turns intent: links into activity launches or their fallback pages, and
 * leaves other links to the WebView.
 */
package go.tv.hadi.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zennenix.sdk.R;
import go.tv.hadi.manager.ConfigManager;

import go.tv.hadi.model.entity.Config;

public class WebViewActivity extends BaseHadiActivity implements View.OnClickListener {
    private static final String EXTRA_TITLE = "extra.title";
    private static final String EXTRA_URL = "extra.url";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    public String url;
    public String title;
    public Config config;
    public ConfigManager configProvider;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        ibBack.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        url = getIntent().getStringExtra(EXTRA_URL);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        configProvider = getAppConfig();
        config = configProvider.getConfig();

        resolveUrl();
    }

    // Replaces a known placeholder key with the matching URL from the config
    public final void resolveUrl() {
        // Needs a non-null url. Keys are matched exactly, and any other value, such as a real URL,
        // passes through unchanged.
        if (url.equals("TERMS_OF_USE_URL")) {
            url = config.getTermsofuse();
        } else if (url.equals("PRIVACY_POLICY_URL")) {
            url = config.getPrivacypolicy();
        } else if (url.equals("CONTEST_RULES_URL")) {
            url = config.getRules();
        } else if (url.equals("FAQ_URL")) {
            url = config.getFaq();
        } else if (url.equals("DIGI_CHANNEL_POLICY_URL")) {
            url = config.getDigichannelpolicy();
        } else if (url.equals("NEW_TERMS_OF_USE_URL")) {
            url = config.getNewTermsOfUse();
        } else if (url.equals("NEW_CLARIFICATION_TEXT_URL")) {
            url = config.getNewClarificationText();
        } else if (url.equals("NEW_EXPLICIT_CONSENT_TEXT")) {
            url = config.getNewExpressConsentText();
        } else if (url.equals("NEW_COMMERCIAL_COMMUNICATION_TEXT")) {
            url = config.getNewCommercialCommunicationText();
        }
    }

    @Override
    public void onClick(View v) {
        if (ibBack == v) {
            finish();
        }
    }

    @Override
    public void initListeners() {
        setSupportActionBar(toolbar);
        tvTitle.setText(title);
        webView.setWebViewClient(new WebViewLinkClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

    /**
     * Opens a chooser for mail apps with the app name as the subject; NO_HISTORY and MULTIPLE_TASK
     * are added to the intent's flags.
     */
    public final void openEmail() {
        String subject = getString(R.string.app_name);
        Uri uri = Uri.parse("mailto:" + getString(R.string.about_activity_email_address));
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        startActivity(Intent.createChooser(intent, ""));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    public class WebViewLinkClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.equals("mailto:" + getString(R.string.about_activity_email_address))) {
                openEmail();
                return true;
            } else if (url.startsWith("intent:")) {
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    if (intent != null) {
                        // The parsed intent is limited to browsable targets, and any component or
                        // selector named in the link is cleared, so the system resolves which app
                        // handles it.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        // Without a fallback URL the intent is launched and this screen closes;
                        // with one, the fallback page loads in this WebView instead.
                        if (TextUtils.isEmpty(fallbackUrl)) {
                            startActivity(intent);
                            finish();
                            return true;
                        } else {
                            view.loadUrl(fallbackUrl);
                            return true;
                        }
                    } else {
                        throw new RuntimeException();
                    }
                } catch (Exception e) {
                    return true;
                }
            } else {
                // Ordinary links are loaded by the WebView itself
            }
            // Returning false lets the WebView load the URL.
            return false;
        }
    }
}
