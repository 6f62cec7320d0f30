package com.zennenix.sdk.core

/**
 * Lazy initializer for Zennenix's log tag, yielding the simple class name "Zennenix".
 */
internal object TagProvider : () -> String {
    override fun invoke() = Zennenix::class.java.simpleName
}
