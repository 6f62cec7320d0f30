/*
 * Holds a country's code, config id, global name, name and icon URL, plus a selection flag that
 * setSelected changes.
 */
package go.tv.hadi.model.entity;

public class Country extends BaseEntity {

    public String code;
    public int configId;
    public String globalName;
    public String iconURL;
    public String name;
    /**
     * Not transient, so Gson includes it in toString and reads it from JSON when present.
     */
    public boolean mIsSelected;

    public String getCode() {
        return code;
    }

    public int getConfigId() {
        return configId;
    }

    public String getGlobalName() {
        return globalName;
    }

    public String getIconURL() {
        return iconURL;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean mIsSelected) {
        this.mIsSelected = mIsSelected;
    }
}
