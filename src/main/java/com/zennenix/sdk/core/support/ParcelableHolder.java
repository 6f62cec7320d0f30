package com.zennenix.sdk.core.support;

import android.os.Parcelable;

/**
 * Holds a {@link Parcelable} state object.
 */
public interface ParcelableHolder {
    /**
     * A read and write pair for one state object; no null rule is enforced here.
     */
    Parcelable getParcelable();
    void setParcelable(Parcelable parcelable);
}
