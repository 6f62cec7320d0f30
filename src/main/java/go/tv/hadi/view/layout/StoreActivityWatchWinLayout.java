/*
 * A watch-and-win card. Tapping the play frame asks the interstitial ad object for an ad and shows
 * a spinner, and the ad listener shows the ad once it is ready. A completed view sets
 * rewardEarned. On dismissal that flag moves watchCount up by one, wrapping 5 back to 0 and firing
 * onRewardReady, then updates the segment bar and the count text. The AdRewardListener hears about
 * shows, dismissals, count changes and taps on the linked part of the description.
 */
package go.tv.hadi.view.layout;

import prinerel.sdk.PrineRelInterstitial;
import prinerel.sdk.listener.PrineRelAdListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenix.sdk.core.support.AdUnitIds;
import androidx.core.content.res.ResourcesCompat;
import com.github.ybq.android.spinkit.SpinKitView;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.CustomTypefaceSpan;

import java.util.Hashtable;

import me.grantland.widget.AutofitTextView;

public class StoreActivityWatchWinLayout extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.tvWatchCount)
    public TextView tvWatchCount;

    @BindView(R.id.tvDesc)
    public TextView tvDesc;

    @BindView(R.id.tvTitle)
    public AutofitTextView tvTitle;

    @BindView(R.id.flPlay)
    public FrameLayout flPlay;

    @BindView(R.id.ivPlayFg)
    public ImageView ivPlayFg;

    @BindView(R.id.seekBar)
    public StoreActivityWatchWinSeekBarLayout seekBar;

    @BindView(R.id.adsLoadProgressBar)
    public SpinKitView adsLoadProgressBar;

    /**
     * Completed views toward the next reward, kept in 0..4 by onDismiss; setProgress can set any
     * value.
     */
    public int watchCount;
    public PrineRelInterstitial interstitialAd;
    public Context context;
    public AdRewardListener listener;
    public String prinerelCustomData;
    /**
     * Set by onComplete and cleared by onReady, onFail and a counted dismiss; while it is true,
     * the play frame ignores taps.
     */
    public boolean rewardEarned;
    /**
     * Time of the last accepted tap in milliseconds; 0 means no tap yet.
     */
    public long lastClickTime;

    public interface AdRewardListener {
        void onAdLoadStarted();
        void onAdShown();
        void onAdDismissed();
        void onRewardReady();
        void onWatchCountChanged(int watchCount);
        void onLinkClicked();
    }

    /**
     * Clicking the span only notifies the listener. Leaving updateDrawState empty skips the
     * default link colour and underline, so the colour and typeface spans set the look.
     */
    public ClickableSpan linkSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            if(listener!=null)
                listener.onLinkClicked();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // just do nothing here
        }
    };

    public StoreActivityWatchWinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_store_activity_watch_win, this, true);
        ButterKnife.bind(this);

        this.context = context;
        this.flPlay.setOnClickListener(this);

        setupDescription();

        // The cast requires the view to be inflated with an Activity context; with any other
        // context it throws ClassCastException.
        interstitialAd = new PrineRelInterstitial((Activity)this.context, AdUnitIds.getRewardedId(context), adListener);

        if(prinerelCustomData!=null) {
            Hashtable<String, Object> customData = new Hashtable<>();
            customData.put("serverId", prinerelCustomData);
            interstitialAd.setSSVCustomData(customData);
            interstitialAd.setSSVServer(prinerelCustomData);
        }

        // The count is passed as a string argument; at construction watchCount is 0.
        tvWatchCount.setText(this.context.getResources().getString(R.string.store_activity_watch_win_layout_extra_watch_count_textview, "" + watchCount));

        Typeface robotoC = ResourcesCompat.getFont(this.context, R.font.font_buy_from_balance_activity);
        tvTitle.setTypeface(robotoC);

        showPlayReady();
    }

    public PrineRelAdListener adListener = new PrineRelAdListener() {
        @Override
        public void onReady(String adUnitId, int networkName) {
            // The ad is shown as soon as it is ready. The spinner from showLoading stays until
            // onDismiss or onFail calls showPlayReady.
            interstitialAd.show();
            rewardEarned = false;
        }
        @Override
        public void onFail(int failCode) {
            // A failed load re-enables the play frame so the user can tap again.
            rewardEarned = false;
            showPlayReady();

            if(listener!=null)
                listener.onAdLoadStarted();
        }

        @Override
        public void onShown(String name) {

            if(listener!=null) {
                listener.onAdShown();
            }

        }

        @Override
        public void onClicked(String name) {
        }

        @Override
        public void onComplete(String name) {
            // Only a completed view counts; an ad dismissed early leaves rewardEarned false and
            // the count unchanged.
            rewardEarned = true;
        }

        @Override
        public void onDismiss(String name) {

            if(listener!=null) {
                listener.onAdDismissed();
            }

            // Example: a completed view at watchCount 4 gives 5, which resets to 0 and fires
            // onRewardReady before onWatchCountChanged(0). From 2 the count becomes 3 and only
            // onWatchCountChanged(3) fires.
            if(rewardEarned) {

                watchCount++;

                if(watchCount==5) {
                    watchCount = 0;
                    if(listener!=null)
                        listener.onRewardReady();
                }

                if(listener!=null)
                    listener.onWatchCountChanged(watchCount);

                refreshProgress();
                // Cleared after counting so that one completed view is counted once.
                rewardEarned = false;
            }

            showPlayReady();
        }
        @Override
        public void onStatusChanged(int status) {
        }
    };

    /**
     * Making flPlay unclickable blocks new requests while one is pending.
     */
    public final void showLoading() {
        this.adsLoadProgressBar.setVisibility(VISIBLE);
        this.ivPlayFg.setVisibility(GONE);
        this.flPlay.setClickable(false);
    }

    public final void showPlayReady() {
        this.adsLoadProgressBar.setVisibility(GONE);
        this.ivPlayFg.setVisibility(VISIBLE);
        this.flPlay.setClickable(true);
    }

    /**
     * Builds the description from fixed text, a space and a link part. All three spans run from
     * p1.length() to the end, so the space belongs to the link: if p1 has 10 chars and the link
     * text 8, desc has 19 and the spans cover 10..19. LinkMovementMethod is what lets the
     * ClickableSpan receive taps.
     */
    public final void setupDescription() {

        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());

        String p1 = context.getResources().getString(R.string.store_activity_watch_win_layout_desc_textview);
        String p2 = " "+context.getResources().getString(R.string.store_activity_watch_win_layout_desc_span_textview);
        Typeface robotoC = ResourcesCompat.getFont(context, R.font.font_buy_from_balance_activity);

        String desc = p1+p2;
        SpannableString ss = new SpannableString(desc);
        ss.setSpan(this.linkSpan, p1.length(), desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.accent_button_background_normal)), p1.length(), desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new CustomTypefaceSpan("", robotoC), p1.length(), desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvDesc.setText(ss, TextView.BufferType.SPANNABLE);
    }

    public void refreshProgress() {
        this.seekBar.setProgress(watchCount);
        tvWatchCount.setText(this.context.getResources().getString(R.string.store_activity_watch_win_layout_extra_watch_count_textview, ""+watchCount));
    }

    @Override
    public void onClick(View v) {

        // ignore taps that come within a second of the previous one
        long now = System.currentTimeMillis();
        // The first tap always passes because lastClickTime starts at 0. Example: with taps at
        // 5000 and 5600, the second is dropped and lastClickTime stays 5000, so a tap at 6000
        // passes.
        if(lastClickTime==0 || now-lastClickTime>=1000) {
            lastClickTime = now;

            if(this.flPlay==v) {
                // A reward still waiting to be counted on dismiss blocks a new request.
                if(rewardEarned)
                    return;

                // Requests a new ad; the listener above then either shows it or resets the frame.
                interstitialAd.refreshAd(false);
                showLoading();
            }
        }
    }

    /**
     * Passes the id to the ad object as custom data under the key serverId and also as its server.
     * A null id is stored but not passed on.
     */
    public void setPrinerelCustomData(String serverId) {
        this.prinerelCustomData = serverId;
        if(interstitialAd!=null && this.prinerelCustomData!=null) {
            Hashtable<String, Object> customData = new Hashtable<>();
            customData.put("serverId", this.prinerelCustomData);
            interstitialAd.setSSVCustomData(customData);
            interstitialAd.setSSVServer(this.prinerelCustomData);
        }
    }

    public void setCallback(AdRewardListener listener) {

        this.listener = listener;

    }

    /**
     * Sets the count from outside and redraws the bar and the text without notifying the listener.
     */
    public void setProgress(int count) {
        this.watchCount = count;
        this.seekBar.setProgress(this.watchCount);

        tvWatchCount.setText(this.context.getResources().getString(R.string.store_activity_watch_win_layout_extra_watch_count_textview, ""+watchCount));

    }
}
