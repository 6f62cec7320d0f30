/*
 * Runs the client screen for a live timed quiz with a money prize: it plays the stream, opens each
 * question, shows its results, and opens dialogs for status, extra lives, high scores, wins,
 * surveys and an e-commerce popup. Socket data arrives as local broadcasts, registered in onResume
 * and unregistered in onPause. Each receiver updates shared fields such as question,
 * questionIndex, lastQuestionIndex, competitionStatus and the timing fields, then posts message 0
 * to one of several main-thread Handlers. The stored GameStatus from the preference store keeps
 * question progress and first-elimination flags, and several receivers read and rewrite it. The
 * player view moves between a full-screen container and a circular card while the winners view is
 * shown.
 */
package go.tv.hadi.controller.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import go.tv.hadi.manager.CommentSocketManager;
import com.zennenix.sdk.core.support.ContextChecks;
import go.tv.hadi.view.adapter.GamePagerAdapter;
import androidx.core.widget.TextViewCompat;
import go.tv.hadi.manager.GameLogManager;
import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import go.tv.hadi.helper.AccessibilityHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import go.tv.hadi.helper.AdvertisementPopUpHelper;
import com.zennenix.sdk.core.support.JokerLogStore;
import go.tv.hadi.helper.AudioHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import go.tv.hadi.helper.CustomPopupHelper;
import com.zennenix.sdk.core.support.KeyboardUtils;
import go.tv.hadi.view.widget.player.MyPlayerView;
import com.bumptech.glide.request.RequestOptions;
import com.zennenix.sdk.core.support.SessionTracker;
import com.bumptech.glide.Glide;
import com.zennenix.sdk.core.support.ToastUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;

import go.tv.hadi.R;
import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.controller.dialog.CompetitionStatusDialog;
import go.tv.hadi.controller.dialog.CompetitorsDialog;
import go.tv.hadi.controller.dialog.ETradeDialog;
import go.tv.hadi.controller.dialog.EarnJokerDialog;
import go.tv.hadi.controller.dialog.NewHighScoreDialog;
import go.tv.hadi.controller.dialog.SurveyDialog;
import go.tv.hadi.controller.dialog.UseExtraLifeDialog;
import go.tv.hadi.controller.dialog.YouWinAnimationDialog;
import go.tv.hadi.controller.dialog.YouWinDialog;
import go.tv.hadi.controller.fragment.CommentDescriptionFragment;
import go.tv.hadi.controller.fragment.CommentFragment;
import go.tv.hadi.controller.fragment.CustomPopupWebViewFragment;
import go.tv.hadi.controller.fragment.MoneyQuestionFragment;
import go.tv.hadi.controller.fragment.WinnerFragment;
import go.tv.hadi.model.constant.AdjustEventType;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.constant.BroadcastEvent;
import go.tv.hadi.model.constant.BroadcastKey;
import go.tv.hadi.model.constant.CompetitionStatus;
import go.tv.hadi.model.constant.JokerWinOrUseEventType;
import go.tv.hadi.model.constant.MainSocketDataType;
import go.tv.hadi.model.constant.QuestionViewType;
import go.tv.hadi.model.entity.Competition;
import go.tv.hadi.model.entity.CustomPopupData;
import go.tv.hadi.model.entity.GameStatus;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.entity.socket.EarnJoker;
import go.tv.hadi.model.entity.socket.GetWinnerResponse;
import go.tv.hadi.model.entity.socket.Question;
import go.tv.hadi.model.entity.socket.SetAnswerRequest;
import go.tv.hadi.model.entity.socket.SetAnswerResponse;
import go.tv.hadi.model.entity.socket.Survey;
import go.tv.hadi.model.entity.socket.UserCount;
import go.tv.hadi.service.SocketService;
import go.tv.hadi.view.layout.MoneyGameStatusLayout;
import go.tv.hadi.view.layout.MoneyProgressLayout;
import go.tv.hadi.view.widget.WrapContentViewPager;

/**
 * Handles the exit, competitor, user-count and e-trade clicks itself. The lifecycle hooks depend
 * on initData having set competition, user, the fragments and the pager adapter before
 * initListeners and onViewsReady use them.
 */
public class VideoMoneyGameActivity extends BaseHadiActivity implements View.OnClickListener {

  /**
   * Card that holds playerView in its small circular form while the winners view is up.
   * movePlayerToCircle and showPlayerInCircle move the player between this card and
   * fullScreenContainer.
   */
  @BindView(R.id.cv_video_player_container) public CardView cvCirclePlayerViewContainer;

  @BindView(R.id.ib_exit) public ImageButton ibExit;
  @BindView(R.id.fl_competitors_button) public FrameLayout flCompetitorsButton;
  @BindView(R.id.ll_user_info) public LinearLayout llUserInfo;
  @BindView(R.id.fl_user_count_bg) public FrameLayout flUserCountBg;
  @BindView(R.id.tv_user_count) public TextView tvUserCount;
  @BindView(R.id.iv_e_trade) public ImageView ivETrade;
  @BindView(R.id.fl_extra_life_bg) public FrameLayout flExtraLifeBg;
  @BindView(R.id.animation_view) public LottieAnimationView animationView;
  @BindView(R.id.tv_animation_info) public TextView tvAnimationInfo;
  @BindView(R.id.view_pager) public WrapContentViewPager viewPager;
  /**
   * Holds the question fragment. The question and answer receivers set its top position again for
   * each question, depending on its view type.
   */
  @BindView(R.id.fl_mq_container) public FrameLayout flMoneyQuestionContainer;
  /**
   * Receives integer states from this class: 0 when a question opens or closes, 2 from
   * showRightAnswer, 3, 4, 6 and 7 from the wrong-answer helpers, and 5 or 8 when an extra life
   * may be offered.
   */
  @BindView(R.id.mq_status_layout) public MoneyGameStatusLayout moneyGameStatusLayout;
  @BindView(R.id.mqp_status_layout) public MoneyProgressLayout moneyProgressLayout;
  @BindView(R.id.iv_game_logo) public ImageView ivGameLogo;
  /**
   * Container for the winner fragment. winnersReceiver makes it visible and winnerHandler hides it
   * after the winners show time.
   */
  @BindView(R.id.fl_fr_winner) public FrameLayout flFrWinner;
  @BindView(R.id.fl_root) public FrameLayout flRoot;

  public AudioHelper soundPlayer;
  public FirebaseAnalytics firebaseAnalytics;
  public GoogleAnalyticsEventManager analyticsHelper;
  public CompetitionStatusDialog competitionStatusDialog;
  public ImageView backgroundImage;
  /**
   * Full-size layer added to the decor view in initPresenters. movePlayerToCircle scales and lifts
   * it away, and showPlayerInCircle brings it back with translationY 0.
   */
  public FrameLayout fullScreenContainer;
  /**
   * Created in initPresenters and moved between fullScreenContainer and the circular card. The
   * move code checks getParent so the player is added to a container only when it is detached.
   */
  public MyPlayerView playerView;
  public AdvertisementPopUpHelper urlHelper;
  public CompetitionStatus competitionStatus;
  /**
   * Comment socket singleton, shared with the pager listener, the lifecycle hooks and
   * commentHandler. userCountListener is registered on it in initData and removed in
   * onFinalCleanup.
   */
  public CommentSocketManager chatManager;
  public GamePagerAdapter pagerAdapter;
  public CommentFragment commentFragment;
  /**
   * Set by the extra-life dialog's onUse just before consumeExtraLifeCount, which decrements the
   * user's lives only while this is true and then clears it. A single use therefore removes one
   * life.
   */
  public boolean extraLifeUsed;
  /**
   * Copied from the competition, then replaced by each set-answer response. extraLifeHandler
   * clears it before opening the dialog. When true, answerReceiver offers an extra life instead of
   * calling updateQuestionState.
   */
  public boolean canUseExtraLive;
  /**
   * Latches after the first status dialog, so showStatusDialog opens at most one
   * CompetitionStatusDialog during this activity's lifetime.
   */
  public boolean competitionStatusShown;
  /**
   * True only while the use-extra-life dialog is open. competitionReceiver skips
   * showCompetitionStatusIfNeeded during that time, so no status dialog stacks over it.
   */
  public boolean useExtraLifeShown;
  /**
   * Seconds from the question broadcast. Picks the opening sounds, feeds the progress bar and is
   * passed to playQuestionAudio by soundHandler.
   */
  public int currentShowTime;
  public int fullTime;
  /**
   * Countdown length in seconds. It is showTime + 3 for an open question and is replaced by the
   * answer's plain showTime when results arrive. countdownHandler, readyHandler, resetHandler and
   * lifeLossHandler read it.
   */
  public int totalShowTime;
  /**
   * Seconds counted by countdownHandler since the current question opened. questionReceiver resets
   * it to 0.
   */
  public int elapsedTime;
  /**
   * Index of the last question opened. loadCompetitionState sets it to -1, so the first incoming
   * question never matches it as a repeat.
   */
  public int questionIndex;
  public Question question;
  public Competition competition;
  /**
   * Set when winnersReceiver decides this player won. winnerHandler then opens YouWinDialog, and
   * the flag is passed to the winner fragment for binding.
   */
  public boolean winnerReceived;
  /**
   * Tracks whether the e-trade button currently has the raised keyboard margin, so its layout
   * params change only on a transition.
   */
  public boolean eTradeRaised;
  /**
   * Show time of the latest answer broadcast. scheduleScoreDialog waits this many seconds before
   * the high-score dialog.
   */
  public int answerShowTime;
  /**
   * Question index stored by scheduleScoreDialog for highScoreHandler to show later.
   */
  public int pendingScoreIndex;
  /**
   * Index of the last answer broadcast handled. A repeated answer with the same index is ignored.
   */
  public int lastQuestionIndex;
  public ETradeDialog eTradeDialog;
  public GameLogManager competitionRepository;
  public JokerLogStore jokerEventLogger;
  public MoneyQuestionFragment moneyQuestionFragment;
  public WinnerFragment winnerFragment;
  public CustomPopupWebViewFragment popupWebViewFragment;
  public CustomPopupHelper eCommerceManager;
  /**
   * Set once an e-trade button opens a web popup. After that, the e-trade icon reopens the popup
   * instead of the dialog.
   */
  public boolean popupShowing;
  /**
   * CDN path that loadCompetitionState puts in front of the relative eliminated, late and won
   * URLs.
   */
  public String baseUrl;
  public User user;

  @Override public int getLayoutResId() {
    return R.layout.activity_video_money_game;
  }

  /**
   * Attaches this activity as click handler for the four tappable views and watches page changes
   * to connect or schedule the disconnect of the comment socket.
   */
  @Override public void initViews() {
    ibExit.setOnClickListener(this);
    flCompetitorsButton.setOnClickListener(this);
    tvUserCount.setOnClickListener(this);
    ivETrade.setOnClickListener(this);
    viewPager.addOnPageChangeListener(pageChangeListener);
  }

  /**
   * Uses pagerAdapter and popupWebViewFragment set in initData. Hides the question, winner,
   * extra-life and e-trade views until broadcasts or dialogs show them.
   */
  @Override public void initListeners() {
    viewPager.setAdapter(pagerAdapter);
    flMoneyQuestionContainer.setVisibility(View.GONE);
    flFrWinner.setVisibility(View.GONE);
    flExtraLifeBg.setVisibility(View.GONE);
    ivETrade.setVisibility(View.GONE);
    popupWebViewFragment.hidePopup(false);
    // Checks on every layout pass whether the soft keyboard is up, so the e-trade button can move
    // above it.
    flRoot.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
  }

  @Override public void onViewsReady() {
    super.onViewsReady();

    // TextViewCompat auto-size type 1 is uniform auto-sizing, which shrinks the count to fit the
    // view.
    TextViewCompat.setAutoSizeTextTypeWithDefaults(tvUserCount, 1);

    // Seeds "0" so the badge is never blank before the first user-count message.
    if (TextUtils.isEmpty(tvUserCount.getText())) {
      tvUserCount.setText("0");
    }

    showCompetitionStatusIfNeeded();

    // Comment input is turned off when the competition does not allow comments. The comment page
    // itself stays in the pager.
    if (!competition.isCanComment()) {
      commentFragment.setCommentsDisabled(true);
    }

    // Opens the e-commerce dialog at once when the competition has an active e-commerce file.
    if (competition.iseCommerceFileActive()) {
      showETradeDialog();
    }
  }

  /**
   * Expects the competition under the intent extra "extra.competition". The calls on it that
   * follow need the extra to be present.
   */
  @Override public void initData(Bundle args) {
    super.initData(args);
    Intent intent = getIntent();
    competition = (Competition) intent.getSerializableExtra("extra.competition");
    String fileUrl = competition.geteCommerceFile();
    eCommerceManager = new CustomPopupHelper(appContext, fileUrl);
    baseUrl = getApp().getCdnPath();
    analyticsHelper = GoogleAnalyticsEventManager.getInstance(appContext);
    firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
    urlHelper = new AdvertisementPopUpHelper(appContext);
    canUseExtraLive = competition.isCanUseExtraLive();
    user = getApp().getCurrentUser();
    // Falls back to the stored user when the app holds none. user must end up non-null, because
    // getMobileNo is called on it a few lines below.
    if (user == null) {
      user = getPreferenceStore().getUser();
    }
    competitionStatus = getApp().getCompetitionStatus();
    competitionRepository = GameLogManager.getInstance();
    String currentKey = user.getMobileNo();
    jokerEventLogger = JokerLogStore.getInstance(appContext);
    // The user's mobile number becomes the key for joker win and use entries logged later in this
    // class.
    jokerEventLogger.setCurrentKey(currentKey);

    String commentsUrl = getApp().getCommentServer();
    String token = getApp().getToken();
    chatManager = CommentSocketManager.getInstance();
    chatManager.setServerUrlAndToken(commentsUrl, token);
    // Comment-socket user counts reach the same badge update as userCountReceiver through this
    // callback.
    chatManager.addCallback(userCountListener);

    pagerAdapter = new GamePagerAdapter(getSupportFragmentManager());
    // The comment fragment comes from the adapter that initListeners gives to viewPager, so both
    // refer to the same instance.
    commentFragment = pagerAdapter.getFrComment();
    moneyQuestionFragment = (MoneyQuestionFragment) findFragment(R.id.fr_money_question);
    winnerFragment = (WinnerFragment) findFragment(R.id.fr_winner);
    CommentDescriptionFragment descriptionFragment =
        (CommentDescriptionFragment) findFragment(R.id.fr_comment_description);
    popupWebViewFragment = (CustomPopupWebViewFragment) findFragment(R.id.fr_popup_web_view);
    // The money question fragment reports status changes back through moneyQuestionListener.
    moneyQuestionFragment.setListener(moneyQuestionListener);

    soundPlayer = AudioHelper.getInstance(appContext);
    Window window = getWindow();
    // Keeps the screen on for the whole live session, since the player may not touch it for long
    // stretches.
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    // Both the total and the unique join events fire on each initData run.
    trackAdjustEvent(AdjustEventType.JOINED_COMPETITION_TOTAL);
    trackAdjustEvent(AdjustEventType.JOINED_COMPETITION_UNIQUE);
  }

  /**
   * Puts the background image at index 0 and the player container at index 1 of the decor view, so
   * both draw behind the activity layout and the player draws over the background.
   */
  @Override public void initPresenters() {
    ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
    backgroundImage = new ImageView(appContext);
    backgroundImage.setImageResource(R.drawable.ic_game_activity_5);
    backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
    backgroundImage.setLayoutParams(
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
    fullScreenContainer = new FrameLayout(appContext);
    fullScreenContainer.setLayoutParams(
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
    playerView = new MyPlayerView(appContext);
    playerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    rootView.addView(backgroundImage, 0);
    rootView.addView(fullScreenContainer, 1);
    fullScreenContainer.addView(playerView);
  }

  /**
   * Drops pending message 0 on nine handlers, stops both timer layouts, releases audio and
   * releases the player. infoTextHandler and commentHandler are cleared separately in
   * onFinalCleanup. Runs from onFinalCleanup and after the exit confirmation.
   */
  public final void releaseResources() {
    readyHandler.removeMessages(0);
    resetHandler.removeMessages(0);
    highScoreHandler.removeMessages(0);
    countdownHandler.removeMessages(0);
    winnerHandler.removeMessages(0);
    youWinHandler.removeMessages(0);
    lifeLossHandler.removeMessages(0);
    soundHandler.removeMessages(0);
    extraLifeHandler.removeMessages(0);
    moneyGameStatusLayout.cancelTimer();
    moneyProgressLayout.stopTimer();
    soundPlayer.onDestroyed();
    stopVideo();
  }

  public final void stopChat() {
    chatManager.disconnect();
  }

  /**
   * Starts session tracking, asks for the competition only when the socket service reports a
   * connection, and resumes the status timer that onPauseActions paused.
   */
  @Override public void onResumeActions() {
    super.onResumeActions();
    SessionTracker.start(getApplicationContext(), getActivityName());
    if (SocketService.isConnected()) {
      SocketService.requestCompetition();
    }
    disconnectChat();
    moneyGameStatusLayout.resumeTimer();
  }

  /**
   * Stops session tracking and unhooks the comment callback before releasing timers, audio and the
   * player.
   */
  @Override public void onFinalCleanup() {
    super.onFinalCleanup();
    SessionTracker.stop(getApplicationContext(), getActivityName());
    infoTextHandler.removeMessages(0);
    commentHandler.removeMessages(0);
    chatManager.removeCallback(userCountListener);
    releaseResources();
  }

  /**
   * Silences audio, closes the comment socket, pauses the status timer and resets the progress
   * timer. A pending delayed disconnect is dropped because the socket is already closed.
   */
  @Override public void onPauseActions() {
    super.onPauseActions();
    soundPlayer.stopAll();
    stopChat();
    if (thisActivity.isKeyboardVisible()) {
      InputMethodManager inputMethodManager =
          (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
      // toggleSoftInput flips the keyboard, so it is called only when the keyboard is reported
      // visible. Called in any other state, it would show the keyboard instead.
      inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
    }
    moneyGameStatusLayout.pauseTimer();
    moneyProgressLayout.resetTimer();
    commentHandler.removeMessages(0);
  }

  /**
   * pauseVideo calls stop on the player and is used from onStop and the finish broadcast.
   * stopVideo calls release and is used from releaseResources.
   */
  public final void pauseVideo() {
    playerView.stop();
  }

  public final void stopVideo() {
    playerView.release();
  }

  public final void disconnectChat() {
    chatManager.connect();
  }

  @Override public void onEvent(String eventName, Object... args) {
  }

  /**
   * If the web popup is open as the activity finishes, its WebView, add-to-inbox flag and popup
   * key go out as a custom popup event first.
   */
  @Override public void finish() {
    CustomPopupWebViewFragment fragment = popupWebViewFragment;
    if (fragment != null && fragment.isPopupVisible()) {
      WebView webView = popupWebViewFragment.getWebView();
      String popupUrl = popupWebViewFragment.getPopupKey();
      sendEvent("EVENT_CUSTOM_POPUP_WEBVIEW_FRAGMENT", webView,
          popupWebViewFragment.isAddInboxAvailable(), popupUrl);
    }
    super.finish();
  }

  /**
   * The competitors button and the user-count text log the same analytics event and open the same
   * competitors dialog.
   */
  @Override public void onClick(View view) {
    if (ibExit == view) {
      showExitDialog();
    } else if (flCompetitorsButton == view) {
      analyticsHelper.sendEvent(appContext.getString(R.string.analytics_category_id),
          appContext.getString(R.string.analytics_action_id),
          AnalyticsActionTitle.GAME_SCREEN_USER_COUNT.getApiValue());
      firebaseAnalytics.logEvent(AnalyticsActionTitle.GAME_SCREEN_USER_COUNT.getApiValue(), null);
      showCompetitorsDialog();
    } else if (tvUserCount == view) {
      analyticsHelper.sendEvent(appContext.getString(R.string.analytics_category_id),
          appContext.getString(R.string.analytics_action_id),
          AnalyticsActionTitle.GAME_SCREEN_USER_COUNT.getApiValue());
      firebaseAnalytics.logEvent(AnalyticsActionTitle.GAME_SCREEN_USER_COUNT.getApiValue(), null);
      showCompetitorsDialog();
    } else if (ivETrade == view) {
      // After a popup URL has been loaded, the icon reopens the web popup. Otherwise it opens the
      // e-trade dialog, which does nothing while one is already open.
      boolean visiblePopup = popupShowing;
      if (visiblePopup) {
        popupWebViewFragment.showPopupAnimated(false);
      } else {
        showETradeDialog();
      }
    }
  }

  /**
   * Confirms leaving the game. Only the positive button acts: it logs the exit, marks the bottom
   * navigation redirect and tears the screen down.
   */
  public final void showExitDialog() {
    showAlertDialogRes(R.string.game_activity_exit_dialog_message, R.string.game_activity_exit_dialog_positive_button, R.string.game_activity_exit_dialog_negative_button,
        new AlertDialog.AlertDialogListener() {
          @Override public void onPositiveClick() {
            analyticsHelper.sendEvent(appContext.getString(R.string.analytics_category_id),
                appContext.getString(R.string.analytics_action_id),
                AnalyticsActionTitle.GAME_SCREEN_EXIT.getApiValue());
            firebaseAnalytics.logEvent(AnalyticsActionTitle.GAME_SCREEN_EXIT.getApiValue(), null);
            BottomNavigationActivity.sIsStartupRedirectPending = true;
            // Calls the base back handling directly, skipping this class's override, which would
            // only reopen this dialog.
            VideoMoneyGameActivity.super.onBackPressed();
            finish();
            releaseResources();
          }
        });
  }

  /**
   * Back closes the comment input first, then the web popup, and asks to exit only when neither is
   * open.
   */
  @Override public void onBackPressed() {
    if (commentFragment.isInputActive()) {
      commentFragment.closeInput(true);
    } else if (popupWebViewFragment.isPopupVisible()) {
      popupWebViewFragment.hidePopup(false);
    } else {
      showExitDialog();
    }
  }

  /**
   * Opens a new question. It skips stale or repeated questions, plays opening sounds, saves
   * progress, resets and binds the answer UI, places the container, then starts the per-second
   * countdown, the progress bar and readyHandler for the end of totalShowTime.
   */
  public BroadcastReceiver questionReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      Serializable questionSerialized =
          intent.getSerializableExtra(BroadcastKey.QUESTION.getApiValue());
      Question question = (Question) questionSerialized;
      moneyGameStatusLayout.setQuestion(question);
      GameStatus gameStatus = getPreferenceStore().getGameStatus();
      // When the stored progress belongs to this competition, an older question is dropped. For
      // example, saved index 5 and incoming 4 returns here, while an equal or newer index is
      // saved.
      if (gameStatus != null) {
        int competitionId = gameStatus.getCompetitionId();
        if (competitionId == competition.getCompetitionId()) {
          int lastQuestionIndex = gameStatus.getQuestionIndex();
          int index = question.getIndex();
          if (lastQuestionIndex > index) {
            return;
          }
          gameStatus.setQuestionIndex(index);
          getPreferenceStore().saveGameStatus(gameStatus);
        }
      }

      int index = question.getIndex();
      currentShowTime = question.getShowTime();

      // A repeated broadcast of the current question stops here, after the status layout has
      // already received the question object.
      boolean sameQuestion = questionIndex == index;
      if (sameQuestion) {
        return;
      }

      // A show time of 2 plays only the opening sound. Above 2, soundHandler also plays the
      // question audio one second later and sets the player volume to 1.
      if (currentShowTime >= 2) {
        soundPlayer.playAudio("open_question");
      }

      if (currentShowTime > 2) {
        soundHandler.sendEmptyMessageDelayed(0, 1000);
      }

      String userCount = question.getFormattedUserCount();
      setUserCountText(userCount);

      competitionStatus = getApp().getCompetitionStatus();

      moneyGameStatusLayout.setAnswerSelected(false);
      competitionStatus = getApp().getCompetitionStatus();
      // Only a READY player sees the not-selected message when time runs out. Late or eliminated
      // players watching do not.
      if (CompetitionStatus.READY == competitionStatus) {
        moneyGameStatusLayout.setShowAnswerNotSelectedOnTimeIsOver(true);
      } else {
        moneyGameStatusLayout.setShowAnswerNotSelectedOnTimeIsOver(false);
      }

      questionIndex = question.getIndex();
      VideoMoneyGameActivity.this.question = question;

      if (gameStatus != null) {
        gameStatus.setQuestionIndex(VideoMoneyGameActivity.this.question.getIndex());
        getPreferenceStore().saveGameStatus(gameStatus);
      }
      competition.setQuestionIndex(question.getIndex());

      // 3 extra seconds in which the question is closed
      totalShowTime = question.getShowTime() + 3;
      fullTime = question.getFullTime();
      elapsedTime = 0;

      // Clears the previous question's pending countdown and ready messages so two countdown
      // chains never run together.
      countdownHandler.removeMessages(0);
      readyHandler.removeMessages(0);
      // Restores stored answer state for this competition before resetting layouts and selection,
      // and binds the new question last.
      moneyQuestionFragment.restoreAnswerState(competition, question);
      moneyQuestionFragment.resetAnswerLayouts();
      moneyQuestionFragment.clearSelection();
      moneyQuestionFragment.bindQuestion(question);

      int viewType = question.getViewType();
      // Circle questions sit 140 dp from the top with wrap-content height. Other types get a top
      // margin of root height minus pager height minus dpToPx(80). For example, root 1600, pager
      // 600 and dpToPx(80) returning 240 give 760.
      if (QuestionViewType.CIRCLE.getApiValue() == viewType) {
        FrameLayout.LayoutParams layoutParams =
            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ToastUtils.dpToPx(140), 0, 0);
        flMoneyQuestionContainer.setLayoutParams(layoutParams);
      } else {
        FrameLayout.MarginLayoutParams layoutParams =
            (FrameLayout.MarginLayoutParams) flMoneyQuestionContainer.getLayoutParams();
        layoutParams.topMargin = flRoot.getHeight() - viewPager.getHeight() - ToastUtils.dpToPx(80);
      }

      flMoneyQuestionContainer.setVisibility(View.VISIBLE);
      moneyQuestionFragment.showQuestion(true);
      moneyGameStatusLayout.setState(0);
      // The first countdown tick runs immediately, and each tick posts the next one a second
      // later.
      countdownHandler.sendEmptyMessage(0);
      moneyProgressLayout.startTimer(currentShowTime, fullTime);
      // With showTime 10, totalShowTime is 13, so readyHandler resets the status layout after
      // 13000 ms, right after the closed seconds.
      readyHandler.sendEmptyMessageDelayed(0, totalShowTime * 1000);
    }
  };

  /**
   * Shows a question's results. It ignores a repeated answer index, stores the question and show
   * times, marks the answers, then either offers an extra life or shows the outcome, and hides the
   * question after the answer's show time.
   */
  public BroadcastReceiver answerReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      Serializable questionSerialized =
          intent.getSerializableExtra(BroadcastKey.QUESTION.getApiValue());
      Question question = (Question) questionSerialized;
      moneyGameStatusLayout.setQuestion(question);
      int questionIndex = question.getIndex();

      boolean lastQuestion = lastQuestionIndex == questionIndex;
      if (lastQuestion) {
        return;
      }

      String userCount = question.getFormattedUserCount();
      setUserCountText(userCount);
      competitionStatus = getApp().getCompetitionStatus();

      lastQuestionIndex = questionIndex;
      VideoMoneyGameActivity.this.question = question;
      // totalShowTime drops the 3-second padding here. resetHandler below, and lifeLossHandler
      // through scheduleScoreDialog, wait this plain showTime.
      totalShowTime = question.getShowTime();
      answerShowTime = question.getShowTime();

      competition.setQuestionIndex(question.getIndex());
      moneyQuestionFragment.restoreAnswerState(competition, question);

      flMoneyQuestionContainer.setVisibility(View.VISIBLE);
      int viewType = question.getViewType();
      if (QuestionViewType.CIRCLE.getApiValue() == viewType) {
        FrameLayout.LayoutParams layoutParams =
            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ToastUtils.dpToPx(140), 0, 0);
        flMoneyQuestionContainer.setLayoutParams(layoutParams);
      } else {
        FrameLayout.MarginLayoutParams layoutParams =
            (FrameLayout.MarginLayoutParams) flMoneyQuestionContainer.getLayoutParams();
        layoutParams.topMargin = flRoot.getHeight() - viewPager.getHeight() - ToastUtils.dpToPx(80);
      }

      moneyQuestionFragment.showAnswerResults(question);

      // When an extra life is allowed, the wrong sound plays and the use-extra-life dialog opens
      // 2250 ms later. The status shows 5 if the player answered and 8 if not. Otherwise
      // updateQuestionState chooses the outcome from competitionStatus.
      if (canUseExtraLive) {
        soundPlayer.playAudio("wrong");
        extraLifeHandler.sendEmptyMessageDelayed(0, 2250);
        boolean hasAnswered = moneyQuestionFragment.hasAnswered();
        if (hasAnswered) {
          moneyGameStatusLayout.setState(5);
        } else {
          moneyGameStatusLayout.setState(8);
        }
      } else {
        updateQuestionState(false);
      }

      moneyQuestionFragment.showQuestion(false);
      moneyQuestionFragment.clearSelection();
      moneyQuestionFragment.setSelectedIndex(-1);
      // Cancels any pending hide before scheduling a new one, so only the latest answer's timer
      // hides the question.
      resetHandler.removeMessages(0);
      resetHandler.sendEmptyMessageDelayed(0, totalShowTime * 1000);
    }
  };

  /**
   * Updates the badge text and passes the raw count to the comment fragment, the same work
   * userCountListener does for comment-socket counts.
   */
  public BroadcastReceiver userCountReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      Serializable questionSerialized =
          intent.getSerializableExtra(BroadcastKey.USER_COUNT.getApiValue());
      UserCount userCount = (UserCount) questionSerialized;
      String formattedUserCount = userCount.getFormattedUserCount();
      setUserCountText(formattedUserCount);
      if (commentFragment != null) {
        commentFragment.setUserCount(userCount.getUserCount());
      }
    }
  };

  /**
   * Shows the winners view. The player counts as a winner when the stored answered index equals
   * the competition's current index and status is READY. In that case the win animation dialog
   * opens after one second, and winnerHandler later adds YouWinDialog.
   */
  public BroadcastReceiver winnersReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      Serializable serializable = intent.getSerializableExtra(BroadcastKey.WINNERS.getApiValue());
      GetWinnerResponse getWinnerResponse = (GetWinnerResponse) serializable;
      int currentIndex = competition.getQuestionIndexAsInt();
      GameStatus gameStatus = getPreferenceStore().getGameStatus();
      boolean lastAnswer = gameStatus.getAnswerQuestionIndex() == currentIndex;
      if (lastAnswer && competitionStatus == CompetitionStatus.READY) {
        winnerReceived = true;
        youWinHandler.sendEmptyMessageDelayed(0, 1000);
        trackAdjustEvent(AdjustEventType.WON_COMPETITION);
      }
      // If the winner fragment is detached, binding waits for its attach callback so the response
      // is still shown.
      if (!winnerFragment.isDetached()) {
        showWinnerResponse(getWinnerResponse);
      } else {
        winnerFragment.setAttachListener(new WinnerFragment.OnAttachListener() {
          @Override public void onFragmentAttach() {
            showWinnerResponse(getWinnerResponse);
          }
        });
      }
      flFrWinner.setVisibility(View.VISIBLE);
      flMoneyQuestionContainer.setVisibility(View.GONE);

      int winnerViewShowTime = getWinnerResponse.getShowTime();
      // The player shrinks into the circular card while the winners view is up. winnerHandler
      // returns it to full screen after the response's show time.
      movePlayerToCircle();
      winnerHandler.sendEmptyMessageDelayed(0, winnerViewShowTime * 1000);
    }
  };

  /**
   * Marks the bottom navigation redirect, stops playback and closes the game when the competition
   * ends.
   */
  public BroadcastReceiver finishReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      BottomNavigationActivity.sIsStartupRedirectPending = true;
      pauseVideo();
      finish();
    }
  };

  /**
   * Replaces competition with the broadcast copy and refreshes the extra-life flag, logo,
   * background and possibly the status dialog. It finishes if stored progress is for a different
   * competition, then runs loadCompetitionState to reset indexes and start the stream.
   */
  public BroadcastReceiver competitionReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      Serializable serializableCompetition =
          intent.getSerializableExtra(BroadcastKey.COMPETITION.getApiValue());
      competition = (Competition) serializableCompetition;
      canUseExtraLive = competition.isCanUseExtraLive();
      loadSponsorLogo();
      loadQuestionBackground();
      if (!useExtraLifeShown) {
        showCompetitionStatusIfNeeded();
      }
      GameStatus gameStatus = getPreferenceStore().getGameStatus();
      if (gameStatus != null) {
        int competitionId = gameStatus.getCompetitionId();
        if (competitionId != competition.getCompetitionId()) {
          BottomNavigationActivity.sIsStartupRedirectPending = true;
          finish();
        }
      }
      loadCompetitionState();
    }
  };

  /**
   * Takes the status from the server's answer response into both this field and the app.
   * ELIMINATED sets firstEliminated. READY with a used extra life also sets it and, if an extra
   * life was still allowed, shows the outcome through updateQuestionState.
   */
  public BroadcastReceiver setAnswerResponseReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      Serializable questionSerialized =
          intent.getSerializableExtra(BroadcastKey.SET_ANSWER_RESPONSE.getApiValue());
      SetAnswerResponse response = (SetAnswerResponse) questionSerialized;
      competitionStatus = response.getStatus();
      moneyQuestionFragment.applyAnswerResponse(response, competition);
      getApp().setCompetitionStatus(competitionStatus);

      GameStatus gameStatus = getPreferenceStore().getGameStatus();
      if (competitionStatus == CompetitionStatus.ELIMINATED) {
        gameStatus.setFirstEliminated(true);
        getPreferenceStore().saveGameStatus(gameStatus);
      } else if (competitionStatus == CompetitionStatus.READY) {
        if (response.isUsedExtraLive()) {
          gameStatus.setFirstEliminated(true);
          getPreferenceStore().saveGameStatus(gameStatus);
          if (canUseExtraLive) {
            updateQuestionState(false);
          }
        }
      }

      // Refreshed last, so the check above still sees the value from before this response.
      canUseExtraLive = response.canUseExtraLive();
    }
  };

  /**
   * Shows the joker dialog, adds the joker count to the user's extra lives and publishes the user
   * to the app. For example, 2 lives plus count 3 gives 5. A win entry "competitionId:count", such
   * as "42:3", is then logged.
   */
  public BroadcastReceiver earnJokerReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      Serializable questionSerialized =
          intent.getSerializableExtra(BroadcastKey.EARN_JOKER.getApiValue());
      EarnJoker joker = (EarnJoker) questionSerialized;
      showEarnJokerDialog(joker);
      int extraLives = user.getExtraLives();
      int count = joker.getCount();
      int competitionId = competition.getCompetitionId();

      extraLives += count;
      user.setExtraLives(extraLives);
      getApp().setUser(user);

      sendEvent("EVENT_BUY_EXTRA_LIFE_FRAGMENT_USER_EXTRA_LIVE_CHANGED");

      jokerEventLogger.logEvent(JokerWinOrUseEventType.win_in_game, competitionId + ":" + count);
    }
  };

  /**
   * Passes the raw answer-count payload on as an event to whatever listens for it.
   */
  public BroadcastReceiver answerUserCountReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      Serializable serializable =
          intent.getSerializableExtra(BroadcastKey.ANSWER_USER_COUNT.getApiValue());
      sendEvent("EVENT_ANSWER_USER_COUNT_RECEIVED", serializable);
    }
  };

  public BroadcastReceiver showECommerceReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      showETradeDialog();
    }
  };

  /**
   * Closes an open e-trade dialog and hides its icon, so the icon cannot reopen it until
   * showETradeDialog runs again.
   */
  public BroadcastReceiver hideECommerceReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      dismissETradeDialog();
      ivETrade.setVisibility(View.GONE);
    }
  };

  /**
   * Logs the survey receipt to both analytics services before opening the survey dialog.
   */
  public BroadcastReceiver surveyReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      Serializable serializable = intent.getSerializableExtra(BroadcastKey.SURVEY.getApiValue());
      Survey survey = (Survey) serializable;
      analyticsHelper.sendEvent(context.getString(R.string.analytics_category_id),
          context.getString(R.string.analytics_action_id),
          AnalyticsActionTitle.GAME_SCREEN_SURVEY_RECEIVED.getApiValue());
      firebaseAnalytics.logEvent(AnalyticsActionTitle.GAME_SCREEN_SURVEY_RECEIVED.getApiValue(),
          null);
      showSurveyDialog(survey);
    }
  };

  /**
   * Builds the answer request from the current competition and question, so questionReceiver must
   * have set question first. The request is sent through the socket service.
   */
  public void submitAnswer(int answerIndex) {
    SetAnswerRequest setAnswerRequest = new SetAnswerRequest();
    int competitionId = competition.getCompetitionId();
    int questionId = question.getQuestionId();
    setAnswerRequest.setAnswerIndex(answerIndex);
    setAnswerRequest.setQuestionId(questionId);
    setAnswerRequest.setCompetitionId(competitionId);
    setAnswerRequest.setMainSocketDataType(MainSocketDataType.SET_ANSWER_REQUEST);
    SocketService.sendAnswer(setAnswerRequest);
  }

  /**
   * Runs on the last countdown second. A READY player with no answer submits index 10 for them. A
   * READY player who did answer triggers a winners request only when the socket service reports no
   * active session.
   */
  public final void autoSubmitAnswer() {
    if (competitionStatus == CompetitionStatus.READY) {
      boolean answered = moneyQuestionFragment.hasAnswered();
      if (!answered) {
        int answerIndex = 10;
        submitAnswer(answerIndex);
      } else if (!SocketService.isSessionActive()) {
        SocketService.requestWinners();
      }
    }
  }

  /**
   * Fires 2250 ms after an answer when an extra life is allowed. Clearing canUseExtraLive means
   * the next answer takes the updateQuestionState path unless a set-answer response turns it back
   * on.
   */
  public Handler extraLifeHandler = new Handler() {
    @Override public void handleMessage(Message message) {
      canUseExtraLive = false;
      showUseExtraLifeDialog();
    }
  };

  /**
   * Each tick computes remaining = totalShowTime - elapsedTime and then increments elapsedTime.
   * With 13, the ticks show 10 down to 1. Remaining 3 shows 0 and locks the answers, remaining 1
   * auto-submits, and remaining 0 posts nothing, so the chain ends.
   */
  public Handler countdownHandler = new Handler() {
    @Override public void handleMessage(Message message) {
      int remainingTime = totalShowTime - elapsedTime;
      if (remainingTime > 0) {

        if (remainingTime > 3) {
          moneyGameStatusLayout.setTimerCounter(remainingTime - 3);
        }

        // the question is closed for the last 3 seconds
        if (remainingTime <= 3) {
          if (remainingTime == 3) {
            moneyGameStatusLayout.setTimerCounter(remainingTime - 3);
          }
          moneyQuestionFragment.setAnswersClickable(false);
          moneyQuestionFragment.refreshSelection();
          if (remainingTime == 1) {
            autoSubmitAnswer();
          }
        }

        // The next tick is posted only while time remains, which keeps a single self-rescheduling
        // chain per question.
        countdownHandler.sendEmptyMessageDelayed(0, 1000);
      }
      elapsedTime++;
    }
  };

  /**
   * Opens the high-score dialog with the index that scheduleScoreDialog stored.
   */
  public Handler highScoreHandler = new Handler() {
    @Override public void handleMessage(Message message) {
      showNewHighScoreDialog(pendingScoreIndex);
    }
  };

  /**
   * Shows the extra-life info text 1100 ms into the animation, after showExtraLifeAnimationView
   * hid it.
   */
  public Handler infoTextHandler = new Handler() {
    @Override public void handleMessage(Message message) {
      tvAnimationInfo.setVisibility(View.VISIBLE);
    }
  };

  /**
   * Fires once an open question's time has run out. It returns the status layout to state 0 and
   * moves accessibility focus to the competitors button.
   */
  public Handler readyHandler = new Handler() {
    @Override public void handleMessage(Message message) {
      moneyGameStatusLayout.setState(0);
      AccessibilityHelper.focusView(appContext, flCompetitorsButton);
    }
  };

  /**
   * Fires after an answer's show time. It hides the question, resets the status and moves
   * accessibility focus the same way readyHandler does.
   */
  public Handler resetHandler = new Handler() {
    @Override public void handleMessage(Message message) {
      moneyQuestionFragment.hideQuestion(true);
      moneyGameStatusLayout.setState(0);
      AccessibilityHelper.focusView(appContext, flCompetitorsButton);
    }
  };

  /**
   * Ends the winners view, adds YouWinDialog for a winner and moves the player back to full
   * screen.
   */
  public Handler winnerHandler = new Handler() {
    @Override public void handleMessage(Message message) {
      flFrWinner.setVisibility(View.GONE);
      if (winnerReceived) {
        showYouWinDialog();
      }
      showPlayerInCircle();
    }
  };

  public Handler youWinHandler = new Handler() {
    @Override public void handleMessage(Message message) {
      showYouWinAnimationDialog();
    }
  };

  /**
   * Opens status dialog 2 after a life is lost. It stays closed if any status dialog was already
   * shown, because of the latch in showStatusDialog.
   */
  public Handler lifeLossHandler = new Handler() {
    @Override public void handleMessage(Message message) {
      showStatusDialog(2);
    }
  };

  /**
   * Plays the question audio for the current show time and sets the player volume to 1.
   */
  public Handler soundHandler = new Handler() {
    @Override public void handleMessage(Message message) {
      soundPlayer.playQuestionAudio(currentShowTime);
      playerView.setVolume(1f);
    }
  };

  /**
   * Runs 5 s after the comments page is left, unless the page listener or onPauseActions removes
   * it first.
   */
  public Handler commentHandler = new Handler() {
    @Override public void handleMessage(Message message) {
      chatManager.disconnect();
    }
  };

  public CommentSocketManager.Callback userCountListener =
      new CommentSocketManager.Callback() {
        @Override public void onUserCountReceive(UserCount userCount) {
          String formattedUserCount = userCount.getFormattedUserCount();
          setUserCountText(formattedUserCount);
          if (commentFragment != null) {
            commentFragment.setUserCount(userCount.getUserCount());
          }
        }
      };

  /**
   * Every count update goes through here so the text size is reset before auto-sizing fits the new
   * text.
   */
  public final void setUserCountText(String text) {
    tvUserCount.setText(text);
    updateUserCountStyle();
  }

  /**
   * setTextSize is ignored while auto-sizing is on, so auto-size is switched off, 18 sp is set,
   * and uniform auto-size is switched back on in a posted runnable.
   */
  public final void updateUserCountStyle() {
    TextViewCompat.setAutoSizeTextTypeWithDefaults(tvUserCount, 0);
    tvUserCount.setTextSize(18f);
    tvUserCount.post(new Runnable() {
      @Override public void run() {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(tvUserCount, 1);
      }
    });
  }

  /**
   * Collapses the card at once, then shrinks and lifts fullScreenContainer over 250 ms. At the end
   * it empties that container, attaches the player to the card if it is detached, and bounces the
   * card back to full size.
   */
  public final void movePlayerToCircle() {
    cvCirclePlayerViewContainer.animate().setDuration(0).scaleX(0f).scaleY(0f).start();
    // Integer arithmetic with container height 1600 gives -1600 * 9 / 20 = -720, then ToastUtils.dpToPx(16) is
    // added. The result is the upward shift applied while the container shrinks to zero.
    int endY = -fullScreenContainer.getHeight() * 9 / 20 + ToastUtils.dpToPx(16);
    fullScreenContainer.animate()
        .setDuration(250L)
        .scaleX(0f)
        .scaleY(0f)
        .translationY(endY)
        .withEndAction(new Runnable() {
          @Override public void run() {
            // Emptying the container detaches playerView, so the parent check below normally takes
            // the attach branch.
            fullScreenContainer.removeAllViews();
            if (playerView.getParent() == null) {
              // The player gets height 2 * card height. For example, a card 300 px high gives the
              // player 600 px.
              int width = cvCirclePlayerViewContainer.getHeight();
              playerView.setLayoutParams(
                  new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                      width * 2));
              cvCirclePlayerViewContainer.addView(playerView);
              cvCirclePlayerViewContainer.animate()
                  .setDuration(250L)
                  .scaleX(1f)
                  .scaleY(1f)
                  .setInterpolator(new BounceInterpolator())
                  .start();
            } else {
              cvCirclePlayerViewContainer.animate()
                  .setDuration(0)
                  .scaleX(1f)
                  .scaleY(1f)
                  .setInterpolator(new BounceInterpolator())
                  .start();
            }
          }
        });
  }

  /**
   * Reverses movePlayerToCircle. It hides the full-screen layer at once, shrinks the card over 250
   * ms, then moves the detached player back to full size and restores the layer's scale and
   * translation.
   */
  public final void showPlayerInCircle() {
    fullScreenContainer.animate().setDuration(0).scaleX(0f).scaleY(0f).start();
    cvCirclePlayerViewContainer.animate()
        .setDuration(250L)
        .scaleX(0f)
        .scaleY(0f)
        .setInterpolator(null)
        .withEndAction(new Runnable() {
          @Override public void run() {
            cvCirclePlayerViewContainer.removeAllViews();
            if (playerView.getParent() == null) {
              playerView.setLayoutParams(
                  new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                      FrameLayout.LayoutParams.MATCH_PARENT));
              fullScreenContainer.addView(playerView);
              fullScreenContainer.animate()
                  .setDuration(250L)
                  .scaleX(1f)
                  .scaleY(1f)
                  .translationY(0)
                  .start();
            }
          }
        });
  }

  /**
   * Decrements the user's extra lives once per use, for example from 3 to 2, publishes the user
   * and notifies the extra-life fragment.
   */
  public final void consumeExtraLifeCount() {
    if (extraLifeUsed) {
      int extraLiveCount = user.getExtraLives();
      --extraLiveCount;
      user.setExtraLives(extraLiveCount);
      getApp().setUser(user);
      extraLifeUsed = false;
      sendEvent("EVENT_BUY_EXTRA_LIFE_FRAGMENT_USER_EXTRA_LIVE_CHANGED");
    }
  }

  /**
   * Plays the winners sound and opens the win animation dialog.
   */
  public final void showYouWinAnimationDialog() {
    YouWinAnimationDialog dialog = new YouWinAnimationDialog();
    soundPlayer.playAudio("winners");
    addFragment(dialog);
  }

  /**
   * Binds the winners response together with this player's win flag, and shows the sponsor URL
   * inside the winners container.
   */
  public final void showWinnerResponse(GetWinnerResponse winnerResponse) {
    winnerFragment.bindWinnerResponse(winnerResponse, winnerReceived);
    String sponsorUrl = winnerResponse.getSponsorUrl();
    winnerFragment.showSponsor(sponsorUrl, flFrWinner);
  }

  /**
   * Shows the Lottie overlay, plays the extra-life sound, shows the info text 1100 ms later and
   * hides the overlay when the animation ends.
   */
  public final void showExtraLifeAnimationView() {
    flExtraLifeBg.setVisibility(View.VISIBLE);
    tvAnimationInfo.setVisibility(View.GONE);
    animationView.playAnimation();
    infoTextHandler.sendEmptyMessageDelayed(0, 1100);
    soundPlayer.playAudio("extra_life");
    animationView.addAnimatorListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        flExtraLifeBg.setVisibility(View.GONE);
      }
    });
  }

  /**
   * Each of these helpers sets one status-layout state and plays the matching right or wrong
   * sound.
   */
  public final void showWrongAnswerFirst() {
    moneyGameStatusLayout.setState(6);
    soundPlayer.playAudio("wrong");
  }

  public final void showWrongAnswerFinal() {
    moneyGameStatusLayout.setState(7);
    soundPlayer.playAudio("wrong");
  }

  public final void showWrongEliminated() {
    moneyGameStatusLayout.setState(4);
    soundPlayer.playAudio("wrong");
  }

  public final void showRightAnswer() {
    moneyGameStatusLayout.setState(2);
    soundPlayer.playAudio("right");
  }

  public final void showWrongLate() {
    moneyGameStatusLayout.setState(3);
    soundPlayer.playAudio("wrong");
  }

  /**
   * Chooses the outcome from competitionStatus. READY shows the right answer. ELIMINATED calls
   * handleElimination when firstEliminated is set or the first elimination has not been shown;
   * otherwise it only plays the opening sound. LATE plays that sound, and any other status does
   * nothing.
   */
  public final void updateQuestionState(boolean elimination) {
    if (CompetitionStatus.READY == competitionStatus) {
      showRightAnswer();
    } else if (CompetitionStatus.ELIMINATED == competitionStatus) {
      GameStatus gameStatus = getPreferenceStore().getGameStatus();
      boolean firstEliminated = gameStatus.isFirstEliminated();
      if (firstEliminated) {
        handleElimination(elimination);
      } else {
        boolean eliminatedShown = gameStatus.isFirstEliminatedShown();
        if (eliminatedShown) {
          soundPlayer.playAudio("open_question");
        } else {
          handleElimination(elimination);
        }
      }
    } else if (CompetitionStatus.LATE == competitionStatus) {
      soundPlayer.playAudio("open_question");
    }
  }

  /**
   * Schedules a score dialog, marks the first elimination as shown and clears firstEliminated, so
   * later questions take the sound-only branch. A player who answered gets state 4 with the flag
   * or 3 without it; a player who did not answer gets 7 or 6.
   */
  public final void handleElimination(boolean elimination) {
    GameStatus gameStatus = getPreferenceStore().getGameStatus();
    scheduleScoreDialog();
    gameStatus.setFirstEliminatedShown(true);
    gameStatus.setFirstEliminated(false);
    getPreferenceStore().saveGameStatus(gameStatus);
    boolean hasAnswered = moneyQuestionFragment.hasAnswered();
    if (hasAnswered) {
      if (elimination) {
        showWrongEliminated();
      } else {
        showWrongLate();
      }
    } else {
      if (elimination) {
        showWrongAnswerFinal();
      } else {
        showWrongAnswerFirst();
      }
    }
  }

  /**
   * A non-empty sponsor URL shows the logo and loads it through Glide only while the context is
   * alive. An empty URL hides the logo.
   */
  public final void loadSponsorLogo() {
    String url = competition.getSponsorLogoUrl();
    if (!TextUtils.isEmpty(url)) {
      ivGameLogo.setVisibility(View.VISIBLE);
      if (ContextChecks.isAlive(appContext)) {
        Glide.with(appContext).load(url).into(ivGameLogo);
      }
    } else {
      ivGameLogo.setVisibility(View.GONE);
    }
  }

  /**
   * Uses the same drawable as initPresenters for the placeholder and the error image, so a missing
   * or failed URL keeps the default background.
   */
  public final void loadQuestionBackground() {
    String questionBGUrl = competition.getQuestionBGUrl();
    RequestOptions options = new RequestOptions()
        .placeholder(R.drawable.ic_game_activity_5)
        .error(R.drawable.ic_game_activity_5)
        .diskCacheStrategy(DiskCacheStrategy.ALL);
    if (ContextChecks.isAlive(appContext)) {
      Glide.with(appContext).load(questionBGUrl).apply(options).into(backgroundImage);
    }
  }

  /**
   * Resets both indexes to -1, starts the game log, stores the prefixed ad URLs and pushes the
   * status to the app and the question fragment. It finishes on WAITING and otherwise starts the
   * stream URL.
   */
  public final void loadCompetitionState() {
    questionIndex = -1;
    lastQuestionIndex = -1;

    CompetitionStatus status = competition.getStatus();
    int competitionId = competition.getCompetitionId();

    competitionRepository.startGameLog(competitionId);

    String eliminationUrl = competition.getEliminatedUrl();
    String hurryUpUrl = competition.getLateUrl();
    String winnerUrl = competition.getWonUrl();

    // Only non-empty relative URLs get baseUrl in front. For example, base B and "x.png" become
    // "Bx.png", while an empty value is stored unchanged.
    if (!TextUtils.isEmpty(eliminationUrl)) {
      eliminationUrl = baseUrl + eliminationUrl;
    }

    if (!TextUtils.isEmpty(hurryUpUrl)) {
      hurryUpUrl = baseUrl + hurryUpUrl;
    }

    if (!TextUtils.isEmpty(winnerUrl)) {
      winnerUrl = baseUrl + winnerUrl;
    }

    urlHelper.setAdvertisementDataToPreference(eliminationUrl, hurryUpUrl, winnerUrl);

    getApp().setCompetitionStatus(status);
    moneyQuestionFragment.setStatus(status);

    if (CompetitionStatus.WAITING == status) {
      finish();
    } else {
      playerView.setUrl(competition.getStreamUrl());
      playerView.start();
    }
  }

  /**
   * Registers the twelve game receivers on the local broadcast manager. Broadcasts sent between
   * onPause and onResume are not delivered to this activity.
   */
  public final void registerReceivers() {
    LocalBroadcastManager.getInstance(this)
        .registerReceiver(questionReceiver, new IntentFilter(BroadcastEvent.QUESTION_RECEIVED.getApiValue()));
    LocalBroadcastManager.getInstance(this)
        .registerReceiver(answerReceiver, new IntentFilter(BroadcastEvent.ANSWER_RECEIVED.getApiValue()));
    LocalBroadcastManager.getInstance(this)
        .registerReceiver(userCountReceiver,
            new IntentFilter(BroadcastEvent.USER_COUNT_RECEIVED.getApiValue()));
    LocalBroadcastManager.getInstance(this)
        .registerReceiver(winnersReceiver,
            new IntentFilter(BroadcastEvent.SHOW_WINNERS_RECEIVED.getApiValue()));
    LocalBroadcastManager.getInstance(this)
        .registerReceiver(finishReceiver,
            new IntentFilter(BroadcastEvent.COMPETITION_FINISHED.getApiValue()));
    LocalBroadcastManager.getInstance(this)
        .registerReceiver(competitionReceiver,
            new IntentFilter(BroadcastEvent.COMPETITION_RECEIVED.getApiValue()));
    LocalBroadcastManager.getInstance(this)
        .registerReceiver(setAnswerResponseReceiver,
            new IntentFilter(BroadcastEvent.SET_ANSWER_RESPONSE_RECEIVED.getApiValue()));
    LocalBroadcastManager.getInstance(this)
        .registerReceiver(earnJokerReceiver,
            new IntentFilter(BroadcastEvent.EARN_JOKER_RECEIVED.getApiValue()));
    LocalBroadcastManager.getInstance(this)
        .registerReceiver(showECommerceReceiver,
            new IntentFilter(BroadcastEvent.SHOW_E_COMMERCE_DIALOG.getApiValue()));
    LocalBroadcastManager.getInstance(this)
        .registerReceiver(hideECommerceReceiver,
            new IntentFilter(BroadcastEvent.HIDE_E_COMMERCE_DIALOG.getApiValue()));
    LocalBroadcastManager.getInstance(this)
        .registerReceiver(surveyReceiver, new IntentFilter(BroadcastEvent.SHOW_SURVEY.getApiValue()));
    LocalBroadcastManager.getInstance(this)
        .registerReceiver(answerUserCountReceiver,
            new IntentFilter(BroadcastEvent.ANSWER_USER_COUNT_RECEIVED.getApiValue()));
  }

  /**
   * Removes exactly the twelve receivers registered in registerReceivers.
   */
  public final void unregisterReceivers() {
    LocalBroadcastManager.getInstance(this).unregisterReceiver(questionReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(answerReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(userCountReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(winnersReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(competitionReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(setAnswerResponseReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(earnJokerReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(showECommerceReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(hideECommerceReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(surveyReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(answerUserCountReceiver);
  }

  @Override public void onPause() {
    super.onPause();
    unregisterReceivers();
  }

  @Override public void onResume() {
    super.onResume();
    registerReceivers();
  }

  @Override public void onStop() {
    super.onStop();
    pauseVideo();
  }

  /**
   * Maps the competition status to a status dialog code. LATE gives 1, ELIMINATED gives 2 only
   * when no extra life is allowed, BANNED gives 2 and WAITING gives 3. READY shows nothing.
   */
  public final void showCompetitionStatusIfNeeded() {
    CompetitionStatus status = competition.getStatus();
    if (CompetitionStatus.LATE == status) {
      showStatusDialog(1);
    } else if (CompetitionStatus.ELIMINATED == status) {
      boolean canUseExtraLive = this.canUseExtraLive;
      if (!canUseExtraLive) {
        showStatusDialog(2);
      }
    } else if (CompetitionStatus.BANNED == status) {
      showStatusDialog(2);
    } else if (CompetitionStatus.WAITING == status) {
      showStatusDialog(3);
    }
  }

  /**
   * Opens at most one status dialog in this activity's lifetime. Later calls, including those from
   * lifeLossHandler, are ignored once the latch is set.
   */
  public final void showStatusDialog(int status) {
    boolean shown = competitionStatusShown;
    if (!shown) {
      competitionStatusShown = true;
      competitionStatusDialog = new CompetitionStatusDialog();
      competitionStatusDialog.setStatus(status);
      competitionStatusDialog.setListener(new CompetitionStatusDialog.Listener() {
        @Override public void onContinue() {
        }
      });
      addFragment(competitionStatusDialog);
    }
  }

  public final void showCompetitorsDialog() {
    // Hides the keyboard before opening the competitors dialog for the current competition.
    KeyboardUtils.hideKeyboard(appContext);
    CompetitorsDialog dialog = new CompetitorsDialog();
    dialog.setCompetition(competition);
    addFragment(dialog);
  }

  /**
   * eTradeDialog stays non-null until the dialog's onClose clears it, so calls while it is open do
   * nothing. Opening it also shows the e-trade icon so the user can reopen it later.
   */
  public final void showETradeDialog() {
    boolean hidden = eTradeDialog == null;
    if (hidden) {
      boolean keyboardVisible = isKeyboardVisible();
      if (keyboardVisible) {
        KeyboardUtils.hideKeyboard(appContext);
      }
      CustomPopupData thisData = eCommerceManager.getCustomPopupData();
      ivETrade.setVisibility(View.VISIBLE);
      eTradeDialog = new ETradeDialog();
      eTradeDialog.setPopupData(thisData);
      eTradeDialog.setListener(new ETradeDialog.ActionListener() {
        // A button loads its target URL into the web popup, shows it and sets popupShowing, so the
        // e-trade icon reopens the popup from then on.
        @Override public void onButtonClick(String buttonLabel, String targetUrl) {
          popupWebViewFragment.loadPopupUrl(buttonLabel, targetUrl);
          popupWebViewFragment.showPopupAnimated(false);
          popupShowing = true;
        }

        @Override public void onClose() {
          eTradeDialog = null;
        }
      });
      addFragment(eTradeDialog);
    }
  }

  /**
   * dismissAllowingStateLoss lets the dialog close even after the activity state has been saved.
   */
  public final void dismissETradeDialog() {
    if (eTradeDialog != null) {
      eTradeDialog.dismissAllowingStateLoss();
    }
  }

  /**
   * Cancel shows the outcome as a final elimination. Use requests the next question, logs the
   * joker use with the competition id, takes one life and plays the animation. extraLifeUsed is
   * set first because consumeExtraLifeCount acts only when it is true.
   */
  public final void showUseExtraLifeDialog() {
    useExtraLifeShown = true;
    UseExtraLifeDialog dialog = new UseExtraLifeDialog();
    dialog.setListener(new UseExtraLifeDialog.Listener() {
      @Override public void onCancel() {
        useExtraLifeShown = false;
        updateQuestionState(true);
      }

      @Override public void onUse() {
        useExtraLifeShown = false;
        SocketService.requestNextQuestion();
        extraLifeUsed = true;
        jokerEventLogger.logEvent(JokerWinOrUseEventType.joker_used,
            "" + competition.getCompetitionId());
        consumeExtraLifeCount();
        showExtraLifeAnimationView();
      }
    });
    addFragment(dialog);
  }

  public final void showNewHighScoreDialog(int highScore) {
    NewHighScoreDialog dialog = new NewHighScoreDialog();
    dialog.setHighScore(highScore);
    addFragment(dialog);
  }

  public final void showYouWinDialog() {
    // The stored game status must be non-null here. This dialog is only reached after a
    // winners broadcast has read the same status.
    int index = getPreferenceStore().getGameStatus().getAnswerQuestionIndex();
    // The shown score is the answered index plus one. For example, answered index 11 shows 12.
    index++;
    YouWinDialog dialog = new YouWinDialog();
    dialog.setScore(index);
    addFragment(dialog);
  }

  public final void showEarnJokerDialog(EarnJoker joker) {
    EarnJokerDialog dialog = new EarnJokerDialog();
    dialog.setJoker(joker);
    addFragment(dialog);
  }

  public final void showSurveyDialog(Survey survey) {
    SurveyDialog dialog = new SurveyDialog();
    dialog.setSurvey(survey);
    addFragment(dialog);
  }

  /**
   * Compares the question index with the user's self score. With score 4 and index 6, the
   * high-score dialog for 6 follows after answerShowTime seconds unless isWonCompetition is true.
   * With index 4 or lower, lifeLossHandler runs after totalShowTime seconds.
   */
  public final void scheduleScoreDialog() {
    int highScore = user.getSelfScore();
    int showingScore = question.getIndex();
    boolean elimination = user.isWonCompetition();
    boolean newHighScore = showingScore > highScore && showingScore > 0;

    if (newHighScore) {
      if (!elimination) {
        pendingScoreIndex = showingScore;
        highScoreHandler.sendEmptyMessageDelayed(0, answerShowTime * 1000);
      }
    } else {
      lifeLossHandler.sendEmptyMessageDelayed(0, totalShowTime * 1000);
    }
  }

  /**
   * Selecting page 1 logs comments-close, hides the keyboard and schedules the socket disconnect.
   * Any other page logs comments-open, cancels a pending disconnect and connects the comment
   * socket if it is down.
   */
  public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override public void onPageSelected(int position) {
      if (position == 1) {
        analyticsHelper.sendEvent(appContext.getString(R.string.analytics_category_id),
            appContext.getString(R.string.analytics_action_id),
            AnalyticsActionTitle.GAME_SCREEN_COMMENTS_CLOSE.getApiValue());
        firebaseAnalytics.logEvent(AnalyticsActionTitle.GAME_SCREEN_COMMENTS_CLOSE.getApiValue(),
            null);
        // Leaving the comments page schedules chatManager.disconnect() after 5 s instead of at
        // once, so a quick return can cancel it.
        commentHandler.sendEmptyMessageDelayed(0, 5000L);
        KeyboardUtils.hideKeyboard(appContext);
      } else {
        analyticsHelper.sendEvent(appContext.getString(R.string.analytics_category_id),
            appContext.getString(R.string.analytics_action_id),
            AnalyticsActionTitle.GAME_SCREEN_COMMENTS_OPEN.getApiValue());
        firebaseAnalytics.logEvent(AnalyticsActionTitle.GAME_SCREEN_COMMENTS_OPEN.getApiValue(),
            null);
        commentHandler.removeMessages(0);
        boolean connected = chatManager.isConnected();
        if (!connected) {
          chatManager.connect();
        }
      }
    }

    @Override public void onPageScrollStateChanged(int state) {

    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {

    }
  };

  // Raises the e-trade button while the soft keyboard covers the bottom of the screen
  public ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener =
      new ViewTreeObserver.OnGlobalLayoutListener() {
        // heightDiff is the root height below the visible frame, and more than 15% counts as the
        // keyboard being up. For example, root 2000 and visible bottom 1200 give 800, which is
        // above 300, so the icon moves to an 80 dp bottom margin. Otherwise it goes back to 50 dp.
        @Override public void onGlobalLayout() {
          Rect r = new Rect();
          flRoot.getWindowVisibleDisplayFrame(r);
          int screenHeight = flRoot.getRootView().getHeight();

          int heightDiff = screenHeight - r.bottom;
          boolean keyboardShown = heightDiff > screenHeight * 0.15;
          if (keyboardShown) {
            if (!eTradeRaised) {
              FrameLayout.LayoutParams params =
                  new FrameLayout.LayoutParams(ToastUtils.dpToPx(56), ToastUtils.dpToPx(56),
                      Gravity.BOTTOM | Gravity.RIGHT);
              params.setMargins(0, 0, ToastUtils.dpToPx(8), ToastUtils.dpToPx(80));
              ivETrade.setLayoutParams(params);
              eTradeRaised = true;
            }
          } else {
            if (eTradeRaised) {
              FrameLayout.LayoutParams params =
                  new FrameLayout.LayoutParams(ToastUtils.dpToPx(56), ToastUtils.dpToPx(56),
                      Gravity.BOTTOM | Gravity.RIGHT);
              params.setMargins(0, 0, ToastUtils.dpToPx(8), ToastUtils.dpToPx(50));
              ivETrade.setLayoutParams(params);
              eTradeRaised = false;
            }
          }
        }
      };

  /**
   * The branch is chosen by this activity's competitionStatus field, while the value passed to the
   * status layout is the fragment's status argument. READY only marks an answer as selected.
   */
  public MoneyQuestionFragment.StatusListener moneyQuestionListener =
      new MoneyQuestionFragment.StatusListener() {
        @Override public void onStatusChanged(CompetitionStatus status) {
          if (CompetitionStatus.READY == competitionStatus) {
            moneyGameStatusLayout.setAnswerSelected(true);
          } else if (CompetitionStatus.ELIMINATED == competitionStatus
              || CompetitionStatus.LATE == competitionStatus
              || CompetitionStatus.BANNED == competitionStatus) {
            moneyGameStatusLayout.setCompetitionStatus(status);
          }
        }
      };
}
