/*
 * Describes one competition as received: raw ints for status and type, a start date string, the
 * prize, question progress, media URLs and visibility flags. Getters turn these raw values into
 * enums, dates, formatted text and fallbacks, giving "" for a missing title, question background
 * or sponsor logo. getStartDate feeds getDayOfMonth, getDayOfWeek and getStartDateFormatted, and
 * each of those returns "" when getStartDate gives null.
 */
package go.tv.hadi.model.entity;

import android.text.TextUtils;

import go.tv.hadi.model.constant.CompetitionStatus;
import go.tv.hadi.model.constant.CompetitionType;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Competition extends BaseEntity {

    public boolean canComment;
    public int competitionId;
    public boolean canUseExtraLive;
    /**
     * These are raw codes: getCompetitionType and getStatus map competitionType and status through
     * each enum's valueof, and setStatus writes an enum's id back.
     */
    public int competitionType;
    public String eliminatedUrl;
    public String image;
    public String imageSmall;
    public boolean isTest;
    public String lateUrl;
    public String message;
    public double prize;
    public String prizeText;
    public String questionBGUrl;
    public int questionCount;
    /**
     * Holds numeric text; setQuestionIndex writes it and getQuestionIndexAsInt parses it.
     */
    public String questionIndex;
    public String sponsorLogoUrl;
    public String startDate;
    public int status;
    public String streamUrl;
    public String title;
    public long userTotalPoint;
    public String video;
    public String wonUrl;
    public boolean hasPointReward;
    public String eCommerceFile;
    public boolean eCommerceFileActive;
    public boolean hadiJokerVisible;
    public boolean hadiFullAdVisible;
    public boolean hadiClubVisible;
    public boolean hadiDiamondVisible;

    public int getCompetitionId() {
        return competitionId;
    }

    public CompetitionType getCompetitionType() {
        return CompetitionType.valueof(competitionType);
    }

    public String getDayOfMonth() {
        Date date = getStartDate();
        if (date != null) {
            // "dd" pads to two digits, so day 5 gives "05".
            SimpleDateFormat format = new SimpleDateFormat("dd", Locale.getDefault());
            return format.format(date);
        }
        return "";
    }

    public String getDayOfWeek() {
        Date date = getStartDate();
        if (date != null) {
            SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.getDefault());
            return format.format(date);
        }
        return "";
    }

    public String getEliminatedUrl() {
        return eliminatedUrl;
    }

    public String getImage() {
        return image;
    }

    public String getImageSmall() {
        return imageSmall;
    }

    public String getLateUrl() {
        return lateUrl;
    }

    public String getMessage() {
        return message;
    }

    public double getPrize() {
        return prize;
    }

    /**
     * The cast truncates toward zero, so 1500.75 becomes 1500.
     */
    public int getPrizeInt() {
        return (int) prize;
    }

    public String getPrizeStr() {
        // Turkish symbols group digits with '.' and separate decimals with ','. At most two
        // decimals are kept and trailing zeros are dropped, so 1234567.5 gives "1.234.567,5" and
        // 1000.0 gives "1.000".
        DecimalFormat formatter = new DecimalFormat("###,###,###.##", new DecimalFormatSymbols(new Locale("tr", "TR")));
        return formatter.format(prize);
    }

    public String getPrizeText() {
        return prizeText;
    }

    public String getQuestionBGUrl() {
        if (!TextUtils.isEmpty(questionBGUrl)) {
            return questionBGUrl;
        }
        return "";
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public String getQuestionIndex() {
        return questionIndex;
    }

    public int getQuestionIndexAsInt() {
        // Null or empty gives 0; any other non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        if (TextUtils.isEmpty(questionIndex)) {
            return 0;
        }
        return Integer.parseInt(questionIndex);
    }

    public String getSponsorLogoUrl() {
        if (!TextUtils.isEmpty(sponsorLogoUrl)) {
            return sponsorLogoUrl;
        }
        return "";
    }

    public Date getStartDate() {
        if (TextUtils.isEmpty(startDate)) {
            return null;
        }

        // Server sends UTC; re-parse in the device's time zone
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        // The instant parsed here is rendered in the default zone and parsed back in that zone, so
        // the returned Date is the same UTC instant. A time of 18:00:00 in the text is 18:00 UTC
        // and prints as 21:00 on a UTC+3 device. DateFormat.parse ignores any text after the
        // seconds.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date startDate = format.parse(this.startDate);
            format.setTimeZone(TimeZone.getDefault());
            String dateStr = format.format(startDate);
            return format.parse(dateStr);
        } catch (ParseException e) {
            // A malformed string prints the stack trace and falls through to null, the same result
            // as a missing date.
            e.printStackTrace();
        }

        return null;
    }

    public long getStartDateEpochTime() {
        if (TextUtils.isEmpty(startDate)) {
            return 0;
        }
        // No zone is set, so the text is read in the device's default zone. On a UTC+3 device, a
        // time of 18:00:00 gives an epoch three hours earlier than the instant from getStartDate.
        // An empty or unparseable string gives 0.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date date = format.parse(startDate);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getStartDateFormatted() {
        Date date = getStartDate();
        if (date != null) {
            // The day number is not padded; full month and weekday names follow in the device
            // locale, then the 24-hour time.
            SimpleDateFormat format = new SimpleDateFormat("d MMMM EEEE HH:mm", Locale.getDefault());
            return format.format(date);
        }
        return "";
    }

    public CompetitionStatus getStatus() {
        return CompetitionStatus.valueof(status);
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getTitle() {
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return "";
    }

    public long getTotalPoint() {
        return userTotalPoint;
    }

    public String getVideo() {
        return video;
    }

    public String getWonUrl() {
        return wonUrl;
    }

    public String geteCommerceFile() {
        return eCommerceFile;
    }

    public boolean hasPointReward() {
        return hasPointReward;
    }

    public boolean isCanComment() {
        return canComment;
    }

    public boolean isCanUseExtraLive() {
        return canUseExtraLive;
    }

    public boolean isHadiClubVisible() {
        return hadiClubVisible;
    }

    public boolean isHadiDiamondVisible() {
        return hadiDiamondVisible;
    }

    public boolean isHadiJokerVisible() {
        return hadiJokerVisible;
    }

    public boolean isTest() {
        return isTest;
    }

    public boolean isVideo() {
        // True for any non-empty video; null and "" both count as no video.
        return !TextUtils.isEmpty(video);
    }

    public boolean iseCommerceFileActive() {
        return eCommerceFileActive;
    }

    public void setCanUseExtraLive(boolean canUseExtraLive) {
        this.canUseExtraLive = canUseExtraLive;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stores the decimal text, so 7 becomes "7" and getQuestionIndexAsInt returns 7 again.
     */
    public void setQuestionIndex(int i) {
        questionIndex = i + "";
    }

    public void setStatus(CompetitionStatus status) {
        // Stores the enum's id; a null status throws NullPointerException.
        this.status = status.getId();
    }

    public boolean shouldShowInterstitial() {
        // Backed by the hadiFullAdVisible field rather than a field of its own name.
        return hadiFullAdVisible;
    }
}
