/*
 * Broadcast receiver that does no geofence work itself. Each received intent is checked for null
 * and then passed, unchanged and together with its context, to
 * GeofenceIntentService.Companion.handle.
 */
package com.zennenix.sdk.core.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennenix.sdk.core.services.GeofenceIntentService;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class GeofenceBroadcastReceiver extends BroadcastReceiver {
  static {
    Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GeofenceBroadcastReceiver.class), "TAG", "getTAG()Ljava/lang/String;"));
  }

  public GeofenceBroadcastReceiver() {
    LazyKt.lazy(SimpleNameSupplier.INSTANCE);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(intent, "intent");
    GeofenceIntentService.Companion.handle(context, intent);
  }
}
