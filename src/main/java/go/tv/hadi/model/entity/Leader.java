/*
 * Holds one leaderboard row (rank, avatar, username, premium flag, point total and prize) and
 * formats the points and the prize as text.
 */
package go.tv.hadi.model.entity;

import com.zennenix.sdk.core.support.LongFormatter;
import com.zennenix.sdk.core.support.NumberFormatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Leader extends BaseEntity {

    public int rank;
    public String avatar;
    public long point;
    public String username;
    public boolean isPremiumUser;
    public float prize;

    public String getAvatar() {
        return avatar;
    }

    /**
     * Both point formatters hand the value to library helpers, which define the output format.
     */
    public String getFormattedPoints() {
        return NumberFormatter.format(point);
    }

    /**
     * getIndex and setIndex read and write the rank field; no field is named index.
     */
    public int getIndex() {
        return rank;
    }

    public boolean getIsPremiumUser() {
        return isPremiumUser;
    }

    public String getLongFormattedPoints() {
        return LongFormatter.formatValue(point);
    }

    public long getPoints() {
        return point;
    }

    public float getPrize() {
        return prize;
    }

    public String getPrizeStr() {
        // Uses Turkish locale symbols, so "." groups thousands and "," marks decimals, with at
        // most two fraction digits: a prize of 1500.25 prints "1.500,25" and 10 prints "10".
        DecimalFormat decimalFormat = new DecimalFormat("###,###,###.##", new DecimalFormatSymbols(new Locale("tr", "TR")));
        return decimalFormat.format( prize );
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIndex(int index) {
        this.rank = index;
    }

    public void setIsPremiumUser(boolean isPremiumUser) {
        this.isPremiumUser = isPremiumUser;
    }

    public void setPoints(long points) {
        this.point = points;
    }

    public void setPrize(float score) {
        this.prize = score;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
