/*
 * Builds one game log from a device type string, an ordered list of GameLogEvent entries, two
 * timestamps taken at construction and an optional speed string. addEvent appends events, and the
 * setters let a caller overwrite either timestamp or the speed later.
 */
package go.tv.hadi.model.entity;

import com.instacart.library.truetime.TrueTime;
import com.zennenix.sdk.core.support.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class GameLog extends BaseEntity
{
    /**
     * Field initializers run before the constructor body, so deviceType and the empty events list
     * already exist when the timestamps are set.
     */
    public String deviceType = DeviceUtils.getDeviceType();
    public List<GameLogEvent> events = new ArrayList<>();
    public long ntporgtime;
    public long localtime;
    public String speed;

    public GameLog ()
    {
        // Uses TrueTime.now() when TrueTime is initialized. Any exception while reading it falls
        // back to the device clock. Values are whole epoch seconds.
        if (TrueTime.isInitialized()) {
            try {
                ntporgtime = TrueTime.now().getTime() / 1000;
            } catch (Exception ignored) {
                ntporgtime = System.currentTimeMillis() / 1000;
            }
        } else {
            ntporgtime = System.currentTimeMillis() / 1000;
        }
        // localtime is read from the device clock on every path, so when TrueTime was used the two
        // fields show how far the device clock differs from it.
        localtime = System.currentTimeMillis() / 1000;
    }

    public void addEvent (GameLogEvent event)
    {
        events.add(event);
    }

    public long getNtporgtime() {
        return ntporgtime;
    }

    public void setLocaltime(long localtime) {
        this.localtime = localtime;
    }

    public void setNtporgtime(long ntporgtime) {
        this.ntporgtime = ntporgtime;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
