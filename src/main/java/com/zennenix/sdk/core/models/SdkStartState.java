/*
 * Three start outcomes with fixed codes: FAILURE 0, SUCCESS 1, SKIPPED 2.
 */
package com.zennenix.sdk.core.models;

import androidx.annotation.Keep;

@Keep
public enum SdkStartState {
  FAILURE(0),
  SUCCESS(1),
  SKIPPED(2);

  public final int state;

  SdkStartState(int state) {
    this.state = state;
  }

  public final int getState() {
    return this.state;
  }
}
