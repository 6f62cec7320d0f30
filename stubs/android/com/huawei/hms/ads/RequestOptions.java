// Stand-in for HUAWEI Ads Kit (com.huawei.hms.ads), which no registry serves.
package com.huawei.hms.ads;

/**
 * Global ad request options: personalisation (0 personalised allowed, 1 non-personalised only)
 * and child protection tagging. Immutable; toBuilder() starts a changed copy.
 */
public class RequestOptions {

    private final Integer nonPersonalizedAd;
    private final Integer tagForChildProtection;

    RequestOptions(Integer nonPersonalizedAd, Integer tagForChildProtection) {
        this.nonPersonalizedAd = nonPersonalizedAd;
        this.tagForChildProtection = tagForChildProtection;
    }

    public Builder toBuilder() {
        return new Builder().setNonPersonalizedAd(nonPersonalizedAd).setTagForChildProtection(tagForChildProtection);
    }

    public static class Builder {

        private Integer nonPersonalizedAd;
        private Integer tagForChildProtection;

        public Builder setNonPersonalizedAd(Integer nonPersonalizedAd) {
            this.nonPersonalizedAd = nonPersonalizedAd;
            return this;
        }

        public Builder setTagForChildProtection(Integer tagForChildProtection) {
            this.tagForChildProtection = tagForChildProtection;
            return this;
        }

        public RequestOptions build() {
            return new RequestOptions(nonPersonalizedAd, tagForChildProtection);
        }
    }
}
