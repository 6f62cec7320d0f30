/*
 * Describes a tradable pair: base and quote currency objects, a ticker, minimum and maximum trade
 * limits and a price summary. Each setter stores its value as given.
 */
package go.tv.hadi.model.entity;

import java.io.Serializable;

public class ColendiMarketItem extends ColendiBaseResponse implements Serializable {

    public ColendiCurrency baseAsset;
    /**
     * The setters accept any limits; nothing here keeps minTradeLimit at or below maxTradeLimit.
     */
    public double maxTradeLimit;
    public double minTradeLimit;
    public ColendiCurrency quoteAsset;
    /**
     * The summary type extends the base entity, which is Serializable, so the summary travels with
     * this object under Java serialization.
     */
    public ColendiAssetSummary summary;
    public String ticker;

    public ColendiCurrency getBaseAsset() {
        return baseAsset;
    }

    public double getMaxTradeLimit() {
        return maxTradeLimit;
    }

    public double getMinTradeLimit() {
        return minTradeLimit;
    }

    public ColendiCurrency getQuoteAsset() {
        return quoteAsset;
    }

    public ColendiAssetSummary getSummary() {
        return summary;
    }

    public String getTicker() {
        return ticker;
    }

    public void setBaseAsset(ColendiCurrency baseAsset) {
        this.baseAsset = baseAsset;
    }

    public void setMaxTradeLimit(double maxTradeLimit) {
        this.maxTradeLimit = maxTradeLimit;
    }

    public void setMinTradeLimit(double minTradeLimit) {
        this.minTradeLimit = minTradeLimit;
    }

    public void setQuoteAsset(ColendiCurrency quoteAsset) {
        this.quoteAsset = quoteAsset;
    }

    public void setSummary(ColendiAssetSummary summary) {
        this.summary = summary;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }
}
