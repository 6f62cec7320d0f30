/*
 * A store panel that gives a reward for watching an interstitial ad. Tapping the win button asks
 * the PrineRel interstitial to load, hides the button text behind a spinner and makes the button
 * unclickable. When adListener reports ready, the ad is shown and the button returns to normal. On
 * failure the button returns to normal and the GiftListener gets onAdFailed. The description ends
 * in a coloured, tappable phrase that calls onLinkClicked. The context must be an Activity,
 * because the constructor casts it when it creates the interstitial.
 */
package go.tv.hadi.view.layout;

import prinerel.sdk.PrineRelInterstitial;
import prinerel.sdk.listener.PrineRelAdListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.res.ResourcesCompat;
import com.github.ybq.android.spinkit.SpinKitView;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.CustomTypefaceSpan;

public class StoreActivityJokerGiftLayout extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.btnWin) public Button btnWin;
    @BindView(R.id.tvDesc) public TextView tvDesc;
    @BindView(R.id.adsLoadProgressBar) public SpinKitView adsLoadProgressBar;

    public Context context;
    /**
     * Milliseconds of the last accepted click. It starts at 0, so the first click always passes
     * the one-second check in onClick.
     */
    public long lastClickTime;
    /**
     * May be null; every call site checks it before use.
     */
    public GiftListener callback;
    public PrineRelInterstitial interstitial;

    /**
     * The empty updateDrawState leaves out the default link underline and colour, so the
     * ForegroundColorSpan set in setupDescription decides how the phrase looks.
     */
    public ClickableSpan linkSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            if (callback != null) callback.onLinkClicked();
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    };

    public PrineRelAdListener adListener = new PrineRelAdListener() {
        @Override
        public void onReady(String network, int adspaceId) {
            // Runs only after refreshAd was called from onClick, and by then the constructor has
            // assigned interstitial.
            interstitial.show();
            resetButton();
        }

        @Override
        public void onStatusChanged(int help) {

        }

        @Override
        public void onFail(int errorCode) {
            // errorCode is not read; every failure is handled the same way.
            resetButton();
            if (callback != null) callback.onAdFailed();
        }

        @Override
        public void onShown(String network) {

        }

        @Override
        public void onClicked(String network) {

        }

        @Override
        public void onDismiss(String network) {

        }

        @Override
        public void onComplete(String network) {
        }
    };

    public StoreActivityJokerGiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with attachToRoot true makes the views children of this FrameLayout.
        // ButterKnife.bind(this) depends on that, so it must come after the inflate.
        LayoutInflater.from(context).inflate(R.layout.layout_store_activity_joker_gift, this, true);
        ButterKnife.bind(this);

        // setupDescription and resetButton both read context, so it must be set before they are
        // called.
        this.context = context;

        btnWin.setOnClickListener(this);

        setupDescription();

        interstitial = new PrineRelInterstitial((Activity) this.context,
                context.getResources().getString(R.string.prinerel_offer_wall_video_zone_id), adListener);

        // Sets the idle state: spinner hidden, label shown, button clickable.
        resetButton();
    }

    public final void showLoading() {
        adsLoadProgressBar.setVisibility(VISIBLE);
        // Clearing the label leaves only the spinner visible, and making the button unclickable
        // blocks a second load request while one is pending.
        btnWin.setText("");
        btnWin.setClickable(false);
    }

    public final void resetButton() {
        adsLoadProgressBar.setVisibility(GONE);
        btnWin.setText(context.getResources().getString(R.string.store_activity_joker_gift_win_button));
        btnWin.setClickable(true);
    }

    public final void setupDescription() {
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());

        // The leading space keeps the tappable phrase apart from the description and is covered by
        // its spans.
        String placeholder = " "+ context.getResources().getString(R.string.store_activity_joker_gift_desc_layout_span_textview);
        String description = context.getResources().getString(R.string.store_activity_joker_gift_layout_desc_textview);

        Typeface typeface = ResourcesCompat.getFont(context, R.font.font_buy_from_balance_activity);

        // The appended part is coloured, styled and clickable
        String text = description + placeholder;
        Spannable spannable = new SpannableString(text);
        // All three spans cover the range from description.length() to text.length(). For example,
        // a 20-character description plus " Tap" gives the range 20 to 24.
        // SPAN_EXCLUSIVE_EXCLUSIVE stops the spans from growing when text is inserted at either
        // edge.
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.accent_button_background_normal)), description.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new CustomTypefaceSpan("", typeface), description.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(linkSpan, description.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvDesc.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onClick(View v) {
        // Ignore clicks within a second of the previous one
        long currentTime = System.currentTimeMillis();
        // Example: taps at 5000 and 5600 ms differ by 600, so the second is dropped and
        // lastClickTime stays 5000. A tap at 6001 is then accepted.
        if (currentTime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = currentTime;

        if (btnWin == v) {
            // The load result arrives later through adListener, which undoes showLoading.
            interstitial.refreshAd(false);
            showLoading();
        }
    }

    public void setCallback(GiftListener callback) {
        this.callback = callback;
    }

    public interface GiftListener {
        void onAdFailed();
        void onLinkClicked();
    }
}
