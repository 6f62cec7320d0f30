/*
 * Runs a birth-date step in which three wheel pickers set day, month and year. Each change
 * revalidates the date, and a date giving an age of at least 13 is sent as a profile update. The
 * month and year listeners also reset the day wheel for the chosen month. Next or Save submits the
 * date, and the request callbacks react only to UPDATE_PROFILE calls whose request carries this
 * fragment type. In edit mode, read from the key.is.edit argument, Back and Save replace Skip and
 * Next, and success pops the back stack instead of posting EVENT_OPEN_NEXT_FRAGMENT.
 */
package go.tv.hadi.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.manager.api.ErrorResponse;
import com.zennenix.sdk.core.support.BaseFragment;
import com.zennenix.sdk.core.support.DateUtils;
import go.tv.hadi.view.widget.Snack;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.R;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.constant.ErrorType;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.request.UpdateProfileRequest;
import go.tv.hadi.model.response.BaseResponse;

import java.util.Calendar;

public class ChooseBirthDateFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.ll_background)
    public LinearLayout llBackground;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.iv_birth_date_check)
    public ImageView ivBirthDateCheck;
    @BindView(R.id.tv_skip)
    public TextView tvSkip;
    @BindView(R.id.wp_day)
    public WheelDayPicker wpDay;
    @BindView(R.id.wp_month)
    public WheelMonthPicker wpMonth;
    @BindView(R.id.wp_year)
    public WheelYearPicker wpYear;
    @BindView(R.id.fl_next)
    public FrameLayout flNext;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.pb_next)
    public SpinKitView pbNext;
    @BindView(R.id.btn_save)
    public Button btnSave;
    @BindView(R.id.tv_error_message)
    public TextView tvErrorMessage;

    /**
     * Only the no-connection retry snackbar is stored here, so a later success can dismiss it.
     */
    public Snackbar snackbar;
    /**
     * The month is 1-based, as the picker supplies it; a 0 in any of these three fields counts as
     * incomplete.
     */
    public int month;
    public int day;
    public int year;
    public long lastClickTime;
    public FirebaseAnalytics analytics;
    public User user;
    /**
     * Stays false when there are no arguments or the key is absent.
     */
    public boolean isEditMode;

    public WheelPicker.OnItemSelectedListener monthListener = new WheelPicker.OnItemSelectedListener() {
        @Override
        public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
            ChooseBirthDateFragment.this.month = (Integer) o;
            // Re-sets the day wheel so it offers only the days of the chosen month in the chosen
            // year.
            wpDay.setYearAndMonth(year, month);
            ChooseBirthDateFragment.this.validateDate();
        }
    };

    public WheelPicker.OnItemSelectedListener dayListener = new WheelPicker.OnItemSelectedListener() {
        @Override
        public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
            ChooseBirthDateFragment.this.day = (Integer) o;
            ChooseBirthDateFragment.this.validateDate();
        }
    };

    public WheelPicker.OnItemSelectedListener yearListener = new WheelPicker.OnItemSelectedListener() {
        @Override
        public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
            ChooseBirthDateFragment.this.year = (Integer) o;
            // A year change matters for February in leap years, so the day wheel is refreshed here
            // too.
            wpDay.setYearAndMonth(year, month);
            ChooseBirthDateFragment.this.validateDate();
        }
    };

    @Override
    public void initData() {
        // Falls back to the app's current user when none is stored.
        user = getPreferenceStore().getUser();
        analytics = FirebaseAnalytics.getInstance(context);

        if (user == null) {
            user = getAppInstance().getCurrentUser();
        }

        if (getArguments() != null) {
            isEditMode = getArguments().getBoolean("key.is.edit", false);
        }

        // The view fields are already used here, so the views must be bound before initData runs.
        if (isEditMode) {
            ibBack.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.VISIBLE);
            tvSkip.setVisibility(View.GONE);
            flNext.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_choose_birthdate;
    }

    @Override
    public void initListeners() {
        ibBack.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
        flNext.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        wpDay.setOnItemSelectedListener(dayListener);
        wpMonth.setOnItemSelectedListener(monthListener);
        wpYear.setOnItemSelectedListener(yearListener);
    }

    @Override
    public void initViews() {
        ivBirthDateCheck.setVisibility(View.GONE);
        // Next starts disabled; only showValidState enables it.
        flNext.setEnabled(false);
        pbNext.setVisibility(View.GONE);
        tvErrorMessage.setVisibility(View.INVISIBLE);

        Calendar calendar = Calendar.getInstance();
        // Default selection before the user moves any wheel.
        year = 1990;
        month = 1;
        day = 1;

        wpYear.setYearStart(1900);
        // If the current year is Y, the newest year on the wheel is Y minus 13, while validateDate
        // still rejects a birthday later in that year.
        wpYear.setYearEnd(calendar.get(Calendar.YEAR) - 13);
        wpYear.setSelectedYear(year);

        wpMonth.setSelectedMonth(month);

        wpDay.setYearAndMonth(year, month);
        wpDay.setSelectedDay(day);
    }

    public void showBackground(boolean immediate) {
        llBackground.setVisibility(View.VISIBLE);

        // True animates over 250 ms; false jumps to the end state with a 0 ms duration.
        int duration = immediate ? 250 : 0;

        llBackground.setTranslationY(300);

        llBackground.animate()
                .setDuration(duration)
                .translationY(0)
                .alpha(1)
                .start();
    }

    public void hideBackground(boolean immediate) {
        int duration = immediate ? 250 : 0;

        // The panel moves down 300 px from its current position while fading out.
        llBackground.animate()
                .setDuration(duration)
                .translationYBy(300)
                .alpha(0)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Hidden only once the fade ends, so the animation stays visible.
                        llBackground.setVisibility(View.GONE);
                    }
                })
                .start();

        // Restores Skip, which onClick makes unclickable after a skip.
        tvSkip.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        // Ignore clicks that come within a second of the previous one
        long thisClickTime = System.currentTimeMillis();
        if (thisClickTime - lastClickTime < 1000L) {
            return;
        }
        lastClickTime = thisClickTime;

        if (tvSkip == v) {
            analytics.logEvent(AnalyticsActionTitle.RF_BIRTHDATE_STEP_SKIPPED.getApiValue(), null);
            postEvent("EVENT_OPEN_NEXT_FRAGMENT");
            tvSkip.setClickable(false);
        } else if (flNext == v) {
            // The arrow swaps for the spinner until a request callback swaps them back.
            ivNext.setVisibility(View.GONE);
            pbNext.setVisibility(View.VISIBLE);
            submitBirthDate();
            analytics.logEvent(AnalyticsActionTitle.RF_BIRTHDATE_STEP_COMPLETED.getApiValue(), null);
        } else if (btnSave == v) {
            // Disabled to block repeated saves while the request runs.
            btnSave.setEnabled(false);
            submitBirthDate();
            analytics.logEvent(AnalyticsActionTitle.RF_BIRTHDATE_STEP_COMPLETED.getApiValue(), null);
        } else if (ibBack == v) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Picks one of three display states from the current fields; every wheel listener calls it.
     */
    public final void validateDate() {
        // Users must be at least 13 years old
        if (this.day == 0 || this.month == 0 || this.year == 0) {
            showIncompleteState();
        } else {
            // Reached only when all three fields are non-zero.
            int age = computeAge();
            if (age < 13) {
                showInvalidState();
            } else {
                showValidState();
            }
        }
    }

    /**
     * Counts whole years between the birth date and today: the difference in years, minus one if
     * this year's birthday has not come yet. For example, born on the 15th of month 6 in year Y,
     * with today the 14th of month 6 in year Y+13, gives 13 minus 1, which is 12, so validateDate
     * shows the invalid state.
     */
    public final int computeAge() {
        Calendar today = Calendar.getInstance();
        Calendar dob = Calendar.getInstance();
        // Picker months are 1-based, Calendar months are 0-based
        dob.set(this.year, this.month - 1, this.day);
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        // An earlier month, or the same month with an earlier day, means the birthday is still
        // ahead this year.
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))){
            age--;
        }
        return age;
    }

    /**
     * Disables both submit buttons and resets the wheel indicators to the divider color.
     */
    public final void showIncompleteState() {
        flNext.setEnabled(false);
        btnSave.setEnabled(false);
        ivBirthDateCheck.setVisibility(View.GONE);
        tvErrorMessage.setVisibility(View.INVISIBLE);
        wpDay.setIndicatorColor(getColorCompat(R.color.divider_color));
        wpMonth.setIndicatorColor(getColorCompat(R.color.divider_color));
        wpYear.setIndicatorColor(getColorCompat(R.color.divider_color));
    }

    /**
     * Like the incomplete state, but it shows the age message and colors the wheel indicators with
     * the error color.
     */
    public final void showInvalidState() {
        flNext.setEnabled(false);
        btnSave.setEnabled(false);
        tvErrorMessage.setText(R.string.you_must_be_over_13_years_old_to_continue);
        ivBirthDateCheck.setVisibility(View.GONE);
        tvErrorMessage.setVisibility(View.VISIBLE);
        wpDay.setIndicatorColor(getColorCompat(R.color.error_color));
        wpMonth.setIndicatorColor(getColorCompat(R.color.error_color));
        wpYear.setIndicatorColor(getColorCompat(R.color.error_color));
    }

    /**
     * The only state that enables Next and Save and shows the check mark.
     */
    public final void showValidState() {
        flNext.setEnabled(true);
        btnSave.setEnabled(true);
        ivBirthDateCheck.setVisibility(View.VISIBLE);
        tvErrorMessage.setVisibility(View.INVISIBLE);
        wpDay.setIndicatorColor(getColorCompat(R.color.divider_color));
        wpMonth.setIndicatorColor(getColorCompat(R.color.divider_color));
        wpYear.setIndicatorColor(getColorCompat(R.color.divider_color));
    }

    public final void submitBirthDate() {
        final UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        // The date string has no zero padding: year Y, month 3, day 7 gives Y-3-7.
        updateProfileRequest.setBirthDate(DateUtils.toEpochSeconds(year + "-" + month + "-" + day));
        // Tags the request with this fragment so the response callbacks can tell its replies from
        // other profile updates.
        updateProfileRequest.setBaseFragment(this);
        sendRequest(updateProfileRequest);
    }

    @Override
    public void onRequestSuccess(ApiMethod apiMethod, BaseResponse response) {
        // Casts the echoed request to UpdateProfileRequest; an UPDATE_PROFILE response started by
        // another fragment type is ignored.
        if (ApiMethod.UPDATE_PROFILE == apiMethod &&
                ((UpdateProfileRequest)response.getRequest()).getBaseFragment() instanceof ChooseBirthDateFragment) {
            // Edit mode pops the fragment back stack, the same call the back button makes,
            // instead of opening the next step.
            if (isEditMode) {
                if (snackbar != null) {
                    snackbar.dismiss();
                }
                activity.getSupportFragmentManager().popBackStack();
            } else {
                // Restores the arrow hidden by onClick before moving on.
                ivNext.setVisibility(View.VISIBLE);
                pbNext.setVisibility(View.GONE);
                postEvent("EVENT_OPEN_NEXT_FRAGMENT");
                if (snackbar != null) {
                    snackbar.dismiss();
                }
            }
        }
    }

    @Override
    public void onRequestError(ApiMethod apiMethod, ErrorResponse apiRequest) {
        if (ApiMethod.UPDATE_PROFILE == apiMethod &&
                ((UpdateProfileRequest)apiRequest.getRequest()).getBaseFragment() instanceof ChooseBirthDateFragment) {
            // Restores the arrow and hides the spinner before reporting the error.
            ivNext.setVisibility(View.VISIBLE);
            pbNext.setVisibility(View.GONE);
            if (ErrorType.NO_CONNECTION == apiRequest.getErrorType()) {
                // With no connection, an indefinite snackbar offers a retry that resubmits the
                // date now in the fields; other errors get a short snack that is not stored.
                snackbar = Snack.error(activity, apiRequest.getMessage(), getString(R.string.retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChooseBirthDateFragment.this.submitBirthDate();
                    }
                }, Snackbar.LENGTH_INDEFINITE);
            } else {
                Snack.error(activity, apiRequest.getMessage());
            }
        }
    }
}
