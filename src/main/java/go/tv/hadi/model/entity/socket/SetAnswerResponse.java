/*
 * The server's reply to a submitted answer: competition status code, earned points and extra-life
 * flags. getStatus maps the code through CompetitionStatus.valueof and gives null when m is
 * missing; the other getters fall back to false or zero.
 */
package go.tv.hadi.model.entity.socket;

import go.tv.hadi.model.constant.CompetitionStatus;

import java.io.Serializable;

public class SetAnswerResponse extends BaseSocketEntity {

    public Data m;

    public boolean canUseExtraLive() {
        return m != null ? m.canUseExtraLive : false;
    }

    public int getEarnedPoints() {
        return m != null ? m.earnedPoints : 0;
    }

    public CompetitionStatus getStatus() {
        return m != null ? CompetitionStatus.valueof(m.status) : null;
    }

    public boolean isUsedExtraLive() {
        return m != null ? m.usedExtraLive : false;
    }

    public static class Data implements Serializable {
        public int status, earnedPoints;
        public boolean usedExtraLive, canUseExtraLive;
    }
}
