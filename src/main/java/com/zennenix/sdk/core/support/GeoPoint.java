package com.zennenix.sdk.core.support;

/**
 * A stored location: latitude and longitude in degrees, kept as JSON in PreferenceStore2.
 */
public class GeoPoint {

    public double latitude;
    public double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
