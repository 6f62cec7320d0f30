/*
 * Home screen that authenticates on startup. On success it sends stored logs, sends users without
 * a username back to the splash screen, creates the billing helper and sends the stored location.
 * Request outcomes come back through onRequestSuccess and onRequestError, keyed by ApiMethod. When
 * billing finishes initializing, validatePurchase resends a stored purchase that is still waiting
 * for validation, and only a successful validation clears it. Three Handlers delay work: join taps
 * are blocked for one second, the tutorial starts after two seconds, and the earn-joker dialog is
 * deferred when another screen is in front; pause and final cleanup remove their pending messages.
 */
package go.tv.hadi.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.SkuDetails;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.manager.api.ErrorResponse;
import go.tv.hadi.manager.IAPLogManager;
import com.zennenix.sdk.core.support.AppNavigator;
import com.zennenix.sdk.core.support.GeoPoint;
import go.tv.hadi.manager.BillingManager;
import com.zennenix.sdk.core.support.DeviceInfo;
import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.R;
import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.controller.dialog.EarnJokerDialog;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.constant.IAPLogEventType;
import go.tv.hadi.model.constant.LoginState;
import go.tv.hadi.model.entity.GameLog;
import go.tv.hadi.model.entity.GameLogHashMap;
import go.tv.hadi.model.entity.IAPLog;
import go.tv.hadi.model.entity.IAPLogEventContent;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.entity.socket.EarnJoker;
import go.tv.hadi.model.request.GoogleValidatePurchaseRequest;
import go.tv.hadi.model.request.SaveLogsRequest;
import go.tv.hadi.model.request.UpdateLocationRequest;
import go.tv.hadi.model.response.AuthenticateResponse;
import go.tv.hadi.model.response.BaseResponse;

import java.util.HashMap;

public class MainActivity extends BaseHadiActivity implements View.OnClickListener {
    @BindView(R.id.ib_options)
    public ImageButton ibOptions;

    @BindView(R.id.btn_join)
    public Button btnJoin;

    @BindView(R.id.tv_live)
    public TextView tvLive;

    @BindView(R.id.ib_about)
    public ImageButton ibAbout;

    @BindView(R.id.btn_notify)
    public Button btnNotify;

    public User user;

    /**
     * Set true only in onAuthenticated after the username check, and false on a 401 authentication
     * error.
     */
    public boolean authenticated;

    /**
     * Passed to openAppSettings from the notify dialog and matched in onActivityResult, where
     * RESULT_OK hides the notify button.
     */
    public static int requestCode = 123;

    public IAPLogManager iapLogger;
    /**
     * Static, so it survives across instances; when true, onResumeActions authenticates again with
     * false, and a join tap resets it.
     */
    public static boolean skipReload;
    public GoogleAnalyticsEventManager eventLogger;
    public FirebaseAnalytics analytics;
    public GeoPoint location;

    public BillingManager billingHelper;


    public boolean comingFromRegister;

    /**
     * Any message marks the tutorial as pending and opens TutorialActivity; onPauseActions removes
     * queued messages, so leaving within the two-second delay cancels the launch.
     */
    public Handler tutorialHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            tutorialPending = true;
            startActivity(new Intent(appContext, TutorialActivity.class));
        }
    };

    public boolean tutorialPending;
    /**
     * Stops scheduleEarnJoker from queuing a second tutorial message; cleared on pause so the next
     * resume can schedule again.
     */
    public boolean earnJokerScheduled;
    /**
     * Set when a joker message arrives while a screen other than this one or GameActivity is
     * active; onResumeActions shows the dialog and clears it.
     */
    public boolean earnJokerPending;

    public EarnJoker earnJoker;


    /**
     * Only the initialized callback acts: it retries validation of a stored purchase. Purchase,
     * restore and error callbacks do nothing here.
     */
    public BillingManager.BillingCallback billingListener = new BillingManager.BillingCallback() {
        @Override
        public void OnProductPurchased(String productId, PurchaseInfo purchaseInfo) {

        }

        @Override
        public void OnProductRestored(SkuDetails skuDetails, PurchaseInfo purchaseInfo) {

        }

        @Override
        public void OnBillingError(int responseCode) {

        }

        @Override
        public void OnBillingProcessorInitializedError() {

        }

        @Override
        public void OnBillingProcessorInitialized() {
            validatePurchase();
        }
    };


    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }


    @Override
    public void initViews() {
        ibOptions.setOnClickListener(this);
        btnJoin.setOnClickListener(this);
        ibAbout.setOnClickListener(this);
        btnNotify.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        eventLogger = GoogleAnalyticsEventManager.getInstance(appContext);
        analytics = FirebaseAnalytics.getInstance(appContext);
        iapLogger = IAPLogManager.getInstance(appContext);

        comingFromRegister = getIntent().getBooleanExtra("extra.isComingFromRegister",false);
        location = getPreferenceStore().getLocation();
    }

    @Override
    public void onRequestError(ApiMethod method, ErrorResponse error) {
        super.onRequestError(method, error);

        if (ApiMethod.AUTHENTICATE == method) {
            // The null checks make errors with no network response count as ordinary failures, so
            // only an HTTP 401 takes the unauthorized path.
            boolean isNotAuthorized = (error.getError() != null
                    && error.getError().networkResponse != null
                    && error.getError().networkResponse.statusCode == 401);

            if (isNotAuthorized) {
                showUnauthorizedDialog();
                authenticated = false;
                getApp().setAuthenticated(authenticated);
            } else {
                // Any other authentication failure opens the location dialog, whose retry sends
                // the stored location again.
                showLocationDialog();
            }
        }
        else if(ApiMethod.VALIDATE_PURCHASE_GOOGLE == method) {
            // A failed validation is only logged; the waiting request stays stored, so the next
            // validatePurchase sends it again.
            IAPLogEventContent logEventContent = IAPLogEventContent.createIAPLogEventContent(error);
            iapLogger.addEvent(IAPLogEventType.IN_APP_API_RESPONSE, logEventContent);
        }
    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response) {
        if (ApiMethod.AUTHENTICATE == method) {
            onAuthenticated((AuthenticateResponse) response);
        }else if (ApiMethod.SAVE_LOGS == method) {
            // Stored logs are removed only after the server confirms SAVE_LOGS, so a failed upload
            // leaves them to send later.
            iapLogger.removeLogs();
        }
        else if (ApiMethod.VALIDATE_PURCHASE_GOOGLE == method){
            GoogleValidatePurchaseRequest request = (GoogleValidatePurchaseRequest)response.getRequest();
            // Clearing the stored request stops validatePurchase from sending this purchase again
            // after the next billing initialization.
            getPreferenceStore().saveWaitingPurchaseRequest(null);
            IAPLogEventContent logEventContent = IAPLogEventContent.createIAPLogEventContent(response);
            iapLogger.addEvent(IAPLogEventType.IN_APP_API_RESPONSE, logEventContent);
        }
    }

    @Override
    public void onFinalCleanup() {
        super.onFinalCleanup();

        // Queued messages would otherwise touch views or open dialogs after cleanup;
        // tutorialHandler is emptied in onPauseActions instead.
        joinHandler.removeMessages(0);
        earnJokerHandler.removeMessages(0);
        if (eventLogger != null) eventLogger.stopSendActiveEvent();
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();

        // Device info is set up before the authenticate call that follows in this method.
        DeviceInfo.init(appContext);

        btnNotify.setVisibility(View.GONE);

        //authenticate
        authenticate(true);

    }

    @Override
    public void onPauseActions() {
        super.onPauseActions();

        tutorialHandler.removeMessages(0);
        earnJokerScheduled = false;
    }

    @Override
    public void onResumeActions() {
        super.onResumeActions();

        boolean isTutorialDone = getPreferenceStore().isTutorialWatched();

        // Authenticating again here refreshes the session when this screen is returned to while
        // skipReload is set.
        if (skipReload) {
            authenticate(false);
        }

        // Show an earn joker dialog that was deferred while another screen was active.
        if (earnJokerPending) {
            showEarnJokerDialog(earnJoker);
            earnJokerPending = false;
        }

        // scheduleEarnJoker checks the tutorial flag again itself, so this outer check only avoids
        // a needless call.
        if (!isTutorialDone) {
            scheduleEarnJoker();
        }
    }

    /**
     * Schedules the tutorial screen for users coming from registration who have not finished it yet.
     */
    public final void scheduleEarnJoker() {
        boolean isTutorialDone = getPreferenceStore().isTutorialWatched();

        // Nothing is queued if a message is already pending or the tutorial was watched; only
        // users launched with extra.isComingFromRegister true get the message, 2000 ms later.
        if (earnJokerScheduled || isTutorialDone) return;

        if (comingFromRegister) {
            earnJokerScheduled = true;
            tutorialHandler.sendEmptyMessageDelayed(0, 2000L);
        }
    }

    public final void onAuthenticated(AuthenticateResponse response) {
        // send stored logs if the server enables it
        if (response.isSendLogsEnabled()) {
            sendLogs();
        }

        // users without a username go back through the login flow
        user = getApp().getCurrentUser();
        // TextUtils.isEmpty is true for both null and "", and the return comes before
        // authenticated is set, so billing and the location update are skipped.
        if (TextUtils.isEmpty(user.getUsername())) {
            getPreferenceStore().saveLoginState(LoginState.USERNAME_NOT_ENTERED);
            navigateToSplash();
            return;
        }

        authenticated = true;

        // A new billing helper is made on every successful authentication; onStop calls
        // onDestroyed on it.
        billingHelper = new BillingManager(appContext, billingListener);

        // The location was read once in initData from the preference store; when none is stored,
        // no update is sent.
        if (location != null) {
            updateLocation(location);
        }

    }

    /**
     * Clears the stored login state, verification code, user and phone number, then returns to the
     * splash screen; the unauthorized dialog's button calls it.
     */
    public final void logoutUser() {
        getPreferenceStore().saveLoginState(LoginState.LOGOUT);
        getPreferenceStore().saveVerificationCode(null);
        getPreferenceStore().saveUser(null);
        getPreferenceStore().savePhoneNumber(null);
        navigateToSplash();
    }


    public final void sendLogs() {
        // Game logs and the IAP log are read separately, and either one alone is enough to send a
        // request.
        HashMap<Integer, GameLog> log = getPreferenceStore().getGameLogs();
        IAPLog iapLog = getPreferenceStore().getIapLog();

        // if there are no logs, return
        if (log == null && iapLog == null) return;

        SaveLogsRequest request = new SaveLogsRequest();
        if (log != null) {
            request.setLog(new GameLogHashMap(log));
        }
        if (iapLog != null) {
            // The install date goes into the IAP log first; removeLogs clears it once SAVE_LOGS succeeds.
            iapLogger.addLaunchDateEvent();
            // The IAP log is read from the store again so the request carries it as stored after
            // the launch-date event was added.
            request.setIAPLog(getPreferenceStore().getIapLog());
        }

        trackServiceRequest(request);
    }



    public final void validatePurchase() {
        // A purchase waiting for validation is kept in preferences; the product is consumed and
        // the stored request is resent, and the reply arrives as VALIDATE_PURCHASE_GOOGLE.
        GoogleValidatePurchaseRequest request = getPreferenceStore().getWaitingPurchaseRequest();
        if (request != null){
            String productId = request.getProductId();
            billingHelper.consumeProduct(productId);
            trackServiceRequest(request);
        }
    }

    public final void updateLocation(GeoPoint location) {
        UpdateLocationRequest request = new UpdateLocationRequest();
        // Coordinates are sent as strings by joining them with "", so a latitude of 41.0 becomes
        // "41.0".
        request.setLatitude(location.getLatitude() + "");
        request.setLongitude(location.getLongitude() + "");

        trackServiceRequest(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The field is named explicitly because the parameter with the same name hides the static
        // field.
        if (requestCode == MainActivity.requestCode && resultCode == RESULT_OK) {
            btnNotify.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the join button clickable again; the join tap queues this message with a 1000 ms
     * delay.
     */
    public Handler joinHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            btnJoin.setClickable(true);
        }
    };

    @Override
    public void onClick(View v) {
        if (ibOptions == v) {
            eventLogger.sendEvent(
                    appContext.getString(R.string.evg_screen_personal), appContext.getString(R.string.evg_ui_action),AnalyticsActionTitle.MAIN_SCREEN_PROFILE_FROM_MORE.getApiValue());
            analytics.logEvent(AnalyticsActionTitle.MAIN_SCREEN_PROFILE_FROM_MORE.getApiValue(),null);

        } else if (btnJoin == v) {
            eventLogger.sendEvent(
                    appContext.getString(R.string.evg_screen_personal), appContext.getString(R.string.evg_ui_action),AnalyticsActionTitle.MAIN_SCREEN_JOIN_GAME.getApiValue());
            analytics.logEvent(AnalyticsActionTitle.MAIN_SCREEN_JOIN_GAME.getApiValue(),null);
            // The button stays unclickable for one second so repeated taps in that time are
            // ignored.
            btnJoin.setClickable(false);
            joinHandler.sendEmptyMessageDelayed(0,1000);

            skipReload = false;

        } else if (ibAbout == v) {
            // About opens only once the app is marked as authenticated; otherwise the tap does
            // nothing.
            if (getApp().isAuthenticated()) {
                startActivity(new Intent(appContext, AboutActivity.class));
            }
        } else if (btnNotify == v) {
            showNotifyDialog();
        }
    }

    @Override
    public void onStop() {
        // The billing helper exists only after a successful authentication, hence the null check.
        if (billingHelper != null) {
            billingHelper.onDestroyed();
        }
        super.onStop();
    }

    public final void showUnauthorizedDialog() {
        AlertDialog dialog = new AlertDialog();
        dialog.setMessage(getString(R.string.notice_unauthorized));
        dialog.setPositiveText(getString(R.string.action_close));
        dialog.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveClick() {
                // Closing the unauthorized notice logs the user out.
                logoutUser();
            }

            @Override
            public void onNegativeClick() {

            }
        });

        addFragment(dialog);
    }

    public final void showLocationDialog() {
        AlertDialog dialog = new AlertDialog();
        dialog.setMessage(getString(R.string.notice_location_error));
        dialog.setPositiveText(getString(R.string.action_retry));
        dialog.setNegativeText(getString(R.string.action_close));
        dialog.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onNegativeClick() {
                // Closing the location error dialog finishes this screen.
                finish();
            }

            @Override
            public void onPositiveClick() {
                // Retry resends the location only if one was stored; otherwise the dialog just
                // closes.
                if (location != null) {
                    updateLocation(location);
                }
            }
        });
        addFragment(dialog);
    }

    public final void showEarnJokerDialog(EarnJoker earnJoker) {
        EarnJokerDialog earnJokerDialog = new EarnJokerDialog();
        earnJokerDialog.setJoker(earnJoker);
        addFragment(earnJokerDialog);
    }

    public final void showNotifyDialog() {
        AlertDialog dialog = new AlertDialog();
        dialog.setMessage(getString(R.string.notice_notification));
        dialog.setPositiveText(getString(R.string.action_settings));
        dialog.setNegativeText(getString(R.string.action_cancel));
        dialog.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onNegativeClick() {

            }

            @Override
            public void onPositiveClick() {
                AppNavigator.openAppSettings(thisActivity, requestCode);
            }
        });
        addFragment(dialog);
    }

    /**
     * Ignores the message while GameActivity is in front, shows the dialog if this activity is
     * active, and otherwise defers it through earnJokerPending. The dialog uses the earnJoker
     * field as it is when the message runs.
     */
    public Handler earnJokerHandler = new Handler() {

        @Override
        public void handleMessage (Message msg) {
            if (BaseActivity.getActiveActivity() instanceof GameActivity) return;

            if (BaseActivity.getActiveActivity() instanceof MainActivity) {
                showEarnJokerDialog(earnJoker);
            } else {
                earnJokerPending = true;
            }
        }
    };

    @Override
    public void initListeners() {
        // The join button starts hidden, and the active-event sending started here is stopped in
        // onFinalCleanup.
        btnJoin.setVisibility(View.GONE);

        eventLogger.startSendActiveEvent();
    }


}
