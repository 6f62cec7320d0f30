package com.zennenix.sdk.core.support;

/**
 * Receives the in-app events that BaseActivity.sendEvent hands out.
 */
public interface LifecycleListener {

    void onEvent(String event, Object... args);
}
