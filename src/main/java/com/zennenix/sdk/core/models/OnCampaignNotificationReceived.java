/*
 * Callback returning, per notification type, whether a campaign notification displays.
 */
package com.zennenix.sdk.core.models;

import androidx.annotation.Keep;

@Keep
public interface OnCampaignNotificationReceived {
  boolean shouldDisplay(String notificationType);
}
