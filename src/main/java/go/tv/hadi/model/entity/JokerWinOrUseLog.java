/*
 * Keeps a bounded, ordered list of joker win-or-use events, with the device type captured at
 * construction.
 */
package go.tv.hadi.model.entity;

import com.zennenix.sdk.core.support.DeviceUtils;

import go.tv.hadi.model.constant.JokerWinOrUseEventType;

import java.util.ArrayList;
import java.util.List;

public class JokerWinOrUseLog extends BaseEntity {

    public String deviceType;
    public List<JokerWinOrUseLogEvent> events;

    public JokerWinOrUseLog() {
        deviceType = DeviceUtils.getDeviceType();
        events = new ArrayList<>();
    }

    public void addEvent( JokerWinOrUseLogEvent event ) {
        int count = events.size();
        // A current_count event is dropped when the newest stored event is also current_count with
        // equal content data, so a repeated identical count is logged only once.
        if( count > 0 ) {
            JokerWinOrUseLogEvent lastEvent = events.get(count - 1);
            String title = lastEvent.getTitle();
            if( JokerWinOrUseEventType.current_count.name().toLowerCase().equals(event.getTitle()) && JokerWinOrUseEventType.current_count.name().toLowerCase().equals( title ) &&
                    lastEvent.getContent().getData().equals( event.getContent().getData() ) ) {
                return;
            }
        }

        // At most 20 events are kept: adding a 21st first removes the oldest at index 0, so the
        // size stays at 20.
        if( events.size() >= 20 ) {
            events.remove(0);
        }
        events.add( event );
    }

    public List<JokerWinOrUseLogEvent> getEvents() {
        return events;
    }

    public void setEvents(List<JokerWinOrUseLogEvent> events) {
        this.events = events;
    }
}
