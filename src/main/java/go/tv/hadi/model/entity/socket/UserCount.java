/*
 * A socket message whose m is the raw user count; getFormattedUserCount shortens it with K and M
 * suffixes by the same rules Question applies to its own count.
 */
package go.tv.hadi.model.entity.socket;

public class UserCount extends BaseSocketEntity {

    public int m;

    /**
     * @return String of user count
     */
    public String getFormattedUserCount() {
        if (m == 0)
            return m + "";

        if (m >= 1000000) {
            return String.format("%.1f", m / 1000000f).replace(",0", "").replace(".0", "") + "M";
        }

        // 999,999 gives 999.999, which formats as "1000.0" and so becomes "1000K".
        if ((m <= 999999) && (m > 9999)) {
            return String.format("%.1f", m / 1000f).replace(",0", "").replace(".0", "") + "K";
        }

        if (m > 0 && (m <= 9999)) {
            return m + "";
        }

        return "0";
    }

    public int getUserCount() {
        return m;
    }
}
