package go.tv.hadi.model.entity;

import java.util.List;

/**
 * A titled row of the home tab with its carousel items.
 */
public class HomeSection extends BaseEntity {

    public String name;
    public List<HomeSectionItem> items;

    public List<HomeSectionItem> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }
}
