package com.zennenix.sdk.core.support;

import android.location.Location;

public interface OnLocationResultListener {
    /**
     * The location is null when none is known or it cannot be read.
     */
    void onLocationResult(Location location);
}
