package com.zennenix.sdk.core.support;

/**
 * Device type code that requests and auth keys carry ("2", the code the fragment base sends).
 */
public class DeviceUtils {

    public static final String DEVICE_TYPE = "2";

    public static String getDeviceType() {
        return DEVICE_TYPE;
    }
}
