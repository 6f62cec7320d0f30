// Stand-in for HUAWEI Ads Kit (com.huawei.hms.ads.nativead), which no registry serves.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view that shows a native ad's media. It draws nothing of its own.
 */
public class MediaView extends FrameLayout {

    private MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public void setMediaContent(MediaContent mediaContent) {
        this.mediaContent = mediaContent;
        invalidate();
    }
}
