// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3:interactivemedia), which no registry serves.
package com.google.ads.interactivemedia.v3.api;

/**
 * One ad request: the VAST ad tag to load.
 */
public interface AdsRequest {

    void setAdTagUrl(String url);

    String getAdTagUrl();
}
