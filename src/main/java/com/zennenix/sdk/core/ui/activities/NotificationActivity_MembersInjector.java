package com.zennenix.sdk.core.ui.activities;

import com.zennenix.sdk.core.support.CampaignService;
import com.zennenix.sdk.core.support.ContentInteractionHandler;
import com.zennenix.sdk.core.support.ViewCollectionNotifier;

/**
 * Members injector of NotificationActivity, written the way Dagger generates one.
 */
public final class NotificationActivity_MembersInjector {
  private NotificationActivity_MembersInjector() {}

  public static void injectCampaignService(NotificationActivity instance, CampaignService campaignService) {
    instance.campaignService = campaignService;
  }

  public static void injectContentInteractionHandler(NotificationActivity instance, ContentInteractionHandler contentInteractionHandler) {
    instance.contentInteractionHandler = contentInteractionHandler;
  }

  public static void injectViewCollectionNotifier(NotificationActivity instance, ViewCollectionNotifier viewCollectionNotifier) {
    instance.viewCollectionNotifier = viewCollectionNotifier;
  }
}
