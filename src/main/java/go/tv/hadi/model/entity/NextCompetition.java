/*
 * Describes an upcoming competition by id, title, image, start date and prize, and formats the
 * prize as text.
 */
package go.tv.hadi.model.entity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NextCompetition extends BaseEntity {

    public double prize;
    public String image;
    public String title;
    /**
     * A raw long returned as stored; no unit conversion happens here.
     */
    public long startDate;
    public int competitionId;

    public int getCompetitionId() {
        return competitionId;
    }

    public String getImage() {
        return image;
    }

    public double getPrize() {
        return prize;
    }

    public String getPrizeStr() {
        // Uses Turkish symbols with at most two fraction digits: 2500000.0 prints "2.500.000", and
        // 99.999 rounds to "100".
        DecimalFormat decimalFormat = new DecimalFormat("###,###,###.##", new DecimalFormatSymbols(new Locale("tr", "TR")));
        return decimalFormat.format( prize );
    }

    public long getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public void setCompetitionId(int competitionId) {
        this.competitionId = competitionId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrize(double prize) {
        this.prize = prize;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
