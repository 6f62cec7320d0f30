package com.zennenix.sdk.core.support

import android.content.Context
import android.net.wifi.WifiManager
import android.util.Log
import com.zennenix.sdk.core.clients.ZennenixApiClient
import com.zennenix.sdk.core.clients.requests.Wifi
import com.zennenix.sdk.core.clients.requests.WifiUpdateRequest
import com.zennenix.sdk.core.clients.responses.WifiUpdateResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * While started, sends the visible Wi-Fi access points every period; the reply's campaign content
 * and nearby geofences are handed on like those of a start.
 */
internal class WifiService(
    private val zennenixApiClient: ZennenixApiClient,
    private val context: Context,
    private val prefs: TypedPreferences,
    private val features: Features,
    private val httpService: HttpService,
    private val stateDiscoveryService: StateDiscoveryService,
    private val campaignContentService: CampaignContentService,
    private val geofenceService: GeofenceService
) {

    private val tag by lazy { WifiService::class.java.simpleName }

    private var job: Job? = null

    /**
     * Replaces any running schedule; the first update goes out at once.
     */
    fun start(periodInSeconds: Int) {
        stop()
        if (periodInSeconds <= 0) {
            return
        }
        job = GlobalScope.launch(Dispatchers.IO) {
            while (isActive && features.prefs["Toggles:wifi_updates", false]) {
                sendUpdate()
                delay(periodInSeconds * 1000L)
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    private suspend fun sendUpdate() {
        try {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // Scan results need the location permission; without it none are sent
            val accessPoints = try {
                wifiManager.scanResults.map { Wifi(it.SSID ?: "", it.BSSID ?: "", it.level) }
            } catch (e: SecurityException) {
                emptyList()
            }
            val request = WifiUpdateRequest(accessPoints, wifiManager.isWifiEnabled, stateDiscoveryService.currentState())

            val response = zennenixApiClient.sendWifiUpdate(stateDiscoveryService.currentTag(), request)
            if (!response.isSuccessful) {
                Log.w(tag, "Wi-Fi update failed [Code=${response.code()}] - ${response.message()}")
                return
            }

            val update = httpService.gson.fromJson(response.body(), WifiUpdateResponse::class.java) ?: return
            update.campaignContent?.let { campaignContentService.update(it) }
            geofenceService.updateGeofences(update.nearbyGeofences)
        } catch (e: Exception) {
            Log.w(tag, "Error sending the Wi-Fi update: ${e.message}")
        }
    }
}
