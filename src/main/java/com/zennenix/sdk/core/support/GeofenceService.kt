/*
 * Keeps a map of geofences by id, each with its last transition state, stores it as JSON in
 * preferences, registers the geofences with the Play services geofencing client and reports state
 * changes to the backend. handleTransition takes geofencing events, updates the stored states and
 * passes the changed ids to sendTransition, which posts them from a coroutine with retries. A
 * successful response sends campaign content onward and passes the nearby geofence list to
 * updateGeofences, which rebuilds the map, trims it and, when monitoring is on, registers the
 * geofences again. handleTransition and updateGeofences are synchronized on the service, and the
 * task listeners lock the same monitor before they touch the map.
 */
package com.zennenix.sdk.core.support

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.zennenix.sdk.core.broadcasts.GeofenceBroadcastReceiver
import com.zennenix.sdk.core.clients.ZennenixApiClient
import com.zennenix.sdk.core.clients.requests.GeofenceTransitionRequest
import com.zennenix.sdk.core.clients.requests.Location
import com.zennenix.sdk.core.clients.responses.ErrorResponse
import com.zennenix.sdk.core.clients.responses.GeofenceEntry
import com.zennenix.sdk.core.clients.responses.GeofenceResponse
import com.zennenix.sdk.core.models.TrackedGeofence
import com.zennenix.sdk.core.models.TrackedGeofenceState
import com.zennenix.sdk.core.services.LocationService
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class GeofenceService(
    private val zennenixApiClient: ZennenixApiClient,
    private val context: Context,
    private val gson: Gson,
    private val prefs: TypedPreferences,
    private val features: Features,
    httpService: HttpService,
    stateDiscoveryService: StateDiscoveryService,
    locationService: LocationService,
    campaignContentService: CampaignContentService
) {

    private val tag by lazy { GeofenceService::class.java.simpleName }

    private val geofencingClient: GeofencingClient = LocationServices.getGeofencingClient(context)
    /**
     * Built once by getPendingIntent and then reused, so that adding geofences and
     * removeAllGeofences both use the same broadcast.
     */
    private var pendingIntent: PendingIntent? = null

    /**
     * In-memory copy that updateGeofences replaces from preferences on each call; handleTransition
     * works on its own fresh copy instead.
     */
    private var trackedGeofences: MutableMap<String, TrackedGeofence> = mutableMapOf()

    private val httpService: HttpService
    private val stateDiscoveryService: StateDiscoveryService
    private val locationService: LocationService
    private val campaignContentService: CampaignContentService

    init {
        this.httpService = httpService
        this.stateDiscoveryService = stateDiscoveryService
        this.locationService = locationService
        this.campaignContentService = campaignContentService
    }

    /**
     * Uses request code 0 with FLAG_UPDATE_CURRENT. FLAG_MUTABLE is needed because the geofencing
     * service fills the intent with the event extras before the receiver gets it.
     */
    private fun getPendingIntent(): PendingIntent {
        if (this.pendingIntent != null) {
            return this.pendingIntent!!
        }

        val intent = Intent(this.context, GeofenceBroadcastReceiver::class.java)

        this.pendingIntent =
            PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)

        return this.pendingIntent!!
    }

    /**
     * The TypeToken subclass keeps the generic map type at runtime so that Gson can rebuild the
     * map values as TrackedGeofence.
     */
    private class TrackedGeofenceMapType : TypeToken<Map<String, TrackedGeofence?>?>() {}

    /**
     * The default "{}" gives an empty map on first use, before anything has been saved.
     */
    private fun loadTrackedGeofences(): MutableMap<String, TrackedGeofence> {
        return this.gson.fromJson(
            this.prefs.get("GeofenceService:tracked_geofences", "{}"),
            TrackedGeofenceMapType().type
        )
    }

    private fun saveTrackedGeofences(geofenceList: Map<String, TrackedGeofence?>?) {
        this.prefs.put("GeofenceService:tracked_geofences", this.gson.toJson(geofenceList))
    }

    @Synchronized
    fun handleTransition(geofencingEvent: GeofencingEvent) {
        val geofenceTransition: Int = geofencingEvent.geofenceTransition

        // Every other transition code returns here without reading or writing stored state.
        if (!listOf(
                Geofence.GEOFENCE_TRANSITION_ENTER,
                Geofence.GEOFENCE_TRANSITION_DWELL,
                Geofence.GEOFENCE_TRANSITION_EXIT
            ).contains(geofenceTransition)
        ) {
            return
        }

        try {
            // Matches the OS code against each TrackedGeofenceState's state value; first throws if
            // none matches, and the catch below takes that.
            val trigger = TrackedGeofenceState.values().first { it.state == geofenceTransition }

            var triggeredGeofences: MutableList<String> = mutableListOf()

            if (geofencingEvent.triggeringGeofences != null) {
                val geofences = mutableMapOf<String, TrackedGeofence>()
                geofences.putAll(loadTrackedGeofences())

                // A tracked id counts as unchanged when its stored state already equals the
                // trigger. For an untracked id the let gives null, and the elvis then yields true.
                // For example, stored UNKNOWN with trigger ENTER is reported, while a second ENTER
                // is skipped.
                geofencingEvent.triggeringGeofences!!.forEach {
                    // Only tracked geofences whose state changes are reported
                    val unchanged = geofences[it.requestId]?.let { tracked -> tracked.state == trigger }
                        ?: !geofences.containsKey(it.requestId)

                    if (!unchanged) {
                        triggeredGeofences.add(it.requestId)

                        // DWELL is reported but never stored, so the state stays ENTER. Every
                        // later DWELL is therefore reported again, and the next EXIT is compared
                        // against ENTER.
                        if (geofenceTransition != Geofence.GEOFENCE_TRANSITION_DWELL) {
                            if (geofences.containsKey(it.requestId)) {
                                geofences[it.requestId] =
                                    TrackedGeofence(trigger, geofences[it.requestId]!!.geofence)
                            }
                        }
                    }
                }

                // Written back even when no state changed.
                saveTrackedGeofences(geofences)
            }

            if (triggeredGeofences.isNotEmpty()) {
                // A null triggering location throws here, so the whole transition is dropped by
                // the catch.
                val location =
                    this.locationService.toRequestLocation(geofencingEvent.triggeringLocation!!)

                // Network work leaves this thread, so the lock on the service is released before
                // the request runs.
                this.sendTransition(triggeredGeofences, trigger, location)
            }
        } catch (e: Exception) {
            // A transition that fails here is dropped
            Log.w(this.tag, "Error handling the geofence transition event: ${e.message}")
        }
    }

    private fun sendTransition(
        trigger: MutableList<String>,
        state: TrackedGeofenceState,
        location: Location
    ) {
        // GlobalScope is not tied to any lifecycle, so the coroutine keeps running after the
        // caller returns.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // The state and tag are read at send time, not at the time of the event.
                    val currentState = stateDiscoveryService.currentState()
                    val stateId = stateDiscoveryService.currentTag()

                    val requestData =
                        GeofenceTransitionRequest(trigger, state, location, currentState)

                    retryTransitionRequest(stateId, requestData)
                } catch (exception: Exception) {
                    Log.d(
                        this@GeofenceService.tag,
                        "Error notifying about the geofence transition: ${exception.message}"
                    )
                }
            }
        }
    }

    private suspend fun retryTransitionRequest(
        stateId: String,
        requestData: GeofenceTransitionRequest
    ) {
        withContext<Unit>(Dispatchers.IO) {
            // Any failure, also while handling the response, ends in the error log below
            try {
                var attempts = 1

                var retryDelay: Long

                var geofenceResponse: GeofenceResponse? = null

                // Each failure that is not a 4xx waits 1000 ms times the attempt number before the
                // next try. The waits are 1 s, 2 s, then 3 s, and the loop breaks after the third
                // wait, so at most three requests are sent.
                while (true) {
                    val response = this@GeofenceService.zennenixApiClient
                        .sendTransition(stateId, requestData)

                    if (response.isSuccessful) {
                        // A null body parses to null, and that leaves geofenceResponse null, so
                        // the code ends in the error log.
                        geofenceResponse = this@GeofenceService.httpService.gson
                            .fromJson(response.body()?.asJsonObject, GeofenceResponse::class.java)
                        break
                    }

                    val errorCode: String
                    val errorMessage: String

                    // With no error body, or one that parses to null, the HTTP status code and
                    // message are used instead.
                    val errorBody = response.errorBody()?.string()
                    val errorResponse = this@GeofenceService.httpService.gson
                        .fromJson(errorBody, ErrorResponse::class.java)

                    if (errorResponse != null) {
                        errorCode = errorResponse.errorCode.toString()
                        errorMessage = errorResponse.errorDetail
                    } else {
                        errorCode = response.code().toString()
                        errorMessage = response.message()
                    }

                    Log.w(
                        this@GeofenceService.tag,
                        "Retrying... [Code=$errorCode] - $errorMessage"
                    )

                    // Client errors stop at once, with no delay and no retry.
                    if (response.code() in 400..499) {
                        break
                    }

                    retryDelay = 1000L * attempts

                    delay(retryDelay)

                    if (attempts == 3) {
                        break
                    }

                    attempts++
                }

                // Null here means the attempts ran out or a 4xx stopped the loop.
                val result = geofenceResponse

                if (result != null) {
                    result.campaignContent?.apply {
                        this@GeofenceService.campaignContentService.update(this)
                    }

                    // Called from the IO thread; the @Synchronized on updateGeofences serializes
                    // it against handleTransition.
                    updateGeofences(result.nearbyGeofences)
                    // Returning here skips the error log that follows the try.
                    return@withContext
                }
            } catch (exception: Exception) {
                // Reported by the error log below
            }

            Log.e(
                this@GeofenceService.tag,
                "Error handling the geofence transition"
            )
        }
    }


    @Synchronized
    fun updateGeofences(nearbyGeofences: List<GeofenceEntry>?) {
        val geofenceMonitoring = this@GeofenceService.features.prefs
            .get<Boolean>("Toggles:monitor_geofences", false)

        // With the toggle off or unset, every geofence registered through the pending intent is
        // removed, whatever the incoming list holds.
        if (geofenceMonitoring != true) {
            removeAllGeofences()
            return
        }

        // A null list leaves the current registrations and the stored map as they are.
        if (nearbyGeofences == null) {
            return
        }

        this@GeofenceService.trackedGeofences = loadTrackedGeofences()

        val toRemove = mutableListOf<String>()
        // Past 50 entries, every entry not in ENTER is queued for removal. With 60 tracked and 5
        // in ENTER, 55 are queued. They stay in the map, and are saved with it below, until
        // RemoveSuccessListener drops them.
        if (this@GeofenceService.trackedGeofences.size > 50) {
            toRemove += this@GeofenceService.trackedGeofences
                .filter { it.value.state != TrackedGeofenceState.ENTER }
                .map { it.key }

            if (toRemove.isNotEmpty()) {
                this@GeofenceService.geofencingClient.removeGeofences(toRemove)
                    ?.addOnSuccessListener(RemoveSuccessListener(this, toRemove))
                    ?.addOnFailureListener(RemoveFailureListener(this, toRemove))
            }
        }

        nearbyGeofences.forEach { geofence ->
            val trackedGeofence = this@GeofenceService.trackedGeofences[geofence.id]

            // Entries in ENTER keep their state and their old geofence data. New and other tracked
            // ids are reset to UNKNOWN with the fresh data. An id in toRemove is still filtered
            // out of the registration below, even when it was refreshed here.
            if (trackedGeofence?.state != TrackedGeofenceState.ENTER) {
                this@GeofenceService.trackedGeofences[geofence.id] =
                    TrackedGeofence(TrackedGeofenceState.UNKNOWN, geofence)
            }
        }

        // Saved before the permission check, so the map is persisted even when nothing is
        // registered.
        saveTrackedGeofences(this@GeofenceService.trackedGeofences)

        if (ContextCompat.checkSelfPermission(
                this@GeofenceService.context,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // Registers every tracked geofence not queued for removal, including ones no longer in
        // nearbyGeofences.
        val geofences = this@GeofenceService.trackedGeofences.filterKeys { it !in toRemove }.map {
            it.value.geofence
        }.map {
            // Each geofence watches all three transitions; DWELL fires only after the loitering
            // delay has passed inside the region.
            Geofence.Builder()
                .setRequestId(it.id)
                .setCircularRegion(it.latitude, it.longitude, it.radius.toFloat())
                .setExpirationDuration(it.expirationDuration)
                .setTransitionTypes(
                    Geofence.GEOFENCE_TRANSITION_ENTER or
                            Geofence.GEOFENCE_TRANSITION_DWELL or
                            Geofence.GEOFENCE_TRANSITION_EXIT
                )
                .setLoiteringDelay(it.loiteringDelay)
                .build()
        }

        if (geofences.isNotEmpty()) {
            val geofencingRequest =
                GeofencingRequest.Builder().apply {
                    // A device that is already inside a region gets an ENTER right after
                    // registration.
                    setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                    addGeofences(geofences)
                }.build()

            // Adding a geofence whose request id is already registered replaces the old one.
            val result = this@GeofenceService.geofencingClient
                .addGeofences(geofencingRequest, this.getPendingIntent())

            result?.addOnSuccessListener(AddSuccessListener)
                ?.addOnFailureListener(AddFailureListener(this))
        }
    }

    /**
     * Removes by pending intent, so every geofence this service registered is covered. The map is
     * cleared only on success, under the service lock, because the callback runs apart from the
     * synchronized callers.
     */
    private fun removeAllGeofences() {
        this@GeofenceService.geofencingClient.removeGeofences(getPendingIntent())
            ?.addOnSuccessListener {
                synchronized(this@GeofenceService) {
                    this.trackedGeofences.clear()
                    this.saveTrackedGeofences(trackedGeofences)
                }
            }
            ?.addOnFailureListener {
                // Removal failures are ignored
            }
    }

    /**
     * Once the client has dropped them, the unregistered geofences leave the tracked map too.
     */
    private class RemoveSuccessListener(
        private val service: GeofenceService,
        private val removed: List<String>
    ) : OnSuccessListener<Void> {
        /**
         * Takes the same lock as the synchronized methods, because this runs on the task's
         * callback thread.
         */
        override fun onSuccess(result: Void?) {
            synchronized(service) {
                removed.forEach { service.trackedGeofences.remove(it) }
                service.saveTrackedGeofences(service.trackedGeofences)
            }
        }
    }

    private class RemoveFailureListener(
        private val service: GeofenceService,
        private val removed: List<String>
    ) : OnFailureListener {
        /**
         * Logs the failure only; the ids stay in the map, so a later updateGeofences call over 50
         * entries queues them again.
         */
        override fun onFailure(exception: Exception) {
            Log.w(service.tag, "Error removing the geofences $removed: ${exception.message}")
        }
    }

    private object AddSuccessListener : OnSuccessListener<Void> {
        override fun onSuccess(result: Void?) {
            Log.d(GeofenceService::class.java.simpleName, "Geofences registered")
        }
    }

    private class AddFailureListener(private val service: GeofenceService) : OnFailureListener {
        /**
         * Logs the failure only; the map was saved before the request, so it still lists geofences
         * that were not registered.
         */
        override fun onFailure(exception: Exception) {
            Log.w(service.tag, "Error registering the geofences: ${exception.message}")
        }
    }
}
