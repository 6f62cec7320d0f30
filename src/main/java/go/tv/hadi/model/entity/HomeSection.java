package go.tv.hadi.model.entity;

import java.util.List;

/**
 * A titled row of the home tab with its carousel items, drawn in the view type the server names
 * (HomeSectionViewType; 0 when left out).
 */
public class HomeSection extends BaseEntity {

    public String name;
    public List<HomeSectionItem> items;
    public int viewType;

    public List<HomeSectionItem> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public int getViewType() {
        return viewType;
    }
}
