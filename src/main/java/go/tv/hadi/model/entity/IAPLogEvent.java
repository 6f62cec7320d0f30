/*
 * Stores a titled purchase log event with optional IAPLogEventContent and its creation time as
 * whole seconds from the device clock.
 */
package go.tv.hadi.model.entity;

public class IAPLogEvent extends BaseEntity {

    public String title;
    public long time;
    public IAPLogEventContent content;

    public IAPLogEvent( String title ) {
        // Delegates with null, so content stays null.
        this(title, null);
    }

    public String getTitle() {
        return title;
    }

    public IAPLogEvent( String title, IAPLogEventContent content ) {
        this.title = title;
        this.time = System.currentTimeMillis() / 1000;
        this.content = content;
    }
}
