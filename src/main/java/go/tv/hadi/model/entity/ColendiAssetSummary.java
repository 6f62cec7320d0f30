/*
 * Holds price statistics for one asset: average, change, change percent, exchange buy and sell
 * prices, highest and lowest. Each is a double that is stored and returned unchanged, and a market
 * item exposes one of these through getSummary.
 */
package go.tv.hadi.model.entity;

public class ColendiAssetSummary extends BaseEntity {

    public double averagePrice;
    /**
     * change and changePercent are separate inputs; neither is computed from the other or from the
     * prices.
     */
    public double change;
    public double changePercent;
    /**
     * Buy and sell prices are set independently, and nothing checks their order or that
     * lowestPrice stays at or below highestPrice.
     */
    public double exchangeBuyPrice;
    public double exchangeSellPrice;
    public double highestPrice;
    public double lowestPrice;

    public double getAveragePrice() {
        return averagePrice;
    }

    public double getChange() {
        return change;
    }

    public double getChangePercent() {
        return changePercent;
    }

    public double getExchangeBuyPrice() {
        return exchangeBuyPrice;
    }

    public double getExchangeSellPrice() {
        return exchangeSellPrice;
    }

    public double getHighestPrice() {
        return highestPrice;
    }

    public double getLowestPrice() {
        return lowestPrice;
    }

    public void setAveragePrice(double averagePrice) {
        this.averagePrice = averagePrice;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public void setChangePercent(double changePercent) {
        this.changePercent = changePercent;
    }

    public void setExchangeBuyPrice(double exchangeBuyPrice) {
        this.exchangeBuyPrice = exchangeBuyPrice;
    }

    public void setExchangeSellPrice(double exchangeSellPrice) {
        this.exchangeSellPrice = exchangeSellPrice;
    }

    public void setHighestPrice(double highestPrice) {
        this.highestPrice = highestPrice;
    }

    public void setLowestPrice(double lowestPrice) {
        this.lowestPrice = lowestPrice;
    }
}
