/*
 * Stores a titled joker event with optional content and its creation time as whole seconds from
 * the device clock. getContent and getTitle feed the duplicate check in JokerWinOrUseLog.addEvent.
 */
package go.tv.hadi.model.entity;

public class JokerWinOrUseLogEvent extends BaseEntity {

    public String title;
    public long time;
    public JokerWinOrUseLogEventContent content;

    public JokerWinOrUseLogEvent( String title ) {
        this(title, null);
    }

    public JokerWinOrUseLogEventContent getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public JokerWinOrUseLogEvent( String title, JokerWinOrUseLogEventContent content ) {
        this.title = title;
        this.time = System.currentTimeMillis() / 1000;
        this.content = content;
    }
}
