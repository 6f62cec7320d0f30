package com.zennenix.sdk.core.support

/**
 * The feature toggles the server sends with each start, kept in the SDK's preferences under
 * "Toggles:*" keys. A toggle that was never received reads as its default.
 */
class Features(val prefs: TypedPreferences)
