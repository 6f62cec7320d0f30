/*
 * Holds one market entry: ticker, interval, price and a ColendiAssetSummary, as public fields with
 * getters and setters. It extends BaseEntity rather than BaseResponse. The price is a double, so
 * it is subject to binary floating-point rounding.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.BaseEntity;
import go.tv.hadi.model.entity.ColendiAssetSummary;

public class ColendiHoldingMarketResponse extends BaseEntity {

    public String interval;

    public double price;

    public ColendiAssetSummary summary;

    public String ticker;

    public String getInterval() {
        return interval;
    }

    public double getPrice() {
        return price;
    }

    public ColendiAssetSummary getSummary() {
        return summary;
    }

    public String getTicker() {
        return ticker;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSummary(ColendiAssetSummary summary) {
        this.summary = summary;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

}
