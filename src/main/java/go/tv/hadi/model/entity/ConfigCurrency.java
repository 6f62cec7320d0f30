package go.tv.hadi.model.entity;

/**
 * Currency entry of the settings config; the id is compared with Config's currency id.
 */
public class ConfigCurrency extends BaseEntity {

    public int id;
    public String code;
    public String symbol;

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getSymbol() {
        return symbol;
    }
}
