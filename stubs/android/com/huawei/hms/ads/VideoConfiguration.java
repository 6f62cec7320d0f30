// Stand-in for HUAWEI Ads Kit (com.huawei.hms.ads), which no registry serves.
package com.huawei.hms.ads;

/**
 * How video ads play; only whether they start muted.
 */
public class VideoConfiguration {

    private final boolean startMuted;

    private VideoConfiguration(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static class Builder {

        private boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoConfiguration build() {
            return new VideoConfiguration(startMuted);
        }
    }
}
