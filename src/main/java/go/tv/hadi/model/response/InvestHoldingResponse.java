/*
 * Holds a portfolio summary: total balance, its change, total profit and the list of assets, each
 * as a plain field with a getter and setter. It extends ColendiBaseResponse and is Serializable,
 * so serializing it also serializes every Asset in the list. The list is stored and returned by
 * reference, not copied.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.Asset;
import go.tv.hadi.model.entity.ColendiBaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class InvestHoldingResponse extends ColendiBaseResponse implements Serializable {

    public double changeInTotalBalance;
    public double totalBalance;
    public double totalProfit;
    /**
     * May be null; getAssets returns it as it is.
     */
    public ArrayList<Asset> assets;

    public ArrayList<Asset> getAssets() {
        return assets;
    }

    public double getChangeInTotalBalance() {
        return changeInTotalBalance;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public double getTotalProfit() {
        return totalProfit;
    }

    public void setAssets(ArrayList<Asset> assets) {
        this.assets = assets;
    }

    public void setChangeInTotalBalance(double changeInTotalBalance) {
        this.changeInTotalBalance = changeInTotalBalance;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setTotalProfit(double totalProfit) {
        this.totalProfit = totalProfit;
    }
}
