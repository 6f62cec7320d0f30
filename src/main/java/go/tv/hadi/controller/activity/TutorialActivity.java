/*
 * Plays a tutorial video full screen from the config's how-to-play URL. initData loads the config,
 * initListeners sets the video source and listeners, and onViewsReady marks the tutorial as
 * watched and starts playback at the display's size. The screen closes when playback completes,
 * when the progress listener reports a value of 67000 or more, or whenever the screen pauses.
 */
package go.tv.hadi.controller.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;

import butterknife.BindView;

import go.tv.hadi.manager.ConfigManager;
import com.github.ybq.android.spinkit.SpinKitView;

import com.zennenix.sdk.R;
import go.tv.hadi.model.entity.Config;
import go.tv.hadi.view.widget.CustomVideoView;

public class TutorialActivity extends BaseHadiActivity {
    @BindView(R.id.videoView)
    public CustomVideoView videoView;

    @BindView(com.zennenix.sdk.R.id.progressBar)
    public SpinKitView progressBar;

    public ConfigManager configManager;

    /**
     * Read once in initData; initListeners takes the video URL from it.
     */
    public Config config;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        this.configManager = ConfigManager.getInstance(this.appContext);

        this.config = this.configManager.getConfig();
    }

    public final void setupVideoLayout() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        ViewGroup.LayoutParams vp = videoView.getLayoutParams();

        // vp and margins are the same object, so the size changes apply to vp; the cast requires
        // the video view's parent to be a FrameLayout.
        FrameLayout.LayoutParams margins = (FrameLayout.LayoutParams) vp;
        margins.width = dm.widthPixels;
        margins.height = dm.heightPixels;
        margins.leftMargin = 0;
        margins.rightMargin = 0;

        videoView.setLayoutParams(vp);
        videoView.start();
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();

        // Marked as watched as soon as the views are ready, before any of the video has played.
        getPreferenceStore().setTutorialWatched(true);

        setupVideoLayout();
    }

    @Override
    public void onPauseActions() {
        // Pausing stops playback and closes the screen, so the tutorial never resumes from where
        // it was left.
        videoView.stopPlayback();

        finish();
    }

    @Override
    public void initListeners() {
        videoView.setMediaController(new MediaController(this));

        final String tutorialVideoUrl = this.config.getHowtoplay();

        videoView.setVideoURI(Uri.parse(tutorialVideoUrl));

        // The loading spinner stays visible until the player is prepared.
        videoView.setOnPreparedListener(mediaPlayer -> progressBar.setVisibility(View.GONE));

        videoView.setOnCompletionListener(mediaPlayer -> finish());

        videoView.setListener((state, i) -> {
            // Closes the screen once the second value reported by the listener reaches 67000.
            if (i >= 67000) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tutorial;
    }

}
