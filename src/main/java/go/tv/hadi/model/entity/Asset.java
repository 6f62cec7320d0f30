/*
 * Carries one holding: its balance, its balance in the base currency, the change in balance,
 * profit and unit price as doubles, together with a currency object, a market object and a symbol
 * string. Every value is stored and returned as given. Nothing is derived here, so
 * baseCurrencyBalance is not recomputed from balance and unitPrice. The class extends a base
 * response type and is Serializable, so Java serialization of it succeeds only if its currency and
 * market objects are serializable too.
 */
package go.tv.hadi.model.entity;

import go.tv.hadi.model.response.ColendiHoldingMarketResponse;

import java.io.Serializable;

public class Asset extends ColendiBaseResponse implements Serializable {

    /**
     * Doubles stay 0.0 when the JSON omits them, so a zero can also mean the value was missing.
     */
    public double balance;
    public double baseCurrencyBalance;
    public double changeInBalance;
    public ColendiCurrency currency;
    public ColendiHoldingMarketResponse market;
    public double profit;
    public String symbol;
    public double unitPrice;

    public double getBalance() {
        return balance;
    }

    public double getBaseCurrencyBalance() {
        return baseCurrencyBalance;
    }

    public double getChangeInBalance() {
        return changeInBalance;
    }

    public ColendiCurrency getCurrency() {
        return currency;
    }

    public ColendiHoldingMarketResponse getMarket() {
        return market;
    }

    public double getProfit() {
        return profit;
    }

    public String getSymbol() {
        return symbol;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBaseCurrencyBalance(double baseCurrencyBalance) {
        this.baseCurrencyBalance = baseCurrencyBalance;
    }

    public void setChangeInBalance(double changeInBalance) {
        this.changeInBalance = changeInBalance;
    }

    public void setCurrency(ColendiCurrency currency) {
        this.currency = currency;
    }

    public void setMarket(ColendiHoldingMarketResponse market) {
        this.market = market;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
