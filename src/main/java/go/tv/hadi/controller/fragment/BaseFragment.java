/*
 * A base Fragment routes API calls, events, snackbars, toasts, progress and dialogs through its
 * hosting BaseActivity, and tracks Adjust events. onCreateView registers the fragment on the
 * activity as service listener, event listener and active fragment, and inflates getLayoutId()
 * unless it is -1. Unless the activity reports it was recreated, it then runs initViews,
 * defineObjects, bindEvents and setProperties in that order, and runs onLayoutCreate after the
 * first layout. onDestroyView removes all three registrations. The resume, pause and destroy hooks
 * are skipped in the same way, and each overridden startActivity path flags the activity before
 * launching.
 */
package go.tv.hadi.controller.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.material.snackbar.Snackbar;

import go.tv.hadi.App;
import go.tv.hadi.controller.EventListener;
import go.tv.hadi.controller.activity.BaseActivity;
import go.tv.hadi.controller.dialog.BaseDialog;
import go.tv.hadi.helper.PreferenceHelper;
import go.tv.hadi.manager.api.ApiListener;
import go.tv.hadi.manager.api.ApiManager;
import go.tv.hadi.manager.api.ApiMethod;
import go.tv.hadi.manager.api.ErrorResponse;
import go.tv.hadi.model.constant.AdjustEventType;
import go.tv.hadi.model.request.BaseRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.utility.UI;

public abstract class BaseFragment extends Fragment implements EventListener, ApiListener {

    /**
     * Assigned in onCreateView, so it is null before then; every forwarding helper below depends
     * on the view having been created.
     */
    public BaseActivity activity;
    public Context context;
    private ViewGroup rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        context = activity;

        activity.addServiceListener(this);
        activity.addEventListener(this);
        // All three registrations are removed in onDestroyView, so callbacks reach this fragment
        // only while its view exists.
        activity.addActiveFragment(this);

        if (getLayoutId() != -1) {
            // The default -1 leaves rootView null, so the method returns null and findViewById
            // would throw.
            rootView = (ViewGroup) inflater.inflate(getLayoutId(), null);
            ButterKnife.bind(this, rootView);
        }

        // On a recreated activity none of the setup hooks run and no layout listener is added, so
        // onLayoutCreate never fires either.
        if (!activity.isRecreated()) {
            initViews();
            defineObjects();
            bindEvents();
            setProperties();

            if (rootView != null) {
                ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            // Removed on the first call so onLayoutCreate runs once, after
                            // measurement, when view sizes are known.
                            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            onLayoutCreate();
                        }

                    });
                }
            }
        }
        return rootView;
    }

    public void onLayoutCreate() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs whether or not the activity was recreated, so the registrations never outlive the
        // view even when onDestroyed is skipped.
        this.activity.removeServiceListener(this);
        this.activity.removeEventListener(this);
        this.activity.removeActiveFragment(this);
        if (!activity.isRecreated()) {
            onDestroyed();
        }
    }

    public int getLayoutId() {
        return -1;
    }

    public void initViews() {
    }

    public void defineObjects() {
    }

    public void bindEvents() {
    }

    public void setProperties() {
    }

    public void onResumed() {
    }

    public void onPaused() {
    }

    public void onDestroyed() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!activity.isRecreated()) {
            onResumed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!activity.isRecreated()) {
            onPaused();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((BaseActivity)getActivity()).setRunning(true);
    }

    public void trackAdjustEventWithRevenue(String eventToken, double revenue, String currency) {
        // The revenue and currency are attached before tracking, and the currency string is passed
        // to Adjust as given.
        AdjustEvent event = new AdjustEvent(eventToken);
        event.setRevenue(revenue, currency);

        Adjust.trackEvent(event);
    }

    public void onShowKeyboard(int keyboardHeight) {
    }

    public void onHideKeyboard() {
    }

    public android.view.View findViewById(@IdRes int id) {
        // Looks only inside this fragment's inflated layout, not the whole activity.
        return rootView.findViewById(id);
    }

    public Fragment findFragmentById(@IdRes int id) {
        // Uses the child fragment manager, so only fragments nested inside this one are found.
        return getChildFragmentManager().findFragmentById(id);
    }

    public void sendRequest(BaseRequest apiMethod) {
        activity.sendRequest(apiMethod);
    }

    public void sendRequest(BaseRequest request, boolean isSilent) {
        activity.sendRequest(request, isSilent);
    }

    public void sendRequest(ApiMethod apiMethod) {
        activity.sendRequest(apiMethod);
    }

    public void sendEvent(String event, Object... values) {
        // The varargs reach the activity as one array.
        activity.sendEvent(event, values);
    }

    public int getColor(@ColorRes int id) {
        // Relies on context, which is set in onCreateView, so calling this before the view exists
        // fails.
        return ContextCompat.getColor(context, id);
    }

    public App getApp() {
        return this.activity.getApp();
    }

    public PreferenceHelper getPreference() {
        return this.activity.getPreference();
    }

    public void finishActivity() {
        this.activity.finish();
    }

    public void showSnackbar(@StringRes int resId) {
        activity.showSnackbar(resId);
    }

    public void showSnackbar(String message) {
        activity.showSnackbar(message);
    }

    public void showSnackbar(@StringRes int resId, int duration) {
        activity.showSnackbar(resId, duration);
    }

    public Snackbar showSnackbar(@StringRes int resId, int duration, View.OnClickListener action) {
        return activity.showSnackbar(resId, duration, action);
    }

    public Snackbar showSnackbar(String message, String title, View.OnClickListener action) {
        return activity.showSnackbar(message, title, action);
    }

    public void showToast(@StringRes int message) {
        UI.toast(context, message, Toast.LENGTH_LONG);
    }

    public void showToast(@StringRes int message, int duration) {
        UI.toast(context, message, duration);
    }

    public void showToast(String message) {
        UI.toast(context, message, Toast.LENGTH_LONG);
    }

    public void showToast(String message, int duration, int gravity) {
        UI.toast(context, message, duration, gravity);
    }

    public void showProgress() {
        activity.showProgress();
    }

    public void hideProgress() {
        activity.hideProgress();
    }

    @Override
    public void onRequestFinish(ApiMethod method) {
    }

    @Override
    public void onSuccessResponse(ApiMethod method, BaseResponse dto) {
    }

    @Override
    public void onErrorResponse(ApiMethod method, ErrorResponse dto) {
    }

    @Override
    public void onEventReceive(String event, Object... values) {
    }

    public void cancelRequest(ApiMethod method) {
        activity.cancelRequest(method);
    }

    public ApiManager getApiManager() {
        return activity.getApiManager();
    }

    public void showDialog(BaseDialog dialog) {
        activity.showDialog(dialog);
    }

    @Override
    public void startActivity(Intent intent) {
        // The flag is set before the framework call, so it is already true when the host activity
        // begins to pause for the new screen.
        activity.setAnotherActivityStarting(true);
        super.startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        activity.setAnotherActivityStarting(true);
        super.startActivity(intent, options);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.setAnotherActivityStarting(true);
        super.startActivityForResult(intent, requestCode);
    }

    public void trackAdjustEvent(AdjustEventType event) {
        // The enum's API value is used as the Adjust event token.
        Adjust.trackEvent(new AdjustEvent(event.getApiValue()));
    }

    public void trackAdjustEventWithRevenue(AdjustEventType event, double revenue, String currency) {
        // Works like the token-based overload, with the token taken from the enum's API value.
        AdjustEvent adjustEvent = new AdjustEvent(event.getApiValue());
        adjustEvent.setRevenue(revenue, currency);

        Adjust.trackEvent(adjustEvent);
    }

}
