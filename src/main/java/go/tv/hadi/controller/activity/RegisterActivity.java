/*
 * Steps a user through six registration screens, each a fragment in the layout, by hiding and
 * showing them in turn. currentState holds the step number (1 phone, 2 username, 3 gender, 4 birth
 * date, 5 interests, 6 referral code); it comes from the launching intent and defaults to 1. Named
 * events passed to onEvent advance or go back one step. Activity results either jump to step 2 or
 * pass a chosen phone code on as an event. Each move hides the current fragment, changes
 * currentState and then shows the new one.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;

import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.R;
import go.tv.hadi.controller.fragment.ChooseAreaOfInterestsFragment;
import go.tv.hadi.controller.fragment.ChooseBirthDateFragment;
import go.tv.hadi.controller.fragment.ChooseGenderFragment;
import go.tv.hadi.controller.fragment.EnterPhoneNumberFragment;
import go.tv.hadi.controller.fragment.EnterReferralCodeFragment;
import go.tv.hadi.controller.fragment.EnterUsernameFragment;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.constant.LoginState;
import go.tv.hadi.model.entity.PhoneNumberCode;
import go.tv.hadi.view.layout.RegisterFlowTopBarLayout;

public class RegisterActivity extends BaseHadiActivity {

	/**
	 * Request codes matched in onActivityResult.
	 */
	private static final int REQUEST_SIGN_UP_STEP = 1001;
	private static final int REQUEST_COUNTRY_LIST = 2002;

	@BindView(R.id.register_flow_top_bar)
	public RegisterFlowTopBarLayout registerFlowTopBar;

	@BindView(R.id.et_first_focus)
	public EditText etFirstFocus;

	/**
	 * Values outside 1 to 6 match no branch in the hide and show methods, so no fragment is hidden
	 * or shown for them.
	 */
	public int currentState;
	public FirebaseAnalytics firebaseAnalytics9;

	public EnterPhoneNumberFragment    phoneNumberFragment;
	public EnterUsernameFragment       usernameFragment;
	public ChooseBirthDateFragment     birthDateFragment;
	public EnterReferralCodeFragment   referralCodeFragment;
	public ChooseGenderFragment        genderFragment;
	public ChooseAreaOfInterestsFragment  areaOfInterestsFragment;

	public static void start(Activity activity) {
		Intent i = new Intent(activity, RegisterActivity.class);
		activity.startActivity(i);
	}

	// Opens the register flow at the given step
    public static void startAtState(Activity activity, int currentState) {
        Intent i = new Intent(activity, RegisterActivity.class);
        i.putExtra("extra.CurrentState", currentState);
        activity.startActivity(i);
    }

	@Override
	public int getLayoutResId() {
		return R.layout.activity_register;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// All six references must be set before initListeners runs, since it calls each of them.
		phoneNumberFragment     = (EnterPhoneNumberFragment)    findFragment(R.id.fragment_phone_number);
		usernameFragment        = (EnterUsernameFragment)       findFragment(R.id.fragment_username);
		birthDateFragment       = (ChooseBirthDateFragment)     findFragment(R.id.fragment_choose_birthdate);
		referralCodeFragment    = (EnterReferralCodeFragment)   findFragment(R.id.fragment_enter_referral_code);
		genderFragment          = (ChooseGenderFragment)        findFragment(R.id.fragment_choose_gender);
		areaOfInterestsFragment = (ChooseAreaOfInterestsFragment)
				findFragment(R.id.fragment_choose_area_of_interests);

		// A default of 1 starts at the phone step; e.g. startAtState(activity, 3) opens on gender.
		currentState = getIntent().getIntExtra("extra.CurrentState", 1);

		firebaseAnalytics9      = FirebaseAnalytics.getInstance(appContext);
	}

	/**
	 * Hides the fragment of the current step; each navigation method calls it before changing
	 * currentState, so the outgoing screen is the one hidden.
	 */
	public final void updateCurrentFragment(boolean animated) {
		if (currentState == 1) {
			phoneNumberFragment.hideBackground(animated);
		} else if (currentState == 2) {
			usernameFragment.hideUsernameInput(animated);
		} else if (currentState == 4) {
			birthDateFragment.hideBackground(animated);
		} else if (currentState == 6) {
			referralCodeFragment.hideBackground(animated);
		} else if (currentState == 3){
			genderFragment.hideBackground(animated);
		} else if (currentState == 5) {
			areaOfInterestsFragment.hideBackground(animated);
		}
	}

	/**
	 * For example, from 3 it hides gender, moves to 4, sets progress to 4 of the maximum 6 and
	 * shows birth date.
	 */
	public final void goToNextStep() {
		updateCurrentFragment(true);
		currentState++;
		registerFlowTopBar.setProgress(currentState);
		showCurrentFragment(true);
	}

	public final void goToPreviousStep() {
		updateCurrentFragment(true);
		currentState--;
		registerFlowTopBar.setProgress(currentState);
		showCurrentFragment(true);
	}

	/**
	 * Unlike the one-step moves, this leaves the progress bar alone; the caller sets it, as
	 * onActivityResult does just before calling.
	 */
	public final void goToStep(int step, boolean animated) {
		updateCurrentFragment(animated);
		currentState = step;
		showCurrentFragment(animated);
	}

	public final void showCurrentFragment(boolean animated) {
		if (currentState == 1) {
			phoneNumberFragment.showBackground(animated);
		} else if (currentState == 2) {
			// Only the username step logs an analytics event when shown.
			firebaseAnalytics9.logEvent(AnalyticsActionTitle.RF_USERNAME_SCREEN_OPENED.getApiValue(), null);
			usernameFragment.showUsernameInput(animated);
		} else if (currentState == 4) {
			birthDateFragment.showBackground(animated);
		} else if (currentState == 6) {
			referralCodeFragment.showBackground(animated);
		} else if (currentState == 3) {
			// On the gender step the keyboard is kept hidden and the window resizes; nothing here
			// resets this mode after leaving the step.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
									WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			genderFragment.showBackground(animated);
		} else if (currentState == 5) {
			areaOfInterestsFragment.showBackground(animated);
		}
	}

	@Override
	public void onViewsReady() {
		// Only the progress is set here; initListeners shows the starting fragment.
		registerFlowTopBar.setProgress(currentState);
	}

	@Override
	public void onEvent(String eventName, Object... args) {
		if ("EVENT_OPEN_NEXT_FRAGMENT".equals(eventName)) {
			goToNextStep();
		} else if ("EVENT_OPEN_PREV_FRAGMENT".equals(eventName)) {
			goToPreviousStep();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUEST_SIGN_UP_STEP) {
			// Only a successful result moves the flow on, jumping with animation to the username
			// step; other result codes change nothing.
			if (resultCode == RESULT_OK) {
				data.getBooleanExtra("extra.IsComingTurkcellRegister", false);

				registerFlowTopBar.setProgress(2);
				goToStep(2, true);
			}
		} else if (requestCode == REQUEST_COUNTRY_LIST) {
			if (resultCode == RESULT_OK) {
				// The chosen code is not handled here but passed on as
				// EVENT_PHONE_NUMBER_CODE_CHANGED through sendEvent.
				PhoneNumberCode pnc     = (PhoneNumberCode) data.getSerializableExtra("extra.selectedPhoneNumberCode");
				sendEvent("EVENT_PHONE_NUMBER_CODE_CHANGED", pnc);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back on the username step stores a logged-out state and returns to the phone step
		// instead of closing; on any other step the activity closes as usual.
		if (currentState == 2) {
			getPreferenceStore().saveLoginState(LoginState.LOGOUT);
            goToPreviousStep();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void initListeners() {
		etFirstFocus.setVisibility(View.GONE);
		registerFlowTopBar.setMax(6);

		// Every fragment is hidden without animation first, so after showCurrentFragment(false)
		// only the one for currentState is visible.
		phoneNumberFragment.hideBackground(false);
		usernameFragment.hideUsernameInput(false);
		birthDateFragment.hideBackground(false);
		referralCodeFragment.hideBackground(false);
        genderFragment.hideBackground(false);
		areaOfInterestsFragment.hideBackground(false);

		showCurrentFragment(false);
	}
}
