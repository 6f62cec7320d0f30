/*
 * Holds the test-mode and ads flags for configure, plus a nested Builder whose build copies both
 * current values into a new instance. Test mode is fixed at construction, while adsEnabled can
 * still be changed through setAdsEnabled.
 */
package com.zennenix.sdk.core.models;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class SdkConfiguration {
  public final boolean testMode;
  public boolean adsEnabled;

  public final boolean getTestMode() {
    return this.testMode;
  }

  public final boolean getAdsEnabled() {
    return this.adsEnabled;
  }

  public final void setAdsEnabled(boolean adsEnabled) {
    this.adsEnabled = adsEnabled;
  }

  public SdkConfiguration(boolean testMode, boolean adsEnabled) {
    this.testMode = testMode;
    this.adsEnabled = adsEnabled;
  }

  /**
   * The marker argument is ignored; build calls this form with null.
   */
  public SdkConfiguration(boolean testMode, boolean adsEnabled, DefaultConstructorMarker marker) {
    this(testMode, adsEnabled);
  }

  public static final class Builder {
    public boolean testMode;
    /**
     * Ads default to on and test mode to off, so new Builder().build() yields testMode false and
     * adsEnabled true.
     */
    public boolean adsEnabled = true;

    public final boolean getTestMode() {
      return this.testMode;
    }

    public final void setTestMode(boolean testMode) {
      this.testMode = testMode;
    }

    public final boolean getAdsEnabled() {
      return this.adsEnabled;
    }

    public final void setAdsEnabled(boolean adsEnabled) {
      this.adsEnabled = adsEnabled;
    }

    public final Builder testMode(boolean testMode) {
      this.testMode = testMode;
      return this;
    }

    public final Builder adsEnabled(boolean adsEnabled) {
      this.adsEnabled = adsEnabled;
      return this;
    }

    /**
     * Both flags are primitives, so later Builder changes never reach configurations already
     * built.
     */
    public final SdkConfiguration build() {
      return new SdkConfiguration(this.testMode, this.adsEnabled, (DefaultConstructorMarker)null);
    }
  }
}
