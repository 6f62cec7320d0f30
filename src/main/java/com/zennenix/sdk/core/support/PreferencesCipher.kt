/*
 * Encrypts and decrypts preference strings with AES in CBC mode with PKCS5 padding, and returns
 * Base64 text without line breaks. The constructor's init block creates the ciphers and gives them
 * a key from the credential key before any call can run. encrypt and decrypt then reuse the same
 * Cipher instances, because doFinal returns a cipher to its initialised state. Empty input maps to
 * empty output in both directions without using a cipher. Cipher failures are raised as
 * CipherException.
 */
package com.zennenix.sdk.core.support

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.security.GeneralSecurityException
import java.security.MessageDigest
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal class PreferencesCipher(auth: CipherCredentials<String, String>) : StringCipher {

    private lateinit var encryptCipher: Cipher
    private lateinit var decryptCipher: Cipher
    private lateinit var defaultCipher: Cipher

    override fun encrypt(value: String): String {
        return if (value.isEmpty()) {
            ""
        } else {
            val encrypted = try {
                // The text is encoded as UTF-8. Decrypt's String(raw) decodes with Kotlin's UTF-8
                // default, so the two match.
                runCipher(encryptCipher, value.toByteArray(charset("UTF-8")))
            } catch (e: UnsupportedEncodingException) {
                throw CipherException(
                    e,
                    "Error while initializing the encryption ciphers, unsupported charset. [value = $value]"
                )
            }
            Base64.encodeToString(encrypted, Base64.NO_WRAP)
        }
    }

    override fun decrypt(value: String): String {
        if (value.isEmpty()) {
            return ""
        }
        // The input must be Base64 text as produced by encrypt. android.util.Base64 throws
        // IllegalArgumentException on malformed text, before any cipher runs.
        val encrypted = Base64.decode(value, Base64.NO_WRAP)
        val raw = runCipher(decryptCipher, encrypted)

        try {
            return String(raw)
        } catch (e: UnsupportedEncodingException) {
            throw CipherException(
                e,
                "Error while initializing the decryption ciphers, unsupported charset. [value = $value]"
            )
        }
    }

    private fun initCiphers(aesKey: String) {
        // The IV is the first cipher block of a fixed string
        val iv = ByteArray(encryptCipher.blockSize)

        val ivBase = "abcdefghijklmnopqrstuvwxyz123456789"

        val ivBaseBytes = ivBase.toByteArray()
        System.arraycopy(
            ivBaseBytes,
            0,
            iv,
            0,
            encryptCipher.blockSize
        )
        val ivParamSpec = IvParameterSpec(iv)

        val sha = MessageDigest.getInstance("SHA-256")
        sha.reset()
        // SHA-256 turns a non-empty key of any length into 32 bytes, which gives an AES-256 key.
        val digestPass = sha.digest(aesKey.toByteArray(charset("UTF-8")))

        val key = SecretKeySpec(digestPass, "AES/CBC/PKCS5Padding")
        // Both ciphers share the key and the IV, so decrypt can only reverse output that encrypt
        // made with the same credential key.
        encryptCipher.init(Cipher.ENCRYPT_MODE, key, ivParamSpec)
        decryptCipher.init(Cipher.DECRYPT_MODE, key, ivParamSpec)
        defaultCipher.init(Cipher.ENCRYPT_MODE, key)
    }

    /**
     * Maps the four failure types that doFinal can throw to CipherException, with a message for
     * each cause. Other exceptions pass through unchanged.
     */
    private fun runCipher(cipher: Cipher, dataInput: ByteArray): ByteArray {
        try {
            return cipher.doFinal(dataInput)
        } catch (e: IllegalStateException) {
            throw CipherException(
                e,
                "Cipher not initialized (IllegalStateException). input -> [${String(dataInput)}]" +
                        ", cipher = $cipher"
            )
        } catch (e: IllegalArgumentException) {
            throw CipherException(
                e,
                "Null input buffer (IllegalArgumentException). input -> [${String(dataInput)}]" +
                        ", cipher = $cipher"
            )
        } catch (e: IllegalBlockSizeException) {
            throw CipherException(
                e,
                "Cipher is without padding (IllegalBlockSizeException), you are probably attempting " +
                        "to read a file that is in plain/text format. input = [${String(dataInput)}]"
            )
        } catch (e: BadPaddingException) {
            throw CipherException(
                e,
                "Cipher decryption data is with a wrong padding (BadPaddingException). " +
                        "input = [${String(dataInput)}]"
            )
        }
    }

    init {
        try {
            // An empty key throws IllegalStateException. Neither catch below wraps it, so callers
            // see it unchanged.
            if (auth.key.isEmpty()) {
                throw IllegalStateException("Encryption key length is 0 [key = ${auth.key}]")
            }
            encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            defaultCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            initCiphers(auth.key)
        } catch (generalSecurityException: GeneralSecurityException) {
            throw CipherException(
                generalSecurityException,
                "Error while initializing the preferences ciphers keys " +
                        "[file = ${auth.fileName}]"
            )
        } catch (e: UnsupportedEncodingException) {
            throw CipherException(
                e,
                "Error while initializing the preferences ciphers, unsupported charset " +
                        "[file = ${auth.fileName}]."
            )
        }
    }
}
