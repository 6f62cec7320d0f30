package go.tv.hadi.model.entity;

/**
 * Pairs a numeric id with a text, and the text may be null.
 */
public class Result extends BaseEntity {
    public int id;
    public String text;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
