/*
 * Confirms a finished wallet transfer and then asks the user for an app rating. start() puts a
 * description into the intent, initData reads it back, and initListeners shows it and opens the
 * rating dialog a second later. A rating above 3 leads to a store-review prompt and 3 or less to a
 * contact-support prompt, and each choice logs an analytics event. The two buttons open the wallet
 * app or account operations and then close this screen.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zennenix.sdk.R;
import com.zennenix.sdk.core.support.AppNavigator;
import com.zennenix.sdk.core.support.InstalledAppsChecker;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.controller.dialog.RateUsDialog;
import go.tv.hadi.model.constant.AnalyticsActionTitle;

import me.grantland.widget.AutofitTextView;

public class UWalletTransferSuccessActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.btn_open_uwallet)
    public Button btnOpenUWallet;
    @BindView(R.id.tv_description)
    public AutofitTextView tvDescription;
    @BindView(R.id.fl_account_operations)
    public FrameLayout flAccountOperations;

    /**
     * Holds the text passed by start() under EXTRA_DESCRIPTION. It is null when the activity is
     * launched without that extra, which leaves the text view empty.
     */
    public String description;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_uwallet_transfer_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        description = getIntent().getStringExtra("EXTRA_DESCRIPTION");
    }

    @Override
    public void initViews() {
        btnOpenUWallet.setOnClickListener(this);
        flAccountOperations.setOnClickListener(this);
    }

    @Override
    public void initListeners() {
        tvDescription.setText(description);

        // The rating dialog is posted 1000 ms later on the current thread's looper, so the success
        // text shows first.
        new Handler().postDelayed(this::showRateUsDialog, 1000);
    }

    public static void start(Activity activity, String description) {
        Intent intent = new Intent(activity, UWalletTransferSuccessActivity.class);
        // This key must match the one read in initData.
        intent.putExtra("EXTRA_DESCRIPTION", description);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v == btnOpenUWallet) {

            openUWalletApp();
            // Both buttons finish after navigating, so this screen does not stay on the back
            // stack.
            finish();
        } else if (flAccountOperations == v) {

            openAccountOperations();
            finish();
        }
    }

    public final void logAnalyticsEvent(final AnalyticsActionTitle analyticsActionTitle) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
        // Events carry only the name from getApiValue(), with no parameters attached.
        mFirebaseAnalytics.logEvent(analyticsActionTitle.getApiValue(), null);
    }

    public final void openUWalletApp() {
        String packageName = "com.a2a.umniah";
        // If the app is installed, it is launched directly. Otherwise its store listing opens
        // through a market: URI, and NO_HISTORY keeps that store screen out of the history once
        // the user leaves it.
        if (InstalledAppsChecker.isPackageInstalled(packageName, getPackageManager())) {

            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
            startActivity(launchIntent);

        } else {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            startActivity(intent);
        }


    }

    public final void showContactSupportDialog() {
        AlertDialog alertDialog = new AlertDialog();
        alertDialog.setMessage(getString(R.string.how_about_contact_us_to_iprove));
        alertDialog.setPositiveText(getString(R.string.go_for_the_support_team));
        alertDialog.setNegativeText(getString(R.string.request_canceled));
        alertDialog.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveClick() {
                ContactActivity.start(thisActivity);
                logAnalyticsEvent(AnalyticsActionTitle.APP_STORE_SECOND_REVIEW_POPUP_DISMISSED);

            }


        });

        // The dialog is shown on the fragment manager with no tag, and its negative button has no
        // action set here.
        alertDialog.show(getSupportFragmentManager(), null);
    }


    public final void showAppStoreReviewDialog() {
        AlertDialog alertDialog = new AlertDialog();
        alertDialog.setMessage(getString(R.string.it_makesus_happy_to_know_youre_having_a_good_time));
        alertDialog.setPositiveText(getString(R.string.write_a_feedback_on_app_store));
        alertDialog.setNegativeText(getString(R.string.request_canceled));
        alertDialog.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveClick() {
                AppNavigator.openAppStore(appContext);
                logAnalyticsEvent(AnalyticsActionTitle.APP_STORE_SECOND_REVIEW_POPUP_SUCCEED);

            }


        });

        alertDialog.show(getSupportFragmentManager(), null);
    }

    public final void showRateUsDialog() {
        RateUsDialog rateUsDialog = new RateUsDialog();
        rateUsDialog.setListener(new RateUsDialog.RateUsListener() {
            @Override
            public void onRated(int rating) {

                // Ratings of 4 and 5 go to the store prompt, and 3 and below go to the support
                // prompt, each with its own event.
                if (rating > 3) {
                    showAppStoreReviewDialog();
                    logAnalyticsEvent(AnalyticsActionTitle.APP_STORE_FIRST_REVIEW_POPUP_SUCCESS);
                } else {
                    showContactSupportDialog();
                    logAnalyticsEvent(AnalyticsActionTitle.APP_STORE_FIRST_REVIEW_POPUP_FAILED);
                }
            }

            @Override
            public void onMaybeLater() {
                // Choosing "maybe later" only logs an event and shows no follow-up dialog.
                logAnalyticsEvent(AnalyticsActionTitle.APP_STORE_FIRST_REVIEW_POPUP_DISMISSED);
            }
        });
        rateUsDialog.showDialog(getSupportFragmentManager(), null);
    }

    public final void openAccountOperations() {
        startActivity(new Intent(appContext, AccountOperationsActivity.class));
    }
}
