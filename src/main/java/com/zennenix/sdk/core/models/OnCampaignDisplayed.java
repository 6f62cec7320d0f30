/*
 * Callback receiving a displayed campaign's type, title and subtitle strings.
 */
package com.zennenix.sdk.core.models;

import androidx.annotation.Keep;

@Keep
public interface OnCampaignDisplayed {
  void handle(String type, String title, String subtitle);
}
