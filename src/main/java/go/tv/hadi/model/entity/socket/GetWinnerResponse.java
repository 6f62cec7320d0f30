/*
 * Winner announcement: prize amount and text, sponsor image URL, show time, winner count and the
 * winner list. When m is missing, the object getters give null and the int getters give zero, so
 * callers of getPrize, getPrizeText, getSponsorUrl and getWinners must handle null.
 */
package go.tv.hadi.model.entity.socket;

import java.io.Serializable;
import java.util.List;

public class GetWinnerResponse extends BaseSocketEntity {

    public Data m;

    public Float getPrize() {
        return m != null ? m.p : null;
    }

    public String getPrizeText() {
        return m != null ? m.pt : null;
    }

    public String getSponsorUrl() {
        return m != null ? m.sponsorImageUrl : null;
    }

    public int getShowTime() {
        return m != null ? m.st : 0;
    }

    public int getWinnerCount() {
        return m != null ? m.uc : 0;
    }

    public List<Winner> getWinners() {
        return m != null ? m.w : null;
    }

    public static class Data implements Serializable {
        public List<Winner> w;
        public int uc, st;
        public String pt, sponsorImageUrl;
        public Float p;
    }
}
