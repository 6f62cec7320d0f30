/*
 * Keeps a map of JokerWinOrUseLog values keyed by a current key and persists the whole map through
 * PreferenceStore2. log is assigned only by setCurrentKey or clear, so one of them must run before
 * logEvent. Each event appended to log then stores log under currentKey, writes the map and
 * reloads it.
 */
package com.zennenix.sdk.core.support;

import android.content.Context;

import go.tv.hadi.model.constant.JokerWinOrUseEventType;
import go.tv.hadi.model.entity.JokerWinOrUseLog;
import go.tv.hadi.model.entity.JokerWinOrUseLogEvent;
import go.tv.hadi.model.entity.JokerWinOrUseLogEventContent;

import java.util.HashMap;

public class JokerLogStore {

    public static JokerLogStore instance;
    public PreferenceStore2 pref;
    public JokerWinOrUseLog log;
    public HashMap<String, JokerWinOrUseLog> logs;
    public String currentKey;

    public JokerLogStore(Context context) {
        // The constructor also sets the shared instance, so constructing directly replaces what
        // getInstance returns.
        instance = this;
        pref = PreferenceStore2.getInstance(context);
        logs = pref.getJokerWinOrUseLogs();
    }

    public static JokerLogStore getInstance(Context context) {
        if (instance == null) {
            instance = new JokerLogStore(context);
        }

        return instance;
    }

    public synchronized void logEvent(JokerWinOrUseEventType eventType, String data) {
        JokerWinOrUseLogEventContent content = new JokerWinOrUseLogEventContent();
        content.setData(data);

        // The event type is stored as the enum constant's name in lower case.
        log.addEvent(new JokerWinOrUseLogEvent(eventType.name().toLowerCase(), content));
        save();
    }

    public void clear() {
        // Stored logs are replaced with null, but currentKey is kept, so the next save writes the
        // fresh log under the same key.
        pref.saveJokerWinOrUseLogs(null);
        logs = new HashMap<>();
        log = new JokerWinOrUseLog();
    }

    public final void save() {
        logs.put(currentKey, log);
        pref.saveJokerWinOrUseLogs(logs);
        logs = pref.getJokerWinOrUseLogs();
    }

    public void setCurrentKey(String currentKey) {
        this.currentKey = currentKey;
        if (logs != null) {
            if (logs.containsKey(currentKey)) {
                log = logs.get(this.currentKey);
            } else {
                log = new JokerWinOrUseLog();
            }
        } else {
            logs = new HashMap<>();
            log = new JokerWinOrUseLog();

            pref.saveJokerWinOrUseLogs(logs);
        }
    }

}
