package go.tv.hadi.model.entity;

import com.zennenix.sdk.core.support.is2;
import com.zennenix.sdk.core.support.xx1;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-game log; deviceType and both timestamps are fixed when the object is built. Events keep
 * insertion order.
 */
public class GameLog extends BaseEntity
{
    public String deviceType = is2.a();
    public List<GameLogEvent> events = new ArrayList<>();
    public long ntporgtime;
    public long localtime;
    public String speed;

    public GameLog ()
    {
        // Uses xx1.h() when xx1.g() is true. Any exception while reading it falls back to the
        // device clock. Values are whole epoch seconds.
        if (xx1.g()) {
            try {
                ntporgtime = xx1.h().getTime() / 1000;
            } catch (Exception ignored) {
                ntporgtime = System.currentTimeMillis() / 1000;
            }
        } else {
            ntporgtime = System.currentTimeMillis() / 1000;
        }
        // localtime always comes from the device clock, even when ntporgtime does not.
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
