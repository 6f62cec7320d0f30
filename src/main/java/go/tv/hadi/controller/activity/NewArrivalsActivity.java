/*
 * Lists new arrivals in a vertical RecyclerView and lets the adapter follow or unfollow them. When
 * the views are ready it requests GET_ARRIVALS. The success callback adds a text-only header item
 * if needed, appends the returned arrivals, installs a fresh adapter and logs an analytics open
 * event. Follow and unfollow successes read the arrival id from the request carried by the
 * response and ask the adapter to update that item's following status. The layout manager built in
 * initData is attached to the RecyclerView in initListeners.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.view.adapter.NewArrivalsAdapter;
import go.tv.hadi.view.decoration.NewArrivalItemDecoration;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.R;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.entity.Arrival;
import go.tv.hadi.model.request.ArrivalFollowRequest;
import go.tv.hadi.model.request.ArrivalUnFollowRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.NewArrivalsResponse;

import java.util.ArrayList;
import java.util.List;

public class NewArrivalsActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.activity_menapay_transfer_ib_close)
    public ImageButton ibBack;

    @BindView(R.id.recycler_view_arrivals)
    public RecyclerView recyclerView_arrivals;

    /**
     * initListeners needs this to have been built in initData.
     */
    public LinearLayoutManager layoutManager;
    public NewArrivalsAdapter adapter;
    /**
     * This list is shared with the adapter, and showArrivals keeps earlier items and only appends,
     * so the list grows with each GET_ARRIVALS success.
     */
    public List<Arrival> arrivals;
    public FirebaseAnalytics analytics;

    public static void start(Activity activity) {
        final Intent intent = new Intent(activity, NewArrivalsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_arrivals;
    }

    @Override
    public void initViews() {
        ibBack.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        arrivals = new ArrayList<>();
        adapter = new NewArrivalsAdapter(this, appContext, arrivals, analytics);
        layoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
        analytics = FirebaseAnalytics.getInstance(appContext);
    }

    public final void showArrivals(NewArrivalsResponse response) {
        // The list starts with a text-only header item
        if (arrivals != null && arrivals.size() > 0) {
            if (!arrivals.get(0).isOnlyTextItem()) {
                arrivals.add(0, new Arrival(getResources().getString(R.string.social_share_coming)));
            }
        } else {
            arrivals = new ArrayList<>();
            arrivals.add(new Arrival(getResources().getString(R.string.social_share_coming)));
        }

        // With [header, a] already present and a response holding [c], the list becomes [header,
        // a, c].
        arrivals.addAll(response.getResult().getArrivals());
        // Each time results arrive, a new adapter over the same list replaces the one created in
        // initData.
        adapter = new NewArrivalsAdapter(this, appContext, arrivals, analytics);
        recyclerView_arrivals.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestSuccess(ApiMethod caller, BaseResponse result) {
        if (caller == ApiMethod.GET_ARRIVALS) {

            showArrivals((NewArrivalsResponse) result);
            analytics.logEvent(AnalyticsActionTitle.NEW_ARRIVALS_OPEN.getApiValue(), null);
        } else if (caller == ApiMethod.ARRIVAL_UNFOLLOW) {
            // The response carries the request that produced it, so the arrival id comes from that
            // request and not from the response body.
            ArrivalUnFollowRequest unfollowRequest = (ArrivalUnFollowRequest) result.getRequest();
            adapter.updateFollowingStatus(unfollowRequest.getArrivalId());

        } else if (caller == ApiMethod.ARRIVAL_FOLLOW) {
            ArrivalFollowRequest followRequest = (ArrivalFollowRequest) result.getRequest();
            adapter.updateFollowingStatus(followRequest.getArrivalId());
        }
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        // Each time the views become ready, a fresh GET_ARRIVALS request is made, and its result
        // is handled in onRequestSuccess.
        trackRequest(ApiMethod.GET_ARRIVALS);

    }

    @Override
    public void onClick(View view) {
        if (view == ibBack) finish();
    }

    @Override
    public void initListeners() {
        recyclerView_arrivals.addItemDecoration(new NewArrivalItemDecoration());
        recyclerView_arrivals.setLayoutManager(layoutManager);
    }
}
