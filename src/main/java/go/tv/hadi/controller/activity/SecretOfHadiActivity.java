/*
 * Plays a tips video full screen and closes itself when the video is done. initData loads the
 * Config, and initListeners later reads the video address from it, so initData must run first.
 * initListeners attaches media controls, the URI and the listeners, and onViewsReady starts
 * playback. The spinner hides once the player is prepared. The screen finishes either when
 * playback completes or as soon as it is paused.
 */
package go.tv.hadi.controller.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

import butterknife.BindView;

import com.zennenix.sdk.R;
import go.tv.hadi.manager.ConfigManager;
import com.github.ybq.android.spinkit.SpinKitView;

import go.tv.hadi.model.entity.Config;
import go.tv.hadi.view.widget.CustomVideoView;

public class SecretOfHadiActivity extends BaseHadiActivity
{
	@BindView(com.zennenix.sdk.R.id.video_view)
	public CustomVideoView videoView;

	@BindView(R.id.progressBar)
	public SpinKitView progressBar;

	public Config config;

	public ConfigManager configManager;

	@Override
	public int getLayoutResId()
	{
		return com.zennenix.sdk.R.layout.activity_secret_of_hadi;
	}

	@Override
	public void initData(Bundle savedInstanceState)
	{
		super.initData(savedInstanceState);

		configManager = ConfigManager.getInstance(appContext);

		config = configManager.getConfig();
	}

	@Override
	public void onViewsReady()
	{
		super.onViewsReady();

		videoView.start();
	}

	@Override
	public void onPauseActions()
	{
		// Because the screen finishes on pause, coming back to the app never resumes a half-played
		// video here.
		finish();
	}

	@Override
	public void initListeners()
	{

		MediaController mediaController = new MediaController(this);

		videoView.setMediaController(mediaController);

		String videoUrl = config.getHaditips();

		videoView.setVideoURI(Uri.parse(videoUrl));

		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
		{
			@Override
			public void onPrepared(MediaPlayer mediaPlayer)
			{

				progressBar.setVisibility(View.GONE);
			}
		});

		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mediaPlayer)
			{

				finish();
			}
		});
	}
}
