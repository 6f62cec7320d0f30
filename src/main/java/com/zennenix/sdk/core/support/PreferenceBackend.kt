package com.zennenix.sdk.core.support

import android.content.Context
import android.content.SharedPreferences
import com.zennenix.sdk.core.embedded.cryptoprefs.interfaces.Wrapper
import com.zennenix.sdk.core.embedded.cryptoprefs.wrappers.PrefsEncrypter
import com.zennenix.sdk.core.embedded.cryptoprefs.wrappers.PrefsWrapper

/**
 * The shared preferences file behind TypedPreferences. auth is the file name and the encryption
 * key; with encryption on, keys and values are stored AES encrypted by PrefsEncrypter, otherwise
 * as plain text through PrefsWrapper. Every value is stored as its string form.
 */
internal class PreferenceBackend(
    context: Context,
    auth: Pair<String, String>,
    shouldEncrypt: Boolean
) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(auth.first, Context.MODE_PRIVATE)

    private val wrapper: Wrapper = if (shouldEncrypt) PrefsEncrypter(auth) else PrefsWrapper()

    /**
     * Returns the stored string, or the default's string form when the key was never put.
     * Synchronized with put: the wrapper's ciphers are shared, and the SDK's threads use both.
     */
    @Synchronized
    fun getString(key: String, default: Any): String {
        val stored = preferences.getString(wrapper.encrypt(key), null) ?: return default.toString()
        return wrapper.decrypt(stored)
    }

    @Synchronized
    fun put(key: String, value: Any) {
        preferences.edit().putString(wrapper.encrypt(key), wrapper.encrypt(value.toString())).apply()
    }
}
