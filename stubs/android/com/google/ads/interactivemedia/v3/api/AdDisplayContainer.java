// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3:interactivemedia), which no registry serves.
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

/**
 * The view group that ads are shown in.
 */
public interface AdDisplayContainer {

    void setAdContainer(ViewGroup container);
}
