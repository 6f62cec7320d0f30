/*
 * Runs the phone-number step of sign-up: the user picks a country and types a number, and the
 * screen then either sends a sign-up request or opens a verification web view. When the views are
 * ready it asks the server for the sign-up type. The boolean result, kept in useTurkcellFlow,
 * decides on each Continue click between openTurkcellWebView and submitSignUp. A successful
 * SIGN_UP response opens SmsVerificationActivity with the full number. Country changes update the
 * labels and the input's maximum length, and the text watcher restyles the Continue button by
 * length.
 */
package go.tv.hadi.controller.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.manager.api.ErrorResponse;
import com.zennenix.sdk.core.support.DeviceUtils;
import go.tv.hadi.manager.ConfigManager;
import com.zennenix.sdk.core.support.DeviceInfo;
import go.tv.hadi.utility.Security;
import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hbb20.CountryCodePicker;

import go.tv.hadi.R;
import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.entity.Config;
import go.tv.hadi.model.request.SignUpRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.SignUpTypeResponse;

import java.util.Locale;

public class PhoneNumberActivity extends BaseHadiActivity implements View.OnClickListener {
	@BindView(R.id.toolbar_phoneNumber)
	public Toolbar toolbar;
	@BindView(R.id.et_phone_number)
	public EditText etPhoneNumber;
	@BindView(R.id.btn_continue)
	public Button btnContinue;
	@BindView(R.id.ll_country_button)
	public LinearLayout llCountryButton;
	@BindView(R.id.tv_choose_country)
	public TextView tvCountryCode;
	@BindView(R.id.tvCountryName)
	public TextView tvCountryName;
	@BindView(R.id.ccp)
	public CountryCodePicker ccp;
	public GoogleAnalyticsEventManager eventTracker;
	public ConfigManager configManager;
	public Config config;
	public FirebaseAnalytics firebaseAnalytics8;
	/**
	 * Time of the last handled click in milliseconds; it starts at 0, so the first click always
	 * passes the one-second check.
	 */
	public long lastClickTime;

	/**
	 * Country code digits followed by the typed number, with no plus sign, e.g. "90" +
	 * "5321234567"; set by buildPhoneUrls and submitSignUp and sent as an extra to the next
	 * screen.
	 */
	public String phoneNumber;
	/**
	 * False until a SIGN_UP_TYPE response arrives, so a Continue click before then takes the
	 * sign-up request path.
	 */
	public boolean useTurkcellFlow;
	public String verificationUrl;

	public CountryCodePicker.OnCountryChangeListener countryChangeListener = new CountryCodePicker.OnCountryChangeListener() {
		@Override
		public void onCountrySelected() {
			updateCountryLabels();
		}
	};

	public TextWatcher phoneNumberWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			String phoneNumber = s.toString();
			// A leading zero is not accepted
			if (phoneNumber.length() == 1) {
				if (phoneNumber.equals("0")) {
					// The watcher is detached while clearing so that setText does not re-enter
					// afterTextChanged; the rest of this call still sees the local "0", whose
					// length of 1 gives the dimmed button.
					etPhoneNumber.removeTextChangedListener(this);
					etPhoneNumber.setText("");
					etPhoneNumber.addTextChangedListener(this);
				}
			}

			// Exactly 10 characters gives the shape_rect_theme4_color background and fewer gives
			// the 50percent variant; lengths above 10, possible outside Turkey up to 20, keep
			// whatever background was set last.
			if (phoneNumber.length() == 10) {
				btnContinue.setBackground(appContext.getResources().getDrawable(R.drawable.shape_rect_theme4_color));
			} else if (phoneNumber.length() < 10) {
				btnContinue.setBackground(appContext.getResources().getDrawable(R.drawable.shape_rect_50percent_theme4_color));
			}
		}
	};

    @Override
    public void initViews() {
        btnContinue.setOnClickListener(this);
        llCountryButton.setOnClickListener(this);
        etPhoneNumber.addTextChangedListener(phoneNumberWatcher);
		ccp.changeDefaultLanguage(CountryCodePicker.Language.TURKISH);
		ccp.setOnCountryChangeListener(countryChangeListener);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		eventTracker = GoogleAnalyticsEventManager.getInstance(appContext);
		firebaseAnalytics8 = FirebaseAnalytics.getInstance(appContext);
		configManager = ConfigManager.getInstance(appContext);
		config = configManager.getConfig();

	}

	@Override
	public void onRequestError(ApiMethod method, ErrorResponse error) {
		super.onRequestError(method, error);
		// Offer a retry when the sign-up type could not be fetched
		if (ApiMethod.SIGN_UP_TYPE == method) {
			// The positive button asks for the sign-up type again, so each failure brings the
			// dialog back.
			showAlertDialogRes(
					R.string.failed_try_again_title,
					R.string.failed_try_again_message,
					0,
					new AlertDialog.AlertDialogListener() {
						@Override
						public void onPositiveClick() {
							requestSignUpType();
						}
					}
			);
		}
	}

	@Override
	public void onRequestSuccess(ApiMethod method, BaseResponse response) {
		if (ApiMethod.SIGN_UP_TYPE == method) {
			// The cast relies on SIGN_UP_TYPE responses being SignUpTypeResponse.
			SignUpTypeResponse res  = (SignUpTypeResponse) response;
			useTurkcellFlow         = res.getResult();
		} else if (ApiMethod.SIGN_UP == method) {
			openSmsVerification();
		}
	}

	public final void buildPhoneUrls() {
		final String countryCode    = ccp.getSelectedCountryCode();
		final String phone          = etPhoneNumber.getText().toString();
		phoneNumber = countryCode + phone;
		String lang                 = DeviceInfo.getLanguage();
		// Swaps the "api/v2/" segment of the configured API base for "mc/mobcon?", so a base
		// ending in api/v2/ yields one ending in
		// mc/mobcon?stateCode=90&msisdn=5321234567&lang=<device language>; without that segment
		// the base is used unchanged.
		String base = config.getApiBase().replace("api/v2/", "mc/mobcon?");
		verificationUrl =
				base + "stateCode=" + countryCode + "&msisdn=" + phone + "&lang=" + lang;
	}

	/**
	 * Shows the selected country's code and name and limits the phone number length for it.
	 */
	public final void updateCountryLabels() {
		final String sCountryName = ccp.getSelectedCountryName();

		final String sPhoneCode = ccp.getSelectedCountryCodeWithPlus();
		tvCountryCode.setText(sPhoneCode);

		// Picker names follow its language, which initViews sets to Turkish, so both spellings are
		// matched; the label is then normalised to "Türkiye" and input limited to 10 characters.
		if (sCountryName.equals("Turkey") || sCountryName.equals("Türkiye")) {
			tvCountryName.setText("Türkiye");
			applyLengthLimit(true);
		} else {
			tvCountryName.setText(sCountryName);
			applyLengthLimit(false);
		}
	}

	public final void submitSignUp() {

		String countryCode   = ccp.getSelectedCountryCode();
		String phone         = etPhoneNumber.getText().toString();
		phoneNumber          = countryCode + phone;
		String deviceId      = DeviceInfo.getDeviceId(appContext);
		String appVersion    = "" + DeviceInfo.getAppVersionCode(appContext);
		String osVersion     = "" + Build.VERSION.SDK_INT;
		String deviceModel   = DeviceInfo.getDeviceModel(appContext);
		String carrier       = DeviceInfo.getCarrierName(appContext);
		String lang          = Locale.getDefault().getLanguage();
		// Whole seconds since the epoch, as text; the same value goes into the auth key and into
		// the request as the nonce.
		String nonce         = System.currentTimeMillis() / 1000L + "";
		// The auth key input joins device type, device id, full number and nonce in that order;
		// changing the order or a part changes the encrypted result.
		String password      = DeviceUtils.getDeviceType() + deviceId + phoneNumber + nonce;
		// Newlines in the encrypted output are removed before it is sent.
		String hash          = Security.getInstance(appContext).encrypt(password).replace("\n", "");
		SignUpRequest request = new SignUpRequest();

		request.setMobileNo(phoneNumber);
		request.setDeviceId(deviceId);
		request.setAppVersion(appVersion);
		request.setOsVersion(osVersion);
		request.setDeviceModel(deviceModel);
		request.setCarrier(carrier);
		request.setLang(lang);
		request.setAuthKey(hash);
		request.setNonce(nonce);
		trackServiceRequest(request);
	}


	// ===== SignUp Type =====

	public final void requestSignUpType() {
		trackRequest(ApiMethod.SIGN_UP_TYPE);
	}

	// Turkish numbers are limited to 10 digits, others to 20
	public final void applyLengthLimit(boolean isTurkey) {
		int maxLength = isTurkey ? 10 : 20;
		// Replaces every filter on the field with this single length filter.
		InputFilter[] filters = new InputFilter[1];
		filters[0] = new InputFilter.LengthFilter(maxLength);
		etPhoneNumber.setFilters(filters);

		String current = etPhoneNumber.getText().toString();
		// A LengthFilter only limits new input, so text already longer (e.g. 15 digits kept after
		// switching to Turkey) is cut to 10 and the cursor moved to its end; setText also runs the
		// watcher, which restyles Continue.
		if (current.length() > maxLength) {
			etPhoneNumber.setText(current.substring(0, maxLength));
			etPhoneNumber.setSelection(maxLength);
		}
	}


	@Override
	public void onViewsReady() {
		super.onViewsReady();
		// The answer sets useTurkcellFlow, which Continue uses to pick the path.
		requestSignUpType();
	}

	// ===== Navigation =====

	public final void openSmsVerification() {
		Intent i = new Intent(appContext, SmsVerificationActivity.class);
		i.putExtra("extra.phoneNumber", phoneNumber);
		startActivity(i);
	}

	public final void openTurkcellWebView() {
		// buildPhoneUrls must run first: it sets both values sent as extras here.
		buildPhoneUrls();
		Intent i = new Intent(appContext, TurkcellWebViewActivity.class);
		i.putExtra("extra.urlAddress", verificationUrl);
		i.putExtra("extra.phoneNumber", phoneNumber);
		startActivity(i);
	}

	public final boolean validatePhoneNumber() {
		String phone = etPhoneNumber.getText().toString().trim();
		String countryName = ccp.getSelectedCountryName();
		boolean isTurkey = countryName.equals("Turkey")
				|| countryName.equals("Türkiye");
		if (TextUtils.isEmpty(phone)) {
			etPhoneNumber.setError(getString(R.string.phone_number_empty_msg));
			return false;
		}
		// Only Turkey has a minimum length of 10, e.g. "532123" fails there but passes for any
		// other country; whitespace-only input is trimmed to empty and gets the empty-number
		// error.
		if (isTurkey && phone.length() < 10) {
			etPhoneNumber.setError(getString(R.string.phone_number_invalid_prefix_msg));
			return false;
		}
		return true;
	}

	@Override
	public void onClick(View v) {

		long currentClickTime  = System.currentTimeMillis();
		long elapsedTime       = currentClickTime - lastClickTime;

		// Ignore clicks that come within a second of the last handled one
		if (elapsedTime < 1000) {
			return;
		}

		// Only handled clicks update the time, so repeated taps each under a second after the last
		// handled one are all dropped, for both buttons.
		lastClickTime          = currentClickTime;

		if (btnContinue == v) {
			if (validatePhoneNumber()) {
				// Follows the last SIGN_UP_TYPE response, or false if none has arrived.
				if (useTurkcellFlow) {
					openTurkcellWebView();
				} else {
					submitSignUp();
				}
			}
		} else if (llCountryButton == v) {
			ccp.launchCountrySelectionDialog();
		}
	}

	@Override
	public void initListeners() {
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Applies the initial country's label and length limit before the user picks any country.
		updateCountryLabels();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Every menu item, not only the up arrow, logs the back event to both analytics services
		// and closes the screen.
		eventTracker.sendEvent(appContext.getString(R.string.event_action_sign_up), appContext.getString(R.string.event_label_clicked_back_del_cover), AnalyticsActionTitle.PHONE_SCREEN_BACK.getApiValue());
		firebaseAnalytics8.logEvent(AnalyticsActionTitle.PHONE_SCREEN_BACK.getApiValue(), null);
		finish();
		return true;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_phone_number;
	}
}
