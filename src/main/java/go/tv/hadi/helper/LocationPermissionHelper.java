/*
 * Drives the fine-location permission request and the location-settings check for either an
 * Activity or a Fragment, and reports the outcome through Callback. The host has to forward its
 * onRequestPermissionsResult and onActivityResult calls here: the permission request uses code 913
 * and the settings resolution uses 914, and those forwarded results produce the follow-up
 * callbacks. checkLocationPermission(true) asks for the permission when it is missing, and the
 * forwarded result rechecks without asking again. checkLocationSettings separately asks Google
 * Play services whether high-accuracy location is enabled.
 */
package go.tv.hadi.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public class LocationPermissionHelper {

    /**
     * Each constructor sets only one of activity and fragment; methods use activity when it is
     * non-null and otherwise fall back to fragment, so fragment must be non-null whenever activity
     * is null.
     */
    private Activity activity;
    private Fragment fragment;
    private LocationPermissionHelper.Callback callback;
    private int alertMessageResId;
    /**
     * Holds the rationale flag read right after a permission request; it is cleared when the
     * result for code 913 comes back and is read by isShowingDialog.
     */
    private boolean dialogShown;

    public LocationPermissionHelper(Activity activity, LocationPermissionHelper.Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public LocationPermissionHelper(Fragment fragment, LocationPermissionHelper.Callback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    public void setAlertMessage(int alertMessageResId) {
        this.alertMessageResId = alertMessageResId;
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 913: location permission request
        if (requestCode == 913) {
            dialogShown = false;
            // Passing false means a denial ends in onLocationPermissionDismiss instead of a new
            // request, so the user is not asked over and over.
            checkLocationPermission(false);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 914: location services check request
        if (requestCode == 914 && resultCode == Activity.RESULT_OK) {
            // Any other result code, such as the user cancelling the dialog, produces no callback.
            callback.onLocationServicesEnable();
        }
    }

    public void checkLocationSettings(GoogleApiClient googleApiClient) {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        // The check is asynchronous; the callback below chooses the next step once Play services
        // answers.
        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                // Status codes other than these two, such as settings that cannot be changed from
                // a dialog, fall through with no callback at all.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied.
                        // But  could be fixed by showing the user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(activity != null ? activity : fragment.getActivity(), 914);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                    case LocationSettingsStatusCodes.SUCCESS:
                        // Location Settings are valid
                        callback.onLocationServicesEnable();
                        break;
                }
            }
        });
    }

    public void checkLocationPermission(boolean requestPermissionIfDenied) {
        // When the permission is already held, the callback fires at once and no request is made.
        if (isPermissionGranted()) {
            callback.onLocationPermissionGranted();
        } else {
            if (requestPermissionIfDenied) {
                if (activity != null) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 913);
                    // Read just after the request; it is true when the system recommends
                    // explaining why the permission is needed, and isShowingDialog then reports
                    // it.
                    dialogShown = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION);
                } else {
                    fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 913);
                    dialogShown = fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
                }
            } else {
                if (activity != null) {
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION);
                } else {
                    fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
                }

                // Reached when the permission is missing and no request is wanted, including the
                // recheck after the user denied it in the system dialog.
                callback.onLocationPermissionDismiss();
            }
        }
    }

    public boolean isShowingDialog() {
        return dialogShown;
    }

    public boolean isPermissionGranted() {
        // In the fragment case this uses getContext, which is null while the fragment is detached,
        // so the fragment must be attached when this runs.
        return ContextCompat.checkSelfPermission(activity != null ? activity : fragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Implemented by the host; onLocationServicesEnable fires both when the settings are already
     * satisfied and when the user accepts the resolution dialog.
     */
    public interface Callback {
        void onLocationPermissionGranted();
        void onLocationPermissionDismiss();
        void onLocationServicesEnable();
    }
}
