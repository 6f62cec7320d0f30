package go.tv.hadi.model.entity;

/**
 * A push notification category the user can pick; the selection is kept on the object.
 */
public class PushCategory extends BaseEntity {

    public int id;
    public String name;
    public String activeImage;
    public String passiveImage;
    public boolean mIsSelected;

    public String getActiveImage() {
        return activeImage;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPassiveImage() {
        return passiveImage;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean mIsSelected) {
        this.mIsSelected = mIsSelected;
    }
}
