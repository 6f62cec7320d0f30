package com.zennenix.sdk.core.support

import com.google.gson.Gson

/**
 * Holds the Gson the services use to read reply and error bodies of ZennenixApiClient calls.
 */
class HttpService(val gson: Gson)
