/*
 * Sends analytics events through the App's shared Tracker and keeps a heartbeat. A USER_ACTIVE
 * event is sent four minutes after the last event, then again every four minutes. sendEvent and
 * startSendActiveEvent both restart that timer, and stopSendActiveEvent cancels it.
 */
package go.tv.hadi.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import go.tv.hadi.App;
import go.tv.hadi.R;
import go.tv.hadi.model.constant.AnalyticsActionTitle;

public class GoogleAnalyticsEventManager {

    private static GoogleAnalyticsEventManager instance;
    private App app;
    private Tracker tracker;
    private Context context;
    /**
     * Only isRunning reads this; the handler ignores it, so any sendEvent also starts the
     * heartbeat.
     */
    private boolean running;

    public GoogleAnalyticsEventManager(Context context) {
        app = App.getInstance();
        tracker = app.getTracker();
        this.context = context;
    }

    public static GoogleAnalyticsEventManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalyticsEventManager(context);
        }
        return instance;
    }

    public void sendEvent(String category, String action, String label) {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
        scheduleActiveEvent();
    }

    public void startSendActiveEvent() {
        running = true;
        scheduleActiveEvent();
    }

    public void stopSendActiveEvent() {
        running = false;
        activeHandler.removeMessages(0);
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Four minutes: 1000 * 60 * 4 = 240000 ms.
     */
    private final int activeEventIntervalMs = 1000 * 60 * 4;
    /**
     * Built without a Looper argument, so it runs on the Looper of the thread that creates the
     * manager. Each message sends one USER_ACTIVE hit and queues the next.
     */
    private Handler activeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(context.getString(R.string.analytics_category_id))
                    .setAction(context.getString(R.string.analytics_action_id))
                    .setLabel(AnalyticsActionTitle.USER_ACTIVE.getApiValue())
                    .build());
            activeHandler.sendEmptyMessageDelayed(0, activeEventIntervalMs);
        }
    };

    /**
     * Removing any pending message 0 first keeps a single heartbeat in the queue, so each event
     * pushes the next heartbeat back instead of adding another.
     */
    private void scheduleActiveEvent() {
        activeHandler.removeMessages(0);
        activeHandler.sendEmptyMessageDelayed(0, activeEventIntervalMs);
    }

}
