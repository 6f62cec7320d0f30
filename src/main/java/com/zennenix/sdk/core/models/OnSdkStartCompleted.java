/*
 * Callback that receives an SdkStartState: failure, success or skipped.
 */
package com.zennenix.sdk.core.models;

import androidx.annotation.Keep;

@Keep
public interface OnSdkStartCompleted {
  void handle(SdkStartState state);
}
