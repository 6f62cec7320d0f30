/*
 * Shows a confirmation screen after a transfer request. The message passed to start is read from
 * the intent in initData and displayed in initListeners, and the okay button closes the screen.
 * One second after setup a rating dialog appears. A rating above 3 leads to a prompt to open the
 * app store, and any lower rating leads to a prompt to contact support. Each branch logs its own
 * analytics event through logAnalyticsEvent.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import butterknife.BindView;

import com.zennenix.sdk.core.support.AppNavigator;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.zennenix.sdk.R;
import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.controller.dialog.RateUsDialog;
import go.tv.hadi.model.constant.AnalyticsActionTitle;

import me.grantland.widget.AutofitTextView;

public class TransferRequestCompletedActivity extends BaseHadiActivity implements OnClickListener {
    @BindView(R.id.tv_description)
    public AutofitTextView tvDescription;

    @BindView(R.id.btn_okay)
    public Button btnOkay;

    /**
     * Message shown in tvDescription, read from the "EXTRA_DESCRIPTION" extra; it is null when the
     * launcher put no such extra.
     */
    public String description;

    /**
     * Puts the description under the same key that initData reads back, so the two strings must
     * stay identical or the screen shows no text.
     */
    public static void start(Activity activity, String description) {
        final Intent intent = new Intent(activity, TransferRequestCompletedActivity.class);
        intent.putExtra("EXTRA_DESCRIPTION", description);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        this.btnOkay.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        this.description = this.getIntent().getStringExtra("EXTRA_DESCRIPTION");
    }

    @Override
    public void initListeners() {
        this.btnOkay.setEnabled(true);
        this.btnOkay.setText(appContext.getResources().getString(R.string.okay));

        this.tvDescription.setText(this.description);

        // Runs showRateUsDialog one second (1000 ms) later on a Handler bound to the current
        // thread's looper, after the description and button are already set up.
        new Handler().postDelayed(this::showRateUsDialog, 1000L);
    }

    public final void showRateUsDialog() {
        final RateUsDialog rateUsDialog = new RateUsDialog();
        rateUsDialog.setListener(new RateUsDialog.RateUsListener() {
            @Override
            public void onRated(int rate) {
                // Ratings strictly greater than 3 count as positive: a rating of 4 goes to the app
                // store prompt, and a rating of 3 goes to the support prompt.
                if (rate > 3) {
                    showAppStoreReviewAfterRating();
                    logAnalyticsEvent(AnalyticsActionTitle.APP_STORE_FIRST_REVIEW_POPUP_SUCCESS);
                } else {
                    showContactSupportAfterRating();
                    logAnalyticsEvent(AnalyticsActionTitle.APP_STORE_FIRST_REVIEW_POPUP_FAILED);
                }
            }

            @Override
            public void onMaybeLater() {
                // Choosing maybe later only records the dismissal; no second prompt follows.
                logAnalyticsEvent(AnalyticsActionTitle.APP_STORE_FIRST_REVIEW_POPUP_DISMISSED);
            }
        });
        rateUsDialog.showDialog(getSupportFragmentManager(), null);
    }

    public final void showContactSupportAfterRating() {
        final AlertDialog alertDialog = new AlertDialog();
        alertDialog.setMessage(getString(R.string.contact_support_after_rating));
        alertDialog.setPositiveText(getString(R.string.no_sure));
        alertDialog.setNegativeText(getString(R.string.maybe_later));
        // Only the positive button gets an action from this screen; the negative text is set but
        // nothing here reacts to it.
        alertDialog.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveClick() {
                ContactActivity.start(thisActivity);
                logAnalyticsEvent(AnalyticsActionTitle.APP_STORE_SECOND_REVIEW_POPUP_DISMISSED);
            }
        });
        alertDialog.show(getSupportFragmentManager(), null);
    }

    public final void showAppStoreReviewAfterRating() {
        final AlertDialog alertDialog = new AlertDialog();
        alertDialog.setMessage(getString(R.string.app_store_review_after_rating));
        alertDialog.setPositiveText(getString(R.string.yes_sure));
        alertDialog.setNegativeText(getString(R.string.maybe_later));
        // As with the support prompt, only the positive choice is handled: it opens the store page
        // through AppNavigator and logs the second-prompt success.
        alertDialog.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveClick() {
                AppNavigator.openAppStore(appContext);
                logAnalyticsEvent(AnalyticsActionTitle.APP_STORE_SECOND_REVIEW_POPUP_SUCCEED);
            }
        });
        alertDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Sends an event named by the action's API value with no parameters, fetching the
     * FirebaseAnalytics instance for the app context on each call.
     */
    public final void logAnalyticsEvent(AnalyticsActionTitle analyticsAction) {
        FirebaseAnalytics.getInstance(appContext).logEvent(analyticsAction.getApiValue(), null);
    }

    @Override
    public void onClick(View view) {
        // Only the okay button is registered with this listener in initViews, so any other view
        // falls through with no effect.
        if (this.btnOkay == view) {
            finish();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_transfer_request_completed;
    }

}
