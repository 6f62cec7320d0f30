package com.zennenix.sdk.core.support;

import com.zennenix.sdk.core.ui.activities.ViewCollectionActivity;

/**
 * Members injector of ViewCollectionActivity, written the way Dagger generates one.
 */
public final class ViewCollectionInjector {
  private ViewCollectionInjector() {}

  public static void inject(ViewCollectionActivity instance, ViewCollectionNotifier viewCollectionContentService) {
    instance.viewCollectionContentService = viewCollectionContentService;
  }
}
