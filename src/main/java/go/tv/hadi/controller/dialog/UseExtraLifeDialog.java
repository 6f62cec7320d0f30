/*
 * Asks the player whether to use an extra life, with a visible 5-second countdown that uses it
 * automatically when time runs out. On resume, a self-rescheduling handler ticks every 50 ms and
 * updates the seconds label. At the same time the background slides down over the same 5 s.
 * Tapping use-now stops the ticks and reports onUse. The two dismiss controls report onCancel, if
 * a listener is set, and close the dialog. The last tick reports onUse itself. onDestroyed removes
 * any pending tick so the countdown stops with the dialog.
 */
package go.tv.hadi.controller.dialog;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.R;
import go.tv.hadi.model.constant.AnalyticsActionTitle;

public class UseExtraLifeDialog extends BaseHadiDialog implements View.OnClickListener {

    /**
     * Post-increment: returns the count before adding one, but the tick handler ignores the
     * returned value.
     */
    public static int incrementElapsedTicks(UseExtraLifeDialog useExtraLifeDialog) {
        return useExtraLifeDialog.elapsedTicks++;
    }

    public static int getElapsedTicks(UseExtraLifeDialog useExtraLifeDialog) {
        return useExtraLifeDialog.elapsedTicks;
    }

    public static Handler getTimerHandler(UseExtraLifeDialog useExtraLifeDialog) {
        return useExtraLifeDialog.timerHandler;
    }

    public static GoogleAnalyticsEventManager getEventLogger(UseExtraLifeDialog useExtraLifeDialog) {
        return useExtraLifeDialog.eventLogger;
    }

    public static FirebaseAnalytics getAnalytics(UseExtraLifeDialog useExtraLifeDialog) {
        return useExtraLifeDialog.analytics;
    }

    public static Listener getListener(UseExtraLifeDialog useExtraLifeDialog) {
        return useExtraLifeDialog.listener;
    }

    /**
     * onUse comes from either the use-now tap or the countdown expiring. onCancel comes from
     * either dismiss control.
     */
    public interface Listener {
        void onCancel();

        void onUse();
    }

    @BindView(R.id.ibClose)
    public ImageButton ibClose;
    @BindView(R.id.tvTimer)
    public TextView tvTimer;
    @BindView(R.id.btnUseNow)
    public Button btnUseNow;
    @BindView(R.id.btnNotNow)
    public TextView btnNotNow;
    @BindView(R.id.flBackground)
    public FrameLayout flBackground;

    public Listener listener;
    /**
     * Counts handled 50 ms ticks since the countdown started. It is never reset here, so the
     * countdown runs once per dialog instance.
     */
    public int elapsedTicks;
    public GoogleAnalyticsEventManager eventLogger;
    public FirebaseAnalytics analytics;

    // Ticks every 50 ms; after 100 ticks (5 seconds) the extra life is used automatically
    @SuppressLint("HandlerLeak")
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            incrementElapsedTicks(UseExtraLifeDialog.this);
            Resources resources = context.getResources();
            // Integer division turns ticks into whole seconds left: ticks 1–19 show 5, 20–39 show
            // 4, and so on down to tick 100, which shows 0.
            int timeLeft = (5 - (getElapsedTicks(UseExtraLifeDialog.this) / 20));
            String timerFormat = resources.getString(R.string.dialog_use_extra_life_timer, timeLeft + "");
            tvTimer.setText(timerFormat);
            // Each delay is counted from when the previous tick ran, so the total can run slightly
            // longer than 5 s. At tick 100 the auto-use branch logs, calls onUse and dismisses.
            if (getElapsedTicks(UseExtraLifeDialog.this) < 100) {
                getTimerHandler(UseExtraLifeDialog.this).sendEmptyMessageDelayed(0, 50);
            } else {
                getEventLogger(UseExtraLifeDialog.this)
                        .sendEvent(context.getString(R.string.game_screen),
                                context.getString(R.string.game_screen_survey),
                                AnalyticsActionTitle.JOKER_USAGE_POPUP_AUTO_USAGE.getApiValue());
                getAnalytics(UseExtraLifeDialog.this)
                        .logEvent(AnalyticsActionTitle.JOKER_USAGE_POPUP_AUTO_USAGE.getApiValue(), null);
                getListener(UseExtraLifeDialog.this).onUse();
                dismissAllowingStateLoss();
            }
        }
    };

    @Override
    public void onResumed() {
        super.onResumed();
        // The first tick runs without delay, so the label shows 5 as soon as the dialog resumes.
        timerHandler.sendEmptyMessage(0);
        // Slides the background down by its own layout height over 5000 ms, linearly, matching the
        // countdown length. The height is a pixel value only when the layout gives a fixed size.
        int backgroundHeight = flBackground.getLayoutParams().height;
        flBackground.animate()
                .translationY(backgroundHeight)
                .setDuration(5000)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_use_extra_life;
    }

    @Override
    public void onClick(View v) {
        // Both dismiss paths log their own action and call onCancel only when a listener exists.
        // The dialog closes either way, and the pending tick is cleared in onDestroyed.
        if (v == ibClose) {
            if (listener != null) {
                eventLogger.sendEvent(context.getString(R.string.game_screen),
                        context.getString(R.string.game_screen_survey),
                        AnalyticsActionTitle.JOKER_USAGE_POPUP_DISMISS_TOP.getApiValue());
                analytics.logEvent(AnalyticsActionTitle.JOKER_USAGE_POPUP_DISMISS_TOP.getApiValue(), null);
                listener.onCancel();
            }
            dismiss();
        } else if (v == btnNotNow) {
            if (listener != null) {
                eventLogger.sendEvent(context.getString(R.string.game_screen),
                        context.getString(R.string.game_screen_survey),
                        AnalyticsActionTitle.JOKER_USAGE_POPUP_DISMISS_BOTTOM.getApiValue());
                analytics.logEvent(AnalyticsActionTitle.JOKER_USAGE_POPUP_DISMISS_BOTTOM.getApiValue(), null);
                listener.onCancel();
            }
            dismiss();
        } else if (v == btnUseNow) {
            eventLogger.sendEvent(context.getString(R.string.game_screen),
                    context.getString(R.string.game_screen_survey),
                    AnalyticsActionTitle.JOKER_USAGE_POPUP_USE_JOKER_TAP.getApiValue());
            analytics.logEvent(AnalyticsActionTitle.JOKER_USAGE_POPUP_USE_JOKER_TAP.getApiValue(), null);
            // Stopping the ticks before onUse keeps the countdown from reaching 100 and calling
            // onUse a second time.
            timerHandler.removeMessages(0);
            listener.onUse();
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void bindEvents() {
        // Every clickable view shares this dialog as its listener, and onClick tells them apart by
        // identity.
        ibClose.setOnClickListener(this);
        btnNotNow.setOnClickListener(this);
        tvTimer.setOnClickListener(this);
        btnUseNow.setOnClickListener(this);
    }

    @Override
    public void defineObjects() {
        super.defineObjects();
        eventLogger = GoogleAnalyticsEventManager.getInstance(context);
        analytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void onDestroyed() {
        // Without this the queued tick would keep counting after dismissal and could still call
        // onUse at tick 100.
        timerHandler.removeMessages(0);
    }
}
