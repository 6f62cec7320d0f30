/*
 * Profile step where the user picks male or female and the choice is sent as a profile update.
 * initData reads the "key.is.edit" argument to choose between onboarding mode, with a next button,
 * spinner and skip link, and edit mode, with back and save buttons. Tapping a gender row stores
 * its serialized value in gender, tints the two icons and enables the controls. Next or save then
 * calls sendUpdateProfile. The UPDATE_PROFILE callbacks restore the controls and show errors, or
 * they advance by posting EVENT_OPEN_NEXT_FRAGMENT or popping the back stack.
 */
package go.tv.hadi.controller.fragment;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.manager.api.ErrorResponse;
import com.zennenix.sdk.core.support.BaseFragment;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import go.tv.hadi.view.widget.Snack;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.R;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.constant.ErrorType;
import go.tv.hadi.model.constant.GenderType;
import go.tv.hadi.model.request.UpdateProfileRequest;
import go.tv.hadi.model.response.BaseResponse;

public class ChooseGenderFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.llBackground)
    public LinearLayout llBackground;
    @BindView(R.id.llMale)
    public LinearLayout llMale;
    @BindView(R.id.llFemale)
    public LinearLayout llFemale;
    @BindView(R.id.tvSkip)
    public TextView tvSkip;
    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.ivMaleGender)
    public ImageView ivMaleGender;
    @BindView(R.id.ivFemaleGender)
    public ImageView ivFemaleGender;
    @BindView(R.id.flNext)
    public FrameLayout flNext;
    @BindView(R.id.ivNext)
    public ImageView ivNext;
    @BindView(R.id.pbNext)
    public SpinKitView pbNext;
    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    /**
     * Serialized gender value from GenderType. It stays null until a row is tapped, and
     * sendUpdateProfile then sends the request without a gender.
     */
    public String gender;
    /**
     * False unless the "key.is.edit" argument is present and true. It decides which controls are
     * shown and how the request callbacks respond.
     */
    public boolean isEditMode;
    public FirebaseAnalytics analytics;
    /**
     * Holds only the indefinite retry snackbar from a no-connection error, so a later success can
     * dismiss it. Other error snackbars are not stored.
     */
    public Snackbar snackbar;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_choose_gender;
    }

    @Override
    public void initListeners() {
        llMale.setOnClickListener(this);
        llFemale.setOnClickListener(this);
        flNext.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
        ibBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void setupViewModel() {
        pbNext.setVisibility(View.GONE);
        // Next stays disabled until a gender row is tapped.
        flNext.setEnabled(false);
    }

    @Override
    public void initData() {
        analytics = FirebaseAnalytics.getInstance(context);

        if (getArguments() != null) {
            isEditMode = getArguments().getBoolean("key.is.edit", false);
        }
        // Edit mode swaps the onboarding controls (skip, next) for back and save. Both sets stay
        // in the layout, and only their visibility changes.
        if (isEditMode){
            ibBack.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.VISIBLE);
            tvSkip.setVisibility(View.GONE);
            flNext.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (llMale == v) {
            // Both buttons are enabled because the mode decides which one is visible.
            flNext.setEnabled(true);
            btnSave.setEnabled(true);
            selectMale();

        } else if (btnSave == v) {
            // Save is disabled while the request runs. onRequestError enables it again, and
            // onRequestSuccess leaves the screen.
            btnSave.setEnabled(false);
            sendUpdateProfile();
            analytics.logEvent(AnalyticsActionTitle.RF_GENDER_STEP_COMPLETED.getApiValue(), null);
        } else if (llFemale == v) {
            flNext.setEnabled(true);
            btnSave.setEnabled(true);
            selectFemale();
        } else if (flNext == v) {
            // The spinner replaces the arrow while the request runs. Both request callbacks swap
            // them back in onboarding mode.
            ivNext.setVisibility(View.GONE);
            pbNext.setVisibility(View.VISIBLE);
            sendUpdateProfile();
            analytics.logEvent(AnalyticsActionTitle.RF_GENDER_STEP_COMPLETED.getApiValue(), null);
        } else if (tvSkip == v) {
            analytics.logEvent(AnalyticsActionTitle.RF_GENDER_STEP_SKIPPED.getApiValue(), null);
            // Skipping sends no request. The link is made unclickable so repeated taps post only
            // one event, and hideBackground makes it clickable again.
            postEvent("EVENT_OPEN_NEXT_FRAGMENT");
            tvSkip.setClickable(false);
        }else if(ibBack == v){
            // Back pops this fragment without saving the current selection.
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    public final void selectMale() {
        // The two select methods each tint the chosen icon green and the other white, so only one
        // icon is highlighted at a time.
        gender = GenderType.getSerilaziableString(context, GenderType.MALE);
        ImageViewCompat.setImageTintList(ivMaleGender, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green)));
        ImageViewCompat.setImageTintList(ivFemaleGender, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white_general)));
    }

    public final void selectFemale() {
        gender = GenderType.getSerilaziableString(context, GenderType.FEMALE);
        ImageViewCompat.setImageTintList(ivFemaleGender, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green)));
        ImageViewCompat.setImageTintList(ivMaleGender, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white_general)));
    }

    public final void sendUpdateProfile() {
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();

        // If no gender is chosen, the request is still sent, just without a gender set.
        if (!TextUtils.isEmpty(gender)) {
            updateProfileRequest.setGender(context, gender);
        }

        // The callbacks below check this stored fragment and react only when the request came from
        // a ChooseGenderFragment.
        updateProfileRequest.setBaseFragment(this);
        sendRequest(updateProfileRequest);
    }

    @Override
    public void onRequestError(ApiMethod method, ErrorResponse baseRequest) {
        if (ApiMethod.UPDATE_PROFILE == method) {
            // Controls are restored for every UPDATE_PROFILE error. Only the snackbar below is
            // limited by the origin check.
            if (!isEditMode){
                ivNext.setVisibility(View.VISIBLE);
                pbNext.setVisibility(View.GONE);
            } else {
                btnSave.setEnabled(true);
            }
            // The cast assumes that any UPDATE_PROFILE error carries an UpdateProfileRequest.
            if(((UpdateProfileRequest) baseRequest.getRequest()).getBaseFragment() instanceof ChooseGenderFragment) {
                if (ErrorType.NO_CONNECTION == baseRequest.getErrorType()) {
                    // Offer a retry while the connection is missing
                    snackbar = Snack.error(activity, baseRequest.getMessage(), getString(R.string.try_again), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendUpdateProfile();
                        }
                    }, Snackbar.LENGTH_INDEFINITE);
                } else {
                    // Other errors show a plain message without retry and are not kept in
                    // snackbar.
                    Snack.error(activity, baseRequest.getMessage());
                }
            }
        }
    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response) {
        if (ApiMethod.UPDATE_PROFILE == method) {
            if (((UpdateProfileRequest) response.getRequest()).getBaseFragment() instanceof ChooseGenderFragment) {
                // Edit mode returns to the previous screen. Onboarding restores the arrow and asks
                // for the next step. Both paths dismiss any pending retry snackbar.
                if (isEditMode){
                    if (snackbar != null) {
                        snackbar.dismiss();
                    }
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    ivNext.setVisibility(View.VISIBLE);
                    pbNext.setVisibility(View.GONE);
                    postEvent("EVENT_OPEN_NEXT_FRAGMENT");

                    if (snackbar != null) {
                        snackbar.dismiss();
                    }
                }
            }
        }
    }

    /**
     * Jumps the panel to 300 px below its place and then slides it up to 0 while fading to full
     * opacity: over 250 ms, or at once when isAnimate is false.
     */
    public void showBackground(boolean isAnimate) {
        llBackground.setVisibility(View.VISIBLE);

        int duration = isAnimate ? 250 : 0;
        llBackground.setTranslationY(300.0F);
        llBackground.animate()
                .setDuration(duration)
                .translationY(0)
                .alpha(1)
                .start();
    }

    public void hideBackground(boolean isAnimate) {
        int duration = isAnimate ? 250 : 0;
        // translationYBy is relative, so from a resting offset of 0 the panel ends 300 px lower.
        // It is set to GONE only after the fade has ended.
        llBackground.animate()
                .setDuration(duration)
                .translationYBy(300.0F)
                .alpha(0)
                .withEndAction(new Runnable() {
                    public void run() {
                        llBackground.setVisibility(View.GONE);
                    }
                })
                .start();

        // Runs right away rather than after the animation, so the skip link is usable again when
        // this step is shown next.
        tvSkip.setClickable(true);
    }

}
