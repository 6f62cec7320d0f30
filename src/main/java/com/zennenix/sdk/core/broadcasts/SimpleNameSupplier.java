/*
 * Zero-argument function object whose invoke returns the simple class name of
 * GeofenceBroadcastReceiver.
 */
package com.zennenix.sdk.core.broadcasts;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SimpleNameSupplier extends Lambda implements Function0 {
  public static final SimpleNameSupplier INSTANCE = new SimpleNameSupplier();

  public SimpleNameSupplier() {
    // Arity zero matches Function0.
    super(0);
  }

  @Override
  public Object invoke() {
    return GeofenceBroadcastReceiver.class.getSimpleName();
  }
}
