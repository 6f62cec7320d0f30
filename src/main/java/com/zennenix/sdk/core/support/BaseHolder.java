/*
 * Empty abstract base type; it declares no members of its own.
 */
package com.zennenix.sdk.core.support;

public abstract class BaseHolder {
}
