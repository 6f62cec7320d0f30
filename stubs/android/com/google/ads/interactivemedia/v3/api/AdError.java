// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3:interactivemedia), which no registry serves.
package com.google.ads.interactivemedia.v3.api;

/**
 * Why ads could not be loaded or played.
 */
public class AdError extends Exception {

    public AdError(String message) {
        super(message);
    }
}
