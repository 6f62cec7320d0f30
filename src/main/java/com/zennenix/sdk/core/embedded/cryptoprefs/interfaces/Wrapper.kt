package com.zennenix.sdk.core.embedded.cryptoprefs.interfaces

interface Wrapper {
    /**
     * Decrypts a preference value.
     *
     * @return the decrypted value
     */
    fun decrypt(value: String): String

    /**
     * Encrypts a preference value.
     *
     * @return the encrypted value
     */
    fun encrypt(value: String): String
}
