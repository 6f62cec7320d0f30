/*
 * Plays one looping video URL on a SurfaceView that fills this layout. A player can be prepared
 * only once both the URL (setUrl) and the surface (surfaceCreated) exist, so whichever of the two
 * arrives second calls preparePlayer. The urlReady, surfaceReady and prepared flags let the two
 * arrive in either order. onPrepared starts playback only when playWhenReady is set, and onInfo
 * tells the RenderingListener when the first video frame is drawn. Destroying the surface releases
 * the player.
 */
package go.tv.hadi.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;

public class CompetitionMediaPlayer extends FrameLayout implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener {
    public SurfaceHolder surfaceHolder;
    public SurfaceView surfaceView;
    public String url;
    public MediaPlayer mediaPlayer;
    /**
     * Set as soon as prepareAsync is issued, not when onPrepared fires, so a second preparePlayer
     * cannot start while preparation is still pending.
     */
    public boolean prepared;
    public RenderingListener renderingListener;
    /**
     * Read only in onPrepared, so setting it after preparation has finished does not start
     * playback.
     */
    public boolean playWhenReady;
    /**
     * Set by pause so that resume restarts only a player this view paused itself.
     */
    public boolean paused;
    public boolean urlReady;
    public boolean surfaceReady;

    public CompetitionMediaPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupSurfaceView(context);
    }

    public final void setupSurfaceView(Context context) {
        surfaceView = new SurfaceView(context);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        surfaceView.setLayoutParams(lp);
        addView(surfaceView);
    }

    /**
     * prepareAsync() returns at once and onPrepared follows when the source is ready. On IOException
     * the player is released and prepared stays false, so a later setUrl or surfaceCreated call
     * tries again.
     */
    public final void preparePlayer() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setDataSource(url);
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.prepareAsync();
            prepared = true;
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            paused = true;
        }
    }

    public void resume() {
        if (paused && mediaPlayer != null) {
            mediaPlayer.start();
            paused = false;
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && renderingListener != null) {
            renderingListener.onRenderingStarted();
        }

        // Returning false reports the event as not handled, and every info event, rendering start
        // included, returns this way.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (playWhenReady) {
            this.mediaPlayer.start();
        }
    }

    public void setCallback(RenderingListener callback) {
        renderingListener = callback;
    }

    public void setUrl(String url) {
        this.url = url;

        // While a player is already prepared, a new URL is only stored. It is used after the
        // surface is destroyed and recreated, when surfaceCreated prepares a fresh player.
        urlReady = true;
        if (surfaceReady && !prepared)
            preparePlayer();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (urlReady && !prepared)
            preparePlayer();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    /**
     * The player draws on this surface, so it goes with it; the next surfaceCreated prepares a new
     * one.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
        }
    }

    public interface RenderingListener {
        void onRenderingStarted();
    }
}
