/*
 * Shows one arrival either as a full card or as a plain title line, chosen by the type passed at
 * construction. setArrival must run before any click, because it stores the arrival that onClick
 * reads. For card items it also makes this view the click handler of the card's controls. Clicks
 * are throttled and logged to analytics with the arrival id. Depending on the control, a click
 * then opens the apply page in a web view, sends a follow or unfollow request through the hosting
 * activity, shows the detail image in a dialog, or shares the title.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zennenix.sdk.core.support.ShareUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.R;
import go.tv.hadi.controller.activity.BaseHadiActivity;
import go.tv.hadi.controller.activity.WebViewActivity;
import go.tv.hadi.controller.dialog.ArrivalImageDialog;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.entity.Arrival;
import go.tv.hadi.model.request.ArrivalFollowRequest;
import go.tv.hadi.model.request.ArrivalUnFollowRequest;

public class NewArrivalItemLayout extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.arrivalTextView)
    public TextView arrivalTextView;

    @BindView(R.id.imgCardBg)
    public ImageView imgCardBg;

    @BindView(R.id.txtCardTitle)
    public TextView txtCardTitle;

    @BindView(R.id.lnRemind)
    public LinearLayout lnRemind;

    @BindView(R.id.txtRemind)
    public TextView txtRemind;

    @BindView(R.id.lnApply)
    public LinearLayout lnApply;

    @BindView(R.id.txtApply)
    public TextView txtApply;

    @BindView(R.id.imgRemind)
    public ImageView imgRemind;

    @BindView(R.id.imgApply)
    public ImageView imgApply;

    @BindView(R.id.imgInfo)
    public RelativeLayout imgInfo;

    @BindView(R.id.imgShare)
    public RelativeLayout imgShare;

    @BindView(R.id.shadowView)
    public View shadowView;

    /**
     * The value 1 selects the card layout in setArrival; any other value shows only the title
     * text.
     */
    public int type = 0;

    public Arrival arrival;

    /**
     * Time of the last accepted click on the elapsedRealtime clock; 0 lets the first click
     * through.
     */
    public long lastClickTime = 0;

    public Context context;

    public BaseHadiActivity activity;

    public FirebaseAnalytics analytics;

    @BindView(R.id.cardViewArrival)
    public CardView cardViewArrival;

    /**
     * Views exist only after the inflate into this frame, so ButterKnife.bind has to follow it.
     * With the extra arguments this is the only constructor, so the class cannot be inflated from
     * XML.
     */
    public NewArrivalItemLayout(Context context, AttributeSet attributeSet, BaseHadiActivity activity,
                                FirebaseAnalytics analytics, int type) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.item_card_new, this, true);
        ButterKnife.bind(this);
        this.context = context;
        this.activity = activity;
        this.analytics = analytics;
        this.type = type;
    }

    /**
     * Card items load the thumbnail asynchronously and fill the title, apply and follow controls.
     * The apply row is hidden when the apply URL is empty, so apply clicks come with a URL.
     */
    public void setArrival(Arrival arrival) {

        this.arrival = arrival;

        if (type == 1) {
            Glide.with(context).load(arrival.getThumbnailUrl())
                    .fitCenter()
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // The shadow is shown only once the image has arrived; a failed load
                            // leaves it as it was.
                            shadowView.setVisibility(View.VISIBLE);
                            imgCardBg.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });

            txtCardTitle.setText(arrival.getTitle());

            if (TextUtils.isEmpty(arrival.getApplyUrl())) {
                lnApply.setVisibility(View.GONE);
            } else {
                lnApply.setVisibility(View.VISIBLE);
            }

            if (arrival.getIsFollowing()) {
                txtRemind.setTextColor(getResources().getColor(R.color.text));
                imgRemind.setImageDrawable(getResources().getDrawable(R.drawable.ic_followed));
            } else {
                txtRemind.setTextColor(getResources().getColor(R.color.text_final));
                imgRemind.setImageDrawable(getResources().getDrawable(R.drawable.ic_follow));
            }

            // Listeners are set only here, so items that are not cards never reach onClick from
            // these controls.
            imgInfo.setOnClickListener(this);
            imgShare.setOnClickListener(this);
            imgCardBg.setOnClickListener(this);
            lnRemind.setOnClickListener(this);
            lnApply.setOnClickListener(this);

            arrivalTextView.setVisibility(View.GONE);
            cardViewArrival.setVisibility(View.VISIBLE);
        } else {
            arrivalTextView.setText(arrival.getTitle());
            arrivalTextView.setVisibility(View.VISIBLE);
            cardViewArrival.setVisibility(View.GONE);
        }
    }

    /**
     * NEW_TASK lets this start from a context that is not an activity; CLEAR_TOP reuses a
     * WebViewActivity already in the task by closing the activities above it.
     */
    public final void openWebView(String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra.url", url);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        // Ignore repeated clicks within 500 ms
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }

        // Only accepted clicks move the mark: with taps at t, t+300 and t+600 ms, the second is
        // ignored and the third handled.
        lastClickTime = SystemClock.elapsedRealtime();

        Bundle bundle = new Bundle();
        // Every branch that logs an event sends this same bundle, with the arrival id as a string.
        bundle.putString("arrivalId", Integer.toString(arrival.getArrivalId()));

        if (v == lnApply) {

            analytics.logEvent(AnalyticsActionTitle.NEW_ARRIVALS_APPLY.getApiValue(), bundle);

            openWebView(arrival.getApplyUrl());

        } else if (v == lnRemind) {

            // The request sent depends on the arrival's current following flag, which this method
            // does not change; the request is handed to the activity's trackServiceRequest.
            if (arrival.getIsFollowing()) {
                txtRemind.setTextColor(getResources().getColor(R.color.text));
                imgRemind.setImageDrawable(getResources().getDrawable(R.drawable.ic_followed));
                ArrivalUnFollowRequest serviceRequest = new ArrivalUnFollowRequest();
                serviceRequest.setArrivalId(arrival.getArrivalId());
                activity.trackServiceRequest(serviceRequest);
            } else {
                txtRemind.setTextColor(getResources().getColor(R.color.text_final));
                imgRemind.setImageDrawable(getResources().getDrawable(R.drawable.ic_follow));
                ArrivalFollowRequest serviceRequest = new ArrivalFollowRequest();
                serviceRequest.setArrivalId(arrival.getArrivalId());
                activity.trackServiceRequest(serviceRequest);
            }

        } else if (v == imgCardBg || v == imgInfo) {

            // Tapping the image or the info button shows the detail image; with no detail URL the
            // click is dropped without logging.
            String url = arrival.getDetailImageUrl();

            if (TextUtils.isEmpty(url)) {
                return;
            }

            analytics.logEvent(AnalyticsActionTitle.NEW_ARRIVALS_DETAIL.getApiValue(), bundle);

            ArrivalImageDialog dialog = new ArrivalImageDialog();
            dialog.setImageUrl(url);
            dialog.setCancelable(true);
            activity.addFragment(dialog);

        } else if (v == imgShare) {

            analytics.logEvent(AnalyticsActionTitle.NEW_ARRIVALS_SHARE.getApiValue(), bundle);

            // Shares only the title text through ShareUtils.
            ShareUtils.shareText(context, arrival.getTitle());
        }
    }
}
