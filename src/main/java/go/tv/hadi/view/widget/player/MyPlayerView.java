/*
 * Plays an HLS stream from a URL in a full-size, control-free PlayerView that stays hidden until
 * media loads, and keeps live playback from lagging. setUrl stores the address, and start tears
 * down any earlier run and builds a fresh player with MyLoadControl. start also begins a
 * once-a-second drift check on positionHandler. A completed media load schedules the view to
 * appear after 250 ms. The drift check compares wall-clock progress with playback progress and
 * jumps to the default position when the lag exceeds two seconds. A player error either releases
 * the player or re-prepares the same source. stop and release hide the view and cancel both
 * handlers' messages.
 */
package go.tv.hadi.view.widget.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import com.zennenix.sdk.core.support.DebugLogger;

import java.io.IOException;

public class MyPlayerView extends FrameLayout {

    private final String logTag = "PlayerView";

    /**
     * Wall-clock ms minus playback position, fixed at the first tick with a positive position; 0
     * means not yet anchored, and start, a drift seek and a retried error clear it.
     */
    private long playbackTimeOffset;

    /**
     * Largest allowed lag in ms between wall-clock progress and playback progress before the check
     * jumps ahead.
     */
    private final int syncThresholdMs = 2000;

    private Context context;
    private Uri url;
    /**
     * Reused as the output object of getPeriod on every drift check.
     */
    private Timeline.Period period;
    private PlayerView playerView;
    private SimpleExoPlayer player;
    private HlsMediaSource mediaSource;

    public MyPlayerView(Context context) {
        super(context);
        this.context = context;
        period = new Timeline.Period();

        playerView = new PlayerView(context);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        playerView.setUseController(false);
        playerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Hidden until a media load completes; the player view is shown only by visibilityHandler.
        playerView.setVisibility(View.INVISIBLE);
        addView(playerView);

    }

    /**
     * A null URL stays null, so a later start only stops the current player and returns.
     */
    public void setUrl(String url) {
        if (url == null) {
            this.url = null;
        } else {
            this.url = Uri.parse(url);
        }
    }

    public void start() {
        // Stopping first hides the view and cancels pending messages even when there is no URL to
        // play.
        stop();

        if (url == null) {
            return;
        }

        playbackTimeOffset = 0L;

        // Create a default TrackSelector
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);

        // Create an ExoPlayer
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, "HadiExoPlayer", bandwidthMeter);

        mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(url);
        // A no-argument Handler binds to the thread calling start, so load events are delivered on
        // that thread.
        mediaSource.addEventListener(new Handler(), mediaSourceEventListener);

        MyLoadControl loadControl = new MyLoadControl();

        // Frees the old player's resources before the field points at a new one.
        if (player != null) {
            player.release();
        }

        player = new SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).setBandwidthMeter(bandwidthMeter).build();
        // false: the player does not handle audio focus itself.
        player.setAudioAttributes(buildAudioAttributes(), false);

        playerView.setPlayer(player);
        player.setPlayWhenReady(true);
        player.addListener(playerEventListener);

        // With playWhenReady already true, playback begins as soon as
        // MyLoadControl.shouldStartPlayback allows, 5 s of buffer with its defaults.
        player.prepare(mediaSource);

        // The first drift check runs one second after start; the handler reschedules itself from
        // then on.
        positionHandler.sendEmptyMessageDelayed(0, 1000);
    }

    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume);
        }
    }

    public void stop() {
        playerView.setVisibility(View.INVISIBLE);
        visibilityHandler.removeMessages(0);
        positionHandler.removeMessages(0);

        if (player != null) {
            player.stop();
        }
    }

    /**
     * Hides the view and cancels messages like stop, but releases the player's resources instead
     * of only stopping it.
     */
    public void release() {
        playerView.setVisibility(View.INVISIBLE);
        visibilityHandler.removeMessages(0);
        positionHandler.removeMessages(0);

        if (player != null) {
            player.release();
        }
    }

    private AudioAttributes buildAudioAttributes() {
        AudioAttributes.Builder audioAttributesBuilder = new AudioAttributes.Builder();
        audioAttributesBuilder.setContentType(C.CONTENT_TYPE_MOVIE);
        audioAttributesBuilder.setUsage(C.USAGE_MEDIA);
        return audioAttributesBuilder.build();
    }

    /**
     * Of these callbacks, only onLoadCompleted acts.
     */
    private MediaSourceEventListener mediaSourceEventListener = new MediaSourceEventListener() {

        public void onMediaPeriodCreated(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {

        }

        public void onMediaPeriodReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {

        }

        @Override
        public void onLoadStarted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

        }

        @Override
        public void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            // Each completion restarts a 250 ms countdown, so the view appears only after 250 ms
            // pass with no newer completion, and stays visible until stop or release.
            visibilityHandler.removeMessages(0);
            visibilityHandler.sendEmptyMessageDelayed(0, 250);
        }

        @Override
        public void onLoadCanceled(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

        }

        @Override
        public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCancelled) {

        }

        public void onReadingStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {

        }

        @Override
        public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {

        }

        @Override
        public void onDownstreamFormatChanged(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {

        }

    };

    /**
     * A no-argument Handler binds to the thread that constructs the view, so setVisibility runs
     * there.
     */
    private Handler visibilityHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            playerView.setVisibility(View.VISIBLE);
        };

    };

    private Handler positionHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Rescheduling first keeps the loop running every second; stop, release and a player
            // error are what remove it.
            positionHandler.removeMessages(0);
            positionHandler.sendEmptyMessageDelayed(0, 1000);

            long position = player.getCurrentPosition();

            Timeline timeline = player.getCurrentTimeline();
            if (!timeline.isEmpty()) {
                // Subtracts the current period's offset in its window, turning the window position
                // into a position within the period.
                position -= timeline.getPeriod(player.getCurrentPeriodIndex(), period).getPositionInWindowMs();
            }

            long current = System.currentTimeMillis();

            // Example: the first tick sees position 1000 at wall clock T, so the offset is T-1000
            // and the lag is 0. At T+10000 with position 8000, current becomes 11000 and delayed
            // is 3000, which is over the threshold.
            if (playbackTimeOffset == 0 && position > 0) {
                playbackTimeOffset = current - position;
            }

            current -= playbackTimeOffset;
            long delayed = current - position;

            // Jump back to the live edge when playback falls too far behind
            if (delayed > syncThresholdMs && playbackTimeOffset > 0) {
                playbackTimeOffset = 0;
                player.seekToDefaultPosition();
            }
        }

    };

    private Player.EventListener playerEventListener = new Player.EventListener() {

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Drift checks stop for the failed player; only the retry branch restarts them.
            positionHandler.removeMessages(0);
            Throwable cause = error.getCause();

            DebugLogger.d(logTag, "onPlayerError: " + cause);

            // HTTP-level failures end playback with no retry: the player is stopped and released,
            // and nothing restarts it until start is called again.
            if (cause instanceof HttpDataSource.HttpDataSourceException) {
                if (player != null) {
                    player.stop();
                    player.release();
                }
            } else {
                if (player != null) {
                    playbackTimeOffset = 0;
                    // Any other failure re-prepares the same media source with a cleared anchor
                    // and resumes the one-second checks.
                    player.prepare(mediaSource);
                    positionHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }

    };


}
