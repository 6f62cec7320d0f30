/*
 * Shows a competition's players in a dialog with two tabs, one for players still playing and one
 * for those eliminated. defineObjects sets up the analytics trackers, the currency and an adapter
 * over one competitor list. onLayoutCreate fills the title and prize from the competition given
 * through setCompetition and marks the playing tab as lit. Each resume and each tab change calls
 * loadUsers, and its GET_COMPETITION_USERS result comes back through onRequestSuccess into
 * showUsers, which refills the list and updates both tab labels with their counts.
 */
package go.tv.hadi.controller.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.view.adapter.CompetitorsListAdapter;
import go.tv.hadi.manager.ConfigManager;
import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import com.zennenix.sdk.core.support.ToastUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.zennenix.sdk.R;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.entity.Competition;
import go.tv.hadi.model.entity.Competitor;
import go.tv.hadi.model.entity.ConfigCurrency;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.request.GetCompetitionUsersRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.GetCompetitionUsersResponse;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class CompetitorsDialog extends BaseHadiDialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Built in defineObjects around the competitors list and the current user.
     */
    public CompetitorsListAdapter adapter;
    /**
     * This class never reassigns it after defineObjects, so the list handed to the adapter stays
     * the one showUsers refills in place.
     */
    public List<Competitor> competitors;
    public GoogleAnalyticsEventManager analyticsTracker;
    public FirebaseAnalytics firebaseAnalytics;
    public ConfigManager configManager;
    /**
     * Read from ConfigManager in defineObjects; showPrize needs it whenever the competition has no
     * prize text.
     */
    public ConfigCurrency currency;
    public Competition competition;
    /**
     * The tab drawn in the light colour; it must be set before the first onCheckedChanged, which
     * recolours it unconditionally.
     */
    public RadioButton selectedRadio;

    @BindView(R.id.listView) public ListView listView;
    @BindView(R.id.tvPrize) public TextView tvPrize;
    @BindView(R.id.tvTitle) public TextView tvTitle;
    @BindView(R.id.tvCompetitionTitle) public AutofitTextView tvCompetitionTitle;
    @BindView(R.id.ibClose) public ImageButton ibClose;
    @BindView(com.zennenix.sdk.R.id.progressBar) public ProgressBar progressBar;
    @BindView(R.id.rgCompetitors) public RadioGroup rgCompetitors;
    @BindView(R.id.rbPlaying) public RadioButton rbPlaying;
    @BindView(R.id.rbEliminated) public RadioButton rbEliminated;

    @Override
    public void onResumed() {
        super.onResumed();
        // The playing list loads first, matching rbPlaying being the highlighted tab set in
        // onLayoutCreate.
        loadUsers(true);
    }

    @Override
    public void onLayoutCreate() {
        // Relies on defineObjects having built the adapter and on setCompetition having been
        // called, or competition is null here.
        listView.setAdapter(adapter);

        String questionIndex = competition.getQuestionIndex();
        String title = competition.getTitle();

        tvCompetitionTitle.setText(title);
        showPrize();
        // Without a question index the title keeps whatever the layout defines.
        if(null != questionIndex) {
            // Adds one for display, so an index of 4 is shown as question 5.
            int questionNum = competition.getQuestionIndexAsInt() + 1;
            tvTitle.setText(getString(R.string.competitors_dialog_title_2, questionNum));
        }

        // onCheckedChanged later turns this button back to the dark colour when another tab is
        // checked.
        selectedRadio = rbPlaying;
        rbPlaying.setTextColor(getResources().getColor(R.color.primary_light_text));
    }

    /**
     * Replaces the shown users rather than appending to them, since every request starts at cursor
     * 0.
     */
    public final void showUsers(GetCompetitionUsersResponse response) {
        if (competitors.size() > 0) {
            competitors.clear();
        }

        competitors.addAll(response.getUsers());
        adapter.notifyDataSetChanged();

        // Both tab labels are refreshed from every response, whichever tab asked, so the other
        // tab's count stays current too.
        String playingTitle = getString(R.string.competitors_dialog_playing_label, response.getFormattedOngoingUserCount());
        String eliminated = getString(R.string.competitors_dialog_eliminated_label, response.getFormattedEliminatedUserCount());

        rbPlaying.setText(playingTitle);
        rbEliminated.setText(eliminated);
    }

    /**
     * forMessageLeaders true asks for players still playing and false for eliminated ones; the
     * cursor is always 0.
     */
    public final void loadUsers(boolean forMessageLeaders) {
        GetCompetitionUsersRequest request = new GetCompetitionUsersRequest();
        request.setPlaying(forMessageLeaders);
        request.setCursor(0);

        sendRequest(request);
    }

    @Override
    public int getWidth() {
        // 500 dp converted to pixels for the current screen density.
        return ToastUtils.dpToPx(500);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_competitors;
    }

    public void setCompetition(Competition competition) {
        this.competition = competition;
    }

    /**
     * Non-empty prize text wins; otherwise the integer prize is joined with the currency symbol,
     * so amount 500 with symbol S gives "S 500" for id 2 and "500 S" for any other id, then goes
     * into the prize label string.
     */
    public final void showPrize() {
        String prizeText = competition.getPrizeText();

        String txtPrice;
        if(null != prizeText && !prizeText.isEmpty()) {
            tvPrize.setText(prizeText);

        } else {
            int prizeAmount = competition.getPrizeInt();
            int currencyId = currency.getId();
            String currencySymbol = currency.getSymbol();

            // Currency with id 2 shows its symbol before the amount
            if(currencyId == 2) {
                txtPrice = getString(R.string.competitors_dialog_prize_label, currencySymbol + " " + prizeAmount);
            } else {
                txtPrice = getString(R.string.competitors_dialog_prize_label, prizeAmount + " " + currencySymbol);
            }

            tvPrize.setText(txtPrice);
        }
    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response) {
        // Other methods' results are ignored; the cast assumes a GET_COMPETITION_USERS result is a
        // GetCompetitionUsersResponse.
        if(ApiMethod.GET_COMPETITION_USERS == method) {
            showUsers((GetCompetitionUsersResponse)response);
        }
    }

    @Override
    public void onRequestFinish(ApiMethod method) {
        if(ApiMethod.GET_COMPETITION_USERS == method) {
            // Tied to the users request only, so other requests finishing leave the bar as it is.
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if(ibClose == view) {
            hide();
        }
    }

    @Override
    public void bindEvents() {
        // The dialog itself listens to both the close button and the tab group.
        ibClose.setOnClickListener(this);
        rgCompetitors.setOnCheckedChangeListener(this);
    }

    @Override
    public void defineObjects() {
        super.defineObjects();
        analyticsTracker = GoogleAnalyticsEventManager.getInstance(context);
        configManager = ConfigManager.getInstance(context);
        currency = configManager.getCurrency();
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        competitors = new ArrayList<>();

        User user = getApp().getCurrentUser();
        adapter = new CompetitorsListAdapter(context, competitors, user);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Dims the previously lit tab before lighting the newly checked one, so the light colour
        // follows the checked tab.
        selectedRadio.setTextColor(getResources().getColor(R.color.primary_dark_text));

        RadioButton radioButton = radioGroup.findViewById(id);
        radioButton.setTextColor(getResources().getColor(R.color.primary_light_text));

        selectedRadio = radioButton;

        // Each tab logs its action title to both Google Analytics and Firebase, then reloads its
        // list; a checked id that is neither tab only changes colours.
        if(rbPlaying == radioButton) {
            analyticsTracker.sendEvent(context.getString(R.string.analytics_category_id), context.getString(R.string.analytics_action_id),
                    AnalyticsActionTitle.GAME_SCREEN_CURRENT_PLAYERS.getApiValue());
            firebaseAnalytics.logEvent(AnalyticsActionTitle.GAME_SCREEN_CURRENT_PLAYERS.getApiValue(), null);
            loadUsers(true);

        } else if(rbEliminated == radioButton) {
            analyticsTracker.sendEvent(context.getString(R.string.analytics_category_id), context.getString(R.string.analytics_action_id),
                    AnalyticsActionTitle.GAME_SCREEN_ELIMINATED_PLAYERS.getApiValue());
            firebaseAnalytics.logEvent(AnalyticsActionTitle.GAME_SCREEN_ELIMINATED_PLAYERS.getApiValue(), null);
            loadUsers(false);
        }
    }
}
