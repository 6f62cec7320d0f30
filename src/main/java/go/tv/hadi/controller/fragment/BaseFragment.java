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

import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.FragmentCallbacks;
import com.zennenix.sdk.core.support.LifecycleListener;

import go.tv.hadi.App;
import go.tv.hadi.controller.activity.BaseActivity;
import go.tv.hadi.controller.dialog.BaseDialog;
import go.tv.hadi.helper.PreferenceHelper;
import go.tv.hadi.manager.api.ApiManager;
import go.tv.hadi.manager.api.ErrorResponse;
import go.tv.hadi.model.constant.AdjustEventType;
import go.tv.hadi.model.request.BaseRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.view.widget.Snack;
import com.zennenix.sdk.core.support.ToastUtils;

/**
 * Base for app fragments. The host must be a BaseActivity. From onCreateView until onDestroyView
 * the fragment is registered with the host as API listener, event listener and active fragment.
 */
public abstract class BaseFragment extends Fragment implements LifecycleListener, FragmentCallbacks {

    public BaseActivity activity;
    public Context context;
    private ViewGroup rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        context = activity;

        activity.addRequestListener(this);
        activity.addEventListener(this);

        if (getLayoutId() != -1) {
            // Inflated without a parent and with no container attachment.
            rootView = (ViewGroup) inflater.inflate(getLayoutId(), null);
            ButterKnife.bind(this, rootView);
        }

        // During host recreation the view is still bound, but the setup hooks, the layout
        // callback, and the resume, pause and destroy hooks are all skipped.
        if (!activity.isRestored()) {
            // Subclasses rely on this order: views first, then objects, events and properties.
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
                            // Removed first so onLayoutCreate fires once, after the first layout
                            // pass.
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
        this.activity.removeRequestListener(this);
        this.activity.removeEventListener(this);
        if (!activity.isRestored()) {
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
        if (!activity.isRestored()) {
            onResumed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!activity.isRestored()) {
            onPaused();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((BaseActivity)getActivity()).setStarted(true);
    }

    /**
     * Takes a raw event token. The AdjustEventType overload below uses the enum's API value
     * instead.
     */
    public void trackAdjustEventWithRevenue(String eventToken, double revenue, String currency) {
        AdjustEvent event = new AdjustEvent(eventToken);
        event.setRevenue(revenue, currency);

        Adjust.trackEvent(event);
    }

    public void onShowKeyboard(int keyboardHeight) {
    }

    public void onHideKeyboard() {
    }

    /**
     * Requires a layout; rootView is null when getLayoutId returns -1.
     */
    public android.view.View findViewById(@IdRes int id) {
        return rootView.findViewById(id);
    }

    public Fragment findFragmentById(@IdRes int id) {
        return getChildFragmentManager().findFragmentById(id);
    }

    public void sendRequest(BaseRequest apiMethod) {
        activity.trackServiceRequest(apiMethod);
    }

    public void sendRequest(BaseRequest request, boolean isSilent) {
        activity.trackServiceRequestWithLock(request, !isSilent);
    }

    public void sendRequest(ApiMethod apiMethod) {
        activity.trackRequest(apiMethod);
    }

    /**
     * The varargs reach the activity as one array; calling with no values passes an empty array,
     * not null.
     */
    public void sendEvent(String event, Object... values) {
        activity.sendEvent(event, values);
    }

    /**
     * Uses context, which is only set once onCreateView has run.
     */
    public int getColor(@ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    public App getApp() {
        return this.activity.getApp();
    }

    public PreferenceHelper getPreference() {
        return PreferenceHelper.getInstance(activity);
    }

    public void finishActivity() {
        this.activity.finish();
    }

    public void showSnackbar(@StringRes int resId) {
        activity.showSnackbarResId(resId);
    }

    public void showSnackbar(String message) {
        activity.showSnackbarText(message);
    }

    public void showSnackbar(@StringRes int resId, int duration) {
        Snack.info(activity, getString(resId), null, null, duration);
    }

    public Snackbar showSnackbar(@StringRes int resId, int duration, View.OnClickListener action) {
        return Snack.info(activity, getString(resId), null, action, duration);
    }

    public Snackbar showSnackbar(String message, String title, View.OnClickListener action) {
        return Snack.info(activity, message, title, action, Snack.DEFAULT_DURATION);
    }

    public void showToast(@StringRes int message) {
        ToastUtils.showToast(context, message, Toast.LENGTH_LONG);
    }

    public void showToast(@StringRes int message, int duration) {
        ToastUtils.showToast(context, message, duration);
    }

    public void showToast(String message) {
        ToastUtils.showToast(context, message, Toast.LENGTH_LONG);
    }

    public void showToast(String message, int duration, int gravity) {
        ToastUtils.showToast(context, message, duration, gravity);
    }

    public void showProgress() {
        activity.showProgress();
    }

    public void hideProgress() {
        activity.dismissProgressDialog();
    }

    @Override
    public void onRequestStart(ApiMethod method) {
    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse dto) {
    }

    @Override
    public void onRequestError(ApiMethod method, ErrorResponse dto) {
    }

    @Override
    public void onEvent(String event, Object... values) {
    }

    public void cancelRequest(ApiMethod method) {
        activity.cancelRequest(method);
    }

    public ApiManager getApiManager() {
        return activity.getNetworkManager();
    }

    public void showDialog(BaseDialog dialog) {
        activity.addFragment(dialog);
    }

    /**
     * Each start path tells the host through onRequestLockChanged(true) before launching, as the
     * live fragments do.
     */
    @Override
    public void startActivity(Intent intent) {
        activity.onRequestLockChanged(true);
        super.startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        activity.onRequestLockChanged(true);
        super.startActivity(intent, options);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.onRequestLockChanged(true);
        super.startActivityForResult(intent, requestCode);
    }

    public void trackAdjustEvent(AdjustEventType event) {
        // The event token comes from the enum's API value.
        Adjust.trackEvent(new AdjustEvent(event.getApiValue()));
    }

    public void trackAdjustEventWithRevenue(AdjustEventType event, double revenue, String currency) {
        AdjustEvent adjustEvent = new AdjustEvent(event.getApiValue());
        adjustEvent.setRevenue(revenue, currency);

        Adjust.trackEvent(adjustEvent);
    }

}
