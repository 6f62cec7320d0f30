/*
 * Describes a purchasable product with a month period, price, packet id, subscription product id
 * and a token string, and formats the price for display using the currency configured in
 * ConfigManager.
 */
package go.tv.hadi.model.entity;

import android.content.Context;

import go.tv.hadi.R;
import go.tv.hadi.manager.ConfigManager;

public class HadiClubProduct extends BaseEntity {

    public int periodMonth;
    public String adjustEventToken;
    public float price;
    public String packetId;
    public int subscriptionProductId;

    public String getAdjustEventToken() {
        return adjustEventToken;
    }

    public String getPacketId() {
        return packetId;
    }

    public int getPeriodMonth() {
        return periodMonth;
    }

    public float getPrice() {
        return price;
    }

    public String getPriceStr(Context context) {
        ConfigCurrency configCurrency = ConfigManager.getInstance(context).getCurrency();
        int currencySymbol = configCurrency.getId();
        String currencyStr = configCurrency.getSymbol();
        // Currency id 2 puts the symbol before the price and any other id puts it after. With
        // symbol S and price 10 this gives "S 10.0" or "10.0 S", because appending a float uses
        // Float.toString. Either result then fills the edit_profile_activity_balance_textview
        // string resource.
        if(currencySymbol == 2) {
            StringBuilder sb = new StringBuilder();
            sb.append(currencyStr).append(" ").append(price);
            return context.getString(R.string.edit_profile_activity_balance_textview, sb.toString());
        }
        else {
            StringBuilder sb = new StringBuilder();
            sb.append(price).append(" ").append(currencyStr);
            return context.getString(R.string.edit_profile_activity_balance_textview, sb.toString());
        }
    }

    public int getSubscriptionProductId() {
        return subscriptionProductId;
    }

    public void setPrize(float price) {
        this.price = price;
    }
}
