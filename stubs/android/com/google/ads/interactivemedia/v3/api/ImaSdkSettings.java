// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3:interactivemedia), which no registry serves.
package com.google.ads.interactivemedia.v3.api;

/**
 * SDK settings handed to a new AdsLoader; the defaults are used.
 */
public interface ImaSdkSettings {
}
