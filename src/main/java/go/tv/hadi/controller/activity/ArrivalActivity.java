/*
 * Shows one new-arrival item: its detail image, a remind toggle that follows or unfollows it on
 * the server, and an apply button that opens a web page. Intent extras give the first values, and
 * initListeners draws them with the remind icon hidden. The GET_ARRIVAL_DATA reply replaces the
 * image, apply URL and follow state, then shows the icon. Remind taps change the icon and
 * isFollowing before the server answers, and onRequestError undoes that change if the request
 * fails. On finish the section and carousel indexes and the final follow state go back to the
 * caller as the activity result.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.manager.api.ErrorResponse;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.R;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.request.ArrivalFollowRequest;
import go.tv.hadi.model.request.ArrivalUnFollowRequest;
import go.tv.hadi.model.request.GetArrivalDataRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.GetArrivalDataResponse;

public class ArrivalActivity extends BaseHadiActivity implements View.OnClickListener {

    /**
     * All three default to -1 when their extra is absent; the indexes are only passed back in
     * finish, and arrivalId is sent to the server as given.
     */
    public int sectionIndex, carouselIndex, arrivalId;
    public String imageUrl, applyUrl;
    /**
     * True is drawn with arrivals_notifiy_me and false with arrivals_notifiy, both in showArrival
     * and in the updates made on tap or on error.
     */
    public boolean isFollowing;
    public FirebaseAnalytics firebaseAnalytics3;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.ll_remind)
    public LinearLayout llRemind;

    @BindView(R.id.img_remind)
    public ImageView imgRemind;

    @BindView(R.id.ll_apply)
    public LinearLayout llApply;

    @BindView(R.id.iv_arrival)
    public ImageView ivArrival;

    @BindView(R.id.txt_remind)
    public TextView txtRemind;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_arrival;
    }

    @Override
    public void initViews() {
        llRemind.setOnClickListener(this);
        llApply.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        firebaseAnalytics3 = FirebaseAnalytics.getInstance(appContext);

        sectionIndex = getIntent().getIntExtra("extra.sectionIndex", -1);
        carouselIndex = getIntent().getIntExtra("extra.carouselIndex", -1);
        arrivalId = getIntent().getIntExtra("extra.arrivalId", -1);
        imageUrl = getIntent().getStringExtra("extra.imageUrl");
        applyUrl = getIntent().getStringExtra("extra.applyUrl");
        isFollowing = getIntent().getBooleanExtra("extra.isFollowing", false);

        requestArrivalData();
    }

    /**
     * Loads fresh data for arrivalId; the reply is handled in onRequestSuccess.
     */
    public final void requestArrivalData() {
        GetArrivalDataRequest request = new GetArrivalDataRequest(arrivalId);
        trackServiceRequest(request);
    }

    @Override
    public void onRequestError(ApiMethod method, ErrorResponse request) {
        super.onRequestError(method, request);

        // Rolls back a failed follow or unfollow by restoring the icon and flipping isFollowing
        // back. Example: isFollowing is false, a tap sends a follow and sets it to true; the
        // follow fails, so the icon returns to arrivals_notifiy and isFollowing is false again.
        if (ApiMethod.ARRIVAL_UNFOLLOW == method) {
            imgRemind.setImageDrawable(getResources().getDrawable(R.drawable.arrivals_notifiy_me));
        } else if (ApiMethod.ARRIVAL_FOLLOW == method) {
            imgRemind.setImageDrawable(getResources().getDrawable(R.drawable.arrivals_notifiy));
        }

        if (ApiMethod.ARRIVAL_UNFOLLOW == method || ApiMethod.ARRIVAL_FOLLOW == method)
            isFollowing = !isFollowing;
    }

    /**
     * With hideRemind true the icon is hidden entirely. The apply button shows only for a
     * non-empty applyUrl, and the image loads only for a non-empty imageUrl, so an empty URL
     * leaves any image already shown in place.
     */
    public final void showArrival(boolean hideRemind) {
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this)
                    .load(imageUrl)
                    .into(ivArrival);
        }

        if (!hideRemind) {
            if (isFollowing)
                imgRemind.setImageDrawable(getResources().getDrawable(R.drawable.arrivals_notifiy_me));
            else
                imgRemind.setImageDrawable(getResources().getDrawable(R.drawable.arrivals_notifiy));
            imgRemind.setVisibility(View.VISIBLE);
        } else {
            imgRemind.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(applyUrl)) {
            llApply.setVisibility(View.GONE);
        } else {
            llApply.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response) {
        if (ApiMethod.GET_ARRIVAL_DATA == method) {
            GetArrivalDataResponse result = (GetArrivalDataResponse) response;
            imageUrl = result.getArrival().getDetailImageUrl();
            applyUrl = result.getArrival().getApplyUrl();
            isFollowing = result.getArrival().getIsFollowing();
            showArrival(false);
        }
    }

    public final void openApplyUrl(String url) {
        Intent applyIntent = new Intent(this, WebViewActivity.class);
        applyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        applyIntent.putExtra("extra.url", url);
        startActivity(applyIntent);
    }

    @Override
    public void finish() {
        // Runs on every exit, toolbar up included, so the caller gets RESULT_OK with the latest
        // follow state even while the last follow request may still be pending.
        Intent result = new Intent();
        result.putExtra("extra.sectionIndex", sectionIndex);
        result.putExtra("extra.carouselIndex", carouselIndex);
        result.putExtra("extra.isFollowing", isFollowing);
        setResult(Activity.RESULT_OK, result);
        super.finish();
        overridePendingTransition(R.anim.look, R.anim.going_right_to_left);
    }

    @Override
    public void onClick(View view) {
        // arrivalId goes into the bundle as a string; the bundle is only logged for apply taps.
        Bundle bundle = new Bundle();
        bundle.putString("arrivalId", Integer.toString(arrivalId));

        if (view == llApply) {
            firebaseAnalytics3.logEvent(AnalyticsActionTitle.NEW_ARRIVALS_APPLY.getApiValue(), bundle);
            openApplyUrl(applyUrl);
        } else if (view == llRemind) {
            if (isFollowing) {
                imgRemind.setImageDrawable(getResources().getDrawable(R.drawable.arrivals_notifiy));
                ArrivalUnFollowRequest request = new ArrivalUnFollowRequest();
                request.setArrivalId(arrivalId);
                trackServiceRequest(request);
            } else {
                imgRemind.setImageDrawable(getResources().getDrawable(R.drawable.arrivals_notifiy_me));
                ArrivalFollowRequest request = new ArrivalFollowRequest();
                request.setArrivalId(arrivalId);
                trackServiceRequest(request);
            }
            // Flipped before any reply; onRequestError flips it back if the request fails.
            isFollowing = !isFollowing;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enter animation, paired with the exit animation set in finish.
        overridePendingTransition(R.anim.arrivals_left_to_right, R.anim.look);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void initListeners() {
        // The support action bar exists only after setSupportActionBar, so the calls below must
        // follow it.
        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_black);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The first draw uses the intent extras with the remind icon hidden, until the
        // GET_ARRIVAL_DATA reply redraws it with the icon shown.
        showArrival(true);
    }
}
