// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3:interactivemedia), which no registry serves.
package com.google.ads.interactivemedia.v3.api;

/**
 * Tells that the ads of a request have loaded.
 */
public interface AdsManagerLoadedEvent {

    AdsManager getAdsManager();
}
