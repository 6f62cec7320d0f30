/*
 * Holds the counts of eliminated and ongoing users plus the list of competitors. The getters read
 * the nested Result without a null check. Two formatters shorten each count for display, using the
 * same thresholds and decimal stripping.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.BaseEntity;
import go.tv.hadi.model.entity.Competitor;

import java.util.List;

public class GetCompetitionUsersResponse extends BaseResponse {

    public Result result;

    public int getEliminatedUserCount() {
        return result.elinatedUserCount;
    }

    /**
     * Counts from 10,000 to 999,999 get K and from 1,000,000 up get M, with one decimal.
     * String.format uses the default locale, and a ",0" or ".0" decimal is stripped. So 12,000
     * gives "12K" with comma or dot decimals, and 1,500,000 gives "1,5M" or "1.5M".
     */
    public String getFormattedEliminatedUserCount() {
        // Zero returns "0" here. Negative counts skip every branch down to the last one, which
        // also returns "0".
        if (result.elinatedUserCount == 0) {
            return result.elinatedUserCount + "";
        } else if (result.elinatedUserCount >= 1000000) {
            String value = String.format("%.1f", result.elinatedUserCount / 1000000F);
            value = value.replace(",0", "").replace(".0", "");
            return value + "M";
        } else if (result.elinatedUserCount <= 999999 && result.elinatedUserCount > 9999) {
            // For example, 25,300 / 1000 = 25.3, formatted "25.3" or "25,3" by locale, which gives
            // "25.3K" or "25,3K". 10,000 gives "10.0", stripped to "10K".
            String value = String.format("%.1f", result.elinatedUserCount / 1000F);
            value = value.replace(",0", "").replace(".0", "");
            return value + "K";
        } else if (result.elinatedUserCount > 0 && result.elinatedUserCount <= 9999) {
            return result.elinatedUserCount + "";
        } else {
            return "0";
        }
    }

    /**
     * Same thresholds as the eliminated-user formatter. 9,999 stays "9999" and 10,000 becomes
     * "10K". 2,300,000 becomes "2.3M", or "2,3M" under a comma-decimal locale.
     */
    public String getFormattedOngoingUserCount() {
        if (result.ongoingUserCount == 0) {
            return result.ongoingUserCount + "";
        } else if (result.ongoingUserCount >= 1000000) {
            String value = String.format("%.1f", result.ongoingUserCount / 1000000F);
            value = value.replace(",0", "").replace(".0", "");
            return value + "M";
        } else if (result.ongoingUserCount <= 999999 && result.ongoingUserCount > 9999) {
            String value = String.format("%.1f", result.ongoingUserCount / 1000F);
            value = value.replace(",0", "").replace(".0", "");
            return value + "K";
        } else if (result.ongoingUserCount > 0 && result.ongoingUserCount <= 9999) {
            return result.ongoingUserCount + "";
        } else {
            return "0";
        }
    }

    public int getOngoingUserCount() {
        return result.ongoingUserCount;
    }

    public List<Competitor> getUsers() {
        return result.users;
    }

    public class Result extends BaseEntity {

        public int elinatedUserCount;

        public int ongoingUserCount;

        public List<Competitor> users;

    }

}
