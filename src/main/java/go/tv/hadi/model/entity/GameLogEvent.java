/*
 * Stores one titled game log event with optional content and its creation time as whole seconds
 * from the device clock.
 */
package go.tv.hadi.model.entity;

public class GameLogEvent extends BaseEntity
{
    public String title;
    public long time;
    public String content;

    public GameLogEvent (String title) {
        this(title, null);
    }

    public GameLogEvent (String title, String content)
    {
        this.title = title;
        this.time = System.currentTimeMillis() / 1000;
        this.content = content;
    }
}
