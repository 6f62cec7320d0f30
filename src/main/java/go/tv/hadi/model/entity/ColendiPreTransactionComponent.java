package go.tv.hadi.model.entity;

import java.io.Serializable;

/**
 * One key/value row of a pre-transaction or pre-withdraw summary.
 */
public class ColendiPreTransactionComponent extends BaseEntity implements Serializable {

    public String key;
    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
