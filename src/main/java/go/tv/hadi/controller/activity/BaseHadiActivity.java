/*
 * Base class for the app's screens. It sets up analytics, the config, socket-status snackbars,
 * error dialogs and the authenticate request. initData fills the tracker, the Firebase instance,
 * the shared analytics manager and appConfig; onViewsReady then picks a screen title from the
 * concrete subclass and sends a screen view. onPauseActions schedules the active-event heartbeat
 * to stop 3 seconds later, and onResumeActions cancels that and restarts the heartbeat if needed.
 * onResume and onPause register and unregister two local receivers, which show or dismiss the
 * single snackbar held in snackbar.
 */
package go.tv.hadi.controller.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.zennenix.sdk.core.support.ColendiErrorMessages;
import com.zennenix.sdk.core.support.ConnectivityUtils;
import com.zennenix.sdk.core.support.DeviceInfo;
import com.zennenix.sdk.core.support.DeviceUtils;
import com.zennenix.sdk.core.support.KeyboardUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import go.tv.hadi.R;
import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.controller.dialog.ColendiErrorDialog;
import go.tv.hadi.manager.ConfigManager;
import go.tv.hadi.manager.GameLogManager;
import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import go.tv.hadi.model.constant.AnalyticsScreenTitle;
import go.tv.hadi.model.constant.BroadcastEvent;
import go.tv.hadi.model.constant.GameLogEventType;
import go.tv.hadi.model.entity.Country;
import go.tv.hadi.model.request.AuthenticateRequest;
import go.tv.hadi.utility.Security;
import go.tv.hadi.view.widget.Snack;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseHadiActivity extends BaseActivity {

    /**
     * Static, so every activity shares whatever the latest initData stored here. The static
     * handler reaches it through getGoogleAnalyticsEventManager.
     */
    public static GoogleAnalyticsEventManager googleAnalyticsEventManager;
    /**
     * Taken from getApp().getTracker() in initData; onViewsReady null-checks it before sending a
     * screen view.
     */
    public Tracker analyticsTracker;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Stays null until onViewsReady assigns it, which is why onPauseActions and onResumeActions
     * check it before logging.
     */
    public GameLogManager gameLogger;
    // Runs a delayed message once the app has been in the background for a while
    public static Handler backgroundHandler = new Handler() {

        // Ignores what the message holds. onPauseActions posts message 0 with a 3000 ms delay and
        // onResumeActions removes it, so the heartbeat stops only when no resume comes within
        // those 3 seconds.
        @Override
        public void handleMessage(Message msg) {
            // Reads the static manager at delivery time, so the stop call goes to whichever
            // instance the latest initData stored.
            if (getGoogleAnalyticsEventManager() != null) {
                getGoogleAnalyticsEventManager().stopSendActiveEvent();
            }
        }
    };

    public ConfigManager appConfig;
    /**
     * At most one socket snackbar exists at a time: both show methods create one only while this
     * is null, and dismissSnackbar resets it.
     */
    public Snackbar snackbar;

    public static GoogleAnalyticsEventManager getGoogleAnalyticsEventManager() {
        return googleAnalyticsEventManager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        analyticsTracker = getApp().getTracker();
        firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
        // Every activity's initData overwrites the shared static field with the result of
        // GoogleAnalyticsEventManager.getInstance(appContext).
        googleAnalyticsEventManager = GoogleAnalyticsEventManager.getInstance(appContext);

        // SplashActivity gets a new ConfigManager and every other screen the current one. Anything
        // that reads appConfig depends on initData having run first.
        if (thisActivity instanceof SplashActivity) {
            appConfig = ConfigManager.newInstance(appContext);
        } else {
            appConfig = ConfigManager.getInstance(appContext);
        }
    }

    public ConfigManager getAppConfig() {
        return appConfig;
    }

    public void dismissSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
            // Clearing the reference lets the next showConnectedSnackbar or
            // showDisconnectedSnackbar build a new one.
            snackbar = null;
        }
    }

    /**
     * Shorthand that always sends the request with lock set to true.
     */
    public void authenticate(boolean isInitial) {
        authenticateRequest(isInitial, true);
    }

    /**
     * All fields except the push token are read now, on the calling thread. The callback captures
     * them, so the nonce and the hash match the moment of the call, not the moment the token
     * arrives. appConfig must already be set by initData and hold a selected country, because
     * country.getCode() is called inside the callback.
     */
    public void authenticateRequest(boolean isInitial, boolean lock) {
        Country country = appConfig.getSelectedCountry();
        String adId = getApp().getAdvertisingId();
        String mobileNo = getPreferenceStore().getPhoneNumber();
        String deviceId = DeviceInfo.getDeviceId(appContext);
        // Concatenating with an empty string turns the int version code into its decimal text.
        String appVersion = "" + DeviceInfo.getAppVersionCode(appContext);
        String osVersion = "" + Build.VERSION.SDK_INT;
        String model = DeviceInfo.getDeviceModel(appContext);
        String deviceType = DeviceUtils.getDeviceType();
        String carrier = DeviceInfo.getCarrierName(appContext);
        String lang = Locale.getDefault().getLanguage();
        // The security hash is the SHA-256 of the verification code held in the preference store;
        // the same value is also mixed into the auth key below.
        String securityHash = Security.toSHA256(getPreferenceStore().getVerificationCode());
        // Unix time in whole seconds, by integer division: 12345678 ms gives "12345".
        String nonce = "" + System.currentTimeMillis() / 1000;

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                // Both a successful and a failed token fetch reach this block; only pushId depends
                // on success.
                if (task.isComplete()) {
                    // The auth key is the encrypted concatenation of the identifying fields
                    String input = deviceType + deviceId + securityHash + mobileNo + nonce;
                    // Reordering the concatenated fields yields a different key for the same data.
                    // Line breaks in the encrypted output are removed so the key is a single line.
                    String encryptedMessage = Security.getInstance(appContext).encrypt(input).replace("\n", "");
                    // Without Google Play services the token fetch fails, and getResult would throw.
                    String pushId = task.isSuccessful() ? task.getResult() : null;
                    AuthenticateRequest request = new AuthenticateRequest();
                    request.setInitial(isInitial);
                    request.setAdId(adId);
                    request.setMobileNo(mobileNo);
                    request.setDeviceId(deviceId);
                    request.setAppVersion(appVersion);
                    request.setOsVersion(osVersion);
                    request.setDeviceModel(model);
                    request.setCarrier(carrier);
                    request.setLang(lang);
                    request.setSecurityHash(securityHash);
                    request.setNonce(nonce);
                    request.setAuthKey(encryptedMessage);
                    request.setPushId(pushId);
                    request.setDeviceType(deviceType);
                    request.setCountry(country.getCode());

                    // The request is sent even when pushId is null; lock is passed through
                    // unchanged.
                    trackServiceRequestWithLock(request, lock);
                }
            }
        });
    }

    /**
     * A resource id of 0 means "no text" and becomes null. For example, showAlertDialogRes(msgId,
     * okId, 0, l) gives a dialog with a message, a positive text and a null negative text.
     */
    public void showAlertDialogRes(int message, int positiveText, int negativeText, AlertDialog.AlertDialogListener listener) {
        String messageText = message == 0 ? null : getString(message);
        String positiveButtonText = positiveText == 0 ? null : getString(positiveText);
        String negativeButtonText = negativeText == 0 ? null : getString(negativeText);

        showAlertDialog(messageText, positiveButtonText, negativeButtonText, listener);
    }

    public void showAlertDialog(String message, String positiveText, String negativeText, AlertDialog.AlertDialogListener listener) {
        AlertDialog dialog = new AlertDialog();
        dialog.setMessage(message);
        dialog.setPositiveText(positiveText);
        dialog.setNegativeText(negativeText);
        dialog.setListener(listener);

        // The dialog is added as a fragment through the base class rather than shown with a tag.
        addFragment(dialog);
    }

    /**
     * If the reconnecting snackbar is already showing, this does nothing, so its text is not
     * switched to the network message.
     */
    public void showDisconnectedSnackbar() {
        if (snackbar == null) {
            snackbar = Snack.socketInfo(thisActivity, getString(R.string.check_your_network_connection_message), "", null, Snackbar.LENGTH_INDEFINITE);
        }
    }

    /**
     * The error code is turned into a message by ColendiErrorMessages for the current context,
     * then shown in a ColendiErrorDialog with no tag.
     */
    public void showErrorCodeDialog(int errorCode) {
        ColendiErrorMessages helper = ColendiErrorMessages.getInstance();
        String message = helper.getMessage(appContext, errorCode);
        ColendiErrorDialog dialog = new ColendiErrorDialog(message);
        dialog.show(thisActivity.getSupportFragmentManager(), null);
    }

    /**
     * Expects a JSON object with an integer errorCode, for example {"errorCode": 12}, which shows
     * the message for 12. Malformed JSON, a missing key or a non-numeric value throws
     * JSONException, and the generic unexpected-error text is shown instead.
     */
    public void showErrorResponseDialog(String responseData) {
        try {
            JSONObject response = new JSONObject(responseData);
            int errorCode = response.getInt("errorCode");
            ColendiErrorMessages helper = ColendiErrorMessages.getInstance();
            String message = helper.getMessage(appContext, errorCode);
            ColendiErrorDialog dialog = new ColendiErrorDialog(message);
            dialog.show(getSupportFragmentManager(), null);
        } catch (JSONException e) {
            String message = thisActivity.getString(R.string.unexpected_error_message);
            showErrorMessageDialog(message);
        }
    }

    public void showErrorMessageDialog(String message) {
        ColendiErrorDialog dialog = new ColendiErrorDialog(message);
        dialog.show(getSupportFragmentManager(), null);
    }

    public void showConnectedSnackbar() {
        if (snackbar == null) {
            snackbar = Snack.socketInfo(thisActivity, getString(R.string.socket_reconnecting), "", null, Snackbar.LENGTH_INDEFINITE);
        }
    }

    /**
     * The instanceof chain takes the first match, and instanceof also matches subclasses, so
     * branch order decides the title when screen classes extend one another. MainActivity and
     * NewMainActivity both report MAIN, and a screen not listed keeps the empty title.
     */
    @Override
    public void onViewsReady() {
        gameLogger = GameLogManager.getInstance();

        String screenViewTitle = "";

        if (thisActivity instanceof SplashActivity) {
            screenViewTitle = AnalyticsScreenTitle.SPLASH.getApiValue();
        } else if (thisActivity instanceof PhoneNumberActivity) {
            screenViewTitle = AnalyticsScreenTitle.PHONE.getApiValue();
        } else if (thisActivity instanceof TurkcellWebViewActivity) {
            screenViewTitle = AnalyticsScreenTitle.TURKCELL_WEB_VIEW.getApiValue();
        } else if (thisActivity instanceof SmsVerificationActivity) {
            screenViewTitle = AnalyticsScreenTitle.SMS_VERIFY.getApiValue();
        } else if (thisActivity instanceof MainActivity) {
            screenViewTitle = AnalyticsScreenTitle.MAIN.getApiValue();
        } else if (thisActivity instanceof GameActivity) {
            screenViewTitle = AnalyticsScreenTitle.GAME.getApiValue();
        } else if (thisActivity instanceof AboutActivity) {
            screenViewTitle = AnalyticsScreenTitle.ABOUT.getApiValue();
        } else if (thisActivity instanceof LeaderboardActivity) {
            screenViewTitle = AnalyticsScreenTitle.LEADERBOARD.getApiValue();
        } else if (thisActivity instanceof BalanceActivity) {
            screenViewTitle = AnalyticsScreenTitle.BALANCE.getApiValue();
        } else if (thisActivity instanceof BalancePaycellActivity) {
            screenViewTitle = AnalyticsScreenTitle.BALANCE_PAYCELL.getApiValue();
        } else if (thisActivity instanceof AccountOperationsActivity) {
            screenViewTitle = AnalyticsScreenTitle.ACCOUNT_OPERATIONS.getApiValue();
        } else if (thisActivity instanceof TransferActivity) {
            screenViewTitle = AnalyticsScreenTitle.TRANSFER.getApiValue();
        } else if (thisActivity instanceof ContactActivity) {
            screenViewTitle = AnalyticsScreenTitle.CONTACT.getApiValue();
        } else if (thisActivity instanceof SuggestQuestionActivity) {
            screenViewTitle = AnalyticsScreenTitle.SUGGEST_QUESTION.getApiValue();
        } else if (thisActivity instanceof NewMainActivity) {
            screenViewTitle = AnalyticsScreenTitle.MAIN.getApiValue();
        } else if (thisActivity instanceof StreamingActivity) {
            screenViewTitle = AnalyticsScreenTitle.STREAMING.getApiValue();
        } else if (thisActivity instanceof FastPayBalanceActivity) {
            screenViewTitle = AnalyticsScreenTitle.FAST_PAY_BALANCE.getApiValue();
        } else if (thisActivity instanceof FastPayInformationInputActivity) {
            screenViewTitle = AnalyticsScreenTitle.FAST_PAY_INFORMATION.getApiValue();
        } else if (thisActivity instanceof FastPaySuccesfulResultActivity) {
            screenViewTitle = AnalyticsScreenTitle.FAST_PAY_SUCCESS.getApiValue();
        }

        // An empty title sends nothing to either analytics service.
        if (!TextUtils.isEmpty(screenViewTitle)) {
            if (analyticsTracker != null) {
                analyticsTracker.setScreenName(screenViewTitle);
                analyticsTracker.send(new HitBuilders.ScreenViewBuilder().build());
            }

            if (firebaseAnalytics != null) {
                firebaseAnalytics.setCurrentScreen(thisActivity, screenViewTitle, null);
            }
        }
    }

    @Override
    public void onPauseActions() {
        Adjust.onPause();

        if (gameLogger != null) {
            gameLogger.addEvent(GameLogEventType.APP_ENTER_BACKGROUND);
        }

        if (backgroundHandler != null) {
            // Message 0 with a 3000 ms delay is what backgroundHandler treats as "stop the
            // heartbeat".
            backgroundHandler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    @Override
    public void onResumeActions() {
        Adjust.onResume();

        if (gameLogger != null) {
            gameLogger.addEvent(GameLogEventType.APP_DID_BECOME);
        }

        if (backgroundHandler != null) {
            // Removes a stop still pending from a pause less than 3 seconds ago, so a quick switch
            // away and back keeps the heartbeat running.
            backgroundHandler.removeMessages(0);
        }

        // Starts the heartbeat only when it is not running.
        if (googleAnalyticsEventManager != null && !googleAnalyticsEventManager.isRunning()) {
            googleAnalyticsEventManager.startSendActiveEvent();
        }
    }

    @Override
    public void onPause() {
        // The keyboard is hidden before the screen leaves the foreground.
        KeyboardUtils.hideKeyboard(appContext);

        // Unregistering here pairs with the registration in onResume, so both receivers get socket
        // broadcasts only while this screen is resumed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(socketConnectedReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(socketErrorReceiver);

        super.onPause();
    }

    @Override
    public void onResume() {
        // Filters use the broadcast names from BroadcastEvent; the sender must use the same action
        // strings.
        LocalBroadcastManager.getInstance(this).registerReceiver(socketConnectedReceiver, new IntentFilter(BroadcastEvent.SOCKET_CONNECTED.getApiValue()));
        LocalBroadcastManager.getInstance(this).registerReceiver(socketErrorReceiver, new IntentFilter(BroadcastEvent.ON_SOCKET_ERROR.getApiValue()));

        super.onResume();
    }

    /**
     * Local Broadcast Receivers
     * ****************************************************************************************************************
     * ****************************************************************************************************************
     */

    public BroadcastReceiver socketConnectedReceiver = new BroadcastReceiver() {

        // A successful socket connection removes whichever socket snackbar is showing.
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissSnackbar();
        }
    };

    public BroadcastReceiver socketErrorReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // If the device still has a network, the error is treated as a socket reconnect;
            // otherwise the user is asked to check the connection.
            if (ConnectivityUtils.isConnected(context)) {
                showConnectedSnackbar();
            } else {
                showDisconnectedSnackbar();
            }
        }
    };
}
