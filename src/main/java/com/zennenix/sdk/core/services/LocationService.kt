/*
 * Reads the device's last known location from the fused location client and returns it as a
 * request Location only when it is accurate and recent enough, with both limits read from
 * TypedPreferences. The init block fills the injected context and prefs through Zennenix.component
 * and then creates the location client from that context. The Task callbacks are bridged into a
 * suspend function, and every failure path, from a missing permission to a failed task, resolves
 * to null.
 */
package com.zennenix.sdk.core.services

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.SystemClock

import androidx.core.content.ContextCompat

import com.zennenix.sdk.core.Zennenix
import com.zennenix.sdk.core.clients.requests.Location
import com.zennenix.sdk.core.support.TypedPreferences
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class LocationService {

    @Inject
    internal lateinit var context: Context

    @Inject
    internal lateinit var prefs: TypedPreferences

    private val TAG by lazy { LocationService::class.java.simpleName }

    private val locationClient: FusedLocationProviderClient?

    init {
        Zennenix.component.inject(this)
        locationClient = LocationServices.getFusedLocationProviderClient(context) ?: null
    }

    /**
     * The init block runs before this body, so the location client is already built from the
     * injected context; these assignments replace context and prefs only afterwards.
     */
    internal constructor(context: Context, prefs: TypedPreferences) {
        this.context = context
        this.prefs = prefs
    }

    internal val isLocationEnabled: Boolean
        @SuppressLint("MissingPermission")
        get() {
            return try {
                // True when either the GPS or the network provider is enabled; any exception,
                // including a failed cast, reads as false.
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (e: Exception) {
                false
            }
        }

    @Suppress("MagicNumber")
    internal suspend fun getLastKnownLocation(): Location? {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        // Each branch resumes exactly once: the success listener, the failure listener, or the
        // elvis fallback when the client or its lastLocation is null.
        return suspendCoroutine {
            try {
                locationClient?.lastLocation?.addOnSuccessListener { location ->
                    var finalLocation: Location? = null
                    location?.let { current ->
                        val horizontalAccuracy = prefs["LocationService:horizontal_accuracy", 250.0]
                        val freshnessDuration = prefs["LocationService:freshness", 600.0]

                        // Age of the fix in seconds
                        val freshness = when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 -> {
                                val diff =
                                    SystemClock.elapsedRealtimeNanos() - current.elapsedRealtimeNanos
                                diff.toDouble() / 1_000_000_000
                            }
                            else -> {
                                val diff = System.currentTimeMillis() - current.time
                                diff.toDouble() / 1000
                            }
                        }

                        // Despite their names, both flags are true when the fix is within its
                        // limit, and a zero accuracy, which Location reports when it has none,
                        // also yields null. Example: accuracy 30 m at age 120 s returns the fix,
                        // while 300 m or 900 s returns null.
                        val horizontalExceeded = !(current.accuracy > horizontalAccuracy)
                        val freshnessExceeded = freshness <= freshnessDuration
                        finalLocation = if (current.accuracy == 0.0f || !(horizontalExceeded && freshnessExceeded)) null else toRequestLocation(current)
                    }
                    it.resume(finalLocation)
                }?.addOnFailureListener { _ -> it.resume(null) } ?: it.resume(null)
            } catch (e: SecurityException) {
                it.resume(null)
            }
        }
    }

    /**
     * A fix as the server takes it: accuracy in meters, time in seconds, course as the bearing.
     */
    internal fun toRequestLocation(location: android.location.Location): Location = Location(
        location.latitude,
        location.longitude,
        location.altitude,
        location.accuracy.toDouble(),
        location.time.toDouble() / 1000,
        location.speed.toDouble(),
        location.bearing.toDouble()
    )
}
