package com.zennenix.sdk.core.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennenix.sdk.core.services.GeofenceIntentService;
import com.zennenix.sdk.core.support.LazyKt;
import com.zennenix.sdk.core.support.NullChecks;
import com.zennenix.sdk.core.support.PropertyReferenceImpl;
import com.zennenix.sdk.core.support.Reflection;

/**
 * Hands every received intent to GeofenceIntentService.Companion.handle with the same context;
 * neither argument may be null.
 */
public final class GeofenceBroadcastReceiver extends BroadcastReceiver {
  static {
    Reflection.property1(new PropertyReferenceImpl(Reflection.getOrCreateKotlinClass(GeofenceBroadcastReceiver.class), "TAG", "getTAG()Ljava/lang/String;"));
  }

  public GeofenceBroadcastReceiver() {
    LazyKt.lazy(SimpleNameSupplier.INSTANCE);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    NullChecks.checkNotNullParameter(context, "context");
    NullChecks.checkNotNullParameter(intent, "intent");
    GeofenceIntentService.Companion.handle(context, intent);
  }
}
