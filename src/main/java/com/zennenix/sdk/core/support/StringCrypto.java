/*
 * Thin wrappers over CryptoUtils.hash and CryptoUtils.encrypt. The WithKey variants fetch key
 * bytes from a KeyProvider at call time, and the others take raw bytes, so both forms give the
 * same output for the same key bytes.
 */
package com.zennenix.sdk.core.support;

/**
 * Helper methods that transform a string with a key.
 */
public class StringCrypto {

    public static String hashStringWithKey(String text, KeyProvider keyProvider) {
        return CryptoUtils.hash(text, keyProvider.getKeyBytes());
    }

    public static String hashString(String text, byte[] keyBytes) {
        return CryptoUtils.hash(text, keyBytes);
    }

    public static String encryptStringWithKey(String text, KeyProvider keyProvider) {
        return CryptoUtils.encrypt(text, keyProvider.getKeyBytes());
    }

    public static String encryptString(String text, byte[] keyBytes) {
        return CryptoUtils.encrypt(text, keyBytes);
    }
}
