/*
 * Encrypts and decrypts preference strings with AES in CBC mode with PKCS5 padding, keeping
 * ciphertext as Base64 text. The constructor reads the password from the second part of the pair
 * and uses the first part only in error messages. It derives one key and one IV and sets up the
 * ciphers once, so encrypt and decrypt reuse the same Cipher objects on every call. Both methods
 * go through doCipher, which turns cipher failures into CryptoPreferencesException.
 */
package com.zennenix.sdk.core.embedded.cryptoprefs.wrappers

import android.util.Base64

import com.zennenix.sdk.core.embedded.cryptoprefs.exceptions.CryptoPreferencesException
import com.zennenix.sdk.core.embedded.cryptoprefs.interfaces.Wrapper

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@Suppress("TooGenericExceptionCaught")
class PrefsEncrypter(auth: Pair<String, String>) : Wrapper {

    private lateinit var encryptCipher: Cipher
    private lateinit var decryptCipher: Cipher
    private lateinit var keyCipher: Cipher

    init {
        try {
            // An empty password throws IllegalStateException, which neither catch clause below
            // wraps, so callers get it unchanged.
            if (auth.second.isEmpty()) {
                throw IllegalStateException(
                    "Encryption key length is 0 [key = ${auth.second}]"
                )
            }
            // The ciphers must exist before initCiphers runs, because createIv reads
            // encryptCipher.blockSize and an unassigned lateinit field would throw.
            encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            keyCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            initCiphers(auth.second)
        } catch (e: GeneralSecurityException) {
            throw CryptoPreferencesException(
                e, "Error while initializing the preferences ciphers keys [file = ${auth.first}]"
            )
        } catch (e: UnsupportedEncodingException) {
            throw CryptoPreferencesException(
                e,
                "Error while initializing the preferences ciphers, unsupported charset [file = ${auth.first}]."
            )
        }
    }

    private fun initCiphers(secretKey: String) {
        // Encrypt and decrypt share this key and IV, which is what lets decrypt reverse encrypt;
        // doFinal returns a cipher to its initialized state, so equal plaintexts always give equal
        // Base64 output.
        val ivSpec = createIv()
        val key = deriveKey(secretKey)

        encryptCipher.init(Cipher.ENCRYPT_MODE, key, ivSpec)
        decryptCipher.init(Cipher.DECRYPT_MODE, key, ivSpec)
        keyCipher.init(Cipher.ENCRYPT_MODE, key)
    }

    @Throws(NoSuchAlgorithmException::class)
    private fun deriveKey(password: String): SecretKeySpec {
        // SHA-256 always yields 32 bytes, so any non-empty password becomes a 256-bit AES key.
        val key = MessageDigest.getInstance("SHA-256")
        key.reset()
        val keyBytes = key.digest(password.toByteArray(charset = Charset.forName("UTF-8")))
        return SecretKeySpec(keyBytes, "AES/CBC/PKCS5Padding")
    }

    private fun createIv(): IvParameterSpec {
        // The IV is the first blockSize bytes of a fixed constant, 16 for AES, so the constant
        // must be at least that long or arraycopy throws.
        val iv = ByteArray(encryptCipher.blockSize)
        System.arraycopy("abcdefghijklmnopqrstuvwxyz123456789".toByteArray(charset = Charsets.UTF_8),
            0, iv, 0, encryptCipher.blockSize)
        return IvParameterSpec(iv)
    }

    override fun encrypt(value: String): String {
        // Empty input returns an empty result in both directions, so an empty value round-trips
        // without touching the cipher.
        if (value.isEmpty()) {
            return ""
        }
        return try {
            // NO_WRAP gives a single line with no newline, and decrypt decodes with the same flag.
            Base64.encodeToString(
                doCipher(
                    encryptCipher,
                    value.toByteArray(charset = Charset.forName("UTF-8"))
                ), Base64.NO_WRAP
            )
        } catch (e: UnsupportedEncodingException) {
            throw CryptoPreferencesException(
                e,
                "Error while initializing the encryption ciphers, unsupported charset. [value = $value]"
            )
        }
    }

    override fun decrypt(value: String): String {
        if (value.isEmpty()) {
            return ""
        }
        // Malformed Base64 throws here, outside doCipher, so that error is not wrapped in
        // CryptoPreferencesException.
        val base64Str = Base64.decode(value, Base64.NO_WRAP)
        val cipherString = doCipher(decryptCipher, base64Str)
        return try {
            String(cipherString, Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            throw CryptoPreferencesException(
                e, "Error while initializing the decryption ciphers, unsupported charset. [value = $value]"
            )
        }
    }

    /**
     * Runs doFinal and maps each failure type to CryptoPreferencesException with the input read as
     * UTF-8; on decrypt, IllegalBlockSizeException means the length is not a block multiple and
     * BadPaddingException usually means a wrong key or corrupted data.
     */
    private fun doCipher(cypher: Cipher, input: ByteArray): ByteArray {
        return try {
            cypher.doFinal(input)
        } catch (e: IllegalStateException) {
            val errorMessage = "Cipher not initialized (IllegalStateException). " +
                    "input -> [${String(input, Charsets.UTF_8)}], cipher = $cypher"
            throw CryptoPreferencesException(e, errorMessage)
        } catch (e: IllegalArgumentException) {
            val errorMessage = "Null input buffer (IllegalArgumentException). " +
                    "input -> [${String(input, Charsets.UTF_8)}], cipher = $cypher"
            throw CryptoPreferencesException(e, errorMessage)
        } catch (e: IllegalBlockSizeException) {
            val errorMessage = "Cipher is without padding (IllegalBlockSizeException)," +
                    " you are probably attempting to read a file that is in plain/text format. " +
                    "input = [${String(input, Charsets.UTF_8)}]"
            throw CryptoPreferencesException(e, errorMessage)
        } catch (e: BadPaddingException) {
            val errorMessage = "Cipher decryption data is with a wrong padding (BadPaddingException). " +
                    "input = [${String(input, Charsets.UTF_8)}]"
            throw CryptoPreferencesException(e, errorMessage)
        }
    }
}
