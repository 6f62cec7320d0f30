/*
 * Ties each screen to a shared request pipeline, keyboard detection and a progress dialog.
 * onCreate registers requestCallback with the ApiManager singleton and allocates the tracking
 * lists. A state-restored instance is sent to the splash screen; otherwise onCreate runs the init
 * hooks and schedules onViewsReady after the first layout. Requests started through the track
 * methods are recorded in pendingRequests and, if locking, in lockingRequests, which drive the
 * progress dialog until requestCallback removes them on finish. Results reach the current activity
 * only, and flow to App, then the activity's own hooks, then the static globalRequestListeners.
 */
package go.tv.hadi.controller.activity;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelConfiguration;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.zennenix.sdk.core.support.AppNavigator;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.controller.dialog.BaseDialog;
import com.zennenix.sdk.core.support.BaseFragment;
import com.zennenix.sdk.core.support.ConnectivityUtils;
import com.zennenix.sdk.core.support.DebugLogger;
import com.zennenix.sdk.core.support.FragmentCallbacks;
import com.zennenix.sdk.core.support.LifecycleListener;
import com.zennenix.sdk.core.support.PreferenceStore2;
import com.zennenix.sdk.core.support.ToastUtils;
import com.google.android.material.snackbar.Snackbar;

import go.tv.hadi.App;
import go.tv.hadi.R;
import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.controller.dialog.ProgressDialog;
import go.tv.hadi.manager.api.ApiManager;
import go.tv.hadi.manager.api.ErrorResponse;
import go.tv.hadi.model.constant.AdjustEventType;
import go.tv.hadi.model.constant.ErrorType;
import go.tv.hadi.model.request.BaseRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.view.widget.Snack;
import go.tv.hadi.view.widget.Tost;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply a layout through getLayoutResId and override the empty hooks (init steps,
 * onViewsReady, keyboard, resume/pause actions, request results) rather than the lifecycle
 * methods.
 */
public abstract class BaseActivity extends AppCompatActivity implements FragmentCallbacks,
        LifecycleListener {

    /**
     * Set in onCreate and again in every onResume, so it holds the most recently created or
     * resumed instance; each instance's requestCallback compares itself against it to decide
     * whether to react.
     */
    public static BaseActivity currentActivity;
    /**
     * Shared by every instance and created by the first onCreate; each entry receives every result
     * the current activity's requestCallback passes on, in insertion order.
     */
    public static List<FragmentCallbacks> globalRequestListeners;
    /**
     * Shared list that sendEvent notifies after App and the sending activity; it is created in
     * onCreate, so it must exist before sendEvent or the add/remove helpers are used.
     */
    public static List<LifecycleListener> globalEventListeners;
    /**
     * Set true in onResume and false in onPause and returned by isAnyActivityResumed; the
     * per-instance keyboardVisible field holds the keyboard state instead.
     */
    public static boolean isKeyboardShowing;
    /**
     * True when onCreate received saved state; such an instance goes to the splash screen and
     * skips the init hooks, the resume and pause actions and onFinalCleanup.
     */
    public boolean restoredFromState = false;
    public Context appContext;
    public BaseActivity thisActivity;
    public PreferenceStore2 preferenceStore;
    public ApiManager networkManager;
    /**
     * Every method started through a track method that has not yet finished; duplicates are kept,
     * one per call.
     */
    public List<ApiMethod> pendingRequests;
    /**
     * Locking methods that keep the progress dialog up; the dialog is shown when this goes from
     * empty to one entry and closed when it is empty again.
     */
    public List<ApiMethod> lockingRequests;
    public ProgressDialog progressDialog;
    /**
     * True from onCreate, onStart or onActivityResult until onStop; showProgressDialog and
     * addFragment do nothing while it is false.
     */
    public boolean started;
    /**
     * Becomes true only once, after the first layout pass, just before onViewsReady; a restored
     * instance never sets it.
     */
    public boolean ready;
    /**
     * Parent for snackbars: the fragment_container view if the lookup finds one, otherwise the
     * content view.
     */
    public ViewGroup snackbarView;
    public ViewGroup contentView;
    /**
     * Per-instance keyboard state written only through setKeyboardShowing, so keyboard hooks fire
     * once per transition, not on every layout pass.
     */
    public boolean keyboardVisible;
    /**
     * Fragments told about keyboard changes after this activity's own onKeyboardShown or
     * onKeyboardHidden hook.
     */
    public List<BaseFragment> keyboardListeners;
    public boolean messageReceived;

    /**
     * Attached to the progress dialog each time it is shown; its body does nothing.
     */
    public DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
        }
    };

    //for listening framework events
    public FragmentCallbacks requestCallback = new FragmentCallbacks() {

        @Override
        public void onRequestError(ApiMethod method, ErrorResponse error) {
            // Results reaching a non-current instance are dropped before any message or listener
            // call.
            if (BaseActivity.this != getCurrentActivity()) {
                return;
            }
            // The config methods skip message rewriting and error display but still reach App and
            // the listeners below.
            if (ApiMethod.GET_CONFIG_VERSION != method &&
                    ApiMethod.GET_CONFIG_VERSION_2 != method &&
                    ApiMethod.GET_CONFIG_RESPONSE != method &&
                    ApiMethod.GET_CONFIG_RESPONSE_2 != method) {

                String message = error.getMessage();

                if (message != null) {
                    DebugLogger.log("onErrorResponse: " + message);
                }

                ErrorType errorType = error.getErrorType();
                String errorText;

                // A NO_CONNECTION error with connectivity up reads as server_not_responding and
                // without it as error_no_connection; every other type becomes error_unexpected.
                if (ErrorType.NO_CONNECTION == errorType) {
                    if (ConnectivityUtils.isConnected(appContext)) {
                        errorText = getString(R.string.server_not_responding);
                    } else {
                        errorText = getString(R.string.error_no_connection);
                    }
                } else {
                    errorText = getString(R.string.error_unexpected);
                }

                // The raw message was only logged; App and listeners now see the localized text.
                error.setMessage(errorText);

                // Methods flagged as specific show their own errors, so nothing is displayed for
                // them here.
                if (!method.isSpesificError()) {
                    if (error.getError().getCause() != null) {
                        message = error.getError().getCause().getLocalizedMessage();
                    } else {
                        message = "";
                    }

                    // A cause message containing "interrupt" in any case, such as "Thread
                    // INTERRUPTED", hides the error; a missing cause gives an empty message, which
                    // is shown.
                    if (message == null || !message.toLowerCase().contains("interrupt")) {
                        showErrorTextOf(BaseActivity.this, method, errorText);
                    }
                }
            }

            // Dispatch order: App first, then this activity's overridable hook, then each global
            // listener.
            getApp().onRequestError(method, error);
            BaseActivity.this.onRequestError(method, error);

            for (FragmentCallbacks callback : getGlobalRequestListeners()) {
                callback.onRequestError(method, error);
            }
        }

        @Override
        public void onRequestSuccess(ApiMethod method, BaseResponse response) {
            //ignore events if not active
            if (BaseActivity.this != getCurrentActivity()) {
                return;
            }
            // A null response only shows the generic error; no success or error callback is sent
            // for it.
            if (response == null) {
                showErrorMessageOf(BaseActivity.this, method, R.string.error_unexpected);
            } else if (response.isError()) {
                // A non-empty server message is shown only for non-specific methods, while an
                // empty or missing message shows the generic error even for specific ones; a
                // specific method with a message shows nothing.
                if (!method.isSpesificError() && response.getMessage() != null && !response.getMessage().isEmpty()) {
                    showErrorTextOf(BaseActivity.this, method, response.getMessage());
                } else if (response.getMessage() == null || response.getMessage().isEmpty()) {
                    showErrorMessageOf(BaseActivity.this, method, R.string.error_unexpected);
                }

                // Server-reported failures go down the error path too; only the message and the
                // originating request are copied from the response.
                ErrorResponse error = new ErrorResponse();
                error.setMessage(response.getMessage());

                error.setRequest(response.getRequest());

                getApp().onRequestError(method, error);
                BaseActivity.this.onRequestError(method, error);

                for (FragmentCallbacks callback : getGlobalRequestListeners()) {
                    callback.onRequestError(method, error);
                }

            } else {
                // Only a non-null response without the error flag counts as success.
                getApp().onRequestSuccess(method, response);
                BaseActivity.this.onRequestSuccess(method, response);

                for (FragmentCallbacks callback : getGlobalRequestListeners()) {
                    callback.onRequestSuccess(method, response);
                }
            }
        }

        @Override
        public void onRequestFinish(ApiMethod method) {
            // Bookkeeping runs for every activity, even one that is not current, so its dialog
            // still closes. remove drops one occurrence, so a method tracked twice needs two
            // finishes.
            getPendingRequests(BaseActivity.this).remove(method);
            if (method.isLocker()) {
                getLockingRequests(BaseActivity.this).remove(method);
                // The dialog closes only when the last locking request has finished.
                if (getLockingRequests(BaseActivity.this).size() == 0) {
                    dismissProgressDialog();
                }
            }

            // The per-activity bookkeeping above has already run; listener dispatch is limited to
            // the current activity.
            if (BaseActivity.this == getCurrentActivity()) {
                getApp().onRequestFinish(method);
                BaseActivity.this.onRequestFinish(method);

                for (FragmentCallbacks callback : getGlobalRequestListeners()) {
                    callback.onRequestFinish(method);
                }
            }
        }
    };

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // System bar heights come from the platform's dimen resources and count as 0 when the
            // resource is missing.
            int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            int navigationBarHeight = 0;
            if (resourceId > 0) {
                navigationBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

            // rect will be populated with the still visible area of the window.
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

            //check for keyboard shown state
            int heightDiff = getContentView(BaseActivity.this).getRootView().getHeight() - (statusBarHeight + navigationBarHeight + rect.height());
            boolean keyboardShown = (heightDiff > 0);
            // Hooks fire only on a state change, so repeated layout passes with the keyboard open
            // don't call them again.
            if (!keyboardShown && isKeyboardShowingOf(BaseActivity.this)) { //dismissed
                setKeyboardShowing(BaseActivity.this, false);
                onKeyboardHidden();

                for (BaseFragment listener : getKeyboardListeners(BaseActivity.this)) {
                    listener.onKeyboardHidden();
                }
            } else if (keyboardShown && !isKeyboardShowingOf(BaseActivity.this)) { //get keyboard height
                setKeyboardShowing(BaseActivity.this, true);
                onKeyboardShown(heightDiff);

                for (BaseFragment listener : getKeyboardListeners(BaseActivity.this)) {
                    listener.onKeyboardShown(heightDiff);
                }
            }
        }
    };

    public BaseActivity() {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                setMessageReceived(BaseActivity.this, true);
            }
        };
    }

    /**
     * The method's toast flag picks a toast or a snackbar; showErrorText applies the same rule to
     * a ready-made string.
     */
    public final void showErrorMessage(ApiMethod method, int errorResId) {
        if (method.isToastMessage()) {
            Tost.error(thisActivity, errorResId);
        } else {
            Snack.error(thisActivity, errorResId);
        }
    }

    public final void showErrorText(ApiMethod method, String errorText) {
        if (method.isToastMessage()) {
            Tost.error(thisActivity, errorText);
        } else {
            Snack.error(thisActivity, errorText);
        }
    }

    /**
     * -1 means no layout: onCreate then skips setContentView and the ButterKnife binding, and the
     * subclass builds its own views.
     */
    public int getLayoutResId() {
        return -1;
    }

    /**
     * onCreate calls this, then initData, initViews and initListeners, in that order, and only
     * when not restored from state.
     */
    public void initPresenters() {

    }

    public void initData(Bundle savedInstanceState) {

    }

    public void initViews() {

    }

    public void initListeners() {

    }

    /**
     * Returns the static flag that onResume sets true and onPause sets false.
     */
    public static boolean isAnyActivityResumed() {

        return isKeyboardShowing;
    }

    /**
     * Returns the same field as getActiveActivity.
     */
    public static BaseActivity getCurrentActivity() {

        return currentActivity;
    }

    public static BaseActivity getActiveActivity() {

        return currentActivity;
    }

    //internal events
    @Override
    public void onEvent(String eventName, Object... args) {

    }

    //global data events
    @Override
    public void onRequestFinish(ApiMethod method) {

    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response) {

    }

    /**
     * An AUTHENTICATE failure whose network response has status 505 opens the session-expired
     * dialog; an override that skips super loses this.
     */
    @Override
    public void onRequestError(ApiMethod method, ErrorResponse error) {

        boolean sessionExpired = ApiMethod.AUTHENTICATE == method && error != null && error.getError() != null &&
                error.getError().networkResponse != null &&
                error.getError().networkResponse.statusCode == 505;
        if (sessionExpired) {
            showSessionExpiredDialog();
        }
    }

    /**
     * The event goes to App, then this activity, then each shared event listener, in that order.
     */
    public void sendEvent(String eventName, Object... args) {
        getApp().onEvent(eventName, args);
        onEvent(eventName, args);
        for (LifecycleListener listener : globalEventListeners) {
            listener.onEvent(eventName, args);
        }
    }

    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    public static ViewGroup getContentView(BaseActivity activity) {
        return activity.contentView;
    }

    public static boolean isKeyboardShowingOf(BaseActivity baseActivity) {
        return baseActivity.keyboardVisible;
    }

    /**
     * Returns the value just stored; setReady does the same for the ready flag.
     */
    public static boolean setKeyboardShowing(BaseActivity baseActivity, boolean keyboardVisible) {
        baseActivity.keyboardVisible = keyboardVisible;
        return baseActivity.keyboardVisible;
    }

    public static boolean setReady(BaseActivity baseActivity, boolean ready) {
        baseActivity.ready = ready;
        return baseActivity.ready;
    }

    public static List<BaseFragment> getKeyboardListeners(BaseActivity activity) {
        return activity.keyboardListeners;
    }

    /**
     * Marks the activity started so result handlers can show the progress dialog or add dialog
     * fragments.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        started = true;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (globalRequestListeners == null) {
            globalRequestListeners = new ArrayList<>();
        }

        if (globalEventListeners == null) {
            globalEventListeners = new ArrayList<>();
        }

        // The activity itself serves as appContext, so dialogs and toasts built from it are tied
        // to this activity.
        appContext = this;
        thisActivity = this;
        currentActivity = this;
        started = true;

        preferenceStore = PreferenceStore2.getInstance(this);
        networkManager = ApiManager.getInstance(this);
        // The same callback object is removed in onDestroy; without that the singleton would keep
        // calling into destroyed activities.
        networkManager.addListener(requestCallback);
        pendingRequests = new ArrayList<>();
        lockingRequests = new ArrayList<>();
        contentView = (ViewGroup) findViewById(android.R.id.content);
        // Must be set before the branch below and before onPause, onResume and onDestroy consult
        // it.
        restoredFromState = savedInstanceState != null;
        keyboardListeners = new ArrayList<>();

        initAds();
        initSnackbarView();

        // Layout and view binding happen before the init hooks, so initViews can use bound views.
        if (getLayoutResId() != -1) {
            setContentView(getLayoutResId());
            ButterKnife.bind(this);
        }

        // A restored instance goes to the splash screen and finishes; no hooks or layout listeners
        // are set up, so ready stays false.
        if (restoredFromState) { //activity killed
            navigateToSplash();
        } else {
            initPresenters();
            initData(savedInstanceState);
            initViews();
            initListeners();
            addLayoutListener();

            //add a listener to get executed after views created
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {

                    getContentView(BaseActivity.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    getContentView(BaseActivity.this).post(new Runnable() {

                        @Override
                        public void run() {

                            setReady(BaseActivity.this, true);
                            onViewsReady();
                        }
                    });
                }
            });
        }
    }

    /**
     * Runs for every inflated view, so the status bar setup is repeated for each one.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        setupStatusBar();
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onDestroy() {
        // Removing a listener that was never added, as for a restored instance, has no effect.
        removeLayoutListener();
        dismissProgressDialog();
        networkManager.removeListener(requestCallback);
        // Drops this activity and its request callback from the shared lists if a subclass
        // registered them, so later events don't reach a destroyed instance.
        globalEventListeners.remove(this);
        globalRequestListeners.remove(requestCallback);

        // onFinalCleanup pairs with the init hooks, which a restored instance never ran.
        if (!restoredFromState) {
            onFinalCleanup();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The progress dialog is closed on pause but its reference and the locking list are kept,
        // so a later showProgressDialog reuses the same dialog.
        isKeyboardShowing = false;
        if (!restoredFromState) {
            onPauseActions();
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void onResumeActions() {

    }

    public void onPauseActions() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing the static reference on resume lets this instance's callbacks pass the
        // current-activity check again after another activity was on top.
        currentActivity = this;
        isKeyboardShowing = true;
        if (!restoredFromState) {
            onResumeActions();
        }
    }

    public void onKeyboardShown(int keyboardHeight) {

    }

    public void onKeyboardHidden() {

    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
    }

    /**
     * 0 stands for no message, which showProgressDialog turns into empty text.
     */
    public void showProgress() {
        showProgressDialog(0);
    }

    public void showProgressDialog(final int messageResId) {
        // Posted to the UI thread, so request code may call it from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isStarted()) {
                    return;
                }
                // The dialog is created once and reused until dismissProgressDialog clears the
                // reference.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(appContext);
                    progressDialog.setCanceledOnTouchOutside(false);
                }
                if (messageResId == 0) {
                    progressDialog.setText("");
                } else {
                    progressDialog.setText(messageResId);
                }
                progressDialog.setOnCancelListener(getCancelListener(BaseActivity.this));
                // A show failure is only logged, so a dead window does not crash the caller.
                try {
                    progressDialog.show();
                } catch (Exception e) {
                    DebugLogger.error(getClass().getSimpleName(), "Activity is no longer exists, missing context!");
                }
            }
        });
    }

    public void dismissProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After destruction the reference is left as is; otherwise it is cleared so the
                // next show builds a new dialog.
                if (!isDestroyed()) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    progressDialog = null;
                }
            }
        });
    }

    public final void initAds() {
        PrineRelConfiguration.Builder configBuilder;
        // The device check picks which app id resource configures the SDK and whether the builder
        // is flagged for that device type; the config is built and passed to the SDK singleton.
        if (ConnectivityUtils.isHuaweiDevice(this)) {
            String prinerelId = getApplicationContext().getResources().getString(R.string.prinerel_hw_manifest_appid);
            configBuilder = new PrineRelConfiguration.Builder(thisActivity, prinerelId);
            configBuilder.setAsHuaweiApp();
        } else {
            String prineRelId = getApplicationContext().getResources().getString(R.string.prinerel_manifest_appid);
            configBuilder = new PrineRelConfiguration.Builder(thisActivity, prineRelId);
        }
        PrineRelConfiguration initObject = configBuilder.build();
        PrineRel.getInstance().init(initObject);
    }

    public Snackbar showSnackbarResId(int messageResId) {
        Snackbar snackbar = ToastUtils.makeSnackbar(snackbarView,
                getString(messageResId), Snackbar.LENGTH_LONG);
        snackbar.show();
        return snackbar;
    }

    public void showToastResId(int messageResId) {
        ToastUtils.showToast(appContext, messageResId, Toast.LENGTH_LONG);
    }

    public Snackbar showSnackbarText(String text) {
        Snackbar snackbar = ToastUtils.makeSnackbar(snackbarView,
                text, Snackbar.LENGTH_LONG);
        snackbar.show();
        return snackbar;
    }

    public void showToastText(String text) {
        ToastUtils.showToast(appContext, text, Toast.LENGTH_LONG);
    }

    public void showToastWithDuration(String text, int durationTime, int timeFormat) {
        ToastUtils.showTimedToast(appContext, text, durationTime, timeFormat);
    }

    /**
     * With addToBackStack, the entry is named after the fragment's simple class name.
     */
    public void replaceFragment(Integer containerId, Fragment fragment, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(containerId, fragment);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        fragmentTransaction.commit();
    }

    /**
     * While not started, the dialog is dropped silently; otherwise it is added without a container
     * or tag, and the commit is allowed to lose state.
     */
    public void addFragment(BaseDialog fragment) {
        if (isStarted()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(fragment, null);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public Fragment findFragment(int containerId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        return fragmentManager.findFragmentById(containerId);
    }

    public final void initSnackbarView() {
        snackbarView = (ViewGroup) findViewById(R.id.fragment_container);
        if (snackbarView == null) {
            snackbarView = contentView;
        }
    }

    public String getActivityName() {
        return getClass().getSimpleName();
    }

    public boolean isRestored() {
        return restoredFromState;
    }

    //cleanup listeners etc
    public void onFinalCleanup() {

    }

    public ApiManager getNetworkManager() {
        return networkManager;
    }

    public App getApp() {

        return (App) getApplication();
    }

    /**
     * Defaults: locking tracked, timeout 10000 passed to the ApiManager; trackServiceRequest has
     * the same defaults.
     */
    public void trackRequest(ApiMethod method) {
        trackLockingRequest(method, true);
    }

    public void trackLockingRequest(ApiMethod method, boolean track) {
        trackRequestWithTimeout(method, track, 10000);
    }

    /**
     * Every call adds to pendingRequests; only a locker with track set adds to lockingRequests.
     * Example: two locking requests show the dialog once, and it closes after the second finishes.
     */
    public void trackRequestWithTimeout(ApiMethod method, boolean track, int timeout) {
        pendingRequests.add(method);
        if (method.isLocker() && track) {
            if (lockingRequests.size() == 0) {
                showProgress();
            }
            lockingRequests.add(method);
        }
        networkManager.execute(method, timeout);
    }

    public void trackServiceRequest(BaseRequest request) {
        trackServiceRequestWithLock(request, true);
    }

    public void trackServiceRequestWithLock(BaseRequest request, boolean track) {
        trackServiceRequestWithTimeout(request, track, 10000);
    }

    /**
     * Same as trackRequestWithTimeout, but keyed by the request's service method, with the locking
     * flag read from the request rather than the method.
     */
    public void trackServiceRequestWithTimeout(BaseRequest request, boolean track, int timeout) {
        pendingRequests.add(request.getServiceMethod());
        if (request.isLocker() && track) {
            if (lockingRequests.size() == 0) {
                showProgress();
            }
            lockingRequests.add(request.getServiceMethod());
        }
        networkManager.executeRequest(request, timeout);
    }

    public void setAnotherActivityStarting(boolean starting) {

    }

    /**
     * Cancelling leaves the tracking lists as they are; they shrink only when requestCallback
     * receives a finish.
     */
    public void cancelRequest(ApiMethod method) {
        networkManager.cancel(method);
    }

    /**
     * These four helpers change the static lists, so a listener added from one activity also hears
     * results and events delivered to other activities.
     */
    public void addEventListener(LifecycleListener listener) {
        globalEventListeners.add(listener);
    }

    public void addRequestListener(FragmentCallbacks listener) {
        globalRequestListeners.add(listener);
    }

    public void removeEventListener(LifecycleListener listener) {
        globalEventListeners.remove(listener);
    }

    public void removeRequestListener(FragmentCallbacks listener) {
        globalRequestListeners.remove(listener);
    }

    public PreferenceStore2 getPreferenceStore() {
        return preferenceStore;
    }

    public static DialogInterface.OnCancelListener getCancelListener(BaseActivity activity) {
        return activity.cancelListener;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public static List<FragmentCallbacks> getGlobalRequestListeners() {
        return globalRequestListeners;
    }

    public static List<ApiMethod> getPendingRequests(BaseActivity activity) {
        return activity.pendingRequests;
    }

    public static List<ApiMethod> getLockingRequests(BaseActivity activity) {
        return activity.lockingRequests;
    }

    public static ProgressDialog getProgressDialog(BaseActivity activity) {
        return activity.progressDialog;
    }

    public static ProgressDialog setProgressDialog(BaseActivity activity, ProgressDialog progressDialog) {
        activity.progressDialog = progressDialog;
        return activity.progressDialog;
    }

    /**
     * On API 21 and up the translucent status flag is cleared so the status bar is drawn in
     * app_bg_color; below that the window is left unchanged.
     */
    public final void setupStatusBar() {
        Window window = thisActivity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(thisActivity, R.color.app_bg_color));
        }
    }

    public static void showErrorTextOf(BaseActivity activity, ApiMethod method, String errorText) {
        activity.showErrorText(method, errorText);
    }

    public static void showErrorMessageOf(BaseActivity activity, ApiMethod method, int errorResId) {
        activity.showErrorMessage(method, errorResId);
    }

    /**
     * The event token is the enum's API value; trackAdjustEventWithCallback adds one callback
     * parameter to it.
     */
    public void trackAdjustEvent(AdjustEventType event) {
        Adjust.trackEvent(new AdjustEvent(event.getApiValue()));
    }

    public void trackAdjustEventWithCallback(AdjustEventType event, String paramName, String paramValue) {
        AdjustEvent customEvent = new AdjustEvent(event.getApiValue());
        customEvent.addCallbackParameter(paramName, paramValue);
        Adjust.trackEvent(customEvent);
    }

    /**
     * Revenue events use a raw token rather than an AdjustEventType.
     */
    public void trackRevenue(String revenueEventToken, double revenueValue, String currency) {
        AdjustEvent revenueEvent = new AdjustEvent(revenueEventToken);
        revenueEvent.setRevenue(revenueValue, currency);
        Adjust.trackEvent(revenueEvent);
    }

    /**
     * New task plus clear task replaces the whole back stack with the splash screen, and finishing
     * this instance keeps it from resuming.
     */
    public void navigateToSplash() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public final void removeLayoutListener() {
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public final void addLayoutListener() {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Called once on the UI thread after the first layout, when view sizes are known.
     */
    public void onViewsReady() {

    }

    /**
     * Confirming opens the app store and finishes this activity; the dialog goes through
     * addFragment, so it is not shown while the activity is stopped.
     */
    public final void showSessionExpiredDialog() {
        AlertDialog confirmationDialog = new AlertDialog();
        confirmationDialog.setMessage(getString(R.string.error_session_expired));
        confirmationDialog.setPositiveText(getString(R.string.ok));
        confirmationDialog.setListener(new AlertDialog.AlertDialogListener() {

            @Override
            public void onPositiveClick() {
                AppNavigator.openAppStore(appContext);
                BaseActivity.this.finish();
            }
        });
        addFragment(confirmationDialog);
    }

    /**
     * Fragments removed here no longer receive keyboard hooks from layoutListener.
     */
    public void removeKeyboardListener(BaseFragment fragment) {
        keyboardListeners.remove(fragment);
    }

    public void addKeyboardListener(BaseFragment fragment) {
        keyboardListeners.add(fragment);
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setMessageReceived(BaseActivity activity, boolean messageReceived) {
        activity.messageReceived = messageReceived;
        return activity.messageReceived;
    }


    /**
     * These overrides only delegate to the framework.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
    }
}
