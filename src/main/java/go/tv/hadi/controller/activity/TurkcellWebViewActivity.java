/*
 * Runs a web-based fast-login flow in a WebView and turns its result into an app login. The
 * launcher's URL loads in onViewsReady. When a finished page URL contains the service marker, its
 * "code" query parameter is sent as a fast-login request. That response supplies a mobile number
 * and verification code for a verify-account request. A verified user with no username is returned
 * to the caller with RESULT_OK, one with a username is authenticated and sent home, and errors
 * from either login request show a toast and close the screen.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.UrlQuerySanitizer;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import butterknife.BindView;

import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.manager.api.ErrorResponse;
import com.zennenix.sdk.core.support.DeviceInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.App;
import com.zennenix.sdk.R;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.constant.LoginState;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.request.TurkcellFastLoginRequest;
import go.tv.hadi.model.request.VerifyAccountRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.TurkcellFastLoginResponse;
import go.tv.hadi.model.response.VerifyAccountResponse;

import java.util.Locale;
import com.zennenix.sdk.core.support.DeviceUtils;

public class TurkcellWebViewActivity extends BaseHadiActivity implements OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    @BindView(R.id.toolbar)
    public androidx.appcompat.widget.Toolbar toolbar;

    @BindView(R.id.webView)
    public WebView webView;

    /**
     * Taken from the launcher's extra, sent with the fast-login request and saved to preferences
     * after verification succeeds.
     */
    public String phoneNumber;
    public String urlAddress;
    /**
     * Set by requestVerifyAccount just before the request goes out, so the VERIFY_ACCOUNT success
     * branch can persist the same code.
     */
    public String verificationCode;

    public GoogleAnalyticsEventManager helper;
    public FirebaseAnalytics analytics;

    public UrlQuerySanitizer urlSanitizer;

    /**
     * Started for a result under request code 1001, so the caller receives the sendResult outcome
     * in onActivityResult with that code.
     */
    public final static void start(final Activity activity, final String urlAddress, final String phoneNumber) {
        final Intent intent = new Intent(activity, TurkcellWebViewActivity.class);

        intent.putExtra("extra.urlAddress", urlAddress);
        intent.putExtra("extra.phoneNumber", phoneNumber);

        activity.startActivityForResult(intent, 1001);
    }

    @Override
    public void initViews() {
        this.ibBack.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        this.helper = GoogleAnalyticsEventManager.getInstance(this.appContext);
        this.analytics = FirebaseAnalytics.getInstance(this.appContext);

        this.urlAddress = this.getIntent().getStringExtra("extra.urlAddress");
        this.phoneNumber = this.getIntent().getStringExtra("extra.phoneNumber");

        urlSanitizer = new UrlQuerySanitizer();
        // Without this, parameters that were not registered with the sanitizer are dropped, and
        // getValue("code") would return null for the redirect URL.
        urlSanitizer.setAllowUnregisteredParamaters(true);
    }

    @Override
    public void onRequestError(final ApiMethod apiMethod, final ErrorResponse apiRequest) {
        super.onRequestError(apiMethod, apiRequest);

        // Only the two calls of the login chain close the screen on failure; errors from other
        // methods get just the base handling.
        if (ApiMethod.VERIFY_ACCOUNT == apiMethod || ApiMethod.TURKCELL_FAST_LOGIN == apiMethod) {
            showToastResId(R.string.turkcell_webview_activity_error_message);
            finish();
        }
    }

    /**
     * Returns null for a null or empty URL and when the key is absent. For example,
     * "...?code=abc&x=1" with key "code" yields "abc".
     */
    public final String getUrlParameter(final String urlAddress, final String key) {
        if (!TextUtils.isEmpty(urlAddress)) {
            urlSanitizer.parseUrl(urlAddress);

            return urlSanitizer.getValue(key);
        }

        return null;
    }

    @Override
    public void onRequestSuccess(final ApiMethod apiMethod, final BaseResponse response) {
        if (ApiMethod.VERIFY_ACCOUNT == apiMethod) {
            final VerifyAccountResponse verifyAccountResponse = (VerifyAccountResponse) response;

            final User user = verifyAccountResponse.getUser();

            final String username = verifyAccountResponse.getUser().getUsername();

            // The code saved is the one that came from the fast-login response, not one typed by
            // the user.
            getPreferenceStore().saveVerificationCode(this.verificationCode);
            getPreferenceStore().savePhoneNumber(this.phoneNumber);
            getPreferenceStore().saveUser(user);

            // A null or empty username stops the chain here: the state is marked
            // USERNAME_NOT_ENTERED and control returns to the caller instead of authenticating.
            if (TextUtils.isEmpty(username)) {
                getPreferenceStore().saveLoginState(LoginState.USERNAME_NOT_ENTERED);

                sendResult();
            } else {
                this.analytics.logEvent(AnalyticsActionTitle.RF_LOGIN_COMPLETED.getApiValue(), null);

                // Its success arrives back in this method under AUTHENTICATE, which opens the home
                // screen.
                authenticateRequest(true, false);
            }
        } else if (ApiMethod.TURKCELL_FAST_LOGIN == apiMethod) {
            final TurkcellFastLoginResponse turkcellFastLoginResponse = (TurkcellFastLoginResponse) response;
            final String mobileNo = turkcellFastLoginResponse.getMobileNo();
            final String code = turkcellFastLoginResponse.getVerificationCode();

            // Chains the second request, whose result re-enters this method under VERIFY_ACCOUNT.
            requestVerifyAccount(mobileNo, code);
        } else if (ApiMethod.AUTHENTICATE == apiMethod) {
            navigateToHome();

            finish();
        }
    }

    public final void handleRedirectUrl(String url) {
        final String loginToken = getUrlParameter(url, "code");

        // A redirect without a code parameter ends the flow with the failure toast; no request is
        // sent.
        if (loginToken == null) {
            showToastResId(R.string.turkcell_webview_activity_fail_message);

            finish();

            return;
        }

        requestFastLogin(loginToken);
    }

    public final void requestFastLogin(final String loginToken) {
        final TurkcellFastLoginRequest request = new TurkcellFastLoginRequest();

        request.setLoginToken(loginToken);
        request.setMobileNo(this.phoneNumber);

        trackServiceRequestWithLock(request, false);
    }

    public final void requestVerifyAccount(final String phoneNumber, final String verificationCode) {
        final VerifyAccountRequest request = new VerifyAccountRequest();

        final String deviceLanguage = Locale.getDefault().getLanguage();
        final String deviceType = DeviceUtils.getDeviceType();

        request.setAppVersion(DeviceInfo.getAppVersionCode(appContext));
        request.setMobileNo(phoneNumber);
        request.setVerificationCode(verificationCode);

        // Overwritten on every call, so the saved code is always the one from the most recent
        // verify request.
        this.verificationCode = verificationCode;

        request.setDeviceType(deviceType);
        request.setLang(deviceLanguage);

        trackServiceRequestWithLock(request, false);
    }

    public final void navigateToHome() {
        App.getInstance().setGuest(false);

        // Toggles the soft input to hide the keyboard only when it is showing, so a hidden
        // keyboard is not forced open.
        if (this.thisActivity.isKeyboardVisible()) {
            final InputMethodManager imm = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }

        getPreferenceStore().saveLoginState(LoginState.LOGGED_IN);

        final Intent intent = new Intent(appContext, BottomNavigationActivity.class);
        // NEW_TASK with CLEAR_TASK replaces the whole task, so back from the home screen cannot
        // return to the login screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The redirect back to the service carries the login code.
            if (url.contains("fastlogin.app.example")) {
                handleRedirectUrl(url);
            } else if (url.contains("USER_DID_NOT_APPROVE")) {
                showToastResId(R.string.turkcell_webview_activity_fail_message);

                finish();
            }

            // Checked after every finished page, so the icon is a back arrow while there is
            // history and a close icon otherwise, matching what onClick will do.
            if (webView.canGoBack()) {
                ibBack.setImageResource(R.drawable.ic_custom_back);
            } else {
                ibBack.setImageResource(R.drawable.ic_close_button);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler sslErrorHandler, SslError sslError) {
            // Every SSL error cancels the load; the dialog below only explains it.
            sslErrorHandler.cancel();

            // No dialog is shown once the activity is no longer started.
            if (!isStarted()) {
                return;
            }

            // Tell the user why the page could not be loaded.
            final AlertDialog.Builder builder = new AlertDialog.Builder(appContext);

            String message = getString(R.string.ssl_certificate_error);

            int errorCode = sslError.getPrimaryError();

            // Maps the primary error to a specific message; any other code keeps the generic text.
            // For example, SSL_EXPIRED selects the expired-certificate message.
            if (errorCode == SslError.SSL_UNTRUSTED)
                message = getString(R.string.ssl_certificate_error_untrusted);
            else if (errorCode == SslError.SSL_IDMISMATCH)
                message = getString(R.string.ssl_certificate_error_id_mismatch);
            else if (errorCode == SslError.SSL_EXPIRED)
                message = getString(R.string.ssl_certificate_error_expired);
            else if (errorCode == SslError.SSL_NOTYETVALID)
                message = getString(R.string.ssl_certificate_error_not_valid);


            builder.setTitle(getString(R.string.ssl_certificate_error));
            builder.setMessage(message);
            // Cancel only dismisses the dialog; the page load stays cancelled.
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int b) {
                    dialog.dismiss();
                }
            });

            AlertDialog alertDialog = builder.create();

            alertDialog.show();
        }
    };

    @Override
    public void onViewsReady() {
        super.onViewsReady();

        // Loads the URL from the launcher's extra.
        this.webView.loadUrl(urlAddress);
    }

    @Override
    public void onBackPressed() {
        // Follows the same rule as the back icon: it walks the WebView history first and leaves
        // the screen only at its start.
        if (webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        if (ibBack == view) {
            if (webView.canGoBack()) {
                this.webView.goBack();
            } else {
                // At the first page, the close is recorded in both analytics helpers before the
                // screen finishes.
                this.helper.sendEvent(appContext.getString(R.string.app_name),
                        appContext.getString(R.string.working_title),
                        AnalyticsActionTitle.MOBILE_CONNECT_SCREEN_CLOSE.getApiValue());

                analytics.logEvent(AnalyticsActionTitle.MOBILE_CONNECT_SCREEN_CLOSE.getApiValue(), null);

                finish();
            }
        }
    }

    public final void sendResult() {
        final Intent data = new Intent();
        // Only the username-missing branch calls this, so RESULT_OK with this flag tells the
        // caller that the user still has to pick a username.
        data.putExtra("extra.IsComingTurkcellRegister", true);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void initListeners() {
        setSupportActionBar(this.toolbar);

        // Installs the client whose onPageFinished drives the whole login chain.
        this.webView.setWebViewClient(this.webViewClient);

        WebSettings settings = this.webView.getSettings();
        // JavaScript is turned on for the pages of the login flow.
        settings.setJavaScriptEnabled(true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_turkcell_webview;
    }

}
