/*
 * Drives the app's startup screen. Once the config manager reports a config, it applies the
 * selected country's API base and fetches the sign-up type, then either authenticates a stored
 * session or loads and shows a welcome screen with a video and start buttons. Every response
 * arrives in onRequestSuccess, which dispatches on the ApiMethod to handlers that send the next
 * request, while loginState, signUpType, mobileNo and accountKitToken carry state between the
 * steps. From the welcome screen the user can pick a country, continue as guest, or accept the
 * login agreements; routeByLoginState then sends them to registration, to Account Kit phone login
 * (sign-up, then Account Kit verification, then authentication) or to the main screen.
 */
package go.tv.hadi.controller.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import go.tv.hadi.manager.ConfigManager;
import com.zennenix.sdk.core.support.ApiMethod;
import com.bumptech.glide.Glide;
import com.zennenix.sdk.core.support.DeviceUtils;
import go.tv.hadi.manager.api.ErrorResponse;
import go.tv.hadi.helper.LocationPermissionHelper;
import go.tv.hadi.utility.Security;
import com.zennenix.sdk.core.support.ToastUtils;
import com.zennenix.sdk.core.support.DeviceInfo;
import com.zennenix.sdk.core.support.LocationProvider;
import com.zennenix.sdk.core.support.OnLocationResultListener;
import androidx.core.content.ContextCompat;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitActivityBase;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.facebook.accountkit.ui.ThemeUIManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.hdodenhof.circleimageview.CircleImageView;

import go.tv.hadi.App;
import go.tv.hadi.Constant;
import go.tv.hadi.R;
import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.controller.dialog.LoginAgreementsDialog;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.constant.LoginState;
import go.tv.hadi.model.constant.SignUpType;
import go.tv.hadi.model.entity.Country;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.request.SignUpRequest;
import go.tv.hadi.model.request.VerifyAccountKitRequest;
import go.tv.hadi.model.request.VerifyAccountRequest;
import go.tv.hadi.model.response.AuthenticateResponse;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.GetSignUpTypeResponse;
import go.tv.hadi.model.response.TurkcellFastLoginResponse;
import go.tv.hadi.model.response.VerifyAccountKitResponse;
import go.tv.hadi.model.response.VerifyAccountResponse;
import go.tv.hadi.model.response.WelcomeResponse;
import go.tv.hadi.view.layout.ApiTypeControllerLayout;

import java.util.Locale;

/**
 * Splash controller.
 */
public class SplashActivity extends BaseHadiActivity implements View.OnClickListener {

    /**
     * Request code for the Account Kit screen, matched in onActivityResult; it has to stay
     * different from 1001, which the country picker uses.
     */
    public static int accountKitRequestCode = 99;
    @BindView(R.id.api_tab_layout)
    public ApiTypeControllerLayout apiTabLayout;
    @BindView(R.id.iv_splash)
    public ImageView ivSplash;
    @BindView(R.id.iv_welcome_thumbnail)
    public ImageView ivWelcomeThumbnail;
    @BindView(R.id.iv_welcome_play)
    public ImageView ivWelcomePlay;
    @BindView(R.id.v_welcome_bg)
    public View vWelcomeBg;
    @BindView(R.id.tv_welcome_title)
    public TextView tvWelcomeTitle;
    @BindView(R.id.vv_welcome_video)
    public VideoView vvWelcomeVideo;
    @BindView(R.id.fl_start_button)
    public FrameLayout flStartButton;
    @BindView(R.id.fl_start_button_guest)
    public FrameLayout flStartButtonGuest;
    @BindView(R.id.ll_start)
    public LinearLayout llStart;
    @BindView(R.id.tv_start_button)
    public TextView tvStartButton;
    @BindView(R.id.ll_select_country)
    public LinearLayout llSelectCountry;
    @BindView(R.id.iv_country_flag)
    public CircleImageView ivCountryFlag;
    @BindView(R.id.tv_country_name)
    public TextView tvCountryName;
    @BindView(R.id.iv_fast_login_button)
    public ImageButton ivFastLoginButton;

    /**
     * Country whose config id picks the API base. It is set from configManager when a config
     * arrives or from the picker result, and refreshConfig and updateCountryViews dereference it,
     * so neither may run before it is set.
     */
    public Country selectedCountry;
    /**
     * Assigned in initData from getAppConfig; initViews registers serverListener on it, and
     * applyApiBase looks configs up through it.
     */
    public ConfigManager configManager;
    /**
     * Callback of the API tab layout, which initListeners makes invisible. A type change reruns
     * the config and sign-up type chain, and the settings action opens the agreements dialog with
     * fromSettings true, which sends a logged-out user straight to registration.
     */
    public ApiTypeControllerLayout.ApiTypeCallback apiTabListener = new ApiTypeControllerLayout.ApiTypeCallback() {

        @Override
        public void onTypeChanged() {
            refreshConfig();
        }

        @Override
        public void onSettingsClicked() {
            showLoginAgreementsDialog(true);
        }
    };
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Read from preferences in initData and rewritten by the authenticate and verify handlers.
     * routeByLoginState and handleSignUpTypeResponse branch on it, and a null value matches none
     * of their branches, so nothing happens.
     */
    public LoginState loginState;
    public String welcomeTitle;
    /**
     * Thumbnail and video URLs from the welcome response, read by showWelcomeScreen and
     * setupWelcomeVideo; they stay null until that response arrives.
     */
    public String thumbnailUrl;
    public String videoUrl;
    /**
     * Copied from the authenticate response and passed to the main screen as the
     * "extra.vod.visible" extra by both openMainActivity and openMainAsGuest.
     */
    public boolean vodVisible = false;
    /**
     * Shared handler that schedules and cancels hideWelcomeRunnable. The one-off delays elsewhere
     * use new Handler instances, which hideWelcomeViews cannot cancel.
     */
    public Handler handler = new Handler();
    public LocationPermissionHelper permissionHelper;
    /**
     * A granted permission and newly enabled location services lead to the same
     * last-known-location read; a dismissal does nothing.
     */
    public LocationPermissionHelper.Callback permissionListener = new LocationPermissionHelper.Callback() {

        @Override
        public void onLocationPermissionGranted() {
            requestLocation();
        }

        @Override
        public void onLocationServicesEnable() {
            requestLocation();
        }

        @Override
        public void onLocationPermissionDismiss() {

        }
    };

    /**
     * Posted 6 s after a tap on the video shows the play button. It hides the overlay only if the
     * video is still playing, so a paused video keeps its controls.
     */
    public Runnable hideWelcomeRunnable = () -> {
        if (vvWelcomeVideo.isPlaying()) {
            hideWelcomeViews();
        }
    };

    /**
     * The API base override must be set and the base URL refreshed before the sign-up type request
     * goes out, so that request and every later one reaches the selected country's server.
     */
    public final void refreshConfig() {
        applyApiBase(selectedCountry.getConfigId());
        ApiMethod.refreshBaseUrl();
        fetchSignUpType();
    }

    /**
     * Numeric sign-up type from the server, compared with SignUpType values to choose Account Kit
     * login or the fast-login button. It is 0 until the response arrives.
     */
    public int signUpType;
    public String mobileNo;
    /**
     * Makes the watch-start analytics event fire once per activity instance, however often the
     * video is paused, resumed or replayed.
     */
    public boolean welcomeVideoStarted = false;
    /**
     * Playback position in milliseconds, saved on pause and on a manual pause; -1 means nothing to
     * resume. Completion resets it to -1, so a finished video is not restarted on resume.
     */
    public int savedVideoPosition = -1;
    /**
     * Token from the Account Kit result, later sent together with mobileNo in verifyAccountKit.
     */
    public String accountKitToken;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // True when a launcher tap creates a new SplashActivity on top of an existing task instead
        // of as its root. Finishing it leaves the existing task in front.
        boolean isComingFromReInstalledApp = !isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN);

        if (isComingFromReInstalledApp) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results are forwarded only once initData has created the helper.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResumeActions() {
        // toggleSoftInput flips the keyboard's state, so calling it while the keyboard is visible
        // hides it.
        if (isKeyboardVisible()) {
            InputMethodManager imm = (InputMethodManager) this.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }

        // Resumes the welcome video from the saved position only when one was recorded and
        // playback is not already running.
        if (savedVideoPosition != -1) {
            if (!vvWelcomeVideo.isPlaying()) {
                vvWelcomeVideo.seekTo(savedVideoPosition);
                startWelcomeVideo();
            }
        }
    }

    @Override
    public void onPauseActions() {
        // This records the position when pausing during playback, before the base class runs its
        // own pause handling.
        if (vvWelcomeVideo.isPlaying()) {
            savedVideoPosition = vvWelcomeVideo.getCurrentPosition();
        }
        super.onPauseActions();
    }

    @Override
    public void initViews() {
        // Each of these views is handled in onClick. The play button and background get their
        // listeners only once the video is prepared, in setupWelcomeVideo.
        flStartButton.setOnClickListener(this);
        flStartButtonGuest.setOnClickListener(this);
        ivFastLoginButton.setOnClickListener(this);
        llSelectCountry.setOnClickListener(this);
        vvWelcomeVideo.setOnClickListener(this);

        configManager.setCallback(serverListener);
    }

    @Override
    public void onRequestFinish(ApiMethod method) {
        // Finishing the server status check needs no extra step here; other methods fall through.
        switch (method) {
            case CHECK_SERVER_STATUS:
                break;
        }
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
    }

    @Override
    public void onRequestError(ApiMethod method, ErrorResponse error) {
        super.onRequestError(method, error);
        // Only authenticate failures with an HTTP status get special handling: 401 drops the
        // session and shows the welcome screen after 1.5 s, and 503 offers a retry dialog. Any
        // error that fails this test, including an authenticate failure without a network
        // response, is shown as a toast.
        if (ApiMethod.AUTHENTICATE == method && error != null && error.getError() != null
                && error.getError().networkResponse != null) {
            switch (error.getError().networkResponse.statusCode) {
                case 401:
                    loginState = LoginState.LOGOUT;
                    getPreferenceStore().saveLoginState(loginState);
                    new android.os.Handler().postDelayed(this::showWelcomeScreen, 1500);
                    break;
                case 503:
                    showServerErrorDialog();
                    break;
            }
        } else if (error != null) {
            ToastUtils.showToast(thisActivity, error.getMessage());
        }
    }

    @Override
    public void initListeners() {
        // The API type tabs stay in the layout but are hidden.
        apiTabLayout.setVisibility(View.INVISIBLE);

        getPreferenceStore().saveAppStartType(null);

        ApiMethod.refreshBaseUrl();

        // The start buttons begin hidden, disabled and scaled to zero so that showWelcomeScreen
        // can grow them to full size.
        hideStartButtons();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        loginState = getPreferenceStore().getLoginState();

        String deepLinkUrl = getIntent().getStringExtra("extra.deepLink");
        String pushNotificationUrl = getIntent().getStringExtra("extra.pushNotificationUrl");

        // A deep link or push URL is kept only when the user is not logged out; when both are
        // present, the deep link wins.
        if (!TextUtils.isEmpty(deepLinkUrl) && LoginState.LOGOUT != loginState) {
            getApp().setDeepLink(deepLinkUrl);
        } else if (!TextUtils.isEmpty(pushNotificationUrl) && LoginState.LOGOUT != loginState) {
            getApp().setDeepLink(pushNotificationUrl);
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
        firebaseAnalytics.logEvent(AnalyticsActionTitle.SPLASH_SCREEN.getApiValue(), null);

        // Its callbacks end in requestLocation, and onRequestPermissionsResult forwards to it.
        permissionHelper = new LocationPermissionHelper(this, permissionListener);
        apiTabLayout.setCallback(apiTabListener);

        // configManager is assigned here, and initViews registers serverListener on it, so
        // initData must have run before initViews.
        // Its constructor (newInstance in BaseHadiActivity.initData) has started the load, which
        // leads to serverListener, which calls refreshConfig. That starts the chain: sign-up type,
        // then authenticate or the welcome screen.
        configManager = getAppConfig();

        // Must run during startup, before the request chain that serverListener starts.
        setAcceptLanguageHeader();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Country picker result: the new country is stored in configManager and its API base
        // applied. Unlike refreshConfig, this does not fetch the sign-up type again.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            selectedCountry = (Country) data.getSerializableExtra("extra.changedSelectedCountry");
            configManager.setSelectedCountry(selectedCountry);
            updateCountryViews();
            applyApiBase(selectedCountry.getConfigId());
            ApiMethod.refreshBaseUrl();
        } else if (requestCode == accountKitRequestCode) {
            AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");

            if (loginResult.getError() == null && !loginResult.wasCancelled()) {
                if (loginResult.getAccessToken() != null) {
                    accountKitToken = loginResult.getAccessToken().getToken();

                    fetchAccountKitAccount();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The start button and the fast-login button both open the agreements dialog with
        // fromSettings false, so routing afterwards depends on the sign-up type.
        if (flStartButton == v || ivFastLoginButton == v) {
            showLoginAgreements();
        } else if (flStartButtonGuest == v) {
            continueAsGuest();
        } else if (llSelectCountry == v) {
            ChooseCountryActivity.startForResult(thisActivity, 1001, selectedCountry);
        } else if (ivWelcomePlay == v) {
            // Toggles playback. Pausing restores the overlay and saves the position, so a later
            // onResumeActions restarts playback from that point.
            if (!vvWelcomeVideo.isPlaying()) {
                startWelcomeVideo();
            } else {
                vvWelcomeVideo.pause();
                ivWelcomePlay.setImageResource(R.drawable.ic_welcome_play_btn);
                showWelcomeControls();
                savedVideoPosition = vvWelcomeVideo.getCurrentPosition();
            }
        } else if (vvWelcomeVideo == v) {
            // Tapping the video only shows or hides the play button; tapping the background while
            // playing hides the overlay.
            toggleWelcomePlayButton();
        } else if (vWelcomeBg == v) {
            if (vvWelcomeVideo.isPlaying()) {
                hideWelcomeViews();
            }
        }
    }

    /**
     * Starts playback and hides the overlay at once; hideWelcomeViews also cancels a pending
     * auto-hide.
     */
    public final void startWelcomeVideo() {
        vvWelcomeVideo.start();
        ivWelcomePlay.setImageResource(R.drawable.ic_welcome_pause_btn);
        hideWelcomeViews();

        if (!welcomeVideoStarted) {
            firebaseAnalytics.logEvent(AnalyticsActionTitle.WELCOME_VIDEO_WATCH_START.getApiValue(), null);
            welcomeVideoStarted = true;
        }
    }

    public final void showLoginAgreements() {
        showLoginAgreementsDialog(false);
    }

    /**
     * The dialog's listener calls routeByLoginState with the given flag; the flag only matters for
     * a logged-out user.
     */
    public final void showLoginAgreementsDialog(boolean fromSettings) {
        LoginAgreementsDialog dialog = new LoginAgreementsDialog();
        dialog.setListener(() -> routeByLoginState(fromSettings));
        dialog.show(getSupportFragmentManager(), "LoginAgreementsDialog");
    }

    public final void continueAsGuest() {
        // The main screen is launched with flags that clear the task, so this activity is not
        // finished explicitly here.
        openMainAsGuest();

        // Log event to Firebase.
        firebaseAnalytics.logEvent(AnalyticsActionTitle.CONTINUE_AS_GUEST_USER.getApiValue(), null);
    }

    public final void navigateAfterLogin() {
        routeByLoginState(false);
    }

    /**
     * Username missing: register at startAtState 2 and finish. Logged in: main screen after 2.5 s.
     * Logged out: Account Kit when the type is FB_ACCOUNT_KIT and fromSettings is false, otherwise
     * RegisterActivity.start. For example, LOGOUT with MOBILE_CONNECT and fromSettings false
     * starts registration.
     */
    public final void routeByLoginState(boolean fromSettings) {
        if (LoginState.USERNAME_NOT_ENTERED == loginState) {
            RegisterActivity.startAtState(thisActivity, 2);
            finish();
        } else if (LoginState.LOGGED_IN == loginState) {
            // This delay uses its own Handler, so leaving the screen does not cancel it.
            new android.os.Handler().postDelayed(() -> {
                openMainActivity();
                finish();
            }, 2500);
        } else if (LoginState.LOGOUT == loginState) {
            if ((SignUpType.FB_ACCOUNT_KIT.getType() == signUpType) && !fromSettings) {
                startAccountKitLogin();
            } else if (SignUpType.MOBILE_CONNECT.getType() == signUpType && !fromSettings) {
                RegisterActivity.start(thisActivity);
            } else {
                RegisterActivity.start(thisActivity);
            }
        }
    }

    public final void toggleWelcomePlayButton() {
        // Showing the button schedules an auto-hide 6 s later. Hiding it does not cancel that
        // runnable, which checks for playback when it runs.
        if (ivWelcomePlay.getVisibility() != View.VISIBLE) {
            ivWelcomePlay.setVisibility(View.VISIBLE);

            handler.postDelayed(hideWelcomeRunnable, 6000);
        } else {
            ivWelcomePlay.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides the whole overlay, thumbnail included, and cancels a pending auto-hide.
     * showWelcomeControls does not bring the thumbnail back; it returns only when playback
     * completes.
     */
    public final void hideWelcomeViews() {
        vWelcomeBg.setVisibility(View.INVISIBLE);
        ivWelcomePlay.setVisibility(View.INVISIBLE);
        tvWelcomeTitle.setVisibility(View.INVISIBLE);
        llStart.setVisibility(View.INVISIBLE);
        ivWelcomeThumbnail.setVisibility(View.INVISIBLE);
        llSelectCountry.setVisibility(View.INVISIBLE);

        handler.removeCallbacks(hideWelcomeRunnable);
    }

    public final void showWelcomeControls() {
        vWelcomeBg.setVisibility(View.VISIBLE);
        ivWelcomePlay.setVisibility(View.VISIBLE);
        tvWelcomeTitle.setVisibility(View.VISIBLE);
        llStart.setVisibility(View.VISIBLE);
        llSelectCountry.setVisibility(View.VISIBLE);
    }

    public final void setAcceptLanguageHeader() {
        String language = Locale.getDefault().getLanguage();
        // Only Turkish and Arabic device languages are sent as they are; any other language
        // becomes "en", so a device set to German sends "en".
        if (language.toLowerCase().equals("tr") || language.toLowerCase().equals("ar")) {
            getNetworkManager().addHeader("Accept-Language", language);
        } else {
            // Default to English
            getNetworkManager().addHeader("Accept-Language", "en");
        }
    }

    public final void hideStartButtons() {
        llSelectCountry.setVisibility(View.INVISIBLE);
        llStart.setVisibility(View.INVISIBLE);
        // A zero-duration scale sets the collapsed state instantly, ready for the 250 ms grow
        // animation in showWelcomeScreen.
        llStart.animate().scaleX(0f).scaleY(0f).setDuration(0).start();
        flStartButton.setEnabled(false);
        flStartButtonGuest.setEnabled(false);
    }

    public final void applyApiBase(int configId) {
        // Looks up the config with this id and sets its API base as the global override. Both
        // callers then call ApiMethod.refreshBaseUrl so that requests use it.
        Constant.setOverrideValue(configManager.getConfigById(configId).getApiBase());
    }

    /**
     * Marks the app as a logged-in user, stores LOGGED_IN and starts the main screen in a new task
     * that clears this one. The register flag is copied from this activity's own intent.
     */
    public final void openMainActivity() {
        App.getInstance().setGuest(false);

        boolean isComingFromRegister = getIntent().getBooleanExtra("extra.isComingFromRegister", false);

        getPreferenceStore().saveLoginState(LoginState.LOGGED_IN);
        Intent mainIntent = new Intent(appContext, BottomNavigationActivity.class);
        mainIntent.putExtra("extra.vod.visible", vodVisible);
        mainIntent.putExtra("extra.isComingFromRegister", isComingFromRegister);
        mainIntent.putExtra("extra.isGuestUser", false);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
    }

    /**
     * Guest path: the app is marked as guest with VOD visible, but the extra carries the
     * vodVisible field, and the stored login state is left as it is.
     */
    public final void openMainAsGuest() {
        App.getInstance().setGuest(true);
        App.getInstance().setVodVisible(true);

        boolean isComingFromRegister = getIntent().getBooleanExtra("extra.isComingFromRegister", false);

        Intent mainIntent = new Intent(appContext, BottomNavigationActivity.class);
        mainIntent.putExtra("extra.vod.visible", vodVisible);
        mainIntent.putExtra("extra.isComingFromRegister", isComingFromRegister);
        mainIntent.putExtra("extra.isGuestUser", true);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
    }

    /**
     * The listeners are attached before the URI is set. Preparing the video makes it opaque and
     * makes the play button and background clickable. Completion restores the thumbnail and
     * controls and resets savedVideoPosition. With a null videoUrl nothing is prepared, so those
     * two views never get click listeners.
     */
    public final void setupWelcomeVideo() {

        vvWelcomeVideo.setOnPreparedListener(mediaPlayer -> {
            vvWelcomeVideo.setAlpha(1);
            ivWelcomePlay.setVisibility(View.VISIBLE);
            ivWelcomePlay.setOnClickListener(this);
            vWelcomeBg.setOnClickListener(this);
        });

        vvWelcomeVideo.setOnCompletionListener(mediaPlayer -> {
            ivWelcomeThumbnail.setVisibility(View.VISIBLE);
            showWelcomeControls();
            ivWelcomePlay.setImageResource(R.drawable.ic_welcome_play_btn);
            savedVideoPosition = -1;

            firebaseAnalytics.logEvent(AnalyticsActionTitle.WELCOME_VIDEO_WATCH_COMPLETED.getApiValue(), null);
        });

        if (videoUrl != null) {
            vvWelcomeVideo.setVideoURI(Uri.parse(videoUrl));
        }
    }

    public final void showServerErrorDialog() {
        AlertDialog dialog = new AlertDialog();
        dialog.setMessage(getString(R.string.server_is_disabled));
        dialog.setPositiveText(getString(R.string.try_again));
        dialog.setNegativeText(getString(R.string.cancel));
        // Try again reruns authenticate(true); cancel closes this activity.
        dialog.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onNegativeClick() {
                finish();
            }

            @Override
            public void onPositiveClick() {
                authenticate(true);
            }
        });
        addFragment(dialog);
    }

    /**
     * Start Account kit login activity
     */
    public final void startAccountKitLogin() {
        // Account Kit phone-number login that returns a token; the result comes back in
        // onActivityResult under accountKitRequestCode.
        final Intent intent = new Intent(this, AccountKitActivity.class);
        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                new AccountKitConfiguration.AccountKitConfigurationBuilder(
                        LoginType.PHONE,
                        AccountKitActivity.ResponseType.TOKEN);
        // Set Ui Theme
        configurationBuilder.setUIManager(new ThemeUIManager(R.style.AppLoginTheme));
        intent.putExtra(
                AccountKitActivityBase.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
                configurationBuilder.build());
        startActivityForResult(intent, accountKitRequestCode);
    }

    /**
     * Reveals the welcome overlay, loads the thumbnail with full disk caching, prepares the video,
     * and grows and enables the start buttons. For MOBILE_CONNECT the fast-login button takes the
     * place of the start button.
     */
    public final void showWelcomeScreen() {
        ivSplash.setVisibility(View.INVISIBLE);
        vWelcomeBg.setVisibility(View.VISIBLE);
        ivWelcomePlay.setVisibility(View.VISIBLE);
        tvWelcomeTitle.setVisibility(View.VISIBLE);
        Glide.with(this).load(thumbnailUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivWelcomeThumbnail);
        setupWelcomeVideo();
        llStart.setVisibility(View.VISIBLE);
        llSelectCountry.setVisibility(View.VISIBLE);
        llStart.animate().scaleX(1f).scaleY(1f).setDuration(250).start();
        flStartButton.setEnabled(true);
        flStartButtonGuest.setEnabled(true);

        if (SignUpType.MOBILE_CONNECT.getType() == signUpType) {
            ivFastLoginButton.setVisibility(View.VISIBLE);
            flStartButton.setVisibility(View.GONE);
        } else {
            flStartButton.setVisibility(View.VISIBLE);
            ivFastLoginButton.setVisibility(View.GONE);
        }
    }

    /**
     * Handle authentication response.
     *
     * @param response the response.
     */
    public final void handleAuthenticateResponse(AuthenticateResponse response) {
        // The user in the response comes first; when there is none, the stored user is used, and
        // either way its message count is replaced from the response.
        User oldUser = response.getUser();
        if (oldUser == null) {
            oldUser = getPreferenceStore().getUser();
        }
        User user = oldUser;

        user.setMessageCount(response.getMessageCount());
        getApp().setUser(user);

        // Both the stored login state and the loginState field that routeByLoginState reads are
        // updated here.
        if (TextUtils.isEmpty(user.getUsername())) {
            loginState = LoginState.USERNAME_NOT_ENTERED;
            getPreferenceStore().saveLoginState(loginState);
            navigateToSplash();
        } else {
            loginState = LoginState.LOGGED_IN;
            getPreferenceStore().saveLoginState(loginState);
        }

        // The response's flags are handed to the app before routing, and navigateAfterLogin then
        // routes with fromSettings false.
        vodVisible = response.getIsVodVisible();
        getApp().setVodVisible(vodVisible);
        getApp().setInitialized(response.isInterstitialAdEnabled());
        getApp().setPromoPopups(response.getPromoPopups());

        navigateAfterLogin();
    }

    /**
     * Verify the account with the Turkcell fast login verification code.
     *
     * @param verificationCode the verification code.
     */
    public final void verifyTurkcellCode(String verificationCode) {
        // The verification request carries the app version code, the code, the device type and the
        // device language.
        VerifyAccountRequest request = new VerifyAccountRequest();
        String language = Locale.getDefault().getLanguage();
        String deviceType = DeviceUtils.getDeviceType();

        request.setAppVersion(DeviceInfo.getAppVersionCode(appContext));
        request.setVerificationCode(verificationCode);
        request.setDeviceType(deviceType);
        request.setLang(language);

        trackServiceRequest(request);
    }

    /**
     * Get signup type
     */
    public final void fetchSignUpType() {
        // The response is dispatched as GET_SIGN_UP_TYPE to handleSignUpTypeResponse.
        trackLockingRequest(ApiMethod.GET_SIGN_UP_TYPE, false);
    }

    /**
     * Fetch the current Account Kit account and sign up with its phone number
     */
    public final void fetchAccountKitAccount() {
        // Reads the current Account Kit account and builds a sign-up request from its number;
        // errors are ignored, so nothing further happens.
        AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
            @Override
            public void onSuccess(Account account) {
                PhoneNumber phoneNumber = account.getPhoneNumber();
                String phoneNumberString = phoneNumber.getPhoneNumber();
                String countryCode = phoneNumber.getCountryCode();
                // Country code and number are joined without a separator, e.g. "1" and "5550100"
                // give "15550100".
                mobileNo = countryCode + phoneNumberString;

                if (!TextUtils.isEmpty(mobileNo)) {
                    String deviceId = DeviceInfo.getDeviceId(appContext);
                    String versionName = "" + DeviceInfo.getAppVersionCode(appContext);
                    String androidVersion = "" + Build.VERSION.SDK_INT;
                    String deviceModel = DeviceInfo.getDeviceModel(appContext);
                    String carrier = DeviceInfo.getCarrierName(appContext);
                    String lang = Locale.getDefault().getLanguage();
                    // Current Unix time in whole seconds: 1700000123456 ms becomes "1700000123".
                    String nonce = "" + System.currentTimeMillis() / 1000L;

                    // The auth key is the encryption of device type, device id, number and nonce,
                    // joined in that order, with newlines removed from the encrypted text. The
                    // same nonce is sent alongside it.
                    String message = (DeviceUtils.getDeviceType() + deviceId + mobileNo + nonce);
                    String authKey = Security
                            .getInstance(appContext)
                            .encrypt(message)
                            .replace("\n", "");


                    SignUpRequest request = new SignUpRequest();
                    request.setMobileNo(mobileNo);
                    request.setDeviceId(deviceId);
                    request.setAppVersion(versionName);
                    request.setOsVersion(androidVersion);
                    request.setDeviceModel(deviceModel);
                    request.setCarrier(carrier);
                    request.setLang(lang);
                    request.setAuthKey(authKey);
                    request.setNonce(nonce);

                    // A successful SIGN_UP leads to verifyAccountKit in onRequestSuccess.
                    trackServiceRequest(request);
                }
            }

            @Override
            public void onError(final AccountKitError error) {
            }
        });
    }

    /**
     * Verify the Account kit
     */
    public final void verifyAccountKit() {
        // Relies on mobileNo and accountKitToken, both set earlier in the Account Kit flow.
        VerifyAccountKitRequest request = new VerifyAccountKitRequest();
        request.setMobileNo(mobileNo);
        request.setAccountKitToken(accountKitToken);
        trackServiceRequest(request);
    }


    /**
     * Handle signup type response
     *
     * @param response
     */
    public final void handleSignUpTypeResponse(GetSignUpTypeResponse response) {

        // The logged-in and username-missing states both authenticate, and only a logged-out user
        // loads welcome content. A null loginState goes no further.
        signUpType = response.getType();
        if (LoginState.USERNAME_NOT_ENTERED == loginState) {
            authenticateRequest(true, false);
        } else if (LoginState.LOGGED_IN == loginState) {
            authenticateRequest(true, false);
        } else if (LoginState.LOGOUT == loginState) {
            loadWelcome();
        }

    }

    public final void loadWelcome() {
        // The welcome request times out after 40000 ms, that is 40 s.
        trackRequestWithTimeout(ApiMethod.WELCOME, false, 40000);
    }

    /**
     * Handle welcome response.
     *
     * @param response the response.
     */
    public final void handleWelcomeResponse(WelcomeResponse response) {
        // Stores the welcome data; showWelcomeScreen runs 1.5 s later and reads the URLs at that
        // point.
        thumbnailUrl = response.getThumbnailUrl();
        videoUrl = response.getVideoUrl();
        welcomeTitle = response.getTitle();
        tvWelcomeTitle.setText(welcomeTitle);

        new android.os.Handler().postDelayed(this::showWelcomeScreen, 1500);
    }

    /**
     * Handle response.
     *
     * @param method   the ApiMethod
     * @param response the response.
     */
    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response) {
        // Dispatches on the method, and each cast assumes the response type that belongs to that
        // method.
        if (ApiMethod.AUTHENTICATE == method) {
            handleAuthenticateResponse((AuthenticateResponse) response);
        } else if (ApiMethod.GET_SIGN_UP_TYPE == method) {
            handleSignUpTypeResponse((GetSignUpTypeResponse) response);
        } else if (ApiMethod.WELCOME == method) {
            handleWelcomeResponse((WelcomeResponse) response);
        } else if (ApiMethod.VERIFY_ACCOUNT_KIT == method) {
            // The returned code is stored as the verification code together with the phone number.
            // With an empty username only the stored state becomes USERNAME_NOT_ENTERED, and the
            // loginState field keeps its value.
            VerifyAccountKitResponse verifyResponse = (VerifyAccountKitResponse) response;
            String username = verifyResponse.getUsername();
            String acessToken = verifyResponse.getCode();

            getPreferenceStore().saveVerificationCode(acessToken);
            getPreferenceStore().savePhoneNumber(mobileNo);
            if (TextUtils.isEmpty(username)) {
                getPreferenceStore().saveLoginState(LoginState.USERNAME_NOT_ENTERED);
                RegisterActivity.startAtState(thisActivity, 2);
            } else {
                // Log event to Firebase.
                firebaseAnalytics.logEvent(AnalyticsActionTitle.RF_LOGIN_COMPLETED.getApiValue(), null);
                authenticate(true);
            }
        } else if (ApiMethod.SIGN_UP == method) {
            // Account Kit chain: SIGN_UP leads to VERIFY_ACCOUNT_KIT, which leads to authenticate.
            verifyAccountKit();
        } else if (ApiMethod.TURKCELL_FAST_LOGIN == method) {
            // The returned verification code is sent on in the verification request built by
            // verifyTurkcellCode.
            TurkcellFastLoginResponse turkcellFastLoginResponse = (TurkcellFastLoginResponse) response;
            String verificationCode = turkcellFastLoginResponse.getVerificationCode();
            verifyTurkcellCode(verificationCode);
        } else if (ApiMethod.VERIFY_ACCOUNT == method) {
            // Stores the token, the user's phone number and the user before routing on the
            // username.
            VerifyAccountResponse verifyAccountResponse = (VerifyAccountResponse) response;
            User user = verifyAccountResponse.getUser();
            String username = user.getUsername();
            String acessToken = verifyAccountResponse.getToken();

            getPreferenceStore().saveVerificationCode(acessToken);
            getPreferenceStore().savePhoneNumber(verifyAccountResponse.getUser().getMobileNo());
            getPreferenceStore().saveUser(user);

            // An empty username marks both the stored state and the loginState field that routing
            // reads USERNAME_NOT_ENTERED.
            if (TextUtils.isEmpty(username)) {
                loginState = LoginState.USERNAME_NOT_ENTERED;
                getPreferenceStore().saveLoginState(loginState);
                navigateAfterLogin();
            } else {
                // Log event to Firebase.
                firebaseAnalytics.logEvent(AnalyticsActionTitle.RF_LOGIN_COMPLETED.getApiValue(), null);
                authenticate(true);
            }
        }
    }

    public final void updateCountryViews() {
        String countryCode = selectedCountry.getCode();
        String countryName = selectedCountry.getName();

        if (!TextUtils.isEmpty(countryCode)) {
            // The flag drawable is looked up by name, so code "DE" gives "flag_de". Locale.ENGLISH
            // keeps the name stable under locales such as Turkish, where "I" lowercases to a
            // dotless i.
            String imageName = "flag_" + countryCode.toLowerCase(Locale.ENGLISH);
            int resId = appContext.getResources().getIdentifier(imageName, "drawable", appContext.getPackageName());
            // An id of 0 means no such drawable, so the previous flag stays; an empty name
            // likewise keeps the previous text.
            if (resId != 0) {
                Drawable flag = ContextCompat.getDrawable(appContext, resId);
                ivCountryFlag.setImageDrawable(flag);
            }
        }
        if (!TextUtils.isEmpty(countryName)) {
            tvCountryName.setText(countryName);
        }
    }

    /**
     * Called from the permission callbacks. Only the last known location is read, and a null
     * result leaves the stored location unchanged.
     */
    @SuppressLint("MissingPermission")
    public final void requestLocation() {
        new LocationProvider(this)
                .getLastLocation(new OnLocationResultListener() {

                    @Override
                    public void onLocationResult(Location location) {

                        if (location != null) {
                            getPreferenceStore().saveLocation(location);
                        }
                    }
                });
    }

    /**
     * Starts the startup chain: each callback reloads the country views and reruns refreshConfig,
     * so each report sends the sign-up type request again.
     */
    public ConfigManager.Callback serverListener = new ConfigManager.Callback() {

        @Override
        public void onConfigResponseReceived() {
            // A new config and a still current cached one are handled the same way. The flow
            // continues with whatever country configManager currently reports.
            selectedCountry = configManager.getSelectedCountry();
            updateCountryViews();
            refreshConfig();
        }

        @Override
        public void onConfigVersionResponseReceived() {
            selectedCountry = configManager.getSelectedCountry();
            updateCountryViews();
            refreshConfig();
        }
    };

}
