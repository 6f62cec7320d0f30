// Stand-in for the prinerel ad mediation SDK (prinerel.sdk), which no registry serves.
package prinerel.sdk.base;

import android.app.Activity;

/**
 * The SDK's start settings: the app id, the activity it starts from, whether the app is a
 * HUAWEI AppGallery app, and the user's consent state.
 */
public class PrineRelConfiguration {

    private final Activity activity;
    private final String appId;
    private final boolean huaweiApp;
    private final boolean personalizedAdForGDPR;
    private final boolean userChild;

    private PrineRelConfiguration(Builder builder) {
        activity = builder.activity;
        appId = builder.appId;
        huaweiApp = builder.huaweiApp;
        personalizedAdForGDPR = builder.personalizedAdForGDPR;
        userChild = builder.userChild;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isHuaweiApp() {
        return huaweiApp;
    }

    /** Whether the user agreed to personalised ads; without a recorded consent they are off. */
    public boolean showPersonalizedAdForGDPR() {
        return personalizedAdForGDPR;
    }

    public boolean isUserChild() {
        return userChild;
    }

    public static class Builder {

        private final Activity activity;
        private final String appId;
        private boolean huaweiApp;
        private boolean personalizedAdForGDPR;
        private boolean userChild;

        public Builder(Activity activity, String appId) {
            this.activity = activity;
            this.appId = appId;
        }

        public Builder setAsHuaweiApp() {
            huaweiApp = true;
            return this;
        }

        public PrineRelConfiguration build() {
            return new PrineRelConfiguration(this);
        }
    }
}
