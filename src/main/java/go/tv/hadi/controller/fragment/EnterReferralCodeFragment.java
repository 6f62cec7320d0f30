/*
 * Typing in the field clears the last verdict and schedules a check through
 * checkReferralCodeHandler. sendCheckReferralCode keeps the request it sends in
 * checkReferralCodeRequest, and onRequestSuccess accepts only the answer carrying that same
 * object, so answers for older text are dropped. A matching success sets referralCodeValid and
 * enables both submit controls, and onClick sends the profile update only while that flag holds.
 * initData, initViews and initListeners all touch bound view fields, so they need the binding in
 * place first.
 */
package go.tv.hadi.controller.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.BaseFragment;

import go.tv.hadi.R;
import go.tv.hadi.controller.activity.SplashActivity;
import go.tv.hadi.manager.api.ErrorResponse;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.constant.ErrorType;
import go.tv.hadi.model.request.CheckReferralCodeRequest;
import go.tv.hadi.model.request.UpdateProfileRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.view.widget.Snack;

/**
 * Last sign-up step, also used as a profile edit page: the referral code. Edits trigger a delayed
 * check of the code, and Next (or Save in edit mode) stores a checked code on the profile. Finishing
 * or skipping the step ends sign-up: splash opens again with extra.isComingFromRegister.
 */
public class EnterReferralCodeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.llBackground)
    public LinearLayout llBackground;
    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.tvSkip)
    public TextView tvSkip;
    @BindView(R.id.tilReferralCode)
    public TextInputLayout tilReferralCode;
    @BindView(R.id.etReferralCode)
    public EditText etReferralCode;
    @BindView(R.id.ivReferralCheck)
    public ImageView ivReferralCheck;
    @BindView(R.id.pbCheckReferralCode)
    public SpinKitView pbCheckReferralCode;
    @BindView(R.id.flNext)
    public FrameLayout flNext;
    @BindView(R.id.ivNext)
    public ImageView ivNext;
    @BindView(R.id.pbNext)
    public SpinKitView pbNext;
    @BindView(R.id.btnSave)
    public Button btnSave;

    /**
     * Set only from the arguments in initData; false means the sign-up flow.
     */
    public boolean isEditMode;
    /**
     * True only from a matching successful check until the next edit or check error; it gates the
     * submit branch of onClick.
     */
    public boolean referralCodeValid;
    /**
     * Shared by all four buttons: after a click at 10,000 ms, one at 10,800 is ignored and one at
     * 11,000 is accepted, because 1000 is not below 1000.
     */
    public long lastClickTime;
    /**
     * Identity of the latest check sent; an edit sets it to null, so no answer that arrives later
     * can match it.
     */
    public CheckReferralCodeRequest checkReferralCodeRequest;
    public FirebaseAnalytics analytics;
    /**
     * Keeps the last indefinite retry snackbar so that a later success can dismiss it.
     */
    public Snackbar snackbar;

    /**
     * Runs the check once typing has paused for 500 ms.
     */
    public Handler checkReferralCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The watcher only ever sends message 0, so removeMessages(0) cancels a pending check.
            sendCheckReferralCode();
        }
    };

    public TextWatcher referralCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit drops the previous result until the new text is checked.
            referralCodeValid = false;
            checkReferralCodeRequest = null;
            setSubmitEnabled(false);
            ivReferralCheck.setVisibility(View.GONE);
            tilReferralCode.setError(null);

            // Dropping the pending message before rescheduling makes this a debounce: edits at 0
            // and 300 ms give a single check at 800 ms.
            checkReferralCodeHandler.removeMessages(0);
            // Text that is only whitespace counts as empty: no check is scheduled and submit stays
            // disabled.
            if (TextUtils.isEmpty(s.toString().trim())) {
                pbCheckReferralCode.setVisibility(View.GONE);
            } else {
                pbCheckReferralCode.setVisibility(View.VISIBLE);
                checkReferralCodeHandler.sendEmptyMessageDelayed(0, 500);
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_enter_referral_code;
    }

    @Override
    public void initData() {
        analytics = FirebaseAnalytics.getInstance(context);

        // key.is.edit turns on edit mode, which shows back and save and hides skip and next.
        if (getArguments() != null) {
            isEditMode = getArguments().getBoolean("key.is.edit", false);
        }

        if (isEditMode) {
            ibBack.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.VISIBLE);
            tvSkip.setVisibility(View.GONE);
            flNext.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews() {
        ivReferralCheck.setVisibility(View.GONE);
        pbCheckReferralCode.setVisibility(View.GONE);
        pbNext.setVisibility(View.GONE);
        // Next and save start disabled; only a successful check enables them.
        setSubmitEnabled(false);
    }

    @Override
    public void initListeners() {
        etReferralCode.addTextChangedListener(referralCodeWatcher);
        ibBack.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
        flNext.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    /**
     * The panel is placed 300 px down and then slides up to 0 while fading to full alpha; true
     * gives a 250 ms animation and false gives duration 0.
     */
    public void showBackground(boolean immediate) {
        llBackground.setVisibility(View.VISIBLE);

        int duration = immediate ? 250 : 0;

        llBackground.setTranslationY(300);

        llBackground.animate()
                .setDuration(duration)
                .translationY(0)
                .alpha(1)
                .start();
    }

    /**
     * Slides 300 px down from wherever the panel is, fades out and becomes GONE when the animation
     * ends; it also makes skip clickable again after onClick turned that off.
     */
    public void hideBackground(boolean immediate) {
        int duration = immediate ? 250 : 0;

        etReferralCode.clearFocus();
        llBackground.animate()
                .setDuration(duration)
                .translationYBy(300)
                .alpha(0)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        llBackground.setVisibility(View.GONE);
                    }
                })
                .start();

        tvSkip.setClickable(true);
    }

    /**
     * One switch for both submit controls, so the sign-up layout and the edit layout follow the
     * same enabled rule.
     */
    public final void setSubmitEnabled(boolean enabled) {
        flNext.setEnabled(enabled);
        btnSave.setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        // Ignore clicks that come within a second of the previous one
        long thisClickTime = System.currentTimeMillis();
        // Ignored clicks leave lastClickTime as it was, so the one-second window counts from the
        // last accepted click.
        if (thisClickTime - lastClickTime < 1000L) {
            return;
        }
        lastClickTime = thisClickTime;

        if (tvSkip == v) {
            analytics.logEvent(AnalyticsActionTitle.RF_REFERENCE_STEP_SKIPPED.getApiValue(), null);
            // Stops a second skip from starting another finishRegistration; only hideBackground
            // turns it back on.
            tvSkip.setClickable(false);
            finishRegistration();
        } else if (flNext == v || btnSave == v) {
            if (referralCodeValid) {
                ivNext.setVisibility(View.GONE);
                pbNext.setVisibility(View.VISIBLE);
                // Only btnSave is disabled while the update is in flight; onRequestError enables
                // it again.
                btnSave.setEnabled(false);
                sendUpdateProfile();
            }
        } else if (ibBack == v) {
            // Back is shown only in edit mode, which returns to the previous page.
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    public final void sendCheckReferralCode() {
        // Reads the text when the check fires, not when it was scheduled.
        String referralCode = etReferralCode.getText().toString().trim();
        // Stored before sending so the answer can be matched by identity.
        checkReferralCodeRequest = new CheckReferralCodeRequest(referralCode);
        sendRequest(checkReferralCodeRequest);
    }

    public final void sendUpdateProfile() {
        UpdateProfileRequest request = new UpdateProfileRequest();
        request.setReferralCode(etReferralCode.getText().toString().trim());
        // Lets the callbacks below tell this screen's UPDATE_PROFILE from the other steps'.
        request.setBaseFragment(this);
        sendRequest(request);
    }

    /**
     * Sign-up ends here: splash starts again in a cleared task, sees the stored login state and
     * opens the main screen as coming from registration.
     */
    public final void finishRegistration() {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("extra.isComingFromRegister", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onRequestSuccess(ApiMethod apiMethod, BaseResponse response) {
        if (ApiMethod.CHECK_REFERRAL_CODE == apiMethod) {
            // Example: the user types "AB" and then "ABC". The edit cleared the request for "AB",
            // so only the answer for "ABC" can pass this check.
            if (response.getRequest() != checkReferralCodeRequest) {
                return;
            }
            referralCodeValid = true;
            pbCheckReferralCode.setVisibility(View.GONE);
            ivReferralCheck.setVisibility(View.VISIBLE);
            setSubmitEnabled(true);
            if (snackbar != null) {
                snackbar.dismiss();
            }
        } else if (ApiMethod.UPDATE_PROFILE == apiMethod &&
                ((UpdateProfileRequest) response.getRequest()).getBaseFragment() instanceof EnterReferralCodeFragment) {
            ivNext.setVisibility(View.VISIBLE);
            pbNext.setVisibility(View.GONE);
            analytics.logEvent(AnalyticsActionTitle.RF_REFERENCE_STEP_COMPLETED.getApiValue(), null);
            if (snackbar != null) {
                snackbar.dismiss();
            }
            // Edit mode returns to the page it came from; sign-up mode ends registration.
            if (isEditMode) {
                activity.getSupportFragmentManager().popBackStack();
            } else {
                finishRegistration();
            }
        }
    }

    @Override
    public void onRequestError(ApiMethod apiMethod, ErrorResponse error) {
        if (ApiMethod.CHECK_REFERRAL_CODE == apiMethod) {
            // The edit that started this check had already disabled submit, so clearing the flag
            // keeps the state consistent.
            referralCodeValid = false;
            pbCheckReferralCode.setVisibility(View.GONE);
            ivReferralCheck.setVisibility(View.GONE);
            // Without a connection the retry checks the field's current text; any other error is
            // the server's verdict on the code and is shown on the field.
            if (ErrorType.NO_CONNECTION == error.getErrorType()) {
                // It stays until a later successful check or update dismisses it, or its retry is
                // tapped.
                snackbar = Snack.error(activity, error.getMessage(), getString(R.string.retry),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendCheckReferralCode();
                            }
                        }, Snackbar.LENGTH_INDEFINITE);
            } else {
                tilReferralCode.setError(error.getMessage());
            }
        } else if (ApiMethod.UPDATE_PROFILE == apiMethod &&
                ((UpdateProfileRequest) error.getRequest()).getBaseFragment() instanceof EnterReferralCodeFragment) {
            // Restores the next icon and the save button so the user can submit again.
            ivNext.setVisibility(View.VISIBLE);
            pbNext.setVisibility(View.GONE);
            btnSave.setEnabled(true);
            if (ErrorType.NO_CONNECTION == error.getErrorType()) {
                snackbar = Snack.error(activity, error.getMessage(), getString(R.string.retry),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendUpdateProfile();
                            }
                        }, Snackbar.LENGTH_INDEFINITE);
            } else {
                // This snack is not kept in snackbar, so a later success does not dismiss it.
                Snack.error(activity, error.getMessage());
            }
        }
    }
}
