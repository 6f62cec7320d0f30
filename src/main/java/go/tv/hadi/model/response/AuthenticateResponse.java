/*
 * Wraps the authentication reply. Each getter reads a field of the nested Result, which carries
 * the session token, user, server addresses, payment settings and feature flags. Only the three
 * list getters and getMessageCount guard against a null result; the other getters and both setters
 * dereference it directly. The two setters let callers overwrite the ad parameters and the SDK
 * flag after parsing. Several integer fields serve as flags: inAppPurchase and the two balance
 * fields count as true when nonzero, but sendLogs counts only when exactly 1.
 */
package go.tv.hadi.model.response;

import android.text.TextUtils;

import go.tv.hadi.model.entity.BaseEntity;
import go.tv.hadi.model.entity.CommentSecond;
import go.tv.hadi.model.entity.Competition;
import go.tv.hadi.model.entity.DoubleClickParams;
import go.tv.hadi.model.entity.PromoPopups;
import go.tv.hadi.model.entity.User;

import java.util.ArrayList;
import java.util.List;

public class AuthenticateResponse extends BaseResponse {

    public Result result;

    public String getCdnPath() {
        return result.cdnPath;
    }

    public int getCommentSecond() {
        return result.commentSecond;
    }

    /**
     * A missing result or list gives a new empty list, so callers can iterate without a null
     * check. A present list is returned itself, so changes to it affect the result.
     */
    public List<CommentSecond> getCommentSecondList() {
        if (result == null || result.commentSecondList == null) {
            return new ArrayList<>();
        }

        return result.commentSecondList;
    }

    public String getCommentServer() {
        return result.commentServer;
    }

    public DoubleClickParams getDoubleClickParams() {
        return result.doubleClickParams;
    }

    public String getExpireDate() {
        return result.expireDate;
    }

    public boolean getIsVodVisible() {
        return result.vodEnabled;
    }

    public int getMaximumPayment() {
        return result.maximumPayment;
    }

    /**
     * Zero stands for a missing result as well as for no messages.
     */
    public int getMessageCount() {
        if (result != null) {
            return result.messageCount;
        }

        return 0;
    }

    public int getMinimumPayment() {
        return result.minimumPayment;
    }

    /**
     * An empty list from the server is also swapped for a fresh empty list, so this never returns
     * null.
     */
    public List<Competition> getNextCompetition() {
        if (result == null || result.nextCompetitions == null || result.nextCompetitions.isEmpty()) {
            return new ArrayList<>();
        }

        return result.nextCompetitions;
    }

    public int getPaymentGateway() {
        return result.paymentGateway;
    }

    public String getPaymentLevelInfoUrl() {
        return result.paymentLevelInfoUrl;
    }

    public List<Integer> getPaymentTypes() {
        if (result != null && result.paymentTypes != null) {
            return result.paymentTypes;
        }

        return new ArrayList<>();
    }

    public PromoPopups getPromoPopups() {
        return result.promoPopups;
    }

    /**
     * A zero count is reported as 1, so this never returns 0. That includes a field that kept its
     * int default.
     */
    public int getReferralJokerCount() {
        if (result.referralJokerCount == 0) {
            return 1;
        }

        return result.referralJokerCount;
    }

    public String getSocketServer() {
        return result.socketServer;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both give "" and callers always get a
     * non-null string.
     */
    public String getTimezoneMessage() {
        if (!TextUtils.isEmpty(result.timezoneMessage)) {
            return result.timezoneMessage;
        }

        return "";
    }

    public int getTimezoneOffset() {
        return result.timezoneOffset;
    }

    public String getToken() {
        return result.token;
    }

    public User getUser() {
        return result.user;
    }

    public boolean isZennenixSDKEnabled() {
        return result.isZennenixSDKEnabled;
    }

    public boolean isInterstitialAdEnabled() {
        return result.interstitialAdEnabled;
    }

    /**
     * Any value other than 0, such as 2 or -1, gives true.
     */
    public boolean isOpenInAppPurchase() {
        return result.inAppPurchase != 0;
    }

    public boolean isPurchaseClubWithBalance() {
        return result.purchaseClubWithBalance != 0;
    }

    public boolean isPurchaseFromBalance() {
        return result.purchaseFromBalance != 0;
    }

    /**
     * Unlike the other integer flags, only exactly 1 enables log sending, so 2 gives false.
     */
    public boolean isSendLogsEnabled() {
        return result.sendLogs == 1;
    }

    /**
     * Writes into result, so this must only be called once result is set.
     */
    public void setDoubleClickParams(DoubleClickParams doubleClickParams) {
        result.doubleClickParams = doubleClickParams;
    }

    public void setIsZennenixSDKEnabled(boolean isZennenixSDKEnabled) {
        result.isZennenixSDKEnabled = isZennenixSDKEnabled;
    }

    public static class Result extends BaseEntity {

        public String cdnPath;

        public int commentSecond;

        public List<CommentSecond> commentSecondList;

        public String commentServer;

        public DoubleClickParams doubleClickParams;

        public String expireDate;

        public int inAppPurchase;

        public int maximumPayment;

        public int messageCount;

        public int minimumPayment;

        public List<Competition> nextCompetitions;

        public int paymentGateway;

        public String paymentLevelInfoUrl;

        public List<Integer> paymentTypes;

        public PromoPopups promoPopups;

        public int purchaseClubWithBalance;

        public int purchaseFromBalance;

        public int referralJokerCount;

        /**
         * Starts as true, like interstitialAdEnabled, while vodEnabled starts false. These are the
         * values that hold when nothing assigns the fields.
         */
        public boolean isZennenixSDKEnabled = true;

        public int sendLogs;

        public String socketServer;

        public String timezoneMessage;

        public int timezoneOffset;

        public String token;

        public User user;

        public boolean vodEnabled = false;

        public boolean interstitialAdEnabled = true;

    }

}
