/*
 * Describes one crypto order in a transaction history: base and quote amounts, price, ticker,
 * order type, creation time and the related ColendiMarketItem. The fields are public and also
 * reachable through getters and setters. It extends no base class, so it carries none of the reply
 * fields. The creation time stays a string and is not parsed here.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.ColendiMarketItem;

public class CryptoTransactionHistoryItem {
    /**
     * The amounts and the price are doubles, so sums and comparisons of them carry binary
     * floating-point rounding.
     */
    public double baseAmount;

    public String createdAt;

    public ColendiMarketItem market;

    public String orderType;

    public double price;

    public double quoteAmount;

    public String ticker;

    public double getBaseAmount() {
        return baseAmount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public ColendiMarketItem getMarket() {
        return market;
    }

    public String getOrderType() {
        return orderType;
    }

    public double getPrice() {
        return price;
    }

    public double getQuoteAmount() {
        return quoteAmount;
    }

    public String getTicker() {
        return ticker;
    }

    public void setBaseAmount(double baseAmount) {
        this.baseAmount = baseAmount;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setMarket(ColendiMarketItem market) {
        this.market = market;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQuoteAmount(double quoteAmount) {
        this.quoteAmount = quoteAmount;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }
}
