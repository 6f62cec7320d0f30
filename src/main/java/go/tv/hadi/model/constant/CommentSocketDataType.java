package go.tv.hadi.model.constant;

/**
 * Maps the numeric type codes of the comment socket messages to their meaning.
 */
public enum CommentSocketDataType {

    USER_COUNT(1),
    MESSAGE(2),
    COMMENT_BANNED(3);

    public int mType;

    CommentSocketDataType(int type) {
        mType = type;
    }

    /**
     * An unknown code returns null.
     */
    public static CommentSocketDataType valueof(int apiValue) {
        for (CommentSocketDataType item : CommentSocketDataType.values()) {
            if (item.getType() == apiValue) {
                return item;
            }
        }

        return null;
    }

    public int getType() {
        return mType;
    }
}
