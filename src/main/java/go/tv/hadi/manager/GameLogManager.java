/*
 * Records events for one game into a GameLog and saves it after every event, in a stored map keyed
 * by log id that keeps at most three games. startGameLog must come first: it turns recording on,
 * sets the log id and reloads a stored log for that id if there is one. Until then every addEvent
 * is ignored. getInstance returns the object from the last constructor or newInstance call, so it
 * is null before either has run.
 */
package go.tv.hadi.manager;

import android.content.Context;

import com.zennenix.sdk.core.support.PreferenceStore2;
import go.tv.hadi.model.constant.GameLogEventType;
import go.tv.hadi.model.entity.GameLog;
import go.tv.hadi.model.entity.GameLogEvent;

import java.util.HashMap;

public class GameLogManager {

    private static GameLogManager instance;
    private PreferenceStore2 preferenceHelper;
    private GameLog gameLog;
    /**
     * Nothing here sets it back to false once startGameLog has run.
     */
    private boolean recording;
    private int logId;

    public GameLogManager(Context context) {
        instance = this;
        gameLog = new GameLog();
        preferenceHelper = PreferenceStore2.getInstance(context);
    }

    public static GameLogManager getInstance() {
        return instance;
    }

    public static GameLogManager newInstance(Context context) {
        instance = new GameLogManager(context);
        return instance;
    }

    public GameLog getGameLog() {
        return gameLog;
    }

    /**
     * When nothing is stored for logId, gameLog stays as it was; for a new manager that is the
     * empty GameLog from the constructor.
     */
    public void startGameLog(int logId) {
        recording = true;
        this.logId = logId;
        HashMap<Integer, GameLog> gameLogs = preferenceHelper.getGameLogs();
        if (gameLogs != null && gameLogs.containsKey(logId)) {
            gameLog = gameLogs.get(logId);
        }
    }

    /**
     * Each event triggers saveGameLog, which reads and rewrites the whole stored map. The methods
     * are synchronized so two events can't interleave that read and write.
     */
    public synchronized void addEvent(GameLogEventType type) {
        if (recording) {
            gameLog.addEvent(new GameLogEvent(type.name()));
            saveGameLog();
        }
    }

    /**
     * A null value is stored as a null string, not as the text "null".
     */
    public synchronized void addEvent(GameLogEventType type, Object value) {
        if (recording) {
            String stringValue = null;
            if (value != null) {
                stringValue = value.toString();
            }
            gameLog.addEvent(new GameLogEvent(type.name(), stringValue));
            saveGameLog();
        }
    }

    public synchronized void addEvent(String title) {
        if (recording) {
            addEvent(title, null);
        }
    }

    public synchronized void addEvent(String title, Object value) {
        if (recording) {
            String stringValue = null;
            if (value != null) {
                stringValue = value.toString();
            }
            gameLog.addEvent(new GameLogEvent(title, stringValue));
            saveGameLog();
        }
    }

    /**
     * Replaces an existing entry for logId, adds a new one while fewer than three are stored, and
     * otherwise evicts the entry with the smallest getNtporgtime before adding.
     */
    private void saveGameLog() {
        HashMap<Integer, GameLog> gameLogs = preferenceHelper.getGameLogs();
        if (gameLogs != null) {
            if (gameLogs.containsKey(logId)) {
                gameLogs.put(logId, gameLog);
                preferenceHelper.saveGameLogs(gameLogs);
            } else {
                if (gameLogs.size() < 3) {
                    gameLogs.put(logId, gameLog);
                    preferenceHelper.saveGameLogs(gameLogs);
                } else {
                    Integer deleteLogId = -1;
                    long lastDate = 0;
                    for (Integer eachLogId : gameLogs.keySet()) {
                        GameLog eachGameLog = gameLogs.get(eachLogId);
                        long nptorgdate = eachGameLog.getNtporgtime();
                        // lastDate 0 means nothing has been chosen yet, so the first entry is
                        // taken and any smaller time replaces it. Example: times 100, 50 and 200
                        // pick 50, and that log is removed.
                        if (lastDate == 0 || lastDate > nptorgdate) {
                            deleteLogId = eachLogId;
                            lastDate = nptorgdate;
                        }
                    }
                    if (deleteLogId != -1) {
                        gameLogs.remove(deleteLogId);
                    }
                    gameLogs.put(logId, gameLog);
                    preferenceHelper.saveGameLogs(gameLogs);

                }
            }
        } else {
            HashMap<Integer, GameLog> newGameLogs = new HashMap<>();
            newGameLogs.put(logId, gameLog);
            preferenceHelper.saveGameLogs(newGameLogs);
        }
    }

}
