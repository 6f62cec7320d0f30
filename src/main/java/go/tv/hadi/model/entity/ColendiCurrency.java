package go.tv.hadi.model.entity;

import java.io.Serializable;

/**
 * A crypto asset of the invest backend; it is passed between screens as a Serializable extra.
 */
public class ColendiCurrency extends BaseEntity implements Serializable {

    public String name;
    public String symbol;
    public String imageUrl;
    public String description;

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }
}
