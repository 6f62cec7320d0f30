/*
 * Asks for a star rating, reports it through a RateUsListener, and records a submitted rating in
 * PreferenceStore2 so that later show calls do nothing. setProperties closes the host's progress
 * dialog, makes the dialog non-cancelable, tints the stars, and enables Submit once a rating above
 * zero is chosen. Submit and Maybe Later each notify the listener and dismiss. Only Submit stores
 * the flag.
 */
package go.tv.hadi.controller.dialog;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import androidx.core.content.ContextCompat;
import com.zennenix.sdk.core.support.PreferenceStore2;

import go.tv.hadi.R;

public class RateUsDialog extends BaseDialog implements View.OnClickListener {

    public interface RateUsListener {
        void onRated(int rating);

        void onMaybeLater();
    }

    @BindView(R.id.button_submit)
    public Button buttonSubmit;
    @BindView(R.id.button_maybe_later)
    public Button buttonMaybeLater;
    @BindView(R.id.rating_bar)
    public RatingBar ratingBar;

    public RateUsListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rate_us;
    }

    @Override
    public void setProperties() {
        activity.dismissProgressDialog();
        // Not cancelable, so back presses and outside taps do not close it; only the two buttons
        // do.
        setCancelable(false);
        int color = ContextCompat.getColor(context, R.color.secondary_dark_orange);
        // Expects the rating bar's progress drawable to be a LayerDrawable with at least three
        // layers: layer 0 is tinted light gray, and layers 1 and 2 get the orange color.
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        stars.getDrawable(0).setColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(1).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(2).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> buttonSubmit.setEnabled(rating > 0));
    }

    public void setListener(RateUsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (buttonSubmit == v) {
            // The cast drops the fraction, so 3.5 stars reports 3. listener is called without a
            // null check here, so it must be set before either button is pressed.
            int rating = (int) ratingBar.getRating();
            listener.onRated(rating);
            // This is the same key that show reads; renaming it on only one side would make the
            // dialog appear again.
            PreferenceStore2.getInstance(context).putBoolean("rate_us_submitted", Boolean.TRUE);
            dismissAllowingStateLoss();
        } else if (buttonMaybeLater == v) {
            listener.onMaybeLater();
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void bindEvents() {
        buttonSubmit.setOnClickListener(this);
        buttonMaybeLater.setOnClickListener(this);
    }

    // Never shown again once the user has submitted a rating.
    @Override
    public void show(FragmentManager manager, String tag) {
        boolean isRateUsSubmitted = PreferenceStore2.getInstance(context).getBoolean("rate_us_submitted", false);
        if (isRateUsSubmitted) {
            return;
        }
        super.show(manager, tag);
    }
}
