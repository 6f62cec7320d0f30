/*
 * Holds a pre-transaction as a ColendiBaseResponse: its id, order type and expiry, the components
 * to show and the agreements to accept, each with a plain getter and setter. Both lists are stored
 * and returned by reference, so edits through a getter change this object.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.ColendiAgreement;
import go.tv.hadi.model.entity.ColendiBaseResponse;
import go.tv.hadi.model.entity.ColendiPreTransactionComponent;

import java.io.Serializable;
import java.util.ArrayList;

public class PreTransactionResponse extends ColendiBaseResponse implements Serializable {

    public String id;
    public String orderType;
    /**
     * Because the class is Serializable, serializing it also serializes each component and
     * agreement in these lists.
     */
    public ArrayList<ColendiPreTransactionComponent> components;
    public ArrayList<ColendiAgreement> agreements;
    public int expiresIn;

    public ArrayList<ColendiAgreement> getAgreements() {
        return agreements;
    }

    public ArrayList<ColendiPreTransactionComponent> getComponents() {
        return components;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public String getId() {
        return id;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setAgreements(ArrayList<ColendiAgreement> agreements) {
        this.agreements = agreements;
    }

    public void setComponents(ArrayList<ColendiPreTransactionComponent> components) {
        this.components = components;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
