// Stand-in for HUAWEI Ads Kit (com.huawei.hms.ads), which no registry serves.
package com.huawei.hms.ads;

/**
 * The parameters of one ad request. The app sends requests without parameters.
 */
public class AdParam {

    /** Error code reported through the listeners: the request was served, but no ad is available. */
    public static final int NO_AD = 3;

    private AdParam() {
    }

    public static class Builder {

        public AdParam build() {
            return new AdParam();
        }
    }
}
