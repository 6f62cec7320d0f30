/*
 * Maps numeric competition status ids to constants, with NONE carrying id 0 and MESSAGE carrying
 * 99.
 */
package go.tv.hadi.model.constant;

public enum CompetitionStatus {

    WAITING(1),
    READY(2),
    LATE(3),
    ELIMINATED(4),
    BANNED(5),
    MESSAGE(99),
    NONE(0);

    public int mId;

    CompetitionStatus(int id) {
        mId = id;
    }

    public static CompetitionStatus valueof(int id) {
        for (CompetitionStatus item : CompetitionStatus.values()) {
            if (item.getId() == id) {
                return item;
            }
        }

        // Unknown ids such as 7 yield null, not NONE, so callers must check the result.
        return null;
    }

    public int getId() {
        return mId;
    }
}
