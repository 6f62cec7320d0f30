package com.zennenix.sdk.core.services

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.JobIntentService
import com.google.android.gms.location.GeofencingEvent
import com.zennenix.sdk.core.Zennenix
import com.zennenix.sdk.core.support.GeofenceService
import javax.inject.Inject

/**
 * Handles the geofence events that GeofenceBroadcastReceiver receives, off the main thread: each
 * transition is passed to GeofenceService, which reports it to the server.
 */
class GeofenceIntentService : JobIntentService() {

    @Inject
    internal lateinit var geofenceService: GeofenceService

    private val TAG by lazy { GeofenceIntentService::class.java.simpleName }

    override fun onHandleWork(intent: Intent) {
        // The process may have been started for this event alone
        if (!Zennenix.hasComponent) {
            Zennenix.rebuildDependencyManager(application)
        }
        if (!Zennenix.hasComponent) {
            Log.w(TAG, "Geofence event dropped, the SDK was never configured")
            return
        }

        val geofencingEvent = GeofencingEvent.fromIntent(intent) ?: return
        if (geofencingEvent.hasError()) {
            Log.w(TAG, "Geofence event error ${geofencingEvent.errorCode}")
            return
        }

        Zennenix.component.inject(this)
        geofenceService.handleTransition(geofencingEvent)
    }

    companion object {
        private const val JOB_ID = 0x5A1E

        fun handle(context: Context, intent: Intent) {
            enqueueWork(context, GeofenceIntentService::class.java, JOB_ID, intent)
        }
    }
}
