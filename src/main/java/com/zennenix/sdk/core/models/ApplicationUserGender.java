/*
 * Two gender values with fixed integer codes: FEMALE 0, MALE 1.
 */
package com.zennenix.sdk.core.models;

import androidx.annotation.Keep;

@Keep
public enum ApplicationUserGender {
  FEMALE(0),
  MALE(1);

  public final int state;

  ApplicationUserGender(int state) {
    this.state = state;
  }

  public final int getState() {
    return this.state;
  }
}
