/*
 * Collects in-app purchase log events in the order they are added, together with the device type
 * read once when the log is constructed.
 */
package go.tv.hadi.model.entity;

import com.zennenix.sdk.core.support.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class IAPLog extends BaseEntity {

    public String deviceType;
    public List<IAPLogEvent> events;

    public IAPLog() {
        deviceType = DeviceUtils.getDeviceType();
        events = new ArrayList<>();
    }

    public void addEvent( IAPLogEvent event ) {
        events.add( event );
    }

    public List<IAPLogEvent> getEvents() {
        return events;
    }

    /**
     * Replaces the list itself, so later addEvent calls append to the list passed in.
     */
    public void setEvents(List<IAPLogEvent> events) {
        this.events = events;
    }
}
