// Stand-in for the prinerel ad mediation SDK (prinerel.sdk), which no registry serves.
package prinerel.sdk.interfaces;

import android.app.Activity;

import java.util.Arrays;

import prinerel.sdk.base.PrineRelLog;

/**
 * Base of a network adapter that starts the network's SDK. The constructor takes the adapter's
 * network settings (two flags and two numbers, which only a live mediation service reads) and
 * the zone types the adapter serves; initialize() starts the network and calls
 * setAsInitialized().
 */
public abstract class PrineRelAdNetworkInitInterface {

    private final String[] zoneTypes;
    private boolean initialized;

    public PrineRelAdNetworkInitInterface(boolean flag1, int value1, int value2, boolean flag2,
                                          String... zoneTypes) {
        this.zoneTypes = zoneTypes;
    }

    public abstract String getAdapterVersion();

    public abstract String getMinSdkVersion();

    public abstract void initialize(Activity activity, String[] initParams);

    public void setAsInitialized() {
        if (!initialized) {
            initialized = true;
            PrineRelLog.v(getClass().getSimpleName() + " " + getAdapterVersion() + " initialized for "
                    + Arrays.toString(zoneTypes));
        }
    }
}
