package com.zennenix.sdk.core.support

import android.content.Context
import android.util.Log
import com.zennenix.sdk.core.Zennenix
import com.zennenix.sdk.core.clients.ZennenixApiClient
import com.zennenix.sdk.core.clients.requests.StartRequest
import com.zennenix.sdk.core.clients.responses.ErrorResponse
import com.zennenix.sdk.core.clients.responses.SdkConfiguration
import com.zennenix.sdk.core.clients.responses.StartResponse
import com.zennenix.sdk.core.models.ApplicationUser
import com.zennenix.sdk.core.models.OnSdkStartCompleted
import com.zennenix.sdk.core.models.SdkStartState
import com.zennenix.sdk.core.services.LocationService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import com.zennenix.sdk.core.clients.requests.ApplicationUser as RequestApplicationUser

/**
 * Starts a session with the campaign backend: sends the application, device, location and user,
 * then applies what comes back - the token for later calls, the server's toggles, a campaign,
 * the nearby geofences, Wi-Fi updates and the time of the next start.
 */
internal class SdkStarter(
    private val zennenixApiClient: ZennenixApiClient,
    private val context: Context,
    private val prefs: TypedPreferences,
    private val features: Features,
    private val httpService: HttpService,
    private val stateDiscoveryService: StateDiscoveryService,
    private val locationService: LocationService,
    private val campaignContentService: CampaignContentService,
    private val geofenceService: GeofenceService,
    private val wifiService: WifiService
) {

    private val tag by lazy { SdkStarter::class.java.simpleName }

    private val starting = AtomicBoolean(false)

    /** Counts the stops: a start that a stop overtakes applies nothing. */
    private val stops = AtomicInteger()

    private var reInitJob: Job? = null

    /**
     * Runs in the background and reports the outcome to completed: SKIPPED while another start is
     * still running or when stop() comes before the answer, otherwise SUCCESS or FAILURE. trigger
     * tells the server why it starts.
     */
    fun start(
        secretKey: String,
        applicationUser: ApplicationUser?,
        trigger: String,
        completed: OnSdkStartCompleted? = null
    ) {
        if (!starting.compareAndSet(false, true)) {
            completed?.handle(SdkStartState.SKIPPED)
            return
        }
        val stopsBefore = stops.get()
        GlobalScope.launch(Dispatchers.IO) {
            val state = try {
                startSession(secretKey, applicationUser, trigger, stopsBefore)
            } catch (e: Exception) {
                Log.e(tag, "Error starting: ${e.message}")
                SdkStartState.FAILURE
            } finally {
                starting.set(false)
            }
            completed?.handle(state)
        }
    }

    fun stop() {
        synchronized(this) {
            stops.incrementAndGet()
            reInitJob?.cancel()
            reInitJob = null
            wifiService.stop()
            Zennenix.isStarted = false
        }
    }

    private suspend fun startSession(
        secretKey: String,
        applicationUser: ApplicationUser?,
        trigger: String,
        stopsBefore: Int
    ): SdkStartState {
        val request = StartRequest(
            stateDiscoveryService.application(secretKey),
            stateDiscoveryService.device(),
            locationService.getLastKnownLocation(),
            locationService.isLocationEnabled,
            if (features.prefs["Toggles:bundle_list", false]) installedApplications() else null,
            applicationUser?.let { toRequestUser(it) },
            trigger,
            System.currentTimeMillis() / 1000.0
        )

        val response = zennenixApiClient.start(secretKey, request)
        if (!response.isSuccessful) {
            val error = httpService.gson.fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
            Log.w(tag, "Start failed [Code=${error?.errorCode ?: response.code()}] - ${error?.errorDetail ?: response.message()}")
            return SdkStartState.FAILURE
        }

        val startResponse = httpService.gson.fromJson(response.body(), StartResponse::class.java)
            ?: return SdkStartState.FAILURE

        synchronized(this) {
            if (stops.get() != stopsBefore) {
                return SdkStartState.SKIPPED
            }
            stateDiscoveryService.saveTag(startResponse.token)
            applyConfiguration(startResponse.payload)
            Zennenix.isStarted = true

            startResponse.campaignContent?.let { campaignContentService.update(it) }
            geofenceService.updateGeofences(startResponse.nearbyGeofences)

            if (startResponse.payload.wifiUpdatesEnabled) {
                wifiService.start(startResponse.payload.wifiUpdatePeriodInSeconds)
            } else {
                wifiService.stop()
            }

            scheduleReInit(secretKey, applicationUser, startResponse.payload.reInitDurationAsSeconds)
        }
        return SdkStartState.SUCCESS
    }

    private fun applyConfiguration(configuration: SdkConfiguration) {
        prefs.put("LocationService:horizontal_accuracy", configuration.horizontalAccuracy)
        prefs.put("LocationService:freshness", configuration.locationFreshness)
        features.prefs.put("Toggles:bundle_list", configuration.bundleListEnabled)
        features.prefs.put("Toggles:render_local_notifications", configuration.localNotificationRenderingEnabled)
        features.prefs.put("Toggles:monitor_geofences", configuration.geofenceEnabled)
        features.prefs.put("Toggles:wifi_updates", configuration.wifiUpdatesEnabled)
    }

    /**
     * The session is started again after the server's re-init duration; none when it is 0.
     */
    private fun scheduleReInit(secretKey: String, applicationUser: ApplicationUser?, seconds: Double) {
        reInitJob?.cancel()
        reInitJob = null
        if (seconds <= 0) {
            return
        }
        reInitJob = GlobalScope.launch {
            delay((seconds * 1000).toLong())
            start(secretKey, applicationUser, "ReInit")
        }
    }

    private fun installedApplications(): Map<String, String> =
        context.packageManager.getInstalledPackages(0).associate { it.packageName to (it.versionName ?: "") }

    /**
     * E-mail and phone number leave the device only as SHA-256 hashes.
     */
    private fun toRequestUser(user: ApplicationUser) = RequestApplicationUser(
        user.userId,
        user.gender?.state,
        user.yearOfBirth,
        user.email?.let { sha256(it) },
        user.phoneNumber?.let { sha256(it) },
        user.other
    )

    private fun sha256(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
