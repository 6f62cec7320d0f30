/*
 * Asks the fused location client for the last known location and reports it once to the listener,
 * using null for no location, a failed task or missing permission.
 */
package com.zennenix.sdk.core.support;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.google.android.gms.location.LocationServices;

/**
 * The device's last known location, from the fused location provider. The caller must hold a
 * location permission.
 */
public class LocationProvider {

    private final Activity activity;

    public LocationProvider(Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("MissingPermission")
    public void getLastLocation(final OnLocationResultListener listener) {
        try {
            // The listeners are scoped to the activity, so Play services drops them when it stops.
            // A successful task can still pass a null location.
            LocationServices.getFusedLocationProviderClient(activity).getLastLocation()
                    .addOnSuccessListener(activity, listener::onLocationResult)
                    .addOnFailureListener(activity, e -> listener.onLocationResult(null));
        } catch (SecurityException e) {
            DebugLogger.logException(e);
            // Without the permission the call throws synchronously, and the listener gets null on
            // the calling thread.
            listener.onLocationResult(null);
        }
    }
}
