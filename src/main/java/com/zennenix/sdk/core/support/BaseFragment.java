/*
 * Gives fragments one wiring point to their hosting BaseActivity, which they must be attached to.
 * onCreateView stores the activity, registers the fragment as its request, event and keyboard
 * listener, and inflates and binds the layout named by getLayoutResId. It then runs the init hooks
 * and finally onLayoutReady. onDestroyView removes those registrations. Most helpers just forward
 * to the activity, so they need onCreateView to have run. The tracking helpers build Adjust events
 * directly.
 */
package com.zennenix.sdk.core.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import go.tv.hadi.App;
import go.tv.hadi.controller.activity.BaseActivity;
import go.tv.hadi.manager.api.ApiManager;
import go.tv.hadi.manager.api.ErrorResponse;
import go.tv.hadi.model.constant.AdjustEventType;
import go.tv.hadi.model.request.BaseRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.controller.dialog.BaseDialog;

public abstract class BaseFragment extends Fragment implements
        FragmentCallbacks, LifecycleListener {

    /**
     * Assigned in onCreateView and never cleared, so the forwarding helpers must be called only
     * after the view has been created.
     */
    public BaseActivity activity;
    public Context context;

    /**
     * Stays null when getLayoutResId returns -1, and onCreateView then returns null as the
     * fragment's view.
     */
    public ViewGroup rootView;

    public void cancelRequest(ApiMethod id) {
        activity.cancelRequest(id);
    }

    @Override
    public void onRequestError(ApiMethod id, ErrorResponse error) {
    }

    @Override
    public void onRequestSuccess(ApiMethod id, BaseResponse base) {
    }

    @Override
    public void onRequestFinish(ApiMethod id) {
    }

    public void showSnackbar(int messageResId) {
        activity.showSnackbarResId(messageResId);
    }

    public void sendRequest(ApiMethod id) {
        activity.trackRequest(id);
    }

    public void closeActivity() {
        activity.finish();
    }

    public void dismissProgress() {
        activity.dismissProgressDialog();
    }

    public int getColorCompat(int id) {
        return ContextCompat.getColor(context, id);
    }

    public ApiManager getApiManager() {
        return activity.getNetworkManager();
    }

    public PreferenceStore2 getPreferenceStore() {
        return activity.getPreferenceStore();
    }

    @Override
    public void onEvent(String event, Object... param) {
    }

    public void postEvent(String event, Object... params) {
        activity.sendEvent(event, params);
    }

    public App getAppInstance() {
        return activity.getApp();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Marks the host as started again once a launched activity returns its result.
        super.onActivityResult(requestCode, resultCode, data);
        if (activity != null) {
            activity.setStarted(true);
        }
    }

    @Override
    public void startActivity(Intent i) {
        // Each start path sets the "another activity starting" flag before launching; the two
        // overloads below skip both the flag and the launch when activity is null.
        activity.setAnotherActivityStarting(true);
        super.startActivity(i);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (activity != null) {
            activity.setAnotherActivityStarting(true);
            super.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        if (activity != null) {
            activity.setAnotherActivityStarting(true);
            super.startActivity(intent, options);
        }
    }

    public void hideKeyboard(EditText v) {
        // The token of the given field's window identifies which window's soft keyboard to close;
        // flag 0 requests no special hide behavior.
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Empty hooks for subclasses; onCreateView calls them in the order initData, initViews,
     * initListeners, setupViewModel.
     */
    public void initViews() {

    }

    public void initData() {
    }

    public void releaseResources() {
    }

    public void setupViewModel() {
    }

    public void initListeners() {
    }

    public void onKeyboardHidden() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The cast throws ClassCastException if the fragment is hosted by any activity that is not
        // a BaseActivity.
        activity = (BaseActivity) getActivity();
        context = activity;

        // Each registration here has a matching removal in onDestroyView, so a destroyed view
        // stops receiving callbacks.
        activity.addRequestListener(this);
        activity.addEventListener(this);
        activity.addKeyboardListener(this);

        // -1 means "no layout"; the layout is inflated without a parent, and the fragment manager
        // attaches the returned view.
        if (getLayoutResId() != -1) {
            rootView = (ViewGroup) inflater.inflate(getLayoutResId(), null);
            ButterKnife.bind(this, rootView);
        }

        // When the activity reports it was restored, none of the init hooks or onLayoutReady run;
        // onDestroyView, onPause and onResume skip their hooks under the same test, so setup and
        // teardown stay paired.
        if (!activity.isRestored()) {
            initData();
            initViews();
            initListeners();
            setupViewModel();
            if (rootView != null) {
                final ViewTreeObserver observer = rootView
                        .getViewTreeObserver();
                if (observer.isAlive()) {
                    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself on the first layout pass, so
                            // onLayoutReady runs once, after the root view has been measured.
                            rootView.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                            onLayoutReady();
                        }
                    });
                }
            }
        }

        return rootView;
    }

    public void onLayoutReady() {
        // called when root view is ready
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (activity != null) {
            activity.removeRequestListener(this);
            activity.removeEventListener(this);
            activity.removeKeyboardListener(this);

            // releaseResources runs only when the init hooks ran, matching the test in
            // onCreateView.
            if (!activity.isRestored()) {
                releaseResources();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (activity != null && !activity.isRestored())
            onPaused();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (activity != null && !activity.isRestored())
            onResumed();
    }

    public void onPaused() {

    }

    public void onResumed() {

    }

    public void onKeyboardShown(int keyboardHeight) {
    }

    public int getLayoutResId() {
        // Default sentinel telling onCreateView to inflate nothing.
        return -1;
    }

    public void showDialog(BaseDialog dialog) {
        activity.addFragment(dialog);
    }

    public void showProgress() {
        activity.showProgress();
    }

    public void sendRequest(BaseRequest request) {
        activity.trackServiceRequest(request);
    }

    public void sendRequest(BaseRequest request, boolean lock) {
        // The lock flag is handed unchanged to the activity's locked request tracking.
        activity.trackServiceRequestWithLock(request, lock);
    }

    public void showSnackbar(String text) {
        activity.showSnackbarText(text);
    }

    public void showToastResId(int id) {
        ToastUtils.showToast(context, id,
                Toast.LENGTH_LONG);
    }

    public void showToast(String text) {
        ToastUtils.showToast(context, text, Toast.LENGTH_LONG);
    }

    public void showToastWithFlag(String text, int drawableResId,
                                  int toastDurationType) {
        // toastDurationType is passed straight to ToastUtils, so it must be a value that class
        // accepts.
        ToastUtils.showIconToast(context, text, drawableResId, toastDurationType);
    }

    public void trackEvent(AdjustEventType adjustEventToken) {
        // The event token is the enum's API value; the revenue variants below attach an amount and
        // currency code before tracking.
        AdjustEvent abAdEvent = new AdjustEvent(adjustEventToken.getApiValue());
        Adjust.trackEvent(abAdEvent);
    }

    public void trackRevenueEvent(AdjustEventType adjustEventToken,
                                  double price, String priceCurrency) {
        AdjustEvent abAdEvent = new AdjustEvent(adjustEventToken.getApiValue());
        abAdEvent.setRevenue(price, priceCurrency);
        Adjust.trackEvent(abAdEvent);
    }

    public void trackRevenueEventByToken(String adjustEventToken,
                                         double price, String priceCurrency) {
        // Takes the raw token string for events with no AdjustEventType constant.
        AdjustEvent abAdEvent = new AdjustEvent(adjustEventToken);
        abAdEvent.setRevenue(price, priceCurrency);
        Adjust.trackEvent(abAdEvent);
    }
}
