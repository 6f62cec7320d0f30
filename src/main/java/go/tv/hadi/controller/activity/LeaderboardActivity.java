/*
 * Shows a leaderboard list and reloads it from the server each time the screen starts, the range
 * radio group changes or the sort switch flips. initData creates the leaders list and the adapter
 * that shares it. initListeners attaches that adapter to the list view and opens a points dialog
 * for a tapped row, so it expects initData to have run first. loadLeaderboard builds a request
 * from the current radio and switch state and hands it to trackServiceRequest. The answer arrives
 * in onRequestSuccess, which refills the shared list in place and refreshes the adapter.
 */
package go.tv.hadi.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.view.adapter.LeaderboardListAdapter;
import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.R;
import go.tv.hadi.controller.dialog.UserEarnedPointsDialog;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.entity.Leader;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.request.GetLeaderboardRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.GetLeaderboardResponse;
import go.tv.hadi.view.widget.SortTypeSwitch;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardActivity extends BaseHadiActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.sort_type_switch)
    public SortTypeSwitch sortTypeSwitch;

    @BindView(R.id.list_view)
    public ListView listView;

    @BindView(R.id.rg_weekly)
    public RadioGroup rgWeekly;

    @BindView(R.id.rb_this_week)
    public RadioButton rbThisWeek;

    @BindView(R.id.rb_all_times)
    public RadioButton rbAllTimes;

    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    /**
     * Same list instance the adapter was built with, so it must be cleared and refilled rather
     * than reassigned, or the adapter keeps showing the old rows.
     */
    public List<Leader> leaders;
    public LeaderboardListAdapter adapter;

    public GoogleAnalyticsEventManager eventLogger;
    public FirebaseAnalytics analytics;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_leaderboard;
    }


    @Override
    public void initViews() {
        ibBack.setOnClickListener(this);
        rgWeekly.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        eventLogger = GoogleAnalyticsEventManager.getInstance(appContext);
        analytics = FirebaseAnalytics.getInstance(appContext);

        sortTypeSwitch.setCurrency(appConfig.getCurrency().getSymbol());

        sortTypeSwitch.setOnSwitchListener(new SortTypeSwitch.OnSwitchListener() {
            @Override
            public void onSortTypeChanged(int sortType) {
                // Sort type 0 is logged as the point sort; any other value is logged as the prize
                // sort.
                if (sortType == 0) {
                    eventLogger.sendEvent(
                            appContext.getString(R.string.evg_screen_personal), appContext.getString(R.string.evg_ui_switch),AnalyticsActionTitle.LEADERBOARD_SCREEN_SORT_TYPE_POINT.getApiValue());
                    analytics.logEvent(AnalyticsActionTitle.LEADERBOARD_SCREEN_SORT_TYPE_POINT.getApiValue(),null);
                }  else {
                    eventLogger.sendEvent(
                            appContext.getString(R.string.evg_screen_personal), appContext.getString(R.string.evg_ui_switch),AnalyticsActionTitle.LEADERBOARD_SCREEN_SORT_TYPE_PRIZE.getApiValue());
                    analytics.logEvent(AnalyticsActionTitle.LEADERBOARD_SCREEN_SORT_TYPE_PRIZE.getApiValue(),null);
                }
                // The adapter gets the new sort type before the reload, and loadLeaderboard reads
                // the same value back from the switch for the request.
                adapter.setSortType(sortType);
                loadLeaderboard();
            }
        });

        leaders = new ArrayList<>();
        // The adapter starts with whatever sort type the switch reports at this point.
        adapter = new LeaderboardListAdapter(appContext, leaders, sortTypeSwitch.getSortType());
    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse data) {
        if (ApiMethod.GET_LEADERBOARD == method) {
            GetLeaderboardResponse response = (GetLeaderboardResponse) data;
            List<Leader> leaders = response.getLeaders();

            // Clear followed by addAll keeps the adapter's list object, so notifyDataSetChanged is
            // enough to redraw every row.
            this.leaders.clear();
            this.leaders.addAll(leaders);

            adapter.notifyDataSetChanged();
            // Each reload returns the view to the first row, since the order may have changed
            // completely.
            listView.smoothScrollToPosition(0);
        }
    }

    /**
     * Range type is 0 when "this week" is checked and 1 otherwise, so an all-times selection or no
     * checked button both send 1; the response comes back through onRequestSuccess as
     * GET_LEADERBOARD.
     */
    public final void loadLeaderboard() {
        GetLeaderboardRequest request = new GetLeaderboardRequest();
        if(rbThisWeek.isChecked()) {
            request.setRangeType(0);
        }
        else {
            request.setRangeType(1);
        }
        request.setSortType(sortTypeSwitch.getSortType());

        trackServiceRequest(request);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button is resolved from its id and compared by identity; if it matches
        // neither bound button, no event is logged but the list still reloads.
        RadioButton rb = group.findViewById(checkedId);
        if (rbThisWeek == rb) {
            eventLogger.sendEvent(
                    appContext.getString(R.string.evg_screen_personal), appContext.getString(R.string.evg_ui_action),  AnalyticsActionTitle.LEADERBOARD_SCREEN_THIS_WEEK.getApiValue());
            analytics.logEvent(AnalyticsActionTitle.LEADERBOARD_SCREEN_THIS_WEEK.getApiValue(),null);
        }
        else if (rbAllTimes == rb) {
            eventLogger.sendEvent(
                    appContext.getString(R.string.evg_screen_personal), appContext.getString(R.string.evg_ui_action),  AnalyticsActionTitle.LEADERBOARD_SCREEN_ALL_TIME.getApiValue());
            analytics.logEvent(AnalyticsActionTitle.LEADERBOARD_SCREEN_ALL_TIME.getApiValue(),null);
        }
        loadLeaderboard();
    }

    @Override
    public void onClick(View v) {
        if (ibBack == v) {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloading in onStart refreshes the list every time the screen becomes visible again, not
        // only on first creation.
        loadLeaderboard();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void initListeners() {
        setSupportActionBar(toolbar);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Leader leader = adapter.getItem(position);
                // A row with no item is ignored and no dialog opens.
                if (leader == null) return;

                UserEarnedPointsDialog dialog = new UserEarnedPointsDialog();
                // The dialog takes a User, so one is assembled from the leader's avatar, name,
                // points and prize.
                User user = new User();
                user.setAvatar(leader.getAvatar());
                user.setUserName(leader.getUsername());
                user.setPoints(leader.getPoints());
                user.setPrize(leader.getPrize());
                dialog.setUser(user);
                dialog.setShowTitle(false);
                // The dialog displays the same measure that the list is currently sorted by.
                dialog.setDisplayMode(sortTypeSwitch.getSortType());
                dialog.setPrizeUnit(appConfig.getCurrency().getSymbol());
                dialog.setUnitPosition(appConfig.getCurrency().getId());
                // Rank is set only in these two cases, and the premium check runs second, so it
                // wins: a premium user at index 1 ends with rank 2, not 1.
                if (leader.getIndex()==1){
                    dialog.setRank(1);
                }
                if (leader.getIsPremiumUser()){
                    dialog.setRank(2);
                }
                addFragment(dialog);
            }
        });
    }

}
