package com.zennenix.sdk.core.embedded.cryptoprefs.exceptions

/**
 * Thrown by PrefsEncrypter when a preference value cannot be encrypted or decrypted; cause is the
 * cipher or charset failure behind it.
 */
class CryptoPreferencesException(cause: Throwable, message: String) : RuntimeException(message, cause)
