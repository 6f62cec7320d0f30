/*
 * Collects a phone number, checks it against the selected dialing code, and then either sends a
 * sign-up request or opens a web-view login page. The dialing code starts from the configured
 * country in initData and is applied by updateCountryCode, which sets phoneCode and
 * isTurkeyCountry. The text watcher then trims and limits input and enables the next button. A
 * click on that button validates the number and, for the mobile-connect sign-up type, builds
 * authUrl; otherwise it sends the request. A successful sign-up opens SMS verification with
 * fullPhoneNumber, which both paths fill first.
 */
package go.tv.hadi.controller.fragment;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.autofit.et.lib.AutoFitEditText;
import com.zennenix.sdk.core.support.BaseFragment;
import go.tv.hadi.manager.ConfigManager;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.view.widget.Snack;
import com.zennenix.sdk.core.support.KeyboardUtils;
import go.tv.hadi.manager.api.ErrorResponse;
import com.zennenix.sdk.core.support.PhoneNumberCodes;
import go.tv.hadi.utility.Security;
import com.zennenix.sdk.core.support.DeviceInfo;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.R;
import go.tv.hadi.controller.activity.ChoosePhoneNumberCodeActivity;
import go.tv.hadi.controller.activity.SmsVerificationActivity;
import go.tv.hadi.controller.activity.TurkcellWebViewActivity;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.constant.ErrorType;
import go.tv.hadi.model.constant.SignUpType;
import go.tv.hadi.model.entity.Country;
import go.tv.hadi.model.entity.PhoneNumberCode;
import go.tv.hadi.model.request.SignUpRequest;
import go.tv.hadi.model.response.BaseResponse;

import java.security.SecureRandom;
import java.util.Locale;
import com.zennenix.sdk.core.support.DeviceUtils;

public class EnterPhoneNumberFragment extends BaseFragment
        implements View.OnClickListener {

    @BindView(R.id.llBackground)
    public LinearLayout llBackground;
    @BindView(R.id.etPhoneNumber)
    public AutoFitEditText etPhoneNumber;
    @BindView(R.id.flNext)
    public FrameLayout flNext;
    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.llSelectCountryCode)
    public LinearLayout llSelectCountryCode;
    @BindView(R.id.tvCountryCode)
    public TextView tvCountryCode;
    @BindView(R.id.tvDescription)
    public TextView tvDescription;

    public Country country;
    public ConfigManager countryHelper;
    public PhoneNumberCode phoneNumberCode;
    public String phoneCode;
    /**
     * Time of the last accepted click in milliseconds; it starts at 0, so the first click always
     * passes the one-second check in onClick.
     */
    public long lastClickTime;
    /**
     * Set only by updateCountryCode and read by the text watcher; validatePhoneNumber works out
     * its own local value from the same country name.
     */
    public boolean isTurkeyCountry;
    /**
     * Number without '+' that is passed to SMS verification or the web view; it is set by
     * sendSignUpRequest or buildLoginUrl before those screens open.
     */
    public String fullPhoneNumber;
    /**
     * Holds only the indefinite no-connection snackbar, so a later successful sign-up can dismiss
     * it.
     */
    public Snackbar snackbar;
    /**
     * Chosen in onLayoutReady from the app's sign-up type; it decides whether the next button
     * opens the login page or sends the sign-up request.
     */
    public boolean isMobileConnect;
    public FirebaseAnalytics analytics;
    public String authUrl;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_enter_phone_number;
    }

    @Override
    public void initListeners() {
        ibBack.setOnClickListener(this);
        flNext.setOnClickListener(this);
        llSelectCountryCode.setOnClickListener(this);
        etPhoneNumber.addTextChangedListener(phoneTextWatcher);
    }

    @Override
    public void initData() {
        analytics = FirebaseAnalytics.getInstance(context);

        // getConfig is called before the selected country is read. The phoneNumberCode found here
        // by the country's ISO code is what setupViewModel and every phone check use, so this must
        // run before them.
        countryHelper = ConfigManager.getInstance(context);
        countryHelper.getConfig();
        country = countryHelper.getSelectedCountry();
        phoneNumberCode = PhoneNumberCodes.findByIsoCode(country.getCode());
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();

        SignUpType type = getAppInstance().getSignUpType();
        isMobileConnect = SignUpType.MOBILE_CONNECT == type;
        if (isMobileConnect) {
            tvDescription.setText(getString(R.string.mobile_connect_info_text));
        }
    }

    @Override
    public void releaseResources() {
        // Drops pending what=0 messages so the handler does not try to show the keyboard for the
        // phone field of a released fragment.
        handler.removeMessages(0);
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Shows the keyboard for the phone field only when the host activity reports it
            // hidden, so it is not requested again while already visible.
            if (!activity.isKeyboardVisible()) {
                KeyboardUtils.showKeyboard(context, etPhoneNumber);
            }
        }
    };

    @Override
    public void setupViewModel() {
        // The button stays disabled until the text watcher sees a number long enough for the
        // current country.
        flNext.setEnabled(false);
        updateCountryCode();
    }

    @Override
    public void onRequestError(ApiMethod apiMethod, ErrorResponse apiRequest) {
        // Only sign-up failures are handled. A lost connection shows an indefinite snackbar whose
        // retry resends a request built from the current input; other errors show the server
        // message without a retry.
        if (ApiMethod.SIGN_UP == apiMethod) {
            ErrorType errorType = apiRequest.getErrorType();
            if (ErrorType.NO_CONNECTION == errorType) {
                snackbar = Snack.error(activity, apiRequest.getMessage(), getString(R.string.global_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendSignUpRequest();
                    }
                }, Snackbar.LENGTH_INDEFINITE);
            } else {
                Snack.error(activity, apiRequest.getMessage());
            }
        }
    }

    @Override
    public void onRequestSuccess(ApiMethod apiMethod, BaseResponse response) {
        if (ApiMethod.SIGN_UP == apiMethod) {
            // Dismisses a leftover no-connection snackbar after a retry succeeds.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            openSmsVerification();
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks less than 1000 ms after the last accepted one are ignored. If a click is accepted
        // at 5000, a click at 5800 is dropped, and one at 6000 passes and becomes the new
        // reference.
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime < 1000) {
            return;
        }

        lastClickTime = currentClickTime;

        if (ibBack == view) {
            closeActivity();
        }

        if (flNext == view) {
            // validatePhoneNumber also puts the error text on the field. The analytics event is
            // logged only for valid numbers, before either path runs.
            if (validatePhoneNumber()) {

                analytics.logEvent(AnalyticsActionTitle.RF_PHONE_STEP_COMPLETED.getApiValue(), null);

                if (isMobileConnect) {
                    openLoginWebView();
                } else {
                    sendSignUpRequest();
                }
            }
        } else if (llSelectCountryCode == view) {
            // Opens the code picker with request code 2002, passing the current code.
            ChoosePhoneNumberCodeActivity.startForResult(activity, 2002, phoneNumberCode);
        }
    }

    @Override
    public void onEvent(String eventType, Object... args) {
        // args[0] must be a PhoneNumberCode; updateCountryCode then refreshes phoneCode, the shown
        // code and isTurkeyCountry.
        if ("EVENT_PHONE_NUMBER_CODE_CHANGED".equals(eventType)) {
            phoneNumberCode = (PhoneNumberCode) args[0];
            updateCountryCode();
        }
    }

    public final String getPhoneNumber() {
        return etPhoneNumber.getText().toString().trim();
    }

    /**
     * Empty input is rejected for every country. With either spelling of the Turkey name, fewer
     * than 10 characters is also rejected: 532123456 (9) fails and 5321234567 passes. Each
     * rejection puts an error message on the field and returns false.
     */
    public final boolean validatePhoneNumber() {
        String phoneNumber = getPhoneNumber();
        String countryCode = phoneNumberCode.getCountryName();
        boolean isTurkeyCountry = countryCode.equals("Turkey") || countryCode.equals("T\u00fcrkiye");

        if (TextUtils.isEmpty(phoneNumber)) {
            etPhoneNumber.setError(getString(R.string.empty_phone_field_message));
        } else if (isTurkeyCountry && phoneNumber.length() < 10) {
            etPhoneNumber.setError(getString(R.string.invalid_phone_field_message));
        } else {
            return true;
        }

        return false;
    }

    public final void updateCountryCode() {
        String countryCode = phoneNumberCode.getCountryName();
        phoneCode = phoneNumberCode.getPhoneNumberCode();

        tvCountryCode.setText(phoneCode);

        // Both country-name spellings count as Turkey, matching the test in validatePhoneNumber.
        if (countryCode.equals("Turkey") || countryCode.equals("T\u00fcrkiye")) {
            isTurkeyCountry = true;
        } else {
            isTurkeyCountry = false;
        }
    }

    public final void sendSignUpRequest() {
        String phoneNumber = getPhoneNumber();
        // The '+' is removed from the joined number, so phoneCode +90 and input 5321234567 give
        // 905321234567.
        fullPhoneNumber = phoneCode + phoneNumber;
        fullPhoneNumber = fullPhoneNumber.replace("+", "");

        String deviceId = DeviceInfo.getDeviceId(context);
        String appVersion = DeviceInfo.getAppVersionCode(context) + "";
        String osVersion = Build.VERSION.SDK_INT + "";
        String deviceModel = DeviceInfo.getDeviceModel(context);
        String carrier = DeviceInfo.getCarrierName(context);
        String locale = Locale.getDefault().getLanguage();
        // The nonce is the current time in whole seconds; for example, 12345678 ms gives 12345.
        String nonce = System.currentTimeMillis() / 1000 + "";

        // The auth key joins the device type, device id, number and the same nonce sent in the
        // request. It is encrypted with Security and has newlines removed so it is a single line.
        String authKey = DeviceUtils.getDeviceType() + deviceId + fullPhoneNumber + nonce;
        authKey = Security.getInstance(context).encrypt(authKey).replace("\n", "");

        SignUpRequest request = new SignUpRequest();
        request.setMobileNo(fullPhoneNumber);
        request.setDeviceId(deviceId);
        request.setAppVersion(appVersion);
        request.setOsVersion(osVersion);
        request.setDeviceModel(deviceModel);
        request.setCarrier(carrier);
        request.setLang(locale);
        request.setAuthKey(authKey);
        request.setNonce(nonce);

        sendRequest(request);
    }

    public final void openSmsVerification() {
        SmsVerificationActivity.launch(activity, fullPhoneNumber);
    }

    /**
     * Fills fullPhoneNumber and authUrl for openLoginWebView. State and nonce each get a fixed
     * prefix plus a SHA-256 of a fixed label and a random long, and the same locale string is sent
     * as both the UI locale and the claims locale.
     */
    public final void buildLoginUrl() {
        String phoneNumber = getPhoneNumber();
        String phoneNumberForRequest = phoneCode + phoneNumber;
        // fullPhoneNumber drops '+', while login_hint below keeps it, URL-encoded.
        fullPhoneNumber = phoneNumberForRequest.replace("+", "");
        String KEY_STATE = "FastLoginState";
        String KEY_NONCE = "FastLoginNonce";
        String STATE_KEY = "State.";
        String NONCE_KEY = "Nonce.";
        // state and nonce must not be predictable
        SecureRandom random = new SecureRandom();
        String state = STATE_KEY + Security.toSHA256(KEY_STATE + random.nextLong());
        String nonce = NONCE_KEY + Security.toSHA256(KEY_NONCE + random.nextLong());
        String locales = getString(R.string.sign_in_url_locales);

        authUrl = "https://hizligiris.com.tr/hizligiris/oauth/authorize?client_id=YOUR_CLIENT_ID&scope=phone%20openid&redirect_uri=https://fastlogin.app.example&response_type=code&prompt=login&acr_values=2&display=page&&login_hint="
                + Uri.encode(phoneNumberForRequest) + "&state=" + state + "&nonce=" + nonce + "&ui_locales=" + locales + "&claims_locales=" + locales;
    }

    public final void openLoginWebView() {
        // authUrl and fullPhoneNumber are rebuilt from the current input right before the web view
        // opens.
        buildLoginUrl();

        TurkcellWebViewActivity.start(activity, authUrl, fullPhoneNumber);
    }

    public TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the whole field, not just the changed part, so pasted text is handled the same
            // way as typed text.
            String phoneNumber = etPhoneNumber.getText().toString();
            String phoneCodeNoPlus = phoneCode.replace("+", "");

            // check is turkey country
            if (isTurkeyCountry) {
                // Over 10 characters, a leading dialing code with or without '+' is stripped and
                // the rest is cut to 10. With phoneCode +90, pasting +905321234567 or 905321234567
                // leaves 5321234567.
                if (phoneNumber.length() > 10) {
                    // check starts with country code
                    if (phoneNumber.startsWith(phoneCode)) {
                        phoneNumber = phoneNumber.substring(phoneCode.length(), phoneNumber.length());
                    } else if (phoneNumber.startsWith(phoneCodeNoPlus)) {
                        phoneNumber = phoneNumber.substring(phoneCodeNoPlus.length(), phoneNumber.length());
                    }

                    // limit to max turkey length
                    if (phoneNumber.length() > 10) {
                        phoneNumber = phoneNumber.substring(0, 10);
                    }

                    // The watcher is removed around setText so rewriting the field does not call
                    // onTextChanged again, and the cursor is moved to the end of the new text.
                    etPhoneNumber.removeTextChangedListener(this);
                    etPhoneNumber.setText(phoneNumber);
                    etPhoneNumber.setSelection(etPhoneNumber.getText().length());
                    etPhoneNumber.addTextChangedListener(this);
                }
            } else {
                // Other countries are only capped at 20 characters, with no dialing-code
                // stripping.
                if (phoneNumber.length() > 20) {
                    phoneNumber = phoneNumber.substring(0, 20);

                    etPhoneNumber.removeTextChangedListener(this);
                    etPhoneNumber.setText(phoneNumber);
                    etPhoneNumber.setSelection(etPhoneNumber.getText().length());
                    etPhoneNumber.addTextChangedListener(this);
                }
            }

            // check zero first number
            if (phoneNumber.length() == 1) {
                String firstNumber = phoneNumber.charAt(0) + "";
                if (firstNumber.equals("0")) {
                    etPhoneNumber.removeTextChangedListener(this);
                    etPhoneNumber.setText("");
                    etPhoneNumber.setSelection(etPhoneNumber.getText().length());
                    etPhoneNumber.addTextChangedListener(this);
                    phoneNumber = "";
                }
            }

            // enable next button
            if (isTurkeyCountry && phoneNumber.length() == 10) {
                flNext.setEnabled(true);
            } else if (isTurkeyCountry && phoneNumber.length() < 10) {
                flNext.setEnabled(false);
            } else {
                if (phoneNumber.length() > 0) {
                    flNext.setEnabled(true);
                } else {
                    flNext.setEnabled(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Slides the block 300 px further down from where it is and fades it out, over 250 ms or with
     * zero duration when needAnim is false. It then sets the block GONE when the animation ends.
     */
    public void hideBackground(boolean needAnim) {
        int delay = needAnim ? 250 : 0;
        llBackground.animate().setDuration(delay).translationYBy(300.0F).alpha(0f).withEndAction(new Runnable() {
            @Override
            public void run() {
                llBackground.setVisibility(View.GONE);
            }
        }).start();
    }

    public void showBackground(boolean needAnim) {
        llBackground.setVisibility(View.VISIBLE);

        int delay = needAnim ? 250 : 0;
        // Translation is set absolutely to 300 before sliding to 0, so the block returns to place
        // even after several hide calls moved it further down; focus then goes to the phone field.
        llBackground.setTranslationY(300.0F);
        llBackground.animate().setDuration(delay).translationY(0f).alpha(1f).start();
        etPhoneNumber.requestFocus();
    }

}
