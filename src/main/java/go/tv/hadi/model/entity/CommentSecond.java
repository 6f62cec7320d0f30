/*
 * Read-only pair of a long limit and an int second; both default to 0.
 */
package go.tv.hadi.model.entity;

public class CommentSecond extends BaseEntity {

    public long limit;
    public int second;

    public long getLimit() {
        return limit;
    }

    public int getSecond() {
        return second;
    }
}
