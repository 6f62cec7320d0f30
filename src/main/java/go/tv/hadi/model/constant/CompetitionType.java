package go.tv.hadi.model.constant;

/**
 * Kind of a competition (the int competitionType code of Competition).
 */
public enum CompetitionType {

    HADI(1),
    VIDEOMANI(2);

    public int mType;

    CompetitionType(int type) {
        mType = type;
    }

    /**
     * An unknown code returns null.
     */
    public static CompetitionType valueof(int apiValue) {
        for (CompetitionType item : CompetitionType.values()) {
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
