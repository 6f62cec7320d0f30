/*
 * Main screen that lists competitions in a ViewPager2, shows points, diamonds and jokers in a top
 * bar, and opens GameActivity for a chosen competition. Competitions come from the
 * GET_COMPETITIONS list, kept in fetchedCompetitions, and from the live competition pushed by
 * local broadcasts, kept in currentCompetition. mergeCompetitions joins both into the list the
 * adapter shows. The four receivers are registered in onResumed and removed in onPaused, so
 * broadcasts are handled only while resumed. setupViewModel creates the lists and the adapter that
 * onLayoutReady attaches to the pager, so it has to have run first.
 */
package go.tv.hadi.controller.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.zennenix.sdk.R;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.manager.api.ErrorResponse;
import com.zennenix.sdk.core.support.BaseFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import go.tv.hadi.view.adapter.CompetitionViewPagerAdapter;
import com.zennenix.sdk.core.support.JokerLogStore;
import com.zennenix.sdk.core.support.KeyboardUtils;
import com.rd.PageIndicatorView2;

import go.tv.hadi.controller.activity.BottomNavigationActivity;
import go.tv.hadi.controller.activity.GameActivity;
import go.tv.hadi.controller.dialog.EarnJokerDialog;
import go.tv.hadi.model.constant.BroadcastEvent;
import go.tv.hadi.model.constant.BroadcastKey;
import go.tv.hadi.model.constant.CompetitionStatus;
import go.tv.hadi.model.constant.JokerWinOrUseEventType;
import go.tv.hadi.model.entity.Competition;
import go.tv.hadi.model.entity.GameStatus;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.entity.socket.EarnJoker;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.CompetitionListResponse;
import go.tv.hadi.service.SocketService;
import go.tv.hadi.view.layout.CompetitionCardLayout;
import go.tv.hadi.view.layout.TopBarGemsLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewMainFragment extends BaseFragment {

    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @BindView(R.id.topbar_gems_layout)
    public TopBarGemsLayout topBarGemsLayout;

    @BindView(R.id.page_indicator)
    public PageIndicatorView2 pageIndicator;

    public TopBarGemsLayout.GemsCallback topBarCallback;

    public User user;
    public CompetitionCardLayout competitionCardLayout;

    /**
     * True from onPaused until the end of onResumed. While set, it blocks automatic launches from
     * the READY broadcast and from onCompetitionUpdated.
     */
    public boolean paused;
    public boolean finished;
    /**
     * Set when GameActivity is started and cleared in onResumed. A READY broadcast that arrives in
     * between therefore starts no second game.
     */
    public boolean launchingGame;
    /**
     * The competition last pushed by broadcast or picked in the pager. mergeCompetitions puts it
     * first in the shown list.
     */
    public Competition currentCompetition;
    public Competition lastCompetition;
    /**
     * Set by onCompetitionUpdated and cleared on pause. When present, it is preferred over
     * currentCompetition for choosing the pager position.
     */
    public Competition queuedCompetition;
    /**
     * Held when launchGame runs without a context. onResumed launches it and clears it.
     */
    public Competition pendingLaunchCompetition;
    /**
     * A competition id from the arguments that was not yet in the list; -1 means none.
     * onCompetitionsLoaded retries the lookup after each list load.
     */
    public int pendingClickedCompetitionId = -1;
    public EarnJoker earnJoker;
    /**
     * When true, onResumed shows the joker dialog; showEarnJoker clears it.
     */
    public boolean earnJokerPending;
    /**
     * Holds a competition id, not a pager position. It records the last competition auto-launched
     * by the READY broadcast and starts at 0. The receiver and onCompetitionUpdated compare it
     * against competition ids.
     */
    public int selectedIndex = 0;

    public CompetitionViewPagerAdapter adapter;
    public JokerLogStore tracker;

    /**
     * Filled in place by mergeCompetitions and never reassigned after setupViewModel, which hands
     * this instance to the adapter.
     */
    public List<Competition> competitions;
    public List<Competition> fetchedCompetitions;

    public BroadcastReceiver competitionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent data) {
            // The pushed competition becomes both current and last, and the pager list is rebuilt
            // with it first.
            currentCompetition = (Competition) data.getSerializableExtra(BroadcastKey.COMPETITION.getApiValue());

            lastCompetition = currentCompetition;
            mergeCompetitions();
            showViewPager();
            // A competition queued by onCompetitionUpdated takes precedence over the pushed one
            // for the pager position.
            selectCompetition(queuedCompetition != null ? queuedCompetition : currentCompetition);
            // Stores the competition id and the current question index through the activity's
            // preference store.
            GameStatus gameStatus = new GameStatus();
            gameStatus.setCompetitionId(currentCompetition.getCompetitionId());
            gameStatus.setQuestionIndex(currentCompetition.getQuestionIndexAsInt());

            activity.getPreferenceStore().saveGameStatus(gameStatus);

            CompetitionStatus competitionStatus = currentCompetition.getStatus();
            getAppInstance().setCompetitionStatus(competitionStatus);

            // Competition is ready
            if (currentCompetition.getStatus() == CompetitionStatus.READY && !launchingGame) {
                // The activity's game-pending flag is cleared whenever a READY competition arrives
                // while no launch is in progress.
                if (((BottomNavigationActivity) activity).isGamePending()) {
                    ((BottomNavigationActivity) activity).clearGamePending();
                }

                // Launches at most once per competition id while resumed. For example, a READY
                // push for id 42 launches the game and sets selectedIndex to 42, so later READY
                // pushes for 42 are ignored.
                if (selectedIndex != currentCompetition.getCompetitionId() && !paused) {
                    launchGame(currentCompetition);
                    selectedIndex = currentCompetition.getCompetitionId();
                }
            }
        }
    };

    public BroadcastReceiver earnJokerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent data) {
            earnJoker = (EarnJoker) data.getSerializableExtra(BroadcastKey.EARN_JOKER.getApiValue());

            // Extra lives are added in both branches; isShow only decides whether the dialog is
            // also shown.
            if (earnJoker.isShow()) {
                showEarnJoker();
                applyExtraLife();
            } else {
                applyExtraLife();
            }
        }
    };

    public BroadcastReceiver startedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent data) {
            // Asks the socket service for the current competition; the reply comes back through
            // competitionReceiver.
            SocketService.requestCompetition();
        }
    };

    public BroadcastReceiver finishedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent data) {
            // Refreshes both sources: the live competition through the socket and the list through
            // the API.
            finished = false;
            SocketService.requestCompetition();
            requestCompetitions();
        }
    };

    public final void scrollToPosition(Integer position) {
        // Ignores positions outside the adapter and the page already shown, so the pager animates
        // only for a real move.
        if (position >= 0 && position <= adapter.getItemCount() - 1 && viewPager.getCurrentItem() != position)
            this.viewPager.setCurrentItem(position, true);
    }

    public final void showViewPager() {
        progressBar.setVisibility(View.GONE);
        // Uses a full notify because mergeCompetitions can change any item and the count.
        adapter.notifyDataSetChanged();
        this.viewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds competitions from scratch: the fetched list, with currentCompetition prepended,
     * then later copies of the current one removed. For example, fetched [7, 9] with current 9
     * becomes [9, 7, 9] and then [9, 7].
     */
    public final void mergeCompetitions() {
        competitions.clear();
        competitions.addAll(fetchedCompetitions);

        if (currentCompetition != null) {
            competitions.add(0, currentCompetition);
        }

        removeDuplicateCompetitions();
    }

    /**
     * Only entries with currentCompetition's id are examined. The first one, which is the
     * prepended copy when present, is kept and each later one is removed. Other repeated ids are
     * left alone, and a null currentCompetition removes nothing.
     */
    public final void removeDuplicateCompetitions() {
        boolean currentComp = false;

        Iterator<Competition> iterator = competitions.iterator();

        while (iterator.hasNext()) {
            Competition competition = iterator.next();

            if (currentCompetition != null && competition.getCompetitionId() == currentCompetition.getCompetitionId()) {
                if (currentComp) {
                    iterator.remove();
                } else {
                    currentComp = true;
                }
            }
        }
    }

    public final void requestCompetitions() {
        // The response is handled in onRequestSuccess, which passes it to onCompetitionsLoaded.
        sendRequest(ApiMethod.GET_COMPETITIONS);
    }

    @Override
    public void onPaused() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(competitionReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(earnJokerReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(startedReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(finishedReceiver);

        KeyboardUtils.hideKeyboard(context);

        if (competitionCardLayout != null) {
            competitionCardLayout.pausePlayer();
        }

        // Clears the queued competition so it no longer decides the pager position after the
        // screen returns.
        queuedCompetition = null;
        paused = true;
    }

    /**
     * Queues the competition for pager selection and reloads the list when attached to an
     * activity. It launches immediately only when open is true, the fragment is resumed and
     * selectedIndex already equals the competition's id. The pause argument is not read.
     */
    public void onCompetitionUpdated(Competition competition, boolean pause, boolean open) {
        this.queuedCompetition = competition;

        if (activity != null) {
            requestCompetitions();
        }

        if (open && !paused && selectedIndex == competition.getCompetitionId()) {
            launchGame(queuedCompetition);
        }
    }

    @Override
    public void onResumed() {
        LocalBroadcastManager.getInstance(activity).registerReceiver(competitionReceiver, new IntentFilter(BroadcastEvent.COMPETITION_RECEIVED.getApiValue()));
        LocalBroadcastManager.getInstance(activity).registerReceiver(earnJokerReceiver, new IntentFilter(BroadcastEvent.EARN_JOKER_RECEIVED.getApiValue()));
        LocalBroadcastManager.getInstance(activity).registerReceiver(startedReceiver, new IntentFilter(BroadcastEvent.COMPETITION_STARTED.getApiValue()));
        LocalBroadcastManager.getInstance(activity).registerReceiver(finishedReceiver, new IntentFilter(BroadcastEvent.COMPETITION_FINISHED.getApiValue()));
        // Asks for the current competition right after the receivers are registered, so the reply
        // is received.
        SocketService.requestCompetition();

        if (competitionCardLayout != null) {
            competitionCardLayout.resumePlayer();
        }

        if (earnJokerPending) {
            showEarnJoker();
        }

        // Cleared on return so the next READY broadcast may launch again. After that, a launch
        // deferred for lack of a context is carried out.
        launchingGame = false;
        if (pendingLaunchCompetition != null) {
            // Copied and cleared before launching, so the deferred competition is started only
            // once.
            Competition pending = pendingLaunchCompetition;
            pendingLaunchCompetition = null;
            launchGame(pending);
        }
        updateTopBar();
        requestCompetitions();
        paused = false;
    }

    public void onExtraLivesUpdated(String newExtraLivesCount) {
    }

    public void setTopBarCallback(TopBarGemsLayout.GemsCallback callback) {
        this.topBarCallback = callback;
    }

    public final void updateTopBar() {
        // Reads the current user from the app instance on each call; with no user, the top bar
        // keeps its previous values.
        this.user = getAppInstance().getCurrentUser();

        if (this.user == null) {
            return;
        }

        topBarGemsLayout.setUserPoints(this.user.getPoints());
        topBarGemsLayout.setDiamondCount(this.user.getDiamondCount());
        topBarGemsLayout.setJokerCount(this.user.getExtraLives());
        topBarGemsLayout.setCallback(topBarCallback);
    }

    public final void showEarnJoker() {
        // Cleared even when there is no joker data, so onResumed does not keep retrying.
        earnJokerPending = false;

        if (earnJoker == null) {
            return;
        }

        EarnJokerDialog earnJokerDialog = new EarnJokerDialog();
        earnJokerDialog.setJoker(earnJoker);
        showDialog(earnJokerDialog);
    }

    /**
     * Passes the competition to GameActivity under "extra.competition". Without a context, the
     * competition is stored instead and onResumed launches it.
     */
    public final void launchGame(Competition competition) {
        if (context != null) {
            Intent gameIntent = new Intent(context, GameActivity.class);
            gameIntent.putExtra("extra.competition", competition);
            startActivity(gameIntent);
            launchingGame = true;
        } else {
            // Launched once the fragment is resumed with a context
            pendingLaunchCompetition = competition;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pager3;
    }


    @Override
    public void onLayoutReady() {
        this.viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        this.viewPager.setAdapter(adapter);
        this.updateTopBar();

        // A competition id in the arguments under "extra.clickedCompetitionId" launches that game
        // through competitionSelectListener if it is already listed. Otherwise the id stays in
        // pendingClickedCompetitionId for onCompetitionsLoaded.
        Bundle bundle = getArguments();

        if(bundle!=null){
            int competitionIdClicked = bundle.getInt("extra.clickedCompetitionId",-1);

            if(competitionIdClicked!=-1){
                pendingClickedCompetitionId = competitionIdClicked;
                for(int i = 0; i < this.competitions.size(); i++){
                    Competition competition =  this.competitions.get(i);

                    if(competition.getCompetitionId()==competitionIdClicked){
                        pendingClickedCompetitionId = -1;
                        this.competitionSelectListener.onStartCompetition(i);
                        break;
                    }
                }
            }
        }

    }

    @Override
    public void onRequestError(ApiMethod method, ErrorResponse request) {
        super.onRequestError(method, request);
    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response) {
        // Only GET_COMPETITIONS responses are handled. The cast expects that method to produce a
        // CompetitionListResponse.
        if (ApiMethod.GET_COMPETITIONS == method) {
            onCompetitionsLoaded((CompetitionListResponse) response);
        }
    }

    @Override
    public void onEvent(String eventTag, Object... args) {
        // A user refresh event redraws the top bar from the stored user.
        if ("EVENT_REFRESH_USER".equals(eventTag)) {
            updateTopBar();
        }
    }

    @Override
    public void releaseResources() {
        this.viewPager.unregisterOnPageChangeCallback(this.pageChangeListener);
    }

    @Override
    public void setupViewModel() {
        // The adapter receives this list and competitionSelectListener. The pager stays hidden
        // until showViewPager runs after data first arrives. The joker tracker is keyed by the
        // user's mobile number.
        this.competitions = new ArrayList<>();
        this.fetchedCompetitions = new ArrayList<>();
        this.adapter = new CompetitionViewPagerAdapter(context, this.competitions, this.competitionSelectListener);
        this.viewPager.setVisibility(View.GONE);
        this.tracker = JokerLogStore.getInstance(context);
        this.user = getAppInstance().getCurrentUser();
        this.tracker.setCurrentKey(this.user.getMobileNo());
    }

    /**
     * An in-range adapter position makes that competition current and launches it; out-of-range
     * positions are ignored.
     */
    public CompetitionViewPagerAdapter.Callback competitionSelectListener = position -> {
        if (position >= 0 && position < competitions.size()) {
            currentCompetition = competitions.get(position);
            launchGame(currentCompetition);
        }
    };

    public ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
            super.onPageScrolled(position, positionOffset, positionOffsetPx);
        }

        @Override
        public void onPageScrollStateChanged(int position) {
            super.onPageScrollStateChanged(position);
        }
    };

    /**
     * Adds the pushed joker count to the user's extra lives, stores the user back and posts an
     * event, then logs the count. For example, 3 lives plus a count of 2 gives 5.
     */
    public final void applyExtraLife() {
        int extra = this.user.getExtraLives();
        int count = this.earnJoker.getCount();
        extra += count;
        this.user.setExtraLives(extra);
        getAppInstance().setUser(user);
        postEvent("EVENT_BUY_EXTRA_LIFE_FRAGMENT_USER_EXTRA_LIVE_CHANGED");
        onExtraLivesUpdated("" + extra);
        this.tracker.logEvent(JokerWinOrUseEventType.welcome, "" + count);
    }

    /**
     * Returns the position of the first entry with the same id. When there is no match or the list
     * is empty it returns 0, so an unknown competition scrolls the pager to the first page.
     */
    public final Integer indexOfCompetition(Competition competition) {
        Integer position = 0;

        if (this.competitions != null && !this.competitions.isEmpty()) {
            for (int i = 0; i < this.competitions.size(); i++) {
                Competition c = this.competitions.get(i);

                if (c.getCompetitionId() == competition.getCompetitionId()) {
                    position = i;
                    break;
                }
            }
        }

        return position;
    }

    /**
     * A null or empty list is ignored and the previous pager contents stay. A non-empty list is
     * merged and shown, the pager scrolls to any queued competition, and a click waiting in
     * pendingClickedCompetitionId is resolved once.
     */
    public final void onCompetitionsLoaded(CompetitionListResponse response) {
        List<Competition> competitionList = response.getCompetitions();
        if(competitionList != null && !competitionList.isEmpty()) {
            fetchedCompetitions.clear();
            fetchedCompetitions.addAll(competitionList);
            mergeCompetitions();
            showViewPager();
            selectCompetition(queuedCompetition);
            if (pendingClickedCompetitionId != -1) {
                for (int i = 0; i < this.competitions.size(); i++) {
                    if (this.competitions.get(i).getCompetitionId() == pendingClickedCompetitionId) {
                        pendingClickedCompetitionId = -1;
                        this.competitionSelectListener.onStartCompetition(i);
                        break;
                    }
                }
            }
        }
    }

    public final void selectCompetition(Competition competition) {
        // A null competition leaves the pager where it is.
        if (competition != null) {
            Integer position = indexOfCompetition(competition);
            scrollToPosition(position);
        }
    }
}
