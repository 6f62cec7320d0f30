/*
 * Supplies ExoPlayer's buffering decisions: loading is never paused, and playback may start once
 * the buffered duration reaches a threshold, set separately for a normal start and for recovery
 * after a rebuffer. The constructors chain down to the last one, which turns millisecond settings
 * into microseconds. The player's lifecycle callbacks drive the shared state. onTracksSelected
 * sets the allocator's target size from an override or from per-track defaults. onPrepared,
 * onStopped and onReleased clear that size, and the last two also reset the allocator.
 */
package go.tv.hadi.view.widget.player;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.PriorityTaskManager;

import com.zennenix.sdk.core.support.DebugLogger;

public class MyLoadControl implements LoadControl {

    /** The default minimum duration of media that the player will attempt to ensure is buffered at all times, in milliseconds. */
    public static final int DEFAULT_MIN_BUFFER_MS = 5000;

    /** The default maximum duration of media that the player will attempt to buffer, in milliseconds. */
    public static final int DEFAULT_MAX_BUFFER_MS = 5000;

    /** The default duration of media that must be buffered for playback to start or resume following a user action such as a seek, in milliseconds. */
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_MS = 5000;

    /** The default duration of media that must be buffered for playback to resume after a rebuffer, in milliseconds. A rebuffer is defined to be caused by buffer depletion rather than a user action. */
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 5000;

    /**
     * The default target buffer size in bytes. A value of {@link C#LENGTH_UNSET} will cause the
     * target buffer size to be calculated based on the selected tracks.
     */
    public static final int DEFAULT_TARGET_BUFFER_BYTES = C.LENGTH_UNSET;

    /** The default for whether time thresholds are prioritized over size thresholds. */
    public static final boolean DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS = true;

    /**
     * Handed to the player through getAllocator; its target size is set when tracks are selected
     * and its memory is reset on stop and release.
     */
    private final DefaultAllocator allocator;

    private final long minBufferUs;
    private final long maxBufferUs;
    /**
     * C.LENGTH_UNSET here means the target size is computed from the selected tracks.
     */
    private final int targetBufferBytesOverwrite;
    private final long bufferForPlaybackUs;
    private final long bufferForPlaybackAfterRebufferUs;
    private final boolean prioritizeTimeOverSizeThresholds;
    /**
     * Null on every path through the shorter constructors; only a caller of the full constructor
     * can supply one.
     */
    @Nullable private final PriorityTaskManager priorityTaskManager;

    /**
     * 0 after any reset until the next onTracksSelected.
     */
    private int targetBufferSize;
    private boolean prioritized;

    public MyLoadControl() {
        // Allocator with trimming on reset turned off and ExoPlayer's default segment size.
        this(new DefaultAllocator(false, C.DEFAULT_BUFFER_SEGMENT_SIZE));
    }

    public MyLoadControl(DefaultAllocator allocator) {
        // With the defaults, all four durations are 5000 ms and the target size comes from the
        // tracks.
        this(allocator,
                DEFAULT_MIN_BUFFER_MS,
                DEFAULT_MAX_BUFFER_MS,
                DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS,
                DEFAULT_TARGET_BUFFER_BYTES,
                DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS);
    }

    public MyLoadControl(
            DefaultAllocator allocator,
            int minBufferMs,
            int maxBufferMs,
            int bufferForPlaybackMs,
            int bufferForPlaybackAfterRebufferMs,
            int targetBufferBytes,
            boolean prioritizeTimeOverSizeThresholds) {
        this(
                allocator,
                minBufferMs,
                maxBufferMs,
                bufferForPlaybackMs,
                bufferForPlaybackAfterRebufferMs,
                targetBufferBytes,
                prioritizeTimeOverSizeThresholds,
                /* priorityTaskManager = */ null);
    }

    public MyLoadControl(
            DefaultAllocator allocator,
            int minBufferMs,
            int maxBufferMs,
            int bufferForPlaybackMs,
            int bufferForPlaybackAfterRebufferMs,
            int targetBufferBytesOverwrite,
            boolean prioritizeTimeOverSizeThresholds,
            @Nullable PriorityTaskManager priorityTaskManager) {
        this.allocator = allocator;
        // Multiplying by a long keeps the product out of int range limits, so 5000 ms becomes
        // 5_000_000 µs without overflow even for very large millisecond values.
        this.minBufferUs = minBufferMs * 1_000L;
        this.maxBufferUs = maxBufferMs * 1_000L;
        this.targetBufferBytesOverwrite = targetBufferBytesOverwrite;
        this.bufferForPlaybackUs = bufferForPlaybackMs * 1_000L;
        this.bufferForPlaybackAfterRebufferUs = bufferForPlaybackAfterRebufferMs * 1_000L;
        DebugLogger.log("minBuffer: " + minBufferUs + " maxBuffer: " + maxBufferUs
                +" targetBufferBytesOverwrite:" + this.targetBufferBytesOverwrite
                +" bufferForPlayback: " + bufferForPlaybackUs + " bufferForPlaybackAfterRebuffer: " + bufferForPlaybackAfterRebufferUs);

        this.prioritizeTimeOverSizeThresholds = prioritizeTimeOverSizeThresholds;
        this.priorityTaskManager = priorityTaskManager;
    }

    @Override
    public void onPrepared() {
        // A fresh preparation keeps the allocator's memory; only stop and release reset it.
        resetState(/* resetAllocator= */ false);
    }

    @Override
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, ExoTrackSelection[] trackSelections) {
        // The override wins unless it equals C.LENGTH_UNSET, in which case the size is summed from
        // the selected tracks; the allocator is told the result either way.
        targetBufferSize =
                targetBufferBytesOverwrite == C.LENGTH_UNSET
                        ? calculateTargetBufferSize(renderers, trackSelections)
                        : targetBufferBytesOverwrite;
        allocator.setTargetBufferSize(targetBufferSize);
    }

    @Override
    public void onStopped() {
        resetState(/* resetAllocator= */ true);
    }

    @Override
    public void onReleased() {
        resetState(/* resetAllocator= */ true);
    }

    @Override
    public Allocator getAllocator() {
        return allocator;
    }

    @Override
    public long getBackBufferDurationUs() {
        // 0 means media behind the playback position is not kept for seeking back.
        return 0;
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
            return false;
    }

    @Override
    public boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed) {
            // True for every position, duration and speed, so this class never asks the player to
            // pause loading.
            return true;
    }

    @Override
    public boolean shouldStartPlayback(
            long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs) {
        // Rebuffering selects the after-rebuffer threshold. With the defaults both are 5_000_000
        // µs: 3_200_000 µs buffered gives false and 5_000_000 gives true. A threshold of zero or
        // less lets playback start at once.
        long minBufferDurationUs = rebuffering ? bufferForPlaybackAfterRebufferUs : bufferForPlaybackUs;
        return minBufferDurationUs <= 0
                || bufferedDurationUs >= minBufferDurationUs;
    }

    /**
     * Treats renderers and selections as parallel arrays and adds the per-type default for each
     * renderer whose slot has a selection. For example, one video and one audio selection give
     * DEFAULT_VIDEO_BUFFER_SIZE + DEFAULT_AUDIO_BUFFER_SIZE, and an empty renderer array gives 0.
     */
    protected int calculateTargetBufferSize(
            Renderer[] renderers, ExoTrackSelection[] trackSelectionArray) {
        int targetBufferSize = 0;
        for (int i = 0; i < renderers.length; i++) {
            if (trackSelectionArray[i] != null) {
                targetBufferSize += getDefaultBufferSize(renderers[i].getTrackType());
            }
        }
        return targetBufferSize;
    }

    private static int getDefaultBufferSize(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_DEFAULT: return DefaultLoadControl.DEFAULT_MUXED_BUFFER_SIZE;
            case C.TRACK_TYPE_AUDIO: return DefaultLoadControl.DEFAULT_AUDIO_BUFFER_SIZE;
            case C.TRACK_TYPE_VIDEO: return DefaultLoadControl.DEFAULT_VIDEO_BUFFER_SIZE;
            case C.TRACK_TYPE_TEXT: return DefaultLoadControl.DEFAULT_TEXT_BUFFER_SIZE;
            case C.TRACK_TYPE_METADATA: return DefaultLoadControl.DEFAULT_METADATA_BUFFER_SIZE;
            case C.TRACK_TYPE_CAMERA_MOTION: return DefaultLoadControl.DEFAULT_CAMERA_MOTION_BUFFER_SIZE;
            case C.TRACK_TYPE_NONE: return 0;
            // An unlisted track type throws IllegalArgumentException, which propagates out of
            // onTracksSelected.
            default: throw new IllegalArgumentException();
        }
    }

    private void resetState(boolean resetAllocator) {
                targetBufferSize = 0;
        // The playback priority is withdrawn only when a manager exists and the flag is set.
        if (priorityTaskManager != null && prioritized) {
            priorityTaskManager.remove(C.PRIORITY_PLAYBACK);
        }
        prioritized = false;
        if (resetAllocator) {
            // Returns the allocator to its initial state; skipped on preparation.
            allocator.reset();
        }
    }
}
