package com.zennenix.sdk.core.support;

import com.zennenix.sdk.core.services.GeofenceIntentService;
import com.zennenix.sdk.core.services.LocationService;
import com.zennenix.sdk.core.ui.activities.NotificationActivity;

/**
 * Fills the @Inject fields of the SDK objects that Android or the SDK itself creates.
 */
public interface ZennenixComponent {
  void inject(LocationService service);

  void inject(GeofenceIntentService service);

  void inject(NotificationActivity activity);
}
