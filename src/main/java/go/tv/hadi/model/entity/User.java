/*
 * Represents a user's profile and wallet: identity, avatar, birth date, gender, points, ranks,
 * counts and money values. Besides plain accessors it builds display strings. Balance and prize
 * get Turkish separators, the birth date goes from seconds to milliseconds before formatting,
 * points go through two shortening helpers, and the gender byte becomes a GenderType API value.
 * The has* methods treat 0 or empty as "not set", so a setter that stores 0 or "" makes that field
 * read as absent.
 */
package go.tv.hadi.model.entity;

import android.text.TextUtils;

import com.zennenix.sdk.core.support.DateUtils;
import com.zennenix.sdk.core.support.LongFormatter;
import com.zennenix.sdk.core.support.NumberFormatter;

import go.tv.hadi.model.constant.GenderType;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class User extends BaseEntity {

    public String userId;
    public String username;
    public String avatar;
    public String mobileNo;
    public String referralCode;
    /**
     * Stored in seconds since the epoch, because the date getters multiply by 1000. A value of 0
     * means the date is unset.
     */
    public long birthDate;
    /**
     * Code 1 is male, 2 female, 3 unknown and 0 not set. Any other value gives "" from
     * getGenderStr.
     */
    public byte gender;
    public boolean isPremiumUser;
    public boolean wonCompetition;
    public int messageCount;
    public long point;
    public int selfScore;
    public int weeklyRank;
    public int diamondCount;
    public int extraLives;
    public double balance;
    public float prize;
    public int prinerelViews;
    public String agreementUrl;
    public int playSubscriptionState;

    /**
     * Null until set, so callers must check it before reading its fields.
     */
    public PaymentLevel paymentLevel;
    public int getPrinerelViews() {
        return prinerelViews;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    public double getBalance() {
        return balance;
    }

    public String getBalanceStr() {
        // The tr-TR symbols use "." for grouping and "," for decimals, and "##" keeps at most two
        // decimals. For example, 1234567.891 formats as "1.234.567,89" and 5.0 as "5". A new
        // formatter is built on every call.
        DecimalFormat formatter = new DecimalFormat("###,###,###.##", new DecimalFormatSymbols(new Locale("tr", "TR")));
        return formatter.format(balance);
    }

    public long getBirthDate() {
        return birthDate;
    }

    public String getBirthDateStr() {
        // 0 marks an unset date and yields "" instead of the epoch date.
        if (birthDate == 0) return "";
        // Converts seconds to milliseconds; for example, 86400 becomes 86400000 ms, one day after
        // the epoch.
        return DateUtils.formatMillisAsDate(birthDate * 1000);
    }

    public int getBirthDateYear() {
        // Has no zero check, unlike getBirthDateStr, so an unset date gives whatever year the
        // helper returns for millisecond 0.
        return DateUtils.getYearFromMillis(birthDate * 1000);
    }

    public int getDiamondCount() {
        return diamondCount;
    }
    public int getExtraLives() {
        return extraLives;
    }

    /**
     * Formats point with NumberFormatter, while getLongFormattedPoints uses LongFormatter on the
     * same field.
     */
    public String getFormattedPoints() {
        return NumberFormatter.format(point);
    }

    public byte getGender() {
        return gender;
    }

    public String getGenderStr() {
        if (gender == 1) {
            return GenderType.MALE.getApiValue();
        } else if (gender == 2) {
            return GenderType.FEMALE.getApiValue();
        } else if (gender == 3) {
            return GenderType.UNKNOWN.getApiValue();
        }
        // Reached for 0 and for any code outside 1 to 3.
        return "";
    }

    public String getLongFormattedPoints() {
        return LongFormatter.formatValue(point);
    }

    public int getMessageCount() {
        return messageCount;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public PaymentLevel getPaymentLevel() {
        return paymentLevel;
    }

    public int getPlaySubscriptionState() {
        return playSubscriptionState;
    }

    public long getPoints() {
        return point;
    }

    public float getPrize() {
        return prize;
    }

    public String getPrizeStr() {
        // Uses the same tr-TR pattern as getBalanceStr, applied to the float prize.
        DecimalFormat formatter = new DecimalFormat("###,###,###.##", new DecimalFormatSymbols(new Locale("tr", "TR")));
        return formatter.format(prize);
    }

    public String getReferralCode() {
        return referralCode;
    }

    public int getSelfScore() {
        return selfScore;
    }

    public String getUserId() {
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    public String getUsername() {
        return TextUtils.isEmpty(username) ? "" : username;
    }

    public int getWeeklyRank() {
        return weeklyRank;
    }

    public boolean isPremiumUser() {
        return isPremiumUser;
    }

    public boolean isWonCompetition() {
        return wonCompetition;
    }

    public boolean hasAvatar() {
        return !TextUtils.isEmpty(avatar);
    }

    public boolean hasGender() {
        // Any nonzero byte counts as set, even codes that getGenderStr maps to "".
        return gender != 0;
    }

    public boolean hasReferralCode() {
        // TextUtils.isEmpty also covers null, so both null and "" report that there is no code.
        return referralCode != null && !TextUtils.isEmpty(referralCode);
    }

    public boolean hasBirthDate() {
        return birthDate != 0;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    /**
     * Stores any string, such as a local path. hasAvatar only checks that the text is non-empty.
     */
    public void setAvatar(String localPath) {
        avatar = localPath;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * Expects seconds, since the date getters multiply this value by 1000.
     */
    public void setBirthDate(long birthDate) {
        this.birthDate = birthDate;
    }

    public void setExtraLives(int extraLives) {
        this.extraLives = extraLives;
    }

    public void setGender(byte gender) {
        this.gender = gender;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setPaymentLevel(PaymentLevel paymentLevel) {
        this.paymentLevel = paymentLevel;
    }

    public void setPlaySubscriptionState(int playSubscriptionState) {
        this.playSubscriptionState = playSubscriptionState;
    }

    /**
     * Writes the point field that getPoints and both formatted-point getters read.
     */
    public void setPoints(long score) {
        point = score;
    }

    public void setPrize(float prize) {
        this.prize = prize;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setPremiumUser(boolean premiumUser) {
        isPremiumUser = premiumUser;
    }

    public void setUserName(String userName) {
        username = userName;
    }
}
