/*
 * Adds screen-view analytics to BaseDialog. defineObjects fetches the app's analytics Tracker.
 * onLayoutCreate, which BaseDialog runs once after the first layout, picks a screen title from the
 * concrete dialog class and sends a screen view. Both hooks are skipped when the activity was
 * restored, so no hit is sent then.
 */
package go.tv.hadi.controller.dialog;

import android.text.TextUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import go.tv.hadi.model.constant.AnalyticsScreenTitle;

public class BaseHadiDialog extends BaseDialog {

    /**
     * Stays null when defineObjects did not run, in which case onLayoutCreate sends nothing.
     */
    private Tracker tracker;

    @Override
    public void defineObjects() {
        super.defineObjects();
        tracker = getApp().getTracker();
    }

    @Override
    public void onLayoutCreate() {
        super.onLayoutCreate();

        // Analytics
        String title = "";
        // The instanceof checks run in order, so a dialog that matches two listed types gets the
        // first title; dialogs not listed keep the empty title and send no hit.
        if (dialog instanceof EarnJokerDialog) {
            title = AnalyticsScreenTitle.EARN_JOKER.getApiValue();
        } else if (dialog instanceof CompetitorsDialog) {
            title = AnalyticsScreenTitle.COMPETITORS.getApiValue();
        } else if (dialog instanceof CompetitionStatusDialog) {
            // Status 1 gives COMPETITION_STATUS_LATE, 2 gives ELIMINATED, 3 gives WELCOME and 4
            // gives BANNED; any other value leaves the title empty, so no screen view is sent.
            int type = ((CompetitionStatusDialog) dialog).getStatus();
            if (type == 1) {
                title = AnalyticsScreenTitle.COMPETITION_STATUS_LATE.getApiValue();
            } else if (type == 4) {
                title = AnalyticsScreenTitle.COMPETITION_STATUS_BANNED.getApiValue();
            } else if (type == 2) {
                title = AnalyticsScreenTitle.COMPETITION_STATUS_ELIMINATED.getApiValue();
            } else if (type == 3) {
                title = AnalyticsScreenTitle.COMPETITION_STATUS_WELCOME.getApiValue();
            }
        } else if (dialog instanceof NewHighScoreDialog) {
            title = AnalyticsScreenTitle.NEW_HIGH_SCORE.getApiValue();
        } else if (dialog instanceof YouWinDialog) {
            title = AnalyticsScreenTitle.YOU_WON.getApiValue();
        } else if (dialog instanceof PaycellInfoDialog) {
            title = AnalyticsScreenTitle.PAYCELL_INFO.getApiValue();
        } else if (dialog instanceof PaycellResultDialog) {
            title = AnalyticsScreenTitle.PAYCELL_RESULT.getApiValue();
        } else if (dialog instanceof PaycellIdNumberDialog) {
            title = AnalyticsScreenTitle.PAYCELL_ID.getApiValue();
        } else if (dialog instanceof PaycellContractDialog) {
            title = AnalyticsScreenTitle.PAYCELL_CONTRACT.getApiValue();
        } else if (dialog instanceof PaycellStaticContractDialog) {
            title = AnalyticsScreenTitle.PAYCELL_STATIC_CONTRACT.getApiValue();
        } else if (dialog instanceof UseExtraLifeDialog) {
            title = AnalyticsScreenTitle.USE_EXTRA_LIFE.getApiValue();
        }

        // The screen name is set on the tracker before the hit is built, so the screen view is
        // recorded under this dialog's title.
        if (tracker != null && !TextUtils.isEmpty(title)) {
            tracker.setScreenName(title);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }

    }
}
