/*
 * Lets a new user pick a username during registration and saves it to the profile. Each edit in
 * the input is filtered, lowercased and, once it is at least three characters long, checked for
 * availability after a 500 ms pause, through checkUsernameHandler and sendCheckUsername. The
 * CHECK_USERNAME callbacks set usernameValid, and onRequestFinish enables Next from that flag.
 * Tapping Next runs validateUsername and then sendUpdateProfile, whose success stores the
 * logged-in state and posts the next-screen event. showUsernameInput and hideUsernameInput slide
 * the panel in and out and attach or detach the keyboard scroll listener.
 */
package go.tv.hadi.controller.fragment;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.zennenix.sdk.R;
import com.zennenix.sdk.core.support.BaseFragment;
import com.zennenix.sdk.core.support.UsernameValidator;
import androidx.core.content.res.ResourcesCompat;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.view.widget.Snack;
import go.tv.hadi.manager.api.ErrorResponse;
import com.zennenix.sdk.core.support.DeviceInfo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.constant.ErrorType;
import go.tv.hadi.model.constant.LoginState;
import go.tv.hadi.model.request.CheckUsernameRequest;
import go.tv.hadi.model.request.UpdateProfileRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.controller.activity.BaseHadiActivity;

public class EnterUsernameFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.flBackground)
    public FrameLayout flBackground;
    @BindView(R.id.llContent)
    public LinearLayout llContent;
    @BindView(R.id.etUsername)
    public EditText etUsername;
    @BindView(R.id.ivUsernameCheck)
    public ImageView ivUsernameCheck;
    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.flNext)
    public FrameLayout flNext;
    @BindView(R.id.ivNext)
    public ImageView ivNext;
    @BindView(R.id.pbNext)
    public SpinKitView pbNext;
    @BindView(R.id.pbCheckUserName)
    public SpinKitView pbCheckUserName;
    @BindView(R.id.tvErrorMessage)
    public TextView tvErrorMessage;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;

    /**
     * Text of the field before the latest edit, captured in beforeTextChanged so afterTextChanged
     * can tell whether the text grew and whether the field was empty.
     */
    public String username;
    /**
     * Time of the last accepted click in milliseconds; onClick ignores any click less than 1000 ms
     * after it.
     */
    public long lastClickTime;
    /**
     * Set only by a successful availability check, and cleared by every edit and by a failed
     * check; onRequestFinish and validateUsername read it.
     */
    public boolean usernameValid;

    public FirebaseAnalytics analytics;
    /**
     * Kept so a later success can dismiss the indefinite retry snackbar shown for a connection
     * failure of the matching request.
     */
    public Snackbar checkUsernameSnackbar;
    public Snackbar updateProfileSnackbar;

    /**
     * Slides the panel 300 px down while fading it out, then sets it GONE when the animation ends;
     * with animated false the duration is 0, so the end action runs at once.
     */
    public void hideUsernameInput(boolean animated) {
        etUsername.clearFocus();
        int duration = animated ? 250 : 0;
        flBackground.animate()
                .setDuration(duration)
                .translationYBy(300)
                .alpha(0)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        flBackground.setVisibility(View.GONE);
                    }
                })
                .start();
        // Detached here so the layout listener stops scrolling the hidden panel; showUsernameInput
        // adds it again.
        unregisterKeyboardListener();
        scrollView.setVisibility(View.GONE);
    }

    public void showUsernameInput(boolean animated) {
        flBackground.setVisibility(View.VISIBLE);
        int duration = animated ? 250 : 0;
        // Sets an absolute 300 px offset before animating to 0, so the panel enters from the same
        // place however far hideUsernameInput moved it.
        flBackground.setTranslationY(300);
        flBackground.animate()
                .setDuration(duration)
                .translationY(0)
                .alpha(1)
                .start();
        // Starts authentication first if there is no token, so the check and update requests that
        // follow have one.
        checkExistingUsername();
        registerKeyboardListener();
        scrollView.setVisibility(View.VISIBLE);
        etUsername.requestFocus();
    }

    public final void registerKeyboardListener() {
        llContent.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    public final void unregisterKeyboardListener() {
        llContent.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
    }

    // Scrolls to the bottom while the soft keyboard covers more than 15% of the screen.
    public ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            llContent.getWindowVisibleDisplayFrame(r);
            // The gap between the root height and the bottom of the visible frame is the keyboard
            // height, e.g. root 2000 px and bottom 1200 px gives 800 px, which is above 0.15 ×
            // 2000 = 300, so the view scrolls.
            int height = llContent.getRootView().getHeight();
            int keypadHeight = height - r.bottom;
            if (keypadHeight > height * 0.15) {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }
    };

    /**
     * The host activity is cast to BaseHadiActivity, so this fragment has to be hosted by one;
     * with a non-empty token it does nothing.
     */
    public final void checkExistingUsername() {
        if (TextUtils.isEmpty(getApiManager().getAuthorizationToken())) {
            ((BaseHadiActivity) activity).authenticate(false);
        }
    }

    // Runs the delayed username availability check.
    public Handler checkUsernameHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            sendCheckUsername();
            // Next stays disabled while the check is pending; onRequestFinish() re-enables it from
            // the result.
            flNext.setEnabled(false);
        }
    };

    public TextWatcher usernameWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Saves the old text; afterTextChanged compares its length with the new text to spot a
            // single appended character.
            username = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Resets the error colour on every change; the short-username branch below sets it
            // again.
            etUsername.setTextColor(getResources().getColor(R.color.white));
            if(!TextUtils.isEmpty(s.toString())) {
                if (TextUtils.isEmpty(username)) {
                    // An empty field accepts a first character only if UsernameValidator.isAllowedCharacter passes. The watcher
                    // is detached around setText so the reset doesn't re-enter it.
                    if (!UsernameValidator.isAllowedCharacter("" + s.toString().charAt(0))) {
                        etUsername.removeTextChangedListener(this);
                        etUsername.setText("");
                        etUsername.addTextChangedListener(this);
                        return;
                    }
                } else if (username.length() < s.toString().length() &&
                    !UsernameValidator.isAllowedCharacter("" + s.toString().charAt(s.length()-1))) {
                    // The text grew and its final character failed the check, so that character is
                    // dropped, e.g. "ab" plus a rejected character goes back to "ab", with the
                    // cursor at the end.
                    String string = s.toString().substring(0, s.length() - 1);
                    etUsername.removeTextChangedListener(this);
                    etUsername.setText(string);
                    etUsername.setSelection(string.length());
                    etUsername.addTextChangedListener(this);
                    return;
                }
            }

            // Any accepted edit invalidates the last check result until a new check succeeds.
            usernameValid = false;
            flNext.setEnabled(false);

            // Java's toLowerCase follows the default locale, and under a Turkish locale 'I'
            // becomes a dotless i, so each 'I' is first replaced with 'i' explicitly. Both setText
            // calls re-run this watcher on the new text, which then finds no capitals.
            boolean iFound = false;
            boolean uppercaseFound = false;
            String textString = etUsername.getText().toString();
            for(int i = 0; i < textString.length(); i++) {
                char character = textString.charAt(i);
                if (character == 'I') {
                    iFound = true;
                }
                if (Character.isUpperCase(character)) {
                    uppercaseFound = true;
                }
            }
            if (iFound) {
                textString = textString.replace("I", "i");
                etUsername.setText(textString);
                etUsername.setSelection(textString.length());
            }
            if (uppercaseFound) {
                textString = textString.toLowerCase();
                etUsername.setText(textString);
                etUsername.setSelection(textString.length());
            }
            ivUsernameCheck.setVisibility(View.GONE);

            // Drops any pending or running check for the previous text, so that only the newest
            // text produces a result.
            cancelRequest(ApiMethod.CHECK_USERNAME);
            checkUsernameHandler.removeMessages(0);
            String userName = etUsername.getText().toString();
            // A check is scheduled 500 ms after the last edit, e.g. typing "abc" and then "abcd"
            // within 500 ms sends only one check, for "abcd".
            if (userName.length() >= 3) {
                pbCheckUserName.setVisibility(View.VISIBLE);
                checkUsernameHandler.sendEmptyMessageDelayed(0, 500);
            } else if (userName.length() > 0) {
                flNext.setEnabled(false);
                ivUsernameCheck.setVisibility(View.GONE);
                tvErrorMessage.setVisibility(View.VISIBLE);
                tvErrorMessage.setText(getResources().getString(R.string.validation_username));
                etUsername.setTextColor(getResources().getColor(R.color.register_activity_error_message));
                pbCheckUserName.setVisibility(View.GONE);
            } else {
                flNext.setEnabled(false);
                ivUsernameCheck.setVisibility(View.GONE);
                pbCheckUserName.setVisibility(View.GONE);
                tvErrorMessage.setVisibility(View.INVISIBLE);
            }
        }
    };

    @Override
    public void setupViewModel() {
        getPreferenceStore().setTutorialWatched(false);
        // The visible-password variation is commonly treated by keyboards as input without
        // suggestions, so typed text reaches the watcher as entered.
        etUsername.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        pbCheckUserName.setVisibility(View.GONE);
        ivUsernameCheck.setVisibility(View.GONE);
        Typeface typeface = ResourcesCompat.getFont(context, R.font.font_buy_from_balance_activity_2);
        etUsername.setTypeface(typeface);

        pbNext.setVisibility(View.GONE);
        // Next starts disabled and stays so until an availability check succeeds.
        flNext.setEnabled(false);
        scrollView.setVisibility(View.GONE);
    }


    @Override
    public void initListeners() {
        etUsername.addTextChangedListener(usernameWatcher);
        flNext.setOnClickListener(this);
        ibBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_enter_username;
    }

    @Override
    public void onRequestSuccess(ApiMethod name, BaseResponse value) {
        // A success means the name is free; onRequestFinish then enables Next from usernameValid.
        if (ApiMethod.CHECK_USERNAME == name) {
            usernameValid = true;

            pbCheckUserName.setVisibility(View.GONE);
            ivUsernameCheck.setVisibility(View.VISIBLE);
            tvErrorMessage.setVisibility(View.INVISIBLE);
            if (checkUsernameSnackbar != null) checkUsernameSnackbar.dismiss();
        } else if (ApiMethod.UPDATE_PROFILE == name && ((UpdateProfileRequest) value.getRequest())
                .getBaseFragment() instanceof EnterUsernameFragment) {
            // Only an update that this fragment sent is handled, since the request carries the
            // fragment that sent it.
            ivNext.setVisibility(View.VISIBLE);
            pbNext.setVisibility(View.GONE);
            // The stored login state becomes LOGGED_IN only after the server has accepted the
            // username.
            getPreferenceStore().saveLoginState(LoginState.LOGGED_IN);
            analytics.logEvent(AnalyticsActionTitle.RF_USERNAME_STEP_COMPLETED.getApiValue(),
                    null);
            postEvent("EVENT_OPEN_NEXT_FRAGMENT");
            if (updateProfileSnackbar != null) updateProfileSnackbar.dismiss();
        }
    }

    @Override
    public void onRequestError(ApiMethod name, ErrorResponse request) {
        if (ApiMethod.CHECK_USERNAME == name) {
            usernameValid = false;
            pbCheckUserName.setVisibility(View.GONE);
            ivUsernameCheck.setVisibility(View.GONE);
            tvErrorMessage.setVisibility(View.INVISIBLE);
            // A connection failure leaves the field unmarked and offers an indefinite retry that
            // sends the check again; any other error marks the name as unavailable.
            if (ErrorType.NO_CONNECTION == request.getErrorType()) {
                checkUsernameSnackbar = Snack
                        .error(activity, request.getMessage(), getString(
                                R.string.retry_button), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendCheckUsername();
                            }
                        }, Snackbar.LENGTH_INDEFINITE);
            } else {
                tvErrorMessage.setText(getResources().getString(R.string.profile_activity_using_username_textview));
                etUsername.setTextColor(getResources().getColor(R.color.register_activity_error_message));
                tvErrorMessage.setVisibility(View.VISIBLE);
            }
        } else if (ApiMethod.UPDATE_PROFILE == name && ((UpdateProfileRequest) request.getRequest()).getBaseFragment() instanceof EnterUsernameFragment) {
            // Restores the Next arrow in place of the spinner that onClick showed, whatever the
            // error.
            ivNext.setVisibility(View.VISIBLE);
            pbNext.setVisibility(View.GONE);
            tvErrorMessage.setVisibility(View.INVISIBLE);
            if (ErrorType.NO_CONNECTION == request.getErrorType()) {
                updateProfileSnackbar = Snack
                        .error(activity, request.getMessage(), getString(
                                R.string.retry_button), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendUpdateProfile();
                            }
                        }, Snackbar.LENGTH_INDEFINITE);
            } else {
                Snack.error(activity, request.getMessage());
            }
        }
    }

    @Override
    public void onRequestFinish(ApiMethod name) {
        if (ApiMethod.CHECK_USERNAME == name) {
            // Runs after either the success or the error callback, so Next follows the flag that
            // callback left.
            flNext.setEnabled(usernameValid);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks under one second apart are ignored, which keeps a double tap from sending two
        // updates.
        long thisTime = System.currentTimeMillis();
        if (thisTime - lastClickTime < 1000) return;
        lastClickTime = thisTime;

        if (flNext == view) {
            // The arrow is swapped for a spinner until the update succeeds or fails.
            if (validateUsername()) {
                ivNext.setVisibility(View.GONE);
                pbNext.setVisibility(View.VISIBLE);
                sendUpdateProfile();
            }
        } else if (ibBack == view) {
            // Going back resets the stored login state to LOGOUT before the previous screen is
            // requested.
            getPreferenceStore().saveLoginState(LoginState.LOGOUT);
            postEvent("EVENT_OPEN_PREV_FRAGMENT");
        }
    }

    public final boolean validateUsername() {
        // Reads the field, not the username field, which holds the text from before the last edit.
        String username = etUsername.getText().toString();
        if (TextUtils.isEmpty(username)) {
            tvErrorMessage.setText(getString(R.string.validation_default));
            tvErrorMessage.setVisibility(View.VISIBLE);
            return false;
        }

        if (username.length() < 3) {
            Snack.error(activity, R.string.profile_activity_validation_empty_username);
            return false;
        }

        // Without a successful check it sends one at once and returns false, so the user must tap
        // Next again after it passes.
        if (!usernameValid) {
            checkUsernameHandler.removeMessages(0);
            checkUsernameHandler.sendEmptyMessage(0);
            return false;
        }

        return true;
    }

    public final void sendUpdateProfile() {
        EnterUsernameFragment fragment = this;
        // Read now, before the asynchronous token fetch, so the request carries the text that was
        // validated.
        final String username = etUsername.getText().toString();
        final String deviceId = DeviceInfo.getDeviceId(context);

        // The request is built and sent only inside the completion callback, after the push token
        // fetch has ended.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (Boolean.TRUE.equals(task.isComplete())) {
                    // Without Google Play services the token fetch fails, and getResult would throw.
                    String pushToken = task.isSuccessful() ? task.getResult() : null;

                    UpdateProfileRequest request = new UpdateProfileRequest();
                    request.setUsername(username);
                    request.setDeviceId(deviceId);
                    request.setPushId(pushToken);
                    // Lets onRequestSuccess() and onRequestError() recognise the response as coming
                    // from this screen.
                    request.setBaseFragment(fragment);

                    // Reaches onRequestSuccess or onRequestError as UPDATE_PROFILE.
                    sendRequest(request);
                }
            }
        });
    }

    public final void sendCheckUsername() {
        String username = etUsername.getText().toString();

        // Sends whatever the field holds when the handler fires or when retry is tapped, not the
        // text at scheduling time.
        CheckUsernameRequest request = new CheckUsernameRequest(username);
        sendRequest(request);
    }
}
