/*
 * Stores values through PreferenceBackend and reads them back as strings parsed into the type of
 * the default passed to get.
 */
package com.zennenix.sdk.core.support

import android.content.Context

/**
 * Helper class to handle the shared preferences in a type safe manner.
 */
class TypedPreferences (
    context: Context,
    fileName: String,
    key: String,
    fangEncryption: Boolean) {

    private val store = PreferenceBackend(
        context,
        fileName to key,
        fangEncryption
    )

    /**
     * The runtime class of default picks the parser. For example, get("count", 0) parses
     * store.getString with toInt, so stored non-numeric text throws NumberFormatException. Boolean
     * parsing returns false for anything except a case-insensitive "true", and unsupported types
     * throw IllegalStateException.
     */
    operator fun <T: Any> get(key: String, default: T) = when (default::class) {
        String::class -> store.getString(key, default)
        Boolean::class -> store.getString(key, default).toBoolean()
        Int::class -> store.getString(key, default).toInt()
        Float::class -> store.getString(key, default).toFloat()
        Long::class -> store.getString(key, default).toLong()
        Double::class -> store.getString(key, default).toDouble()
        Short::class -> store.getString(key, default).toShort()
        Byte::class -> store.getString(key, default).toByte()
        else -> throw IllegalStateException("Cannot cast value found in key {[$key] -> [${store.getString(key, default)}]} to [" +
                "${default.javaClass.simpleName}]. Create your own extension function to parse it properly")
    } as T

    fun put(key: String, value: Any) = store.put(key, value)
}
