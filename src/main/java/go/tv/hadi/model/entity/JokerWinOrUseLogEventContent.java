package go.tv.hadi.model.entity;

/**
 * Content of a joker win/use log event.
 */
public class JokerWinOrUseLogEventContent extends BaseEntity {

    public String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
