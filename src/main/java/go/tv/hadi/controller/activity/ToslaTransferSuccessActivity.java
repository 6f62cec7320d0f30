/*
 * Shows the outcome of a completed transfer, then asks the user for a rating. The description
 * arrives as an intent extra set by start, is read in initData and shown in initListeners.
 * initListeners also schedules the first rating dialog one second later. A rating above three
 * leads to a dialog that sends the user to the app store, and a lower rating leads to one that
 * offers the contact screen. The rating dialog's callbacks and the positive buttons of the second
 * dialogs log a Firebase Analytics event through trackReviewEvent. The two click targets open the
 * external app or the account operations screen, then close this one.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zennenix.sdk.R;
import com.zennenix.sdk.core.support.AppNavigator;
import com.zennenix.sdk.core.support.InstalledAppsChecker;
import com.zennenix.sdk.core.support.SpanUtils;
import androidx.core.content.ContextCompat;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.controller.dialog.RateUsDialog;
import go.tv.hadi.model.constant.AnalyticsActionTitle;

import me.grantland.widget.AutofitTextView;

public class ToslaTransferSuccessActivity extends BaseHadiActivity implements View.OnClickListener {

    /**
     * Text passed in by start under EXTRA_DESCRIPTION; it is null if the activity is launched
     * without that extra.
     */
    public String description;

    @BindView(R.id.btn_open_tosla)
    public Button btnOpenTosla;

    @BindView(R.id.tv_description)
    public AutofitTextView tvDescription;

    @BindView(R.id.fl_account_operations)
    public FrameLayout flAccountOperations;

    /**
     * The extra key must match the one read in initData, or the description comes back null.
     */
    public static void start(Activity activity, String description) {
        Intent intent = new Intent(activity, ToslaTransferSuccessActivity.class);
        intent.putExtra("EXTRA_DESCRIPTION", description);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tosla_transfer_success;
    }

    @Override
    public void initViews() {
        btnOpenTosla.setOnClickListener(this);
        flAccountOperations.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        Intent intent = getIntent();
        description = intent.getStringExtra("EXTRA_DESCRIPTION");
    }

    @Override
    public void initListeners() {
        setupOpenToslaButton();
        tvDescription.setText(description);
        // The one-second delay lets the screen appear before the rating dialog is shown over it.
        new Handler().postDelayed(this::showFirstReviewDialog, 1000);
    }

    public final void logAnalyticsEvent(AnalyticsActionTitle actionTitle) {
        // The enum's API value is used as the Firebase event name, with no parameters attached.
        String eventName = actionTitle.getApiValue();
        FirebaseAnalytics.getInstance(appContext).logEvent(eventName, null);
    }

    public final void setupOpenToslaButton() {
        String newCard = getString(R.string.new_credit_card);
        String transfer = getString(R.string.open_tosla);
        Drawable drawable = ContextCompat.getDrawable(appContext, R.drawable.ic_credit_card);

        if (drawable != null) {
            SpannableString text = SpanUtils.buildIconText(drawable, transfer, newCard);
            btnOpenTosla.setText(text);
        }
    }

    // Launches the Tosla app if installed, otherwise opens its store page
    public final void openTosla() {
        PackageManager packageManager = getPackageManager();
        boolean toslaInstalled = InstalledAppsChecker.isPackageInstalled("com.akode.tosla", packageManager);

        if (toslaInstalled) {
            startActivity(getPackageManager().getLaunchIntentForPackage("com.akode.tosla"));
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.akode.tosla"));
            // NO_HISTORY drops the store page from the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

            startActivity(intent);
        }
    }

    /**
     * The dialog's callbacks choose the follow-up and log the matching first-review event.
     */
    public final void showFirstReviewDialog() {
        RateUsDialog rateUsDialog = new RateUsDialog();

        rateUsDialog.setListener(new RateUsDialog.RateUsListener() {
            @Override
            public void onRated(int rating) {
                // Ratings of 4 or 5 take the store path; 3 or below, including 0, take the contact
                // path.
                if (rating > 3) {
                    openSecondReviewSucceed(ToslaTransferSuccessActivity.this);
                    trackReviewEvent(ToslaTransferSuccessActivity.this, AnalyticsActionTitle.APP_STORE_FIRST_REVIEW_POPUP_SUCCESS);
                } else {
                    openSecondReviewFailed(ToslaTransferSuccessActivity.this);
                    trackReviewEvent(ToslaTransferSuccessActivity.this, AnalyticsActionTitle.APP_STORE_FIRST_REVIEW_POPUP_FAILED);
                }
            }

            @Override
            public void onMaybeLater() {
                // Choosing later only logs the dismissal, with no second dialog.
                trackReviewEvent(ToslaTransferSuccessActivity.this, AnalyticsActionTitle.APP_STORE_FIRST_REVIEW_POPUP_DISMISSED);
            }
        });

        rateUsDialog.showDialog(getSupportFragmentManager(), null);
    }

    /**
     * Passes the activity in explicitly so the anonymous listener can reach its dialog methods;
     * trackReviewEvent below follows the same pattern.
     */
    public static void openSecondReviewSucceed(ToslaTransferSuccessActivity view) {
        view.showSecondReviewSucceedDialog();
    }

    public static void openSecondReviewFailed(ToslaTransferSuccessActivity view) {
        view.showSecondReviewFailedDialog();
    }

    /**
     * The positive button opens the app store and logs an event; the negative button has no
     * listener action.
     */
    public final void showSecondReviewSucceedDialog() {
        AlertDialog alertDialog = new AlertDialog();
        alertDialog.setMessage(getString(R.string.second_review_succeed_desc));
        alertDialog.setPositiveText(getString(R.string.btn_store_rate_us));
        alertDialog.setNegativeText(getString(R.string.btn_text_cancel));
        alertDialog.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveClick() {
                AppNavigator.openAppStore(appContext);
                trackReviewEvent(ToslaTransferSuccessActivity.this, AnalyticsActionTitle.APP_STORE_SECOND_REVIEW_POPUP_SUCCEED);
            }
        });
        alertDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * The positive button opens ContactActivity and logs an event.
     */
    public final void showSecondReviewFailedDialog() {
        AlertDialog alertDialog = new AlertDialog();
        alertDialog.setMessage(getString(R.string.second_review_failed_desc));
        alertDialog.setPositiveText(getString(R.string.dialog_btn_contact_us));
        alertDialog.setNegativeText(getString(R.string.btn_text_cancel));
        alertDialog.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveClick() {
                ContactActivity.start(thisActivity);
                trackReviewEvent(ToslaTransferSuccessActivity.this, AnalyticsActionTitle.APP_STORE_SECOND_REVIEW_POPUP_DISMISSED);
            }
        });
        alertDialog.show(getSupportFragmentManager(), null);
    }

    public static void trackReviewEvent(ToslaTransferSuccessActivity view, AnalyticsActionTitle actionTitle) {
        view.logAnalyticsEvent(actionTitle);
    }

    public final void openAccountOperations() {
        Intent intent = new Intent(appContext, AccountOperationsActivity.class);
        startActivity(intent);
    }

    /**
     * Each target finishes this screen after starting the next one, so back navigation does not
     * return to the success screen.
     */
    @Override
    public void onClick(View view) {
        if (btnOpenTosla == view) {
            openTosla();
            finish();
        } else if (flAccountOperations == view) {
            openAccountOperations();
            finish();
        }
    }
}
