/*
 * Ties each purchasable packet to its store product id string.
 */
package go.tv.hadi.model.constant;

/**
 * IAPProduct ENUM representing In App Purchase Product Ids
 * <p/>
 */
public enum IAPProduct {

    FIRST_PACKET("com.hadi.packet4"),
    SECOND_PACKET("com.hadi.packet5");

    public String mApiValue;

    IAPProduct(String apiValue) {
        mApiValue = apiValue;
    }

    public static IAPProduct valueof(String apiValue) {
        for (IAPProduct item : IAPProduct.values()) {
            if (item.getApiValue().equals(apiValue)) {
                return item;
            }
        }

        // An unknown or null product id resolves to FIRST_PACKET rather than null, so callers
        // cannot tell an unlisted id from the first packet by the result alone.
        return FIRST_PACKET;
    }

    public String getApiValue() {
        return mApiValue;
    }
}
