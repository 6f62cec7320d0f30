/*
 * Base for the socket message entities: the integer t is the message type code, which both the
 * main and the comment channels use. The setters write an enum's code into t, and the getters map
 * t back through each enum's valueof, so one code can be read as either kind.
 */
package go.tv.hadi.model.entity.socket;

import go.tv.hadi.model.constant.CommentSocketDataType;
import go.tv.hadi.model.constant.MainSocketDataType;
import go.tv.hadi.model.entity.BaseEntity;

public class BaseSocketEntity extends BaseEntity {

    public int t;

    public int getType() {
        return t;
    }

    public void setMainSocketDataType(MainSocketDataType mainSocketDataType) {
        this.t = mainSocketDataType.getType();
    }

    public void setCommentSocketDataType(CommentSocketDataType commentSocketDataType) {
        this.t = commentSocketDataType.getType();
    }

    public MainSocketDataType getMainSocketDataType() {
        return MainSocketDataType.valueof(t);
    }

    public CommentSocketDataType getCommentSocketDataType() {
        return CommentSocketDataType.valueof(t);
    }
}
