/*
 * Confirms a phone number with the code sent by SMS, then either hands control back to the caller
 * or signs the user in. launch starts the screen for a result with the number, and initListeners
 * shows that number with a plus sign. The watcher enables OK only for a six-character code, and OK
 * builds a VerifyAccountRequest. onRequestSuccess handles two replies: after verification it
 * stores the code, number and user, and after authentication it opens home. Toolbar up logs a back
 * event and closes the screen.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.DeviceInfo;
import com.zennenix.sdk.core.support.DeviceUtils;
import com.zennenix.sdk.core.support.KeyboardUtils;
import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.App;
import com.zennenix.sdk.R;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.constant.LoginState;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.request.VerifyAccountRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.VerifyAccountResponse;

import java.util.Locale;

public class SmsVerificationActivity extends BaseHadiActivity implements View.OnClickListener {
    /**
     * This is the request code that launch passes to startActivityForResult, so the caller matches
     * it in onActivityResult.
     */
    public static final int RESULT_CODE = 1001;

    private static final String EXTRA_PHONE_NUMBER = "extra.phoneNumber";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tvPhoneNumber)
    public TextView tvPhoneNumber;

    @BindView(R.id.etSmsCode)
    public PinEntryEditText etSmsCode;

    @BindView(R.id.btnOk)
    public Button btnOk;


    public GoogleAnalyticsEventManager dialogHelper;
    public FirebaseAnalytics analytics;

    public String phoneNumber;

    public static void launch(Activity activity, String phoneNumber) {
        Intent intent = new Intent(activity, SmsVerificationActivity.class);
        intent.putExtra(EXTRA_PHONE_NUMBER, phoneNumber);
        activity.startActivityForResult(intent, RESULT_CODE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sms_verification;
    }

    @Override
    public void initViews() {
        btnOk.setOnClickListener(this);

        etSmsCode.addTextChangedListener(smsCodeWatcher);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        dialogHelper = GoogleAnalyticsEventManager.getInstance(appContext);

        analytics = FirebaseAnalytics.getInstance(appContext);

        // The number is read once here and reused for display, for the request and for the stored
        // phone number.
        phoneNumber = getIntent().getStringExtra(EXTRA_PHONE_NUMBER);
    }

    @Override
    public void onResumeActions() {
        super.onResumeActions();
    }

    @Override
    public void initListeners() {
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvPhoneNumber.setText("+" + phoneNumber);

        etSmsCode.requestFocus();
    }


    @Override
    public void onClick(View v) {
        if (btnOk == v) {

            submitCode();
        }
    }

    /**
     * The code is read straight from the field. When sent via OK it has exactly six characters,
     * because the watcher enables the button only at that length. onRequestSuccess handles the
     * VERIFY_ACCOUNT reply.
     */
    public final void submitCode() {
        String smsCode = etSmsCode.getText().toString();

        String languageCode = Locale.getDefault().getLanguage();

        String deviceType = DeviceUtils.getDeviceType();

        VerifyAccountRequest request = new VerifyAccountRequest();

        request.setAppVersion(DeviceInfo.getAppVersionCode(appContext));
        request.setMobileNo(phoneNumber);
        request.setVerificationCode(smsCode);
        request.setDeviceType(deviceType);
        request.setLang(languageCode);

        trackServiceRequest(request);
    }

    @Override
    public void onRequestSuccess(ApiMethod apiMethod, BaseResponse response) {
        if (ApiMethod.VERIFY_ACCOUNT == apiMethod) {
            VerifyAccountResponse accountResponse = (VerifyAccountResponse) response;

            User user = accountResponse.getUser();

            String userName = user.getUsername();

            String verificationCode = etSmsCode.getText().toString();

            // The code, number and user are saved before branching, so both outcomes, entering a
            // username or going home, find them already stored.
            getPreferenceStore().saveVerificationCode(verificationCode);
            getPreferenceStore().savePhoneNumber(phoneNumber);
            getPreferenceStore().saveUser(user);

            if (TextUtils.isEmpty(userName)) {

                // No username yet: return to the caller so it can be entered
                getPreferenceStore().saveLoginState(LoginState.USERNAME_NOT_ENTERED);
                sendResult();
            } else {
                analytics.logEvent(AnalyticsActionTitle.RF_LOGIN_COMPLETED.getApiValue(), null);

                // With a username already present, the flow signs in directly instead of asking
                // for one.
                authenticate(true);
            }

        } else if (ApiMethod.AUTHENTICATE == apiMethod) {
            goToHome();

            finish();
        }
    }


    /**
     * Marks the session as logged in and replaces the whole task with the bottom-navigation home
     * screen.
     */
    public final void goToHome() {

        // A verified user is no guest, so home offers what guests are kept from.
        App.getInstance().setGuest(false);

        KeyboardUtils.hideKeyboard(this);

        getPreferenceStore().saveLoginState(LoginState.LOGGED_IN);

        Intent intent = new Intent(appContext, BottomNavigationActivity.class);

        // NEW_TASK together with CLEAR_TASK drops every activity in the current task, so Back from
        // home cannot return to the verification flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including Up, records the back action with both trackers and closes
        // without calling setResult. The caller therefore receives the default canceled result.
        dialogHelper.sendEvent(appContext.getString(R.string.exit),
                appContext.getString(R.string.are_you_sure),
                AnalyticsActionTitle.PHONE_VERIFY_SCREEN_BACK.getApiValue());

        analytics.logEvent(AnalyticsActionTitle.PHONE_VERIFY_SCREEN_BACK.getApiValue(), null);

        finish();

        return true;
    }

    /**
     * The returned intent carries no data; whatever the caller needs next is already in the
     * preference store.
     */
    public final void sendResult() {
        Intent intent = new Intent();

        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks exist because the interface
     * requires them.
     */
    public TextWatcher smsCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String smsCode = editable.toString();

            // Enable the button only once the full six-digit code is entered
            btnOk.setEnabled(smsCode.length() == 6);
        }
    };


}
