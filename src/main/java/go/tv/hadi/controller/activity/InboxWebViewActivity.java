/*
 * Shows one inbox message in a WebView, given either a full Inbox object (start) or just a message
 * id (startWithMessageId). onViewsReady always sends an inbox-read request when it has a message;
 * with an Inbox it also downloads the Inbox URL right away, while with only an id it waits for
 * onRequestSuccess to supply the URL. FetchContentTask downloads the body off the main thread and
 * hands it to renderContent. renderContent fills placeholders from the URL's query string, then
 * loadContent either opens a browser or renders the text as HTML. Link taps inside the page never
 * navigate the WebView itself.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.zennenix.sdk.R;
import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.DeepLinkUtils;

import go.tv.hadi.model.entity.Inbox;
import go.tv.hadi.model.request.BaseRequest;
import go.tv.hadi.model.request.InboxReadRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.InboxReadResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class InboxWebViewActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    public Inbox inbox;
    public boolean progressEnabled = true;
    public String url;
    public int inboxMessageId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_inbox_web_view;
    }

    @Override
    public void initListeners() {

        // Hides the spinner once a page finishes loading, and routes every link tap away from the
        // WebView.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressEnabled) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Deep links are stored on the app object and handed to BottomNavigationActivity.
                // Any other URL goes to an external ACTION_VIEW handler. Returning true in both
                // cases stops the WebView from loading the link itself.
                if (DeepLinkUtils.isDeepLink(url)) {

                    getApp().setDeepLink(url);
                    BottomNavigationActivity.start(thisActivity);

                } else {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.getContext().startActivity(browserIntent);
                }

                return true;
            }


        });

        // Needed so scripts in the rendered message HTML can run.
        webView.getSettings().setJavaScriptEnabled(true);

    }

    @Override
    public void initViews() {
        ibBack.setOnClickListener(this);
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        // With an Inbox, both the id and the URL are known, so the read request and the download
        // start together. With only an id (not -1), the URL must first come back in the read
        // response.
        if (inbox != null) {

            inboxMessageId = inbox.getInboxMessageId();

            fetchInboxMessage(inboxMessageId);

            new FetchContentTask().execute(url);
        } else if (inboxMessageId != -1) {
            fetchInboxMessage(inboxMessageId);
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // start() stores the whole Inbox under the "extra.url" key. When it is absent, url stays
        // empty until onRequestSuccess sets it.
        inbox = (Inbox) getIntent().getSerializableExtra("extra.url");
        if (inbox != null) {
            url = inbox.getUrl();
        } else {
            url = "";
        }

        // -1 marks "no id passed" and is the value onViewsReady checks for.
        inboxMessageId = getIntent().getIntExtra("extra.inboxMessageId", -1);

    }

    public final void fetchInboxMessage(int messageId) {
        BaseRequest request = new InboxReadRequest();
        request.addPathParameter("messageId", messageId);
        trackServiceRequest(request);
    }

    public static void startWithMessageId(Activity activity, int messageId) {
        Intent intent = new Intent(activity, InboxWebViewActivity.class);
        intent.putExtra("extra.inboxMessageId", messageId);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, Inbox inbox) {
        Intent intent = new Intent(activity, InboxWebViewActivity.class);
        intent.putExtra("extra.url", inbox);
        activity.startActivity(intent);
    }

    @Override
    public void onRequestSuccess(ApiMethod apiMethod, BaseResponse response) {
        if (ApiMethod.INBOX_READ == apiMethod) {

            InboxReadResponse inboxReadResponse = (InboxReadResponse) response;
            // Only the id-only path fetches here; with an Inbox the download was already started
            // in onViewsReady, so skipping avoids loading the page twice.
            if (inbox == null) {
                url = inboxReadResponse.getUrl();
                new FetchContentTask().execute(url);
            }

        }
    }

    @Override
    public void onClick(View v) {

        if (ibBack == v) {
            finish();
        }

    }

    /**
     * Runs a GET for the URL passed to execute and returns the body as text. It returns null for
     * an empty body or an IOException. onPostExecute runs on the main thread, so renderContent can
     * touch the WebView.
     */
    public class FetchContentTask extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... strings) {

            HttpURLConnection connection = null;
            BufferedReader reader = null;

            StringBuffer buffer = null;

            try {
                URL url = new URL(strings[0]);
                connection = (HttpURLConnection) url.openConnection();
                // Asks servers and intermediate caches for a fresh copy instead of a cached one.
                connection.setRequestProperty("cache-control", "no-cache");

                connection.connect();

                InputStream stream = connection.getInputStream();

                buffer = new StringBuffer();
                if (stream == null) {
                    return null;
                }
                reader = new BufferedReader(new InputStreamReader(stream));

                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine drops line terminators, so "\n" is re-added; a body "a\r\nb"
                    // becomes "a\nb\n".
                    buffer.append(line + "\n");
                }

                if (buffer.length() == 0) {
                    return null;
                }
                return buffer.toString();
            } catch (IOException e) {
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(String content) {
            super.onPostExecute(content);
            renderContent(content);
        }
    }

    public final void renderContent(String content) {

        if (!TextUtils.isEmpty(content)) {

            // Fill ${key} placeholders with the query parameters of the inbox URL
            Uri uri = Uri.parse(url);
            HashMap<String, String> urlParams = parseQueryParams(uri);

            Iterator iterator = urlParams.entrySet().iterator();
            // Decides escaping once for the whole body. If the body is not itself a URL it is
            // treated as HTML, so values are HTML-encoded ("<b>" becomes "&lt;b&gt;"). If it is a
            // URL, values are inserted raw.
            boolean isHtml = !URLUtil.isValidUrl(content);


            while (iterator.hasNext()) {

                Map.Entry mapElement = (Map.Entry) iterator.next();

                String key = (String) mapElement.getKey();
                String value = (String) mapElement.getValue();

                if (!TextUtils.isEmpty(content)) {
                    content = content.replace("${" + key + "}", isHtml ? TextUtils.htmlEncode(value) : value);
                }

            }

            loadContent(content);

        }
    }


    public void loadContent(String content) {
        // A bare URL is opened externally, anything else is shown as HTML
        boolean isUrl = URLUtil.isValidUrl(content);

        if (isUrl) {
            openInBrowser(content);
        } else {

            // Base64 keeps characters such as '#' or '%' in the HTML from being read as URL syntax
            // by loadData. getBytes uses the platform default charset, which is UTF-8 on Android.
            String encodedHtml = Base64.encodeToString(content.getBytes(), Base64.NO_PADDING);
            webView.loadData(encodedHtml, "text/html", "base64");

        }

    }


    public final void openInBrowser(String content) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(content));
        // Starts the browser in its own task rather than on top of this activity's stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Splits the query on '&' and then '='. Example: "a=1&b&c=2=3" gives {a=1, b="", c=2};
     * anything after a second '=' is dropped. A repeated key keeps its last value. A null Uri or
     * an empty query yields an empty map.
     */
    public static HashMap<String, String> parseQueryParams(Uri inputUri) {

        HashMap<String, String> resultMap = new HashMap<String, String>();

        if (inputUri != null) {

            String query = inputUri.getQuery();
            if (!TextUtils.isEmpty(query) && query != null) {

                String[] queryParams = query.split("&");

                for (String queryParam : queryParams) {

                    String[] querySplit = queryParam.split("=");

                    if (querySplit.length >= 2) {
                        resultMap.put(querySplit[0], querySplit[1]);
                    } else if (querySplit.length == 1) {
                        resultMap.put(querySplit[0], "");
                    }
                }
            }
        }

        return resultMap;
    }

}
