package go.tv.hadi.model.entity;

import java.io.Serializable;

/**
 * An agreement of a pre-transaction; its id is sent back when the transaction is approved.
 */
public class ColendiAgreement extends BaseEntity implements Serializable {

    public String id;

    public String getId() {
        return id;
    }
}
