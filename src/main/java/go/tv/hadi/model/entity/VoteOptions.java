/*
 * Holds the vote settings Gson reads for a series: a cap on votes, whether the first vote is free,
 * an enabled flag, and a list of PriceListItem prices. getPriceList returns the field itself, so
 * it is null when the key is absent.
 */
package go.tv.hadi.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoteOptions extends BaseEntity {
    /**
     * 0 when the key is absent, since no default is applied here.
     */
    @SerializedName("maxVoteCount")
    public int maxVoteCount;
    @SerializedName("isFirstVoteFree")
    public boolean isFirstVoteFree;
    @SerializedName("isVoteEnabled")
    public boolean isVoteEnabled;
    @SerializedName("priceList")
    public List<PriceListItem> priceList;

    public int getMaxVoteCount() {
        return maxVoteCount;
    }

    public boolean isFirstVoteFree() {
        return isFirstVoteFree;
    }

    public boolean isVoteEnabled() {
        return isVoteEnabled;
    }

    public List<PriceListItem> getPriceList() {
        return priceList;
    }
}
