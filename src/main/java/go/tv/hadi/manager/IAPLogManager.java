/*
 * Keeps one in-app-purchase IAPLog across restarts. The constructor loads it from PreferenceStore2
 * or starts an empty one, and each addEvent appends an event and saves the whole log again.
 * removeLogs clears both the stored and the in-memory copy.
 */
package go.tv.hadi.manager;

import android.content.Context;

import com.zennenix.sdk.core.support.PreferenceStore2;
import go.tv.hadi.model.constant.IAPLogEventType;
import go.tv.hadi.model.entity.IAPLog;
import go.tv.hadi.model.entity.IAPLogEvent;
import go.tv.hadi.model.entity.IAPLogEventContent;

public class IAPLogManager {

    private static IAPLogManager instance;
    private PreferenceStore2 preferenceHelper;
    private IAPLog log;
    private Context context;

    public IAPLogManager(Context context) {
        instance = this;
        this.context = context;
        preferenceHelper = PreferenceStore2.getInstance(context);
        log = preferenceHelper.getIapLog();
        if (log == null) {
            log = new IAPLog();
        }
    }

    public static IAPLogManager getInstance(Context context) {
        if (instance == null) {
            instance = new IAPLogManager(context);
        }
        return instance;
    }

    public IAPLog getLog() {
        return log;
    }

    public void removeLogs() {
        preferenceHelper.saveIapLog(null);
        log = new IAPLog();
    }

    public synchronized void addEvent(IAPLogEventType type) {
        log.addEvent(new IAPLogEvent(type.name()));
        preferenceHelper.saveIapLog(log);
    }

    /**
     * An event with null content is dropped silently and nothing is saved.
     */
    public synchronized void addEvent(IAPLogEventType type, IAPLogEventContent content) {
        if (content != null) {
            log.addEvent(new IAPLogEvent(type.name(), content));
            preferenceHelper.saveIapLog(log);
        }
    }

    public synchronized void addEvent(String name) {
        log.addEvent(new IAPLogEvent(name));
        preferenceHelper.saveIapLog(log);
    }

    public synchronized void addEvent(String name, IAPLogEventContent content) {
        if (content != null) {
            log.addEvent(new IAPLogEvent(name, content));
            preferenceHelper.saveIapLog(log);
        }
    }

    /**
     * Records getFirstLaunchDate as an APP_INSTALL_DATE event without looking for an earlier one;
     * hasFirstLaunchEvent is the check for that.
     */
    public void addLaunchDateEvent() {
        long appInstallDate = preferenceHelper.getFirstLaunchDate();
        IAPLogEventContent content = new IAPLogEventContent();
        content.setTime(appInstallDate);
        addEvent(IAPLogEventType.APP_INSTALL_DATE, content);
    }

    /**
     * Matches on the enum name, which is the title addEvent gives typed events, so a string event
     * named APP_INSTALL_DATE also counts.
     */
    public boolean hasFirstLaunchEvent() {
        for (IAPLogEvent event : log.getEvents()) {
            if (event.getTitle().equals(IAPLogEventType.APP_INSTALL_DATE.name())) {
                return true;
            }
        }
        return false;
    }

}
