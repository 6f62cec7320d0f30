/*
 * Pairs a total balance with a list of balance items.
 */
package go.tv.hadi.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ColendiUserBalance extends ColendiBaseResponse implements Serializable {

    /**
     * Stored as given; it is not recomputed when the list changes.
     */
    public double totalTRYBalance;
    public ArrayList<ColendiUserBalanceItem> userBalances;

    public double getTotalTRYBalance() {
        return totalTRYBalance;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object.
     */
    public ArrayList<ColendiUserBalanceItem> getUserBalances() {
        return userBalances;
    }

    public void setTotalTRYBalance(double totalTRYBalance) {
        this.totalTRYBalance = totalTRYBalance;
    }

    public void setUserBalances(ArrayList<ColendiUserBalanceItem> userBalances) {
        this.userBalances = userBalances;
    }
}
