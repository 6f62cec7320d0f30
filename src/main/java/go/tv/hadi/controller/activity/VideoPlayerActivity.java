/*
 * Plays a video hosted in a web page inside a full-screen WebView and lays native controls over
 * it. onCreate reads either a home-section item or an episode with its vote options from the
 * intent and fills the shared fields: source URL, orientation, title, summary and ids. It finishes
 * if the URL or orientation is empty; otherwise setupWebView fixes the orientation, loads the
 * page, registers a JavaScript bridge and wires the overlay. The page drives ads, sharing and
 * navigation through handleJsEvent, while native code drives playback by running pause(), play()
 * and isPaused() in the page. Like and vote actions send service requests; each success updates
 * the episode, refreshes the labels and sets the activity result.
 */
package go.tv.hadi.controller.activity;

import prinerel.sdk.PrineRelInterstitial;
import prinerel.sdk.listener.PrineRelAdListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;

import com.zennenix.sdk.R;
import com.zennenix.sdk.core.support.AdUnitIds;
import com.zennenix.sdk.core.support.JsBridge;
import com.zennenix.sdk.core.support.ShareUtils;
import com.zennenix.sdk.core.support.DeepLinkUtils;
import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.AppNavigator;
import go.tv.hadi.view.widget.Snack;
import com.zennenix.sdk.core.support.JokerVoteStore;
import com.zennenix.sdk.core.support.ConnectivityUtils;

import go.tv.hadi.App;
import go.tv.hadi.controller.fragment.VoteDialogFragment;
import go.tv.hadi.model.entity.Episode;
import go.tv.hadi.model.entity.HomeSectionItem;
import go.tv.hadi.model.entity.VoteOptions;
import go.tv.hadi.model.request.EpisodeDislikeRequest;
import go.tv.hadi.model.request.EpisodeLikeRequest;
import go.tv.hadi.model.request.EpisodeVoteWithJokerRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.view.widget.FontTextView;

import java.util.Map;

public class VideoPlayerActivity extends BaseHadiActivity implements View.OnClickListener, VoteDialogFragment.VoteDialogListener {

    private static final String EXTRA_HOME_SECTION_ITEM = "extra.homeSectionItem";
    private static final String EXTRA_EPISODE = "extra.episode";
    private static final String EXTRA_VOTE_OPTIONS = "extra.voteOptions";
    private static final String EXTRA_SERIES_ID = "extra.seriesId";

    @BindView(R.id.webViewPlayer)
    public WebView mWebView;
    @BindView(R.id.back_button)
    public ImageButton mBackButton;
    @BindView(R.id.pause_background)
    public View pauseBackground;
    @BindView(R.id.imageView_pause)
    public ImageView imageViewPause;
    @BindView(R.id.imageView_play)
    public ImageView imageViewPlay;
    @BindView(R.id.textView_header)
    public FontTextView textViewHeader;
    @BindView(R.id.textView_summary)
    public FontTextView textViewSummary;
    @BindView(R.id.textView_share)
    public FontTextView textViewShare;
    @BindView(R.id.textView_like)
    public FontTextView textViewLike;
    @BindView(R.id.textView_vote)
    public FontTextView textViewVote;
    @BindView(R.id.textView_info)
    public FontTextView textViewInfo;

    public String sourceUrl;
    public String orientation;
    public String thumbnailUrl;
    public String title;
    public String summary;
    public int videoId;
    /**
     * Zero means no series is known: toggleLike and vote then return early, and the info button
     * just finishes.
     */
    public int seriesId = 0;
    public Episode episode;
    public VoteOptions voteOptions;
    public PrineRelInterstitial interstitial;
    /**
     * Pause state the page reported when the pause button was last tapped; the play button reads
     * it to decide whether to resume.
     */
    public boolean paused;
    /**
     * One shared client, so its errorShown flag carries over from an error to the next page load.
     */
    public VideoWebViewClient webViewClient = new VideoWebViewClient();

    /**
     * Entry point for home-section items; the screen is started without waiting for a result.
     */
    public static void start(Context context, HomeSectionItem item) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_HOME_SECTION_ITEM, item);
        context.startActivity(intent);
    }

    /**
     * Returns the intent instead of starting it, so the caller can start it for a result;
     * onRequestSuccess sends the updated episode back under the same EXTRA_EPISODE key.
     */
    public static Intent createIntent(Context context, Episode episode, VoteOptions voteOptions, int seriesId) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_EPISODE, episode);
        intent.putExtra(EXTRA_VOTE_OPTIONS, voteOptions);
        intent.putExtra(EXTRA_SERIES_ID, seriesId);
        return intent;
    }

    /**
     * The back button is hidden through alpha and clickability, not visibility, so it stays in the
     * layout while invisible and ignoring taps.
     */
    public final void showBackButton() {
        mBackButton.setClickable(true);
        mBackButton.setAlpha(1);
    }

    public final void hideBackButton() {
        mBackButton.setClickable(false);
        mBackButton.setAlpha(0);
    }

    /**
     * The share link is built from videoId alone, and the message combines it with the title; the
     * thumbnail goes with it as the image.
     */
    public final void shareVideo() {
        String videoShareUrl = "https://videos.example/videos/" + videoId;
        String message = getString(R.string.share_video_text, title, videoShareUrl);
        ShareUtils.shareWithImage(VideoPlayerActivity.this, message, thumbnailUrl);
    }

    /**
     * An image URL takes priority and sends the message with the image; with only a message it
     * shares plain text; with both empty nothing is shared.
     */
    public final void shareCustom(String imageURL, String message) {
        if (!TextUtils.isEmpty(imageURL)) {
            ShareUtils.shareWithImage(VideoPlayerActivity.this, message, imageURL);
        } else if (!TextUtils.isEmpty(message)) {
            ShareUtils.shareText(VideoPlayerActivity.this, message);
        }
    }

    // Handles the events the player page posts through the JavaScript bridge
    public final void handleJsEvent(Map<String, String> data) {
        // Only the first key that matches, in this order, is handled, even if the page sends
        // several keys in one map.
        if (data.containsKey("loadInterstitial")) {
            // The interstitial is created lazily; createInterstitial leaves it null for premium
            // users, which is why it is checked for null again before refreshing.
            if (interstitial == null) {
                createInterstitial();
            }
            if (interstitial != null) {
                interstitial.refreshAd(false);
            }
        } else if (data.containsKey("showInterstitial")) {
            // Showing the ad pauses the video; the listener in createInterstitial resumes playback
            // when the ad completes or is dismissed.
            if (interstitial != null) {
                interstitial.show();
                pauseVideo();
            }
        } else if (data.containsKey("vastAdStarted")) {
            hideBackButton();
        } else if (data.containsKey("vastAdEnded")) {
            showBackButton();
        } else if (data.containsKey("openWebView")) {
            CustomPopupWebViewActivity.start(VideoPlayerActivity.this, data.get("openWebView"));
            pauseVideo();
        } else if (data.containsKey("openExternalBrowser")) {
            AppNavigator.openUrl(VideoPlayerActivity.this, data.get("openExternalBrowser"));
            pauseVideo();
        } else if (data.containsKey("openDeeplink")) {
            String uri = data.get("openDeeplink");
            // Values that are not deep links are ignored; a valid one is stored on the application
            // object before the bottom-navigation screen is started.
            if (DeepLinkUtils.isDeepLink(uri)) {
                App app = (App) this.getApplication();
                app.setDeepLink(uri);

                BottomNavigationActivity.start(VideoPlayerActivity.this);
                pauseVideo();
            }
        } else if (data.containsKey("shareVideo")) {
            shareVideo();
        } else if (data.containsKey("shareCustom")) {
            // shareCustom takes its content from the separate imageURL and message keys, not from
            // the value of the shareCustom key.
            String imageURL = data.get("imageURL");
            String message = data.get("message");

            shareCustom(imageURL, message);
        }
    }

    /**
     * Premium users get no interstitial, so the field stays null. For other users the listener
     * ties playback to the ad: onShown pauses the video, and onComplete or onDismiss resumes it.
     */
    public final void createInterstitial() {
        if (!getApp().getCurrentUser().isPremiumUser()) {
            interstitial = new PrineRelInterstitial(this, AdUnitIds.getInterstitialId(this), new PrineRelAdListener() {
                @Override
                public void finalize() throws Throwable {
                    super.finalize();
                }

                @Override
                public void onClicked(String s) {

                }

                @Override
                public void onComplete(String s) {
                    playVideoFromAd(VideoPlayerActivity.this);
                }

                @Override
                public void onDismiss(String s) {
                    playVideoFromAd(VideoPlayerActivity.this);
                }

                @Override
                public void onFail(int i) {
                    String.valueOf(i);
                }

                @Override
                public void onReady(String s, int i) {

                }

                @Override
                public void onShown(String s) {
                    pauseVideoFromAd(VideoPlayerActivity.this);
                }

                @Override
                public void onStatusChanged(int i) {

                }
            });
        }
    }

    /**
     * Static helpers that let the anonymous ad listener and the inner WebView client reach this
     * activity's playback methods and source URL.
     */
    public static void playVideoFromAd(VideoPlayerActivity videoPlayerActivity) {
        videoPlayerActivity.playVideo();
    }

    public static void pauseVideoFromAd(VideoPlayerActivity videoPlayerActivity) {
        videoPlayerActivity.pauseVideo();
    }

    public static String getSourceUrl(VideoPlayerActivity videoPlayerActivity) {
        return videoPlayerActivity.sourceUrl;
    }

    public final void setupListeners() {
        textViewHeader.setText(title);
        textViewSummary.setText(summary);
        textViewShare.setOnClickListener(view -> shareVideo());
        textViewInfo.setOnClickListener(view -> {
            // When the screen was opened for an episode, or no series is known, finishing returns
            // to the caller; only a home item with a series opens the series screen.
            if (episode != null || seriesId == 0) {
                finish();
            } else {
                SeriesActivity.launch(VideoPlayerActivity.this, seriesId);
            }
        });

        updateVoteUi();
        textViewLike.setOnClickListener(view -> toggleLike());
        textViewVote.setOnClickListener(view -> vote());

        imageViewPause.setOnClickListener(view -> {
            // isPaused is answered asynchronously, so the overlay is shown at once without
            // waiting. The callback records the state and pauses only if the page said it was
            // still playing.
            getPauseState(paused -> {
                this.paused = paused;
                if (!paused) {
                    pauseVideo();
                }
            });

            showPausedUi();
        });

        imageViewPlay.setOnClickListener(view -> {
            // Playback resumes only if the page was playing when the overlay opened; a video the
            // page had already paused stays paused.
            if (!paused) {
                playVideo();
            }

            hideControls();
        });
        // The screen starts with the overlay hidden and the pause and back buttons showing.
        hideControls();
    }

    public final void showPausedUi() {
        pauseBackground.setVisibility(View.VISIBLE);
        textViewHeader.setVisibility(View.VISIBLE);
        textViewSummary.setVisibility(View.VISIBLE);
        textViewShare.setVisibility(View.VISIBLE);
        // The info button shows only when there is an episode or a series to go to.
        if (episode != null || seriesId != 0) {
            textViewInfo.setVisibility(View.VISIBLE);
        }
        // Episode screens show either vote or like, depending on whether voting is enabled;
        // home-item screens show neither.
        if (episode != null && voteOptions != null) {
            if (voteOptions.isVoteEnabled()) {
                textViewLike.setVisibility(View.GONE);
                textViewVote.setVisibility(View.VISIBLE);
            } else {
                textViewLike.setVisibility(View.VISIBLE);
                textViewVote.setVisibility(View.GONE);
            }
        } else {
            textViewLike.setVisibility(View.GONE);
            textViewVote.setVisibility(View.GONE);
        }

        imageViewPlay.setVisibility(View.VISIBLE);
        imageViewPause.setVisibility(View.GONE);
        hideBackButton();
    }

    public final void hideControls() {
        pauseBackground.setVisibility(View.GONE);
        textViewHeader.setVisibility(View.GONE);
        textViewSummary.setVisibility(View.GONE);
        textViewShare.setVisibility(View.GONE);
        textViewInfo.setVisibility(View.GONE);
        textViewLike.setVisibility(View.GONE);
        textViewVote.setVisibility(View.GONE);

        imageViewPlay.setVisibility(View.GONE);
        imageViewPause.setVisibility(View.VISIBLE);
        showBackButton();
    }

    /**
     * Labels follow the vote count. With 3 votes out of 10 in total, the voted label shows 2 and
     * 10; with 1 vote, the label without the extra count shows 10; with 0 votes, the plain vote
     * icon appears and the label shows the total only if it is at least 1.
     */
    public final void updateVoteUi() {
        if (episode != null && voteOptions != null) {
            if (voteOptions.isVoteEnabled()) {
                if (episode.getVoteCount() >= 2) {
                    textViewVote.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_video_player_activity_2, 0, 0, 0);
                    textViewVote.setText(getString(R.string.series_episodes_voted_label, episode.getVoteCount() - 1, episode.getTotalVoteCount()));
                } else if (episode.getVoteCount() >= 1) {
                    textViewVote.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_video_player_activity_2, 0, 0, 0);
                    textViewVote.setText(getString(R.string.series_episodes_voted_without_plus_label, episode.getTotalVoteCount()));
                } else {
                    textViewVote.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_video_player_activity_1, 0, 0, 0);
                    if (episode.getTotalVoteCount() >= 1) {
                        textViewVote.setText(getString(R.string.series_episodes_vote_with_total_label, episode.getTotalVoteCount()));
                    } else {
                        textViewVote.setText(R.string.series_episodes_vote_label);
                    }
                }
            } else {
                if (episode.isLiked()) {
                    textViewLike.setText(R.string.series_episodes_liked_label);
                    textViewLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_video_player_activity_4, 0, 0, 0);
                } else {
                    textViewLike.setText(R.string.series_episodes_like_label);
                    textViewLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_video_player_activity_3, 0, 0, 0);
                }
            }
        }
    }

    /**
     * Sends dislike when the episode is liked and like otherwise; the flag and label change only
     * when onRequestSuccess receives the matching success.
     */
    public final void toggleLike() {
        if (seriesId == 0) {
            return;
        }

        if (episode.isLiked()) {
            trackServiceRequest(new EpisodeDislikeRequest(episode.getId(), seriesId));
        } else {
            trackServiceRequest(new EpisodeLikeRequest(episode.getId(), seriesId));
        }
    }

    public final void vote() {
        if (seriesId == 0) {
            return;
        }

        int jokerCount = JokerVoteStore.getInstance().getVoteCount(episode.getId());
        // Joker votes stored on the device count toward the limit. With a limit of 3, 2 votes and
        // 1 stored joker, 3 >= 3 shows the limit warning.
        if (episode.getVoteCount() + jokerCount >= voteOptions.getMaxVoteCount()) {
            showVoteLimitDialog(episode);
        } else {
            // A first vote that is free (no votes yet and no stored joker) is sent directly
            // without the dialog; any other vote goes through the dialog.
            if (episode.getVoteCount() == 0 && voteOptions.isFirstVoteFree() && jokerCount < 1) {
                trackServiceRequest(new EpisodeVoteWithJokerRequest(episode.getId(), seriesId));
            } else {
                showVoteDialog(episode);
            }
        }
    }

    public final void showVoteDialog(Episode episode) {
        // The dialog reports a confirmed vote back through onVoteSelected.
        VoteDialogFragment dialogFragment = VoteDialogFragment.newInstance(episode, voteOptions);
        dialogFragment.setVoteListener(this);
        dialogFragment.show(getSupportFragmentManager(), "VoteDialogFragment");
    }

    public final void showVoteLimitDialog(Episode episode) {
        // The warning names the episode and its current vote count; it is shown under the same
        // fragment tag as the vote dialog.
        VoteDialogFragment dialogFragment = VoteDialogFragment.newWarningInstance(getString(R.string.series_episode_max_vote_warning, episode.getTitle(), episode.getVoteCount()));
        dialogFragment.setVoteListener(this);
        dialogFragment.show(getSupportFragmentManager(), "VoteDialogFragment");
    }

    public final void pauseVideo() {
        // Nothing waits for the page's answer, because the callback is null.
        mWebView.evaluateJavascript("javascript: pause();", null);
    }

    public final void getPauseState(final PauseStateCallback callback) {
        // evaluateJavascript returns the result as a JSON string, so only the literal "true"
        // counts as paused; any other value, including "null", is treated as playing.
        mWebView.evaluateJavascript("javascript: isPaused();", value -> {
            if (TextUtils.equals(value, "true")) {
                callback.onPauseStateReceived(true);
            } else {
                callback.onPauseStateReceived(false);
            }
        });
    }

    public final void playVideo() {
        mWebView.evaluateJavascript("javascript: play();", null);
    }

    /**
     * Passing false changes nothing; the immersive flags stay until the system clears them.
     */
    public final void setFullscreen(boolean enabled) {
        if (enabled) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public final void setupWebView() {
        // Any orientation value other than "vertical" locks the screen to landscape.
        if (orientation.equals("vertical")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        mBackButton.setOnClickListener(this);
        setFullscreen(true);
        // Restore fullscreen whenever the system bars come back
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                setFullscreen(true);
            }
        });
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mWebView.setBackgroundColor(0x00000000);
        mWebView.setWebViewClient(webViewClient);
        // The page reaches native code through the object named androidListener, and each map it
        // posts goes to handleJsEvent.
        mWebView.addJavascriptInterface(new JsBridge(data -> {
            this.handleJsEvent(data);
        }), "androidListener");
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The page starts loading before the overlay is wired, which is why setupListeners runs
        // last.
        mWebView.loadUrl(sourceUrl);

        setupListeners();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_player;
    }

    @Override
    public void onClick(View view) {
        if (view == mBackButton) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is added, so they are set ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        HomeSectionItem homeSectionItem = (HomeSectionItem) getIntent().getSerializableExtra(EXTRA_HOME_SECTION_ITEM);
        Episode episode = (Episode) getIntent().getSerializableExtra(EXTRA_EPISODE);
        VoteOptions voteOptions = (VoteOptions) getIntent().getSerializableExtra(EXTRA_VOTE_OPTIONS);

        // A home-section item takes precedence; the episode path needs both the episode and its
        // vote options, or the fields stay unset.
        if (homeSectionItem != null) {
            sourceUrl = homeSectionItem.getCinema8().getSourceUrl();
            orientation = homeSectionItem.getCinema8().getOrientation();
            thumbnailUrl = homeSectionItem.getThumbnailImageUrl();
            title = homeSectionItem.getTitle();
            summary = homeSectionItem.getSummary();
            videoId = homeSectionItem.getId();
            seriesId = homeSectionItem.getCinema8().getSerieId();
        } else if (episode != null && voteOptions != null) {
            this.voteOptions = voteOptions;
            this.episode = episode;
            sourceUrl = episode.getSourceUrl();
            orientation = episode.getOrientation();
            thumbnailUrl = episode.getThumbnailImageUrl();
            title = episode.getTitle();
            summary = episode.getSummary();
            videoId = episode.getId();
            seriesId = getIntent().getIntExtra(EXTRA_SERIES_ID, 0);
        }

        // If neither source supplied a URL and an orientation, the screen closes before any
        // WebView setup.
        if (TextUtils.isEmpty(sourceUrl) || TextUtils.isEmpty(orientation)) {
            finish();
        } else {
            setupWebView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The interstitial exists only if the page asked to load one for a non-premium user.
        if (interstitial != null) {
            interstitial.destroy();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Regaining focus, for example after an ad or dialog, sets fullscreen again; losing focus
        // changes nothing.
        setFullscreen(hasFocus);
    }

    @Override
    public void onVoteSelected(Episode episode) {
        // A vote confirmed in the dialog sends the same joker request as the free first vote, and
        // its success runs the same update path.
        trackServiceRequest(new EpisodeVoteWithJokerRequest(episode.getId(), seriesId));
    }

    @Override
    public void onRequestSuccess(ApiMethod apiMethod, BaseResponse baseResponse) {
        if (ApiMethod.EPISODE_LIKE == apiMethod) {
            episode.setLiked(true);
            updateVoteUi();
            setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_EPISODE, episode));
        } else if (ApiMethod.EPISODE_DISLIKE == apiMethod) {
            episode.setLiked(false);
            updateVoteUi();
            setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_EPISODE, episode));
        } else if (ApiMethod.EPISODE_VOTE_WITH_JOKER == apiMethod) {
            episode.incrementVoteCount();
            updateVoteUi();
            setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_EPISODE, episode));
        }
    }

    /**
     * errorShown links an offline error to the next page finish. The error loads about:blank and
     * hides the WebView; when that blank page finishes, the flag keeps the WebView hidden and is
     * then reset, so a later successful load, such as from retry, shows the WebView again.
     */
    public class VideoWebViewClient extends WebViewClient {
        public boolean errorShown = false;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!errorShown) {
                mWebView.setVisibility(View.VISIBLE);
            }
            errorShown = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            boolean isOnline = ConnectivityUtils.isConnected(VideoPlayerActivity.this);
            // Errors while the device is online are ignored; only a lack of connection triggers
            // the retry flow.
            if (isOnline) {
                return;
            }

            // Only the first offline error of a load shows the snackbar, which stays until the
            // user taps retry to reload the source URL.
            if (!errorShown) {
                errorShown = true;

                Snack.error(VideoPlayerActivity.this, R.string.no_connection_error_message, R.string.retry_button, v -> {
                    mWebView.loadUrl(VideoPlayerActivity.getSourceUrl(VideoPlayerActivity.this));
                }, Snack.INDEFINITE_DURATION);

                mWebView.loadUrl("about:blank");
                mWebView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Receives the pause state that getPauseState reads from the page asynchronously.
     */
    public interface PauseStateCallback {
        void onPauseStateReceived(boolean paused);
    }
}
