/*
 * Carries only the list of components for a pre-withdraw view; the getter and setter share that
 * list by reference, and serializing the response serializes each component too.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.ColendiBaseResponse;
import go.tv.hadi.model.entity.ColendiPreTransactionComponent;

import java.io.Serializable;
import java.util.ArrayList;

public class PreWithdrawViewResponse extends ColendiBaseResponse implements Serializable {

    public ArrayList<ColendiPreTransactionComponent> components;

    public ArrayList<ColendiPreTransactionComponent> getComponents() {
        return components;
    }

    public void setComponents(ArrayList<ColendiPreTransactionComponent> components) {
        this.components = components;
    }
}
