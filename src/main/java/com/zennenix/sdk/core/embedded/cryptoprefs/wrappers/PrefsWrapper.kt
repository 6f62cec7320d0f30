/*
 * Implements Wrapper as a pass-through: encrypt and decrypt both return their input unchanged.
 */
package com.zennenix.sdk.core.embedded.cryptoprefs.wrappers

import com.zennenix.sdk.core.embedded.cryptoprefs.interfaces.Wrapper

class PrefsWrapper : Wrapper {
    override fun decrypt(value: String): String {
        return value
    }

    override fun encrypt(value: String): String {
        return value
    }
}
