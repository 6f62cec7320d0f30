package go.tv.hadi.model.entity;

/**
 * The store's purchase-order campaign: title, image and the price of one item.
 */
public class PoCampaign extends BaseEntity {

    public String name;
    public String image;
    public double price;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }
}
