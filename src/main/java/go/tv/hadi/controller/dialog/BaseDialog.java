/*
 * A base DialogFragment shows its layout in a title-less dialog window with a transparent
 * background, and ties itself to a hosting BaseActivity for requests, events, toasts and
 * snackbars. onCreateView registers the dialog as a request and event listener on the activity and
 * inflates getLayoutId() unless it is -1. Unless the activity reports it was restored, it then
 * runs initViews, defineObjects, bindEvents and setProperties in that order, and schedules
 * onLayoutCreate for the first global layout. onStart sizes the window from getWidth and
 * getHeight, and onDestroyView removes both listeners.
 */
package go.tv.hadi.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Toast;
import android.content.DialogInterface;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.FragmentCallbacks;
import com.zennenix.sdk.core.support.LifecycleListener;

import go.tv.hadi.App;
import go.tv.hadi.controller.activity.BaseActivity;
import go.tv.hadi.manager.api.ErrorResponse;
import go.tv.hadi.model.request.BaseRequest;
import go.tv.hadi.model.response.BaseResponse;
import com.zennenix.sdk.core.support.ToastUtils;

public abstract class BaseDialog extends DialogFragment implements LifecycleListener, FragmentCallbacks {

    /**
     * Set in onCreateView from getActivity(), so it is null before the view is created; every
     * helper below that forwards through it needs the view to exist first.
     */
    public BaseActivity activity;
    public Context context;
    /**
     * Points back to this instance so BaseHadiDialog and subclasses can test the concrete dialog
     * type with instanceof.
     */
    public BaseDialog dialog;
    /**
     * Width in dp that onCreateView passes through ToastUtils.dpToPx to get the pixel width
     * returned by getWidth.
     */
    private final int baseWidthDp = 350;
    private ViewGroup rootView;
    private int width;
    /**
     * Read only in onCreateDialog, so setCanceledOnTouchOutside takes effect only when called
     * before the dialog is created, for example before show.
     */
    private boolean canceledOnTouchOutside = false;

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null){
            // Done in onStart because the window exists by then; by default the width is the
            // converted fixed width and the height is WRAP_CONTENT, so the dialog fits its content
            // vertically.
            dialog.getWindow().setLayout(getWidth(), getHeight());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = (BaseActivity) getActivity();
        this.context = this.activity;
        this.dialog = this;
        // Both registrations are undone in onDestroyView, so request and event callbacks reach
        // this dialog only while its view exists.
        this.activity.addRequestListener(this);
        this.activity.addEventListener(this);

        // With the default -1 nothing is inflated, rootView stays null, onCreateView returns null
        // and findViewById would throw.
        if (getLayoutId() != -1) {
            // Inflated without a parent, so the window size set in onStart, not the XML root's
            // layout params, decides the dialog size.
            rootView = (ViewGroup) inflater.inflate(getLayoutId(), null);
            ButterKnife.bind(this, rootView);
        }

        width = ToastUtils.dpToPx(baseWidthDp);
        // When the activity reports it was restored, none of the setup hooks run and
        // onLayoutCreate is never scheduled; the same check also gates onResumed, onPaused and
        // onDestroyed.
        if (!activity.isRestored()) {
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
                            // Removed on the first call so onLayoutCreate runs once, after the
                            // views have been measured and laid out, when their sizes can be read.
                            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            onLayoutCreate();
                        }

                    });
                }
            }
        }
        return rootView;
    }

    public void setCanceledOnTouchOutside(boolean cancel){
        canceledOnTouchOutside = cancel;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Window features must be requested before any content is set on the window, which is why
        // this happens in onCreateDialog.
        // The back key goes through onBackPressed, so a subclass can handle it.
        final Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                BaseDialog.this.onBackPressed();
            }
        };

        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The transparent background lets the inflated layout draw its own shape instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Uses the flag's value at the moment the dialog is created; later calls to
        // setCanceledOnTouchOutside do not reach this dialog.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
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
    public void onDestroyView() {
        super.onDestroyView();
        // Runs even when the activity was restored, so the listeners never outlive the view,
        // although onDestroyed is skipped in that case.
        this.activity.removeRequestListener(this);
        this.activity.removeEventListener(this);
        if (!activity.isRestored()) {
            onDestroyed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((BaseActivity)getActivity()).setStarted(true);
    }

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getWidth() {
        return width;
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

    public void onLayoutCreate() {
    }

    public void onResumed() {
    }

    public void onPaused() {
    }

    public void onDestroyed() {
    }

    /**
     * Back cancels the dialog as usual, unless it is not cancelable.
     */
    public void onBackPressed() {
        if (isCancelable()) {
            getDialog().cancel();
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        onCancelled();
    }

    /**
     * Runs when the user cancels the dialog, by back or by a touch outside.
     */
    public void onCancelled() {
    }

    public App getApp() {
        return this.activity.getApp();
    }

    public View findViewById(@IdRes int id) {
        // Searches only inside the inflated layout, and throws a NullPointerException when
        // getLayoutId returned -1.
        return rootView.findViewById(id);
    }

    public void sendRequest(BaseRequest request) {
        // Both sendRequest overloads hand the work to the host activity, so they work only after
        // onCreateView has set the activity field.
        activity.trackServiceRequest(request);
    }

    public void sendRequest(ApiMethod apiMethod) {
        activity.trackRequest(apiMethod);
    }

    public void sendEvent(String event) {
        // Sends the event with a null payload.
        sendEvent(event, null);
    }

    public void sendEvent(String event, Object object) {
        activity.sendEvent(event, object);
    }

    public void showToast(@StringRes int message) {
        ToastUtils.showToast(context, message, Toast.LENGTH_LONG);
    }

    public void showToast(String message) {
        ToastUtils.showToast(context, message, Toast.LENGTH_LONG);
    }

    public void showToast(String message, int duration, int gravity) {
        ToastUtils.showToast(context, message, duration, gravity);
    }

    /**
     * Shows the dialog, or drops it, as BaseActivity.addFragment does, when the host has already
     * saved its state (stopped or going away) and can no longer take it.
     */
    public void showDialog(FragmentManager manager, String tag) {
        if (!manager.isStateSaved()) {
            show(manager, tag);
        }
    }

    public void hide() {
        // Allows dismissal after the host has saved its state, where a plain dismiss would throw
        // IllegalStateException.
        this.dismissAllowingStateLoss();
    }

    @Override
    public void onRequestFinish(ApiMethod method) {
    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse baseResponse) {
    }

    @Override
    public void onRequestError(ApiMethod method, ErrorResponse errorResponse) {
    }

    @Override
    public void onEvent(String event, Object... values) {
    }


    public void snackbar(@StringRes int resId){
        activity.showSnackbarResId(resId);
    }
}
