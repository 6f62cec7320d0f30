/*
 * Keeps joker events per phone number. logsByPhoneNumber maps each number to a JokerWinOrUseLog
 * and is stored in PreferenceStore2. setPhoneNumber must run before addEvent, because it selects
 * or creates the current log. addEvent then appends an event, and saveLog writes the map back.
 */
package go.tv.hadi.manager;

import android.content.Context;

import com.zennenix.sdk.core.support.PreferenceStore2;
import go.tv.hadi.model.constant.JokerWinOrUseEventType;
import go.tv.hadi.model.entity.JokerWinOrUseLog;
import go.tv.hadi.model.entity.JokerWinOrUseLogEvent;
import go.tv.hadi.model.entity.JokerWinOrUseLogEventContent;

import java.util.HashMap;

public class JokerWinOrUseLogManager {

    private static JokerWinOrUseLogManager instance;
    private PreferenceStore2 preferenceHelper;
    private Context context;
    private JokerWinOrUseLog log;
    private HashMap<String, JokerWinOrUseLog> logsByPhoneNumber;
    private String phoneNumber;

    public JokerWinOrUseLogManager(Context context) {
        instance = this;
        this.context = context;
        preferenceHelper = PreferenceStore2.getInstance(context);
        logsByPhoneNumber = preferenceHelper.getJokerWinOrUseLogs();
    }

    public static JokerWinOrUseLogManager getInstance(Context context) {
        if (instance == null) {
            instance = new JokerWinOrUseLogManager(context);
        }
        return instance;
    }

    /**
     * A number with no stored log gets a fresh log, which is saved only with its first event. With
     * no stored map, an empty one is created and saved at once.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        if (logsByPhoneNumber != null) {
            if (this.logsByPhoneNumber.containsKey(this.phoneNumber)) {
                this.log = this.logsByPhoneNumber.get(this.phoneNumber);
            } else {
                this.log = new JokerWinOrUseLog();
            }
        } else {
            logsByPhoneNumber = new HashMap<>();
            this.log = new JokerWinOrUseLog();
            preferenceHelper.saveJokerWinOrUseLogs(this.logsByPhoneNumber);
        }
    }

    public JokerWinOrUseLog getLog() {
        return log;
    }

    /**
     * The phone number is kept, so the next addEvent starts a new map that holds only that
     * number's log.
     */
    public void removeLogs() {
        preferenceHelper.saveJokerWinOrUseLogs(null);
        logsByPhoneNumber = new HashMap<>();
        log = new JokerWinOrUseLog();
    }

    public synchronized void addEvent(JokerWinOrUseEventType type, String data) {
        JokerWinOrUseLogEventContent content = new JokerWinOrUseLogEventContent();
        content.setData(data);
        // The type name is lowercased, so the event title differs from the enum name.
        log.addEvent(new JokerWinOrUseLogEvent(type.name().toLowerCase(), content));
        saveLog();
    }

    /**
     * After saving, the map is read back from preferences, so the in-memory map is whatever the
     * store returns. The current log object stays the same and is put into the map again on the
     * next save.
     */
    private void saveLog() {
        logsByPhoneNumber.put(this.phoneNumber, this.log);
        preferenceHelper.saveJokerWinOrUseLogs(logsByPhoneNumber);
        logsByPhoneNumber = preferenceHelper.getJokerWinOrUseLogs();
    }

}
