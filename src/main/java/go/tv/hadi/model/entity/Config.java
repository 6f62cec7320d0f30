/*
 * Holds app configuration as read from JSON: API and CDN bases, a city and county list value, a
 * currency id, a prefix, links or texts for policies, rules, terms and help pages, social links
 * and three agreement line version numbers. Every field has a plain setter that stores the value
 * as given. Of the string getters, only getFaq, getPrivacypolicy, getRules and getTermsofuse turn
 * null or empty into "". Every other getter returns its field unchanged, so it can return null.
 */
package go.tv.hadi.model.entity;

import android.text.TextUtils;

public class Config extends BaseEntity {
    /**
     * Stored and returned as raw strings, with no check of their form.
     */
    public String apiBase;
    public String cdnBase;
    public String cityCountyList;
    public int currencyId;
    public String digichannelpolicy;
    public String facebook;
    public String faq;
    public String haditips;
    public String howtoplay;
    /**
     * instagram and youtube are nested objects with a name and a url, while facebook and twitter
     * are plain strings.
     */
    public ConfigSocial instagram;
    public int id;
    public String newClarificationText;
    public String newCommercialCommunicationText;
    public String newExpressConsentText;
    public String newTermsOfUse;
    public String onlineSellingAggrement;
    public String prefix;
    public String privacypolicy;
    public String rules;
    public String twitter;
    public String termsofuse;
    public ConfigSocial youtube;
    /**
     * The three agreement versions are ints that read 0 when never set; nothing here compares them
     * with any other value.
     */
    public int firstAgreementLineVersion;
    public int secondAgreementLineVersion;
    public int thirdAgreementLineVersion;

    public String getApiBase() {
        return apiBase;
    }

    public String getCdnBase() {
        return cdnBase;
    }

    public String getCityCountyList() {
        return cityCountyList;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public String getDigichannelpolicy() {
        return digichannelpolicy;
    }

    public String getFacebook() {
        return facebook;
    }

    /**
     * Null and "" both come back as "", so callers can test for emptiness without a null check.
     */
    public String getFaq() {
        if (!TextUtils.isEmpty(faq)) {
            return faq;
        }
        return "";
    }

    public int getFirstAgreementLineVersion() {
        return firstAgreementLineVersion;
    }

    public String getHaditips() {
        return haditips;
    }

    public String getHowtoplay() {
        return howtoplay;
    }

    public int getId() {
        return id;
    }

    /**
     * May return null when the JSON has no instagram object, so check the result before calling
     * getUrl.
     */
    public ConfigSocial getInstagram() {
        return instagram;
    }

    public String getNewClarificationText() {
        return newClarificationText;
    }

    public String getNewCommercialCommunicationText() {
        return newCommercialCommunicationText;
    }

    public String getNewExpressConsentText() {
        return newExpressConsentText;
    }

    public String getNewTermsOfUse() {
        return newTermsOfUse;
    }

    /**
     * Returns onlineSellingAggrement unchanged, with no fallback to "".
     */
    public String getOnlineSellingAggrement() {
        return onlineSellingAggrement;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getPrivacypolicy() {
        if (!TextUtils.isEmpty(privacypolicy)) {
            return privacypolicy;
        }
        return "";
    }

    public String getRules() {
        if (!TextUtils.isEmpty(rules)) {
            return rules;
        }
        return "";
    }

    public int getSecondAgreementLineVersion() {
        return secondAgreementLineVersion;
    }

    /**
     * Returns termsofuse, not newTermsOfUse; the two are separate fields with separate setters.
     */
    public String getTermsofuse() {
        if (!TextUtils.isEmpty(termsofuse)) {
            return termsofuse;
        }
        return "";
    }

    public int getThirdAgreementLineVersion() {
        return thirdAgreementLineVersion;
    }

    public String getTwitter() {
        return twitter;
    }

    public ConfigSocial getYoutube() {
        return youtube;
    }

    /**
     * Setters store values unchecked, so null can be set; the four guarded getters still return ""
     * for it.
     */
    public void setApiBase(String apiBase) {
        this.apiBase = apiBase;
    }

    public void setCdnBase(String cdnBase) {
        this.cdnBase = cdnBase;
    }

    /**
     * cityCountyList is a single string, and setting it fills no City objects.
     */
    public void setCityCountyList(String cityCountyList) {
        this.cityCountyList = cityCountyList;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public void setDigichannelpolicy(String digichannelpolicy) {
        this.digichannelpolicy = digichannelpolicy;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setFaq(String faq) {
        this.faq = faq;
    }

    public void setFirstAgreementLineVersion(int firstAgreementLineVersion) {
        this.firstAgreementLineVersion = firstAgreementLineVersion;
    }

    public void setHaditips(String haditips) {
        this.haditips = haditips;
    }

    public void setHowtoplay(String howtoplay) {
        this.howtoplay = howtoplay;
    }

    /**
     * id and currencyId are plain ints whose unset value is 0.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setInstagram(ConfigSocial instagram) {
        this.instagram = instagram;
    }

    public void setNewClarificationText(String newClarificationText) {
        this.newClarificationText = newClarificationText;
    }

    public void setNewCommercialCommunicationText(String newCommercialCommunicationText) {
        this.newCommercialCommunicationText = newCommercialCommunicationText;
    }

    public void setNewExpressConsentText(String newExpressConsentText) {
        this.newExpressConsentText = newExpressConsentText;
    }

    public void setNewTermsOfUse(String newTermsOfUse) {
        this.newTermsOfUse = newTermsOfUse;
    }

    public void setOnlineSellingAggrement(String onlineSellingAggrement) {
        this.onlineSellingAggrement = onlineSellingAggrement;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setPrivacypolicy(String privacypolicy) {
        this.privacypolicy = privacypolicy;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public void setSecondAgreementLineVersion(int secondAgreementLineVersion) {
        this.secondAgreementLineVersion = secondAgreementLineVersion;
    }

    public void setTermsofuse(String termsofuse) {
        this.termsofuse = termsofuse;
    }

    public void setThirdAgreementLineVersion(int thirdAgreementLineVersion) {
        this.thirdAgreementLineVersion = thirdAgreementLineVersion;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    /**
     * Stores the reference as given, so later edits to that ConfigSocial show through getYoutube.
     */
    public void setYoutube(ConfigSocial youtube) {
        this.youtube = youtube;
    }
}
