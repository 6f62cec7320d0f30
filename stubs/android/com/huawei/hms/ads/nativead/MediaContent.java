// Stand-in for HUAWEI Ads Kit (com.huawei.hms.ads.nativead), which no registry serves.
package com.huawei.hms.ads.nativead;

/**
 * The image or video of a native ad, shown by a MediaView.
 */
public interface MediaContent {
}
