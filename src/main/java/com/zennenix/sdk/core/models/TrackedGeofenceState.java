/*
 * Gson reads and writes these constants by their lowercase names. The state codes are 0, 1, 2 and
 * 4, so DWELL's code 4 differs from its ordinal 3.
 */
package com.zennenix.sdk.core.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum TrackedGeofenceState {
  @SerializedName("unknown")
  UNKNOWN(0),
  @SerializedName("enter")
  ENTER(1),
  @SerializedName("exit")
  EXIT(2),
  @SerializedName("dwell")
  DWELL(4);

  public final int state;

  TrackedGeofenceState(int state) {
    this.state = state;
  }

  public final int getState() {
    return this.state;
  }
}
