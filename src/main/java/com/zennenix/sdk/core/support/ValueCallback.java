/*
 * Receives values through onValue; overriding onReset is optional, since by default it does
 * nothing.
 */
package com.zennenix.sdk.core.support;

public abstract class ValueCallback<S> {
    public abstract void onValue(S value);
    public void onReset() {}
}
