package go.tv.hadi.controller.activity;

import prinerel.sdk.PrineRelInterstitial;
import prinerel.sdk.listener.PrineRelAdListener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.anjlab.android.iab.v3.PurchaseData;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.SkuDetails;
import go.tv.hadi.R;
import go.tv.hadi.manager.BillingManager;
import com.zennenix.sdk.core.support.AdUnitIds;
import go.tv.hadi.manager.CommentSocketManager;
import com.zennenix.sdk.core.support.ContextChecks;
import go.tv.hadi.view.adapter.GamePagerAdapter;
import androidx.core.widget.TextViewCompat;
import com.zennenix.sdk.core.support.ImaFragment;
import go.tv.hadi.manager.GameLogManager;
import com.zennenix.sdk.core.support.SignatureVerifier;
import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import go.tv.hadi.helper.AccessibilityHelper;
import go.tv.hadi.manager.IAPLogManager;
import go.tv.hadi.helper.AdvertisementPopUpHelper;
import com.zennenix.sdk.core.support.JokerLogStore;
import go.tv.hadi.helper.AudioHelper;
import go.tv.hadi.manager.StoreManager;
import com.zennenix.sdk.core.support.ApiMethod;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import go.tv.hadi.helper.CustomPopupHelper;
import com.zennenix.sdk.core.support.KeyboardUtils;
import go.tv.hadi.manager.api.ErrorResponse;
import androidx.fragment.app.FragmentTransaction;
import com.zennenix.sdk.core.support.ConnectivityUtils;
import go.tv.hadi.view.widget.player.MyPlayerView;
import com.huawei.hmf.tasks.OnFailureListener;
import com.zennenix.sdk.core.support.LongFormatter;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.zennenix.sdk.core.support.SessionTracker;
import com.zennenix.sdk.core.support.LayoutDirectionUtils;
import com.bumptech.glide.Glide;
import com.zennenix.sdk.core.support.DeviceInfo;
import com.zennenix.sdk.core.support.ToastUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.controller.dialog.ChoosePaymentMethodDialog;
import go.tv.hadi.controller.dialog.ChoosePaymentMethodSubscriptionDialog;
import go.tv.hadi.controller.dialog.CompetitionStatusDialog;
import go.tv.hadi.controller.dialog.CompetitorsDialog;
import go.tv.hadi.controller.dialog.ETradeDialog;
import go.tv.hadi.controller.dialog.EarnJokerDialog;
import go.tv.hadi.controller.dialog.NewHighScoreDialog;
import go.tv.hadi.controller.dialog.SurveyDialog;
import go.tv.hadi.controller.dialog.UseExtraLifeDialog;
import go.tv.hadi.controller.dialog.UserEarnedPointsDialog;
import go.tv.hadi.controller.dialog.YouWinAnimationDialog;
import go.tv.hadi.controller.dialog.YouWinDialog;
import go.tv.hadi.controller.fragment.AntiCommentFragment;
import go.tv.hadi.controller.fragment.BuyFromBalanceBillFragment;
import go.tv.hadi.controller.fragment.BuyFromBalanceFragment;
import go.tv.hadi.controller.fragment.BuyFromBalanceSuccessFragment;
import go.tv.hadi.controller.fragment.CommentDescriptionFragment;
import go.tv.hadi.controller.fragment.CommentFragment;
import go.tv.hadi.controller.fragment.CustomPopupWebViewFragment;
import go.tv.hadi.controller.fragment.DiamondFragment;
import go.tv.hadi.controller.fragment.HadiClubBuyFromBalanceFragment;
import go.tv.hadi.controller.fragment.HadiClubFragment;
import go.tv.hadi.controller.fragment.JokerFragment;
import go.tv.hadi.controller.fragment.QuestionFragment;
import go.tv.hadi.controller.fragment.StoreFragment;
import go.tv.hadi.controller.fragment.WinnerFragment;
import go.tv.hadi.model.constant.AdjustEventType;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.constant.BroadcastEvent;
import go.tv.hadi.model.constant.BroadcastKey;
import go.tv.hadi.model.constant.CompetitionStatus;
import go.tv.hadi.model.constant.IAPLogEventType;
import go.tv.hadi.model.constant.JokerWinOrUseEventType;
import go.tv.hadi.model.constant.MainSocketDataType;
import go.tv.hadi.model.constant.PurchaseType;
import go.tv.hadi.model.entity.Competition;
import go.tv.hadi.model.entity.Config;
import go.tv.hadi.model.entity.CustomPopupData;
import go.tv.hadi.model.entity.GameStatus;
import go.tv.hadi.model.entity.HadiClubProduct;
import go.tv.hadi.model.entity.IAPLogEventContent;
import go.tv.hadi.model.entity.Product;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.entity.socket.EarnJoker;
import go.tv.hadi.model.entity.socket.GetWinnerResponse;
import go.tv.hadi.model.entity.socket.Question;
import go.tv.hadi.model.entity.socket.SetAnswerRequest;
import go.tv.hadi.model.entity.socket.SetAnswerResponse;
import go.tv.hadi.model.entity.socket.Survey;
import go.tv.hadi.model.entity.socket.UserCount;
import go.tv.hadi.model.entity.socket.WebViewData;
import go.tv.hadi.model.request.GoogleValidatePurchaseRequest;
import go.tv.hadi.model.request.GoogleValidateSubcriptionRequest;
import go.tv.hadi.model.request.HuaweiValidatePurchaseRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.GetProfileInfoResponse;
import go.tv.hadi.model.response.GetStoreDataResponse;
import go.tv.hadi.service.SocketService;
import go.tv.hadi.view.layout.GameStatusLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

/**
 * Game play screen.
 */
public class GameActivity extends BaseHadiActivity implements View.OnClickListener {
    /**
     * Margin in dp used twice: added back to the upward translation in animatePlayerOut, and
     * halved (8dp) as the end margin of the three ETrade button layouts.
     */
    private final static int VIDEO_VIEW_MARGIN = 16;
    /**
     * Set as the maximum of circularProgressBar in initData, so startCircularProgressAnimation
     * maps elapsed question time onto 0..1000 instead of whole seconds, which keeps the progress
     * ring smooth.
     */
    private final static int CIRCULAR_PROGRESS_MAX_FACTOR = 1000;
    /**
     * Milliseconds showCorrectAnswer waits after the check animation starts before it writes the
     * gained points into tvGainedPoint.
     */
    private final static int INITIAL_POINTS_INSTANT_FLY_DELAY = 2000;
    /**
     * Milliseconds after playExtraLifeAnimation starts before animationInfoHandler makes
     * tvAnimationInfo visible.
     */
    private final static int ANIMATION_INFO_DELAY = 1100;
    /**
     * Refresh period of the debug clock; phoneTimeHandler reposts itself with this delay for as
     * long as its message is not removed.
     */
    private final static int PHONE_TIME_DELAY = 1000;
    /**
     * After the user leaves the comments page, the comment socket is disconnected once this many
     * milliseconds pass, unless pageChangeListener cancels the message because the user came back.
     */
    private final static int COMMENT_ACTIVITY_DELAY = 5000;

    /**
     * SkuDetails of the club subscriptions keyed by product id, copied from billingManager in
     * OnBillingProcessorInitialized; read by buildClubSkus and the club purchase callback.
     */
    public HashMap<String, SkuDetails> clubSkuDetails;
    /**
     * Set from pendingPurchaseRequest when the Google purchase validation call fails; while
     * non-null, a later successful validation shows showPurchaseAlert instead of the success
     * dialog, and the field is then cleared.
     */
    public GoogleValidatePurchaseRequest lastPurchaseRequest;
    /**
     * The most recent validation request built by sendGooglePurchaseRequest; onRequestError copies
     * it into lastPurchaseRequest.
     */
    public GoogleValidatePurchaseRequest pendingPurchaseRequest;
    /**
     * Subscription counterparts of the two purchase request fields above, written by
     * sendGoogleSubscriptionRequest and onRequestError and cleared in onRequestSuccess.
     */
    public GoogleValidateSubcriptionRequest lastSubscriptionRequest;
    public GoogleValidateSubcriptionRequest pendingSubscriptionRequest;
    /**
     * Created in initPresenters; the same view is moved between playerContainer (full screen) and
     * cvCirclePlayerViewContainer (small circle) by animatePlayerOut and animatePlayerBack, and
     * only one of them holds it at a time.
     */
    public MyPlayerView player;
    /**
     * Inserted at index 0 of the window decor view in initPresenters so it sits behind the player
     * holder and the layout content.
     */
    public ImageView backgroundImage;
    /**
     * Full-screen holder for the player, inserted at index 1 of the decor view; its translation
     * and scale are animated when the player moves to and from the circle.
     */
    public FrameLayout playerContainer;
    public String baseUrl;
    public CommentFragment commentFragment;
    public InAppPurchaseData huaweiPurchaseData;
    public AntiCommentFragment antiCommentFragment;
    /**
     * Number of countdownHandler ticks since the current question arrived; reset to 0 by
     * questionReceiver and compared with showTime on each tick.
     */
    public int elapsedSeconds;
    public QuestionFragment questionFragment;
    /**
     * Total question time from the server; used as the denominator in
     * startCircularProgressAnimation, so a question arriving late starts with a partly filled
     * ring.
     */
    public int fullTime;
    public WinnerFragment winnerFragment;
    /**
     * Seconds that drive the countdown and the end timers. questionReceiver sets it to the show
     * time plus 3, answerReceiver to the plain show time; updateResultDelays also uses it as the
     * status dialog delay.
     */
    public int showTime;
    public JokerFragment jokerFragment;
    /**
     * Raw show time of the latest question; questionReceiver uses it to decide whether to play
     * sounds, and volumeResetHandler passes it to playQuestionAudio.
     */
    public int questionShowTime;
    public DiamondFragment diamondFragment;
    /**
     * Show time of the latest answer reveal in seconds; updateResultDelays waits this long before
     * opening the new high score dialog.
     */
    public int resultDelay;
    public HadiClubFragment hadiClubFragment;
    /**
     * Index of the last question shown; a broadcast with the same index is ignored.
     * updateCompetitionUI resets it to -1 so the next question after a competition update is
     * always handled.
     */
    public int currentQuestionIndex;
    public StoreFragment storeFragment;
    /**
     * Index of the last answer reveal shown, with the same duplicate rule and -1 reset as
     * currentQuestionIndex.
     */
    public int currentAnswerIndex;
    public CustomPopupWebViewFragment popupWebViewFragment;
    public int circularProgressSeconds;
    public CustomPopupWebViewFragment statelessWebViewFragment;
    /**
     * Points earned according to the last set-answer response; showCorrectAnswer shows and adds
     * them, then sets this back to 0.
     */
    public int pendingPoints;
    public ImaFragment imaFragment;
    /**
     * Question index handed to the new high score dialog; written by updateResultDelays just
     * before newHighScoreHandler is scheduled.
     */
    public int winningIndex;
    public ETradeDialog eTradeDialog;
    /**
     * Set by winnersReceiver when the stored answered index equals the competition's current index
     * while the status is READY; winnerHideHandler then opens YouWinDialog after the winner list
     * closes.
     */
    public boolean winnerShown;
    /**
     * The four transaction fields hold the latest transaction for each panel area. initData seeds
     * each with an empty transaction on the back stack; the open methods overwrite them with the
     * transaction they commit.
     */
    public FragmentTransaction fragmentTransaction;
    /**
     * Set when the user chooses to use an extra life; decrementExtraLife reads it so the count
     * drops once per use and clears it again.
     */
    public boolean extraLifeUsed;
    public FragmentTransaction jokerTransaction;
    /**
     * Whether the next wrong answer offers an extra life. Seeded from the competition, refreshed
     * from each set-answer response, and cleared by useExtraLifeHandler just before the dialog
     * opens so the offer is made once.
     */
    public boolean canUseExtraLife;
    public FragmentTransaction diamondTransaction;
    /**
     * Guards showCompetitionStatusDialog so that at most one status dialog is created during the
     * activity's life.
     */
    public boolean competitionStatusShown;
    public FragmentTransaction hadiClubTransaction;
    /**
     * True while the use-extra-life dialog is open; competitionReceiver then skips
     * updateCompetitionStatusUi so a status dialog does not appear over the choice.
     */
    public boolean extraLifeDialogShowing;
    /**
     * Kept up to date by globalLayoutListener; passed to the joker and diamond fragments when they
     * are created so they start in the right layout.
     */
    public boolean keyboardVisible;
    /**
     * Read by onBackPressed to decide whether back closes the store or moves on to the next check.
     */
    public boolean storeVisible;
    public Competition competition;
    /**
     * Set once an ETrade dialog button has loaded a page into popupWebViewFragment; the ETrade
     * icon then reopens that popup instead of building a new dialog.
     */
    public boolean popupVisible;
    /**
     * Pending show flag for the ETrade dialog, set from the competition in updateCompetitionUI and
     * cleared in onPause; replayPendingReceivers acts on it.
     */
    public boolean eCommerceVisible;
    @BindView(R.id.animationCheck)
    public LottieAnimationView animationCheck;
    @BindView(R.id.animationFlyingStars)
    public LottieAnimationView animationFlyingStars;
    @BindView(R.id.animationSingleStar)
    public LottieAnimationView animationSingleStar;
    @BindView(R.id.animationView)
    public LottieAnimationView animationView;
    /**
     * Set when the store data event arrives; the joker, diamond and club show receivers refuse to
     * open a panel until this is true.
     */
    public boolean storeResponseReceived;
    public Config config;
    /**
     * Pending show flags for the club, joker and diamond panels. A show event that cannot open yet
     * sets its flag, the matching open method clears it, and onPause clears all of them.
     */
    public boolean hadiClubVisible;
    @BindView(R.id.circularProgressBar)
    public ProgressBar circularProgressBar;
    @BindView(R.id.clRoot)
    public FrameLayout clRoot;
    @BindView(R.id.cvCirclePlayerViewContainer)
    public CardView cvCirclePlayerViewContainer;
    public CommentSocketManager commentManager;
    public boolean jokerVisible;
    public BillingManager billingManager;
    public boolean diamondVisible;
    public IAPLogManager iapLogger;
    /**
     * Prevents a second earned points dialog while one is open; its dismiss listener clears the
     * flag.
     */
    public boolean earnedPointsShown;
    @BindView(R.id.flCommentDescription)
    public FrameLayout flCommentDescription;
    @BindView(R.id.flCompetitorsButton)
    public FrameLayout flCompetitorsButton;
    @BindView(R.id.flDebugInfo)
    public FrameLayout flDebugInfo;
    @BindView(R.id.flExtraLifeBg)
    public FrameLayout flExtraLifeBg;
    @BindView(R.id.flExtraLifeButton)
    public FrameLayout flExtraLifeButton;
    @BindView(R.id.flFrQuestion)
    public FrameLayout flFrQuestion;
    @BindView(R.id.flFrWinner)
    public FrameLayout flFrWinner;
    @BindView(R.id.flFragmentContainer)
    public FrameLayout flFragmentContainer;
    @BindView(R.id.flHadiClubFragmentContainer)
    public FrameLayout flHadiClubFragmentContainer;
    @BindView(R.id.flJokerFragmentContainer)
    public FrameLayout flJokerFragmentContainer;
    @BindView(R.id.flPlayerView)
    public FrameLayout flPlayerView;
    @BindView(R.id.flStoreContainer)
    public FrameLayout flStoreContainer;
    @BindView(R.id.flUserCountBg)
    public FrameLayout flUserCountBg;
    @BindView(R.id.frStatelessWebViewContainer)
    public FrameLayout frStatelessWebViewContainer;
    public GameLogManager gameSession;
    @BindView(R.id.gameStatusLayout)
    public GameStatusLayout gameStatusLayout;
    public JokerLogStore jokerEventLogger;
    public AdvertisementPopUpHelper resultUrlManager;
    @BindView(R.id.ibExit)
    public ImageButton ibExit;
    @BindView(R.id.ibLeaderboard)
    public CardView ibLeaderboard;
    @BindView(R.id.ivETrade)
    public ImageView ivETrade;
    @BindView(R.id.ivExtraLifeButton)
    public ImageView ivExtraLifeButton;
    @BindView(R.id.ivGameLogo)
    public ImageView ivGameLogo;
    @BindView(R.id.ivUserPoints)
    public TextView ivUserPoints;
    /**
     * Holds the popup data loaded from the competition's e-commerce file name given in initData;
     * loadETradeDialog reads it.
     */
    public CustomPopupHelper eCommerceHelper;
    public GamePagerAdapter pagerAdapter;
    /**
     * Created lazily by initInterstitialAd and refreshed by fullAdReceiver and
     * updateCompetitionUI; destroyed in onFinalCleanup.
     */
    public PrineRelInterstitial interstitialAd;
    public CompetitionStatus competitionStatus;
    /**
     * Product details from the HMS IAP client for the jokers and discounted jokers; they stay null
     * until the matching load call succeeds, and the HMS branches of openJokerFragment and
     * openDiamondFragment open nothing while they are null.
     */
    public List<ProductInfo> jokerProductInfos;
    @BindView(R.id.llUserInfo)
    public LinearLayout llUserInfo;
    public GetStoreDataResponse storeData;
    public List<ProductInfo> discountedJokerProductInfos;
    public Question currentQuestion;
    public List<ProductInfo> clubProductInfos;
    public AudioHelper soundPlayer;
    /**
     * Product chosen in the joker or diamond panel on the HMS path; the two panels share this
     * field and the value is handed to startPurchaseIntent.
     */
    public ProductInfo selectedProductInfo;
    public User user;
    public ProductInfo selectedClubProductInfo;
    public GoogleAnalyticsEventManager analyticsEventManager;
    public IapClient iapClient;
    public FirebaseAnalytics firebaseAnalytics6;
    public CompetitionStatusDialog competitionStatusDialog;
    public List<Product> jokers;
    @BindView(R.id.tvAnimationInfo)
    public TextView tvAnimationInfo;
    @BindView(R.id.tvAppVersion)
    public TextView tvAppVersion;
    @BindView(R.id.tvGainedPoint)
    public TextView tvGainedPoint;
    @BindView(R.id.tvPhoneTime)
    public TextView tvPhoneTime;
    @BindView(R.id.tvUserCount)
    public TextView tvUserCount;
    public List<Product> discountedJokers;
    public List<HadiClubProduct> hadiClubProducts;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    /**
     * Subscription being bought or restored; startSubscriptionPurchase reads its price and
     * sendGoogleSubscriptionRequest stores it in the request.
     */
    public SkuDetails subscriptionSku;
    /**
     * Joker or diamond SKU picked in a panel; openBalancePurchase compares its price with the
     * balance and sendGooglePurchaseRequest stores it in the request.
     */
    public SkuDetails selectedSku;
    public HashMap<String, SkuDetails> jokerSkuDetails;
    public HashMap<String, SkuDetails> discountedJokerSkuDetails;
    /**
     * True once the choose-payment dialog was shown for a joker purchase;
     * showBuyFromBalanceSuccess then labels its button with the back text instead of the store
     * text. Reset when the extra life button opens the store.
     */
    public boolean balancePurchase = false;
    /**
     * Epoch milliseconds of the latest interstitial request; onReady shows the ad only if it is
     * ready within interstitialTimeout seconds of this time.
     */
    public Long lastInterstitialTime = 0L;
    /**
     * Seconds an interstitial may take to become ready; 0 is replaced by 15 in both
     * updateCompetitionUI and onReady.
     */
    public int interstitialTimeout = 0;
    /**
     * Set once onReady shows an ad; updateCompetitionUI does not refresh the ad again after that,
     * while fullAdReceiver still does.
     */
    public boolean interstitialShown = false;
    /**
     * Makes initIapClient run only on the first billing init error that takes the HMS path.
     */
    public boolean iapCheckNeeded = true;

    /**
     * Handles each new question: drops stale or repeated indexes, syncs the stored game status,
     * resets the question UI, then starts the countdown, the progress ring and the end timer.
     */
    public BroadcastReceiver questionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            Question question =
                (Question) intent.getSerializableExtra(BroadcastKey.QUESTION.getApiValue());

            gameStatusLayout.setQuestion(question);

            GameStatus status = getPreferenceStore().getGameStatus();

            // Stored status is compared only when it belongs to this competition; the stored index
            // acts as a high-water mark, so a question with an index equal to or above it is
            // accepted and saved.
            if (status != null && status.getCompetitionId() == competition.getCompetitionId()) {

                int storedIndex = status.getQuestionIndex();
                int newIndex = question.getIndex();

                // Ignore questions older than the stored one
                if (storedIndex > newIndex) {
                    return;
                }

                status.setQuestionIndex(newIndex);
                getPreferenceStore().saveGameStatus(status);
            }

            // Example: after question 4 was shown, a second broadcast for index 4 sets
            // questionShowTime and then returns at the next check, so the UI and timers are not
            // restarted.
            int index = question.getIndex();

            questionShowTime = question.getShowTime();

            if (currentQuestionIndex == index) {
                return;
            }

            // Example thresholds: a show time of 2 plays the open sound only; a show time of 3 or
            // more also restores the player volume and plays the question audio one second later.
            if (questionShowTime >= 2) {
                soundPlayer.playAudio("open_question");
            }

            if (questionShowTime > 2) {
                volumeResetHandler.sendEmptyMessageDelayed(0, 1000L);
            }

            setUserCountText(question.getFormattedUserCount());
            competitionStatus = getApp().getCompetitionStatus();

            gameStatusLayout.setAnswerSelected(false);

            competitionStatus = getApp().getCompetitionStatus();

            // The not-selected message at time-out is enabled only while the player is still in
            // the game.
            if (CompetitionStatus.READY == competitionStatus) {
                gameStatusLayout.setShowAnswerNotSelectedOnTimeIsOver(true);
            } else {
                gameStatusLayout.setShowAnswerNotSelectedOnTimeIsOver(false);
            }

            currentQuestionIndex = question.getIndex();
            currentQuestion = question;

            // Keeps the stored index equal to the shown question before the status is saved back.
            if (status != null) {
                status.setQuestionIndex(currentQuestion.getIndex());
            }

            getPreferenceStore().saveGameStatus(status);
            competition.setQuestionIndex(question.getIndex());

            // Three seconds are added because countdownHandler uses the last three ticks to lock
            // the answers and send the timeout answer. Example: a show time of 10 gives showTime
            // 13; the timer shows 10 down to 1, and the end timer fires after 13 seconds.
            showTime = question.getShowTime() + 3;
            fullTime = question.getFullTime();

            elapsedSeconds = 0;

            // Clears any countdown tick and end timer left from the previous question, so two
            // countdowns never run at once.
            countdownHandler.removeMessages(0);
            questionEndHandler.removeMessages(0);

            // The order matters: the earlier selection for this question is restored first, then
            // the layouts are reset and the new question is bound.
            questionFragment.restoreSelection(competition, question);
            questionFragment.resetAnswerLayouts();
            questionFragment.clearSelection();
            questionFragment.showQuestion(question);

            flFrQuestion.setVisibility(View.VISIBLE);

            questionFragment.fadeInContent(true);
            adjustCommentPanel();

            gameStatusLayout.setState(0);

            // The first tick runs at once; each tick then posts the next one a second later.
            countdownHandler.sendEmptyMessage(0);
            animatePlayerOut();

            // The ring runs for the raw show time, three seconds shorter than the countdown, so it
            // is full when answers are locked.
            startCircularProgressAnimation(question.getShowTime());

            questionEndHandler.sendEmptyMessageDelayed(0, showTime * 1000);
        }
    };

    /**
     * Handles the answer reveal for a question: drops repeated indexes, binds the correct answer,
     * then either offers an extra life or shows the result for the current status, and schedules
     * the question area to close.
     */
    public BroadcastReceiver answerReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            Question question =
                (Question) intent.getSerializableExtra(BroadcastKey.QUESTION.getApiValue());

            gameStatusLayout.setQuestion(question);

            int index = question.getIndex();

            if (currentAnswerIndex == index) {
                return;
            }

            setUserCountText(question.getFormattedUserCount());

            competitionStatus = getApp().getCompetitionStatus();
            currentAnswerIndex = question.getIndex();

            currentQuestion = question;

            // Unlike questionReceiver, no three seconds are added; the same value becomes
            // resultDelay for the high score dialog.
            showTime = question.getShowTime();
            resultDelay = question.getShowTime();

            competition.setQuestionIndex(question.getIndex());

            questionFragment.restoreSelection(competition, question);

            flFrQuestion.setVisibility(View.VISIBLE);

            questionFragment.bindQuestion(question);

            // With an extra life available, the wrong sound plays, the use dialog opens after 2250
            // ms, and the layout gets state 5 or 8 depending on whether an answer was given;
            // otherwise the result is shown at once.
            if (canUseExtraLife) {
                soundPlayer.playAudio("wrong");
                useExtraLifeHandler.sendEmptyMessageDelayed(0, 2250L);

                if (questionFragment.hasAnswered()) {
                    gameStatusLayout.setState(5);
                } else {
                    gameStatusLayout.setState(8);
                }
            } else {
                handleCompetitionStatus(false);
            }

            questionFragment.fadeInContent(false);
            adjustCommentPanel();
            questionFragment.clearSelection();
            // Index -1 clears the selection so nothing stays highlighted after the reveal.
            questionFragment.setSelectedIndex(-1);

            animatePlayerOut();

            // Calls resetQuestionUi after the reveal's show time, which moves the player back to
            // full screen.
            questionEndHandler.sendEmptyMessageDelayed(0, showTime * 1000);
        }
    };

    /**
     * Same handling as userCountListener, but for counts that come through the main socket
     * broadcasts.
     */
    public BroadcastReceiver userCountReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            UserCount userCount =
                (UserCount) intent.getSerializableExtra(BroadcastKey.USER_COUNT.getApiValue());

            setUserCountText(userCount.getFormattedUserCount());

            if (commentFragment != null) {
                commentFragment.setUserCount(userCount.getUserCount());
            }
        }
    };

    /**
     * Shows the winner list for its show time, and starts the win flow when this user's last
     * answered index matches the competition's current index while still READY.
     */
    public BroadcastReceiver winnersReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            GetWinnerResponse response =
                (GetWinnerResponse) intent.getSerializableExtra(BroadcastKey.WINNERS.getApiValue());

            int questionIndex = competition.getQuestionIndexAsInt();

            if (getPreferenceStore().getGameStatus().getAnswerQuestionIndex() == questionIndex
                && competitionStatus == CompetitionStatus.READY) {
                winnerShown = true;
                trackAdjustEvent(AdjustEventType.WON_COMPETITION);

                // The win animation dialog opens one second after the list appears; winnerShown
                // also makes winnerHideHandler show YouWinDialog when the list closes.
                youWinHandler.sendEmptyMessageDelayed(0, 1000L);
            }

            // Update only when the winnerFragment is not detached.
            if (!winnerFragment.isDetached() && ContextChecks.isAlive(thisActivity)) {
                showWinnerContent(response);
            }

            // The winner area replaces the question area, and the player moves into the circle
            // while the list is visible.
            flFrWinner.setVisibility(View.VISIBLE);
            flFrQuestion.setVisibility(View.GONE);

            animatePlayerOut();

            int winnerShowTime = response.getShowTime();

            // Example: a show time of 8 hides the winner list and brings the player back after
            // 8000 ms.
            winnerHideHandler.sendEmptyMessageDelayed(0, winnerShowTime * 1000);
        }
    };

    /**
     * Ends the game screen: flags a redirect for BottomNavigationActivity, requests fresh profile
     * data, stops the stream, then finishes.
     */
    public BroadcastReceiver competitionFinishedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            BottomNavigationActivity.sIsStartupRedirectPending = true;
            trackRequest(ApiMethod.PROFILE_INFO);
            stopVideoPlayer();
            finish();
        }
    };

    /**
     * Replaces the competition with the one sent by the server and reapplies everything that
     * depends on it: sponsor logo, extra life flag, status dialog and the full UI refresh in
     * updateCompetitionUI.
     */
    public BroadcastReceiver competitionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            competition =
                (Competition) intent.getSerializableExtra(BroadcastKey.COMPETITION.getApiValue());

            // Taken from the new competition before updateCompetitionStatusUi runs, because an
            // eliminated player with an extra life gets no status dialog.
            canUseExtraLife = competition.isCanUseExtraLive();

            loadSponsorLogoImage();
            resetAnswerState();

            if (!extraLifeDialogShowing) {
                updateCompetitionStatusUi();
            }

            GameStatus status = getPreferenceStore().getGameStatus();

            // A different competition is stored, leave this screen
            if (status != null && status.getCompetitionId() != competition.getCompetitionId()) {
                BottomNavigationActivity.sIsStartupRedirectPending = true;
                finish();
            }

            // finish() does not stop this method, so the UI refresh still runs after a mismatch.
            updateCompetitionUI();
        }
    };

    /**
     * Applies the server's verdict on the sent answer: stores the new status app-wide, keeps the
     * earned points for showCorrectAnswer, and marks the first elimination in the stored game
     * status.
     */
    public BroadcastReceiver setAnswerResponseReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            SetAnswerResponse response =
                (SetAnswerResponse) intent
                    .getSerializableExtra(BroadcastKey.SET_ANSWER_RESPONSE.getApiValue());

            competitionStatus = response.getStatus();

            questionFragment.applyAnswerResponse(response, competition);
            getApp().setCompetitionStatus(competitionStatus);

            pendingPoints = response.getEarnedPoints();

            GameStatus status = getPreferenceStore().getGameStatus();

            // ELIMINATED marks the first elimination. READY with a used extra life marks it too,
            // and if canUseExtraLife still holds from before this response, the result is shown at
            // once with handleCompetitionStatus(false).
            if (competitionStatus == CompetitionStatus.ELIMINATED) {
                status.setFirstEliminated(true);
                getPreferenceStore().saveGameStatus(status);
            } else if (competitionStatus == CompetitionStatus.READY && response.isUsedExtraLive()) {
                status.setFirstEliminated(true);
                getPreferenceStore().saveGameStatus(status);
                if (canUseExtraLife) {
                    handleCompetitionStatus(false);
                }
            }

            // Updated last so that the branch above sees the value from before this response.
            canUseExtraLife = response.canUseExtraLive();
        }
    };

    /**
     * Adds extra lives won in the game: shows the dialog, raises the user's count, publishes the
     * user app-wide, notifies listeners, refreshes the icon and logs the win as
     * "competitionId:count", for example 42:2.
     */
    public BroadcastReceiver earnJokerReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            EarnJoker earnJoker =
                (EarnJoker) intent.getSerializableExtra(BroadcastKey.EARN_JOKER.getApiValue());

            showEarnJokerDialog(earnJoker);

            int extraLives = getOrLoadUser().getExtraLives();
            int earnCount = earnJoker.getCount();

            int competitionId = competition.getCompetitionId();
            getOrLoadUser().setExtraLives(extraLives + earnCount);
            getApp().setUser(getOrLoadUser());
            sendEvent("EVENT_BUY_EXTRA_LIFE_FRAGMENT_USER_EXTRA_LIVE_CHANGED");
            updateExtraLifeIcon();
            jokerEventLogger.logEvent(JokerWinOrUseEventType.win_in_game, competitionId + ":" + earnCount);
        }
    };

    /**
     * Opens the ETrade dialog and shows its icon; also called by replayPendingReceivers with null
     * arguments, which it does not read.
     */
    public BroadcastReceiver showECommerceReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            loadETradeDialog();
            ivETrade.setVisibility(View.VISIBLE);
        }
    };

    public BroadcastReceiver hideECommerceReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            dismissETradeDialog();
            ivETrade.setVisibility(View.GONE);
        }
    };

    /**
     * Logs the survey to both analytics services before opening the survey dialog.
     */
    public BroadcastReceiver surveyReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Survey survey =
                (Survey) intent.getSerializableExtra(BroadcastKey.SURVEY.getApiValue());

            analyticsEventManager.sendEvent(context.getString(R.string.analytics_category_id), context.getString(R.string.analytics_action_id),
                AnalyticsActionTitle.GAME_SCREEN_SURVEY_RECEIVED.getApiValue());

            firebaseAnalytics6.logEvent(AnalyticsActionTitle.GAME_SCREEN_SURVEY_RECEIVED.getApiValue(), null);

            openSurveyDialog(survey);
        }
    };

    public BroadcastReceiver showHadiClubReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // This opens only when store data has arrived and
            // billingManager.isBillingProcessorInitialized() or ConnectivityUtils.isHuaweiDevice(...)
            // holds. Otherwise the request is remembered in hadiClubVisible and replayed later.
            if (storeResponseReceived
                && (billingManager.isBillingProcessorInitialized() || ConnectivityUtils.isHuaweiDevice(getApplicationContext()))) {
                // When ConnectivityUtils.isHuaweiDevice(...) holds, nothing is opened and the flag is not set either, so this
                // event is not replayed.
                if (!ConnectivityUtils.isHuaweiDevice(getApplicationContext())) {
                    openHadiClubFragment();
                }
            } else {
                // Shown later once the store data is ready
                hadiClubVisible = true;
            }
        }
    };

    public BroadcastReceiver hideHadiClubReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            removeHadiClubFragment();
        }
    };

    /**
     * Opens the joker panel once store data and billing are ready, or on a Huawei device;
     * otherwise remembers the request for replayPendingReceivers.
     */
    public BroadcastReceiver showJokerReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (storeResponseReceived
                && (billingManager.isBillingProcessorInitialized() || ConnectivityUtils.isHuaweiDevice(getApplicationContext()))) {
                openJokerFragment();
            } else {
                jokerVisible = true;
            }
        }
    };

    public BroadcastReceiver hideJokerReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            removeJokerFragment();
        }
    };

    /**
     * Same gate and fallback as showJokerReceiver, for the diamond panel.
     */
    public BroadcastReceiver showDiamondReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (storeResponseReceived
                && (billingManager.isBillingProcessorInitialized() || ConnectivityUtils.isHuaweiDevice(getApplicationContext()))) {
                openDiamondFragment();
            } else {
                diamondVisible = true;
            }
        }
    };

    public BroadcastReceiver hideDiamondReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            removeDiamondFragment();
        }
    };

    /**
     * Opens a server-driven web page in the stateless container; a visible custom popup is hidden
     * first so the two do not overlap. An empty or missing URL is ignored.
     */
    public BroadcastReceiver showWebViewReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            WebViewData webViewData =
                (WebViewData) intent.getSerializableExtra(BroadcastKey.WEBVIEW_DATA.getApiValue());

            if (webViewData != null && !TextUtils.isEmpty(webViewData.getUrl())) {

                if (popupWebViewFragment.isPopupVisible()) {
                    popupWebViewFragment.hidePopup(true);
                }

                statelessWebViewFragment = CustomPopupWebViewFragment.newInstance(webViewData.getUrl(),
                    webViewData.isFullscreen(), webViewData.isPopup(), webViewData.isAppendUserId(),
                    webViewData.isAddProfile());

                FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                t.replace(R.id.frStatelessWebViewContainer, statelessWebViewFragment, null);
                t.commit();
            }
        }
    };

    /**
     * Removes the stateless web view only if one was created by showWebViewReceiver.
     */
    public BroadcastReceiver hideWebViewReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (statelessWebViewFragment != null) {
                statelessWebViewFragment.removeFromManager(getSupportFragmentManager());
            }
        }
    };

    /**
     * Plays a video ad from the given tag URL in its own container; premium users and empty URLs
     * are skipped.
     */
    public BroadcastReceiver imaUrlReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (user.isPremiumUser()) {
                return;
            }

            String url = intent.getStringExtra(BroadcastKey.IMA_URL.getApiValue());

            if (TextUtils.isEmpty(url)) {
                return;
            }

            // The previous ad fragment is released before it is replaced by the new one.
            if (imaFragment != null) {
                imaFragment.release();
            }

            ImaFragment fragment = new ImaFragment();
            fragment.setAdTagUrl(url);
            imaFragment = fragment;

            // The player is muted while the ad plays. onAdFinished restores the volume and also
            // releases the fragment.
            imaFragment.setListener(new ImaFragment.Listener() {

                @Override
                public void onAdStarted() {
                    player.setVolume(0.0F);
                }

                @Override
                public void onAdFinished() {
                    player.setVolume(1.0F);
                    imaFragment.release();
                }
            });

            // commitAllowingStateLoss lets the ad be placed even if the broadcast arrives after
            // the activity state was saved.
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.replace(R.id.imaFragmentContainer, imaFragment, null);
            t.commitAllowingStateLoss();
        }
    };

    /**
     * Marks the start of a new interstitial request and reloads the ad; whether it is shown is
     * decided in onReady against this timestamp.
     */
    public BroadcastReceiver fullAdReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            lastInterstitialTime = new Date().getTime();

            if (interstitialAd == null) {
                initInterstitialAd();
            }

            if (interstitialAd != null) {
                interstitialAd.refreshAd(false);
            }
        }
    };

    /**
     * Runs 2250 ms after a wrong answer reveal; clearing canUseExtraLife first means the offer is
     * not made twice for the same loss.
     */
    public Handler useExtraLifeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            canUseExtraLife = false;
            openUseExtraLifeDialog();
        }
    };

    /**
     * Ticks once a second from the question's arrival. Example with showTime 13: ticks at remains
     * 13..4 show 10..1, remains 5 and 4 pulse the player, remains 3 shows 0 and locks the answers,
     * remains 1 sends the timeout answer, and remains 0 stops the loop.
     */
    public Handler countdownHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            int remains = showTime - elapsedSeconds;

            if (remains > 0) {

                if (remains > 3) {
                    gameStatusLayout.setTimerCounter(remains - 3);
                }

                // The pulse runs only at remains 5 and 4; remains 6 shows the timer value but does
                // not pulse.
                if (remains > 3 && remains <= 6) {
                    if (remains < 6) {
                        runPlayerScaleAnimation();
                    }
                } else if (remains <= 3) {
                    if (remains == 3) {
                        gameStatusLayout.setTimerCounter(remains - 3);
                    }

                    // Called on each of the last three ticks; repeating it is harmless because the
                    // answers are already locked.
                    questionFragment.setAnswersClickable(false);
                    questionFragment.hideOtherAnswers();

                    if (remains == 1) {
                        sendTimeoutAnswer();
                    }
                }

                // Rescheduled only while time remains, so the last tick at remains 0 ends the loop
                // without external cleanup.
                countdownHandler.sendEmptyMessageDelayed(0, 1000L);
            }

            // Incremented after every tick, including the final one.
            elapsedSeconds++;
        }
    };

    public Handler newHighScoreHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            openNewHighScoreDialog(winningIndex);
        }
    };

    public Handler animationInfoHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            tvAnimationInfo.setVisibility(View.VISIBLE);
        }
    };

    public Handler questionEndHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            resetQuestionUi();
        }
    };

    /**
     * Closes the winner list, moves the player back to full screen and, when the user won, follows
     * with YouWinDialog.
     */
    public Handler winnerHideHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            flFrWinner.setVisibility(View.GONE);
            animatePlayerBack();

            if (winnerShown) {
                showYouWinDialog();
            }
        }
    };

    public Handler youWinHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            openYouWinAnimationDialog();
        }
    };

    /**
     * Scheduled by updateResultDelays when no new high score was reached;
     * showCompetitionStatusDialog itself stops a second dialog.
     */
    public Handler competitionStatusHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            showCompetitionStatusDialog(2);
        }
    };

    /**
     * Scheduled one second after a question with a show time above 2; plays the question audio and
     * restores the stream volume.
     */
    public Handler volumeResetHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            soundPlayer.playQuestionAudio(questionShowTime);
            player.setVolume(1.0F);
        }
    };

    /**
     * Debug clock started by updateDebugInfo for test competitions; it keeps reposting itself
     * every PHONE_TIME_DELAY until its message is removed.
     */
    public Handler phoneTimeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            tvPhoneTime.setText(sdf.format(cal.getTime()));
            phoneTimeHandler.sendEmptyMessageDelayed(0, PHONE_TIME_DELAY);
        }
    };

    /**
     * Fired COMMENT_ACTIVITY_DELAY after the comments page is left, to drop the comment socket
     * while it is not in view.
     */
    public Handler commentHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            commentManager.disconnect();
        }
    };

    /**
     * Receives user counts over the comment socket; registered in initData and removed in
     * onFinalCleanup.
     */
    public CommentSocketManager.Callback userCountListener = new CommentSocketManager.Callback() {

        @Override
        public void onUserCountReceive(UserCount userCount) {
            setUserCountText(userCount.getFormattedUserCount());

            if (commentFragment != null) {
                commentFragment.setUserCount(userCount.getUserCount());
            }
        }
    };

    /**
     * Reacts to status changes from QuestionFragment. The branch is chosen by the activity's own
     * competitionStatus field, while newStatus is what the layout shows for the ELIMINATED, LATE
     * and BANNED cases.
     */
    public QuestionFragment.StatusListener questionListener = new QuestionFragment.StatusListener() {

        @Override
        public void onStatusChanged(CompetitionStatus newStatus) {

            if (CompetitionStatus.READY == competitionStatus) {
                gameStatusLayout.setAnswerSelected(true);
            } else if (CompetitionStatus.ELIMINATED == competitionStatus
                || CompetitionStatus.LATE == competitionStatus
                || CompetitionStatus.BANNED == competitionStatus) {

                gameStatusLayout.setCompetitionStatus(newStatus);
            }
        }
    };

    /**
     * Page 1 means the comments page was left: the comment socket is dropped after a delay and the
     * keyboard hidden. Any other page cancels that delay and reconnects if needed.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            if (position == 1) {
                analyticsEventManager.sendEvent(appContext.getString(R.string.analytics_category_id), appContext.getString(R.string.analytics_action_id),
                    AnalyticsActionTitle.GAME_SCREEN_COMMENTS_CLOSE.getApiValue());

                firebaseAnalytics6.logEvent(AnalyticsActionTitle.GAME_SCREEN_COMMENTS_CLOSE.getApiValue(), null);

                commentHandler.sendEmptyMessageDelayed(0, COMMENT_ACTIVITY_DELAY);

                KeyboardUtils.hideKeyboard(appContext);
            } else {
                analyticsEventManager.sendEvent(appContext.getString(R.string.analytics_category_id), appContext.getString(R.string.analytics_action_id),
                    AnalyticsActionTitle.GAME_SCREEN_COMMENTS_OPEN.getApiValue());

                firebaseAnalytics6.logEvent(AnalyticsActionTitle.GAME_SCREEN_COMMENTS_OPEN.getApiValue(), null);
                commentHandler.removeMessages(0);

                if (!commentManager.isConnected()) {
                    commentManager.connect();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    /**
     * Receives Google Play billing results. Purchases are validated by the server, consumables are
     * consumed at once, subscriptions are not, and initialisation results fill the product lists
     * and replay pending panel requests.
     */
    public BillingManager.BillingCallback purchaseListener = new BillingManager.BillingCallback() {

        @Override
        public void OnProductPurchased(String productId, PurchaseInfo info) {

            // storeData must already be set by the store data event, because the product id is
            // classified against it.
            boolean isProduct = storeData.isPurchaseProduct(productId);
            boolean isSub = storeData.isSubProduct(productId);

            if (isProduct) {
                IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(info);
                iapLogger.addEvent(IAPLogEventType.IN_APP_GOOGLE_RESPONSE, content);
                sendGooglePurchaseRequest(info, productId);
                // Only one-time products are consumed; the subscription branch below sends
                // validation without consuming.
                billingManager.consumePurchase(productId, info);
            } else if (isSub) {
                IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(info);
                iapLogger.addEvent(IAPLogEventType.IN_APP_GOOGLE_RESPONSE, content);
                sendGoogleSubscriptionRequest(info, productId);
            }
        }

        @Override
        public void OnProductRestored(SkuDetails productDetails, PurchaseInfo info) {

            // The restored subscription becomes subscriptionSku so sendGoogleSubscriptionRequest
            // stores it in the validation request.
            subscriptionSku = productDetails;

            String productId = productDetails.productId;

            IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(info);
            iapLogger.addEvent(IAPLogEventType.IN_APP_GOOGLE_RESPONSE, content);

            if (hadiClubFragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(hadiClubFragment);
                transaction.commitAllowingStateLoss();
            }

            sendGoogleSubscriptionRequest(info, productId);
        }

        @Override
        public void OnBillingProcessorInitializedError() {
            // With GMS available this is a real billing failure and only a dialog is shown;
            // otherwise the store is served through the HMS IAP client with the product lists
            // billingManager already holds.
            if (ConnectivityUtils.isGmsAvailable(appContext)) {
                showBalanceErrorDialog();
            } else {
                jokers = billingManager.getPurchaseProducts();
                discountedJokers = billingManager.getDiscountedProducts();
                hadiClubProducts = billingManager.getSubProducts();

                // The IAP client is initialised once per activity, on the first
                // OnBillingProcessorInitializedError() callback that doesn't take the balance-error
                // path.
                if (iapCheckNeeded) {
                    initIapClient();
                    iapCheckNeeded = false;
                }

                storeFragment.onPurchaseManagerReady(billingManager);
                replayPendingReceivers();
            }
        }

        @Override
        public void OnBillingError(int responseCode) {
            // Response code 1 shows nothing; any other code shows the payment error dialog.
            if (responseCode != 1) {
                showBalancePurchaseErrorDialog();
            }
        }

        // The product lists and the three SKU maps are copied before the store fragment is told
        // billing is ready and before pending panels are replayed, because the open methods read
        // them.
        @Override
        public void OnBillingProcessorInitialized() {
            jokers = billingManager.getPurchaseProducts();
            discountedJokers = billingManager.getDiscountedProducts();
            hadiClubProducts = billingManager.getSubProducts();
            jokerSkuDetails = billingManager.getProductHashMap();
            discountedJokerSkuDetails = billingManager.getDiscountedProductsHashMap();
            clubSkuDetails = billingManager.getSubProductsHashMap();
            storeFragment.onPurchaseManagerReady(billingManager);
            replayPendingReceivers();
        }
    };

    /**
     * Answers the payment method choice for a club subscription: the store choice starts Google
     * subscription billing, the balance choice opens the buy-from-balance fragment for the
     * matching club product.
     */
    public ChoosePaymentMethodSubscriptionDialog.Listener subscriptionPaymentListener =
        new ChoosePaymentMethodSubscriptionDialog.Listener() {

            @Override
            public void onStoreSelected() {
                billingManager.subscribe(thisActivity, subscriptionSku);
            }

            @Override
            public void onBalanceSelected() {
                String productId = subscriptionSku.productId;
                HadiClubProduct product = storeData.getSubscriptionProductByProductId(productId);
                HadiClubBuyFromBalanceFragment fragment = new HadiClubBuyFromBalanceFragment();
                fragment.setProduct(product);
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.flFragmentContainer, fragment);
                fragmentTransaction.commit();
            }
        };

    /**
     * Same choice for a joker or diamond; both branches use selectedSku, which the panel callback
     * set before openBalancePurchase opened the dialog.
     */
    public ChoosePaymentMethodDialog.Listener jokerPaymentListener =
        new ChoosePaymentMethodDialog.Listener() {

            @Override
            public void onStoreSelected() {
                billingManager.purchase(thisActivity, selectedSku);
            }

            @Override
            public void onBalanceSelected() {
                String productId = selectedSku.productId;
                Product product = storeData.getJokerByProductId(productId);
                BuyFromBalanceFragment fragment = new BuyFromBalanceFragment();
                fragment.setProduct(product);
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.flFragmentContainer, fragment);
                fragmentTransaction.commit();
            }
        };

    /**
     * Watches layout passes to detect the soft keyboard. Example: a root height of 2000 and a
     * visible bottom of 1600 leaves 400 hidden, above the 300 limit, so the keyboard counts as
     * open.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
        new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                // r will be populated with the coordinates of the area still visible.
                clRoot.getWindowVisibleDisplayFrame(r);

                int height = clRoot.getRootView().getHeight();

                // The keyboard is considered open when it covers more than 15% of the screen
                if (height - r.bottom > height * 0.15) {

                    // Acts only on a change of keyboard state, so panels are not hidden or shown
                    // again on every layout pass.
                    if (!keyboardVisible) {
                        layoutETradeKeyboardOpen();

                        if (jokerFragment != null) {
                            jokerFragment.hideContent();
                        }
                        if (diamondFragment != null) {
                            diamondFragment.hideContent();
                        }

                        keyboardVisible = true;
                    }
                } else if (keyboardVisible) {
                    layoutETradeLowest();

                    if (jokerFragment != null) {
                        jokerFragment.showContent();
                    }

                    if (diamondFragment != null) {
                        diamondFragment.showContent();
                    }

                    keyboardVisible = false;
                }
            }
        };

    /**
     * Builds the owned-purchases query for queryOwnedPurchases; a null continuation token asks for
     * the first page.
     */
    public static OwnedPurchasesReq buildOwnedPurchasesRequest(int priceType, String continuationToken) {
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(priceType);
        req.setContinuationToken(continuationToken);
        return req;
    }

    /**
     * This method and showBannedState, showLateState and showLateState2 each set one
     * GameStatusLayout state (3, 4, 6 or 7) with the wrong sound; handleEliminated chooses between
     * them.
     */
    public final void showExtraLifeWrongState() {
        gameStatusLayout.setState(3);
        soundPlayer.playAudio("wrong");
    }

    public final void stopVideoPlayer() {
        player.stop();
    }

    public final void showBannedState() {
        gameStatusLayout.setState(4);
        soundPlayer.playAudio("wrong");
    }

    /**
     * Removes the same 21 receivers that registerReceivers adds; called from onPause, so no
     * broadcast reaches the screen while it is paused.
     */
    public final void unregisterReceivers() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(questionReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(answerReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(userCountReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(winnersReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(competitionFinishedReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(competitionReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(setAnswerResponseReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(earnJokerReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(showECommerceReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(hideECommerceReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(surveyReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(showHadiClubReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(hideHadiClubReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(showJokerReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(hideJokerReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(showDiamondReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(hideDiamondReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(showWebViewReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(hideWebViewReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(imaUrlReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(fullAdReceiver);
    }

    /**
     * Animate the player view.
     */
    public final void animatePlayerView() {
        // Second half of the player pulse: scales from 110% back to 100% around the view's centre
        // over 200 ms, and fillAfter keeps the final scale.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
        animationSet.setDuration(200L);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setFillAfter(true);
        flPlayerView.startAnimation(animationSet);
    }

    /**
     * Sets or adds points with the short number format; updateCompetitionUI uses it with true to
     * replace the total.
     */
    public final void addUserPoints(long points, boolean useRawPoints) {
        updateUserPointsText(points, useRawPoints, true);
    }

    /**
     * Animate the scale of the player view.
     */
    public final void runPlayerScaleAnimation() {

        // The animation objects are built on a worker thread, but startAnimation is posted to
        // flPlayerView so it runs on the main thread. When the 200 ms grow ends, animatePlayerView
        // shrinks the view back, giving a 400 ms pulse.
        new Thread(new Runnable() {
            @Override
            public void run() {

                final AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, ScaleAnimation.RELATIVE_TO_SELF,
                    0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
                animationSet.setDuration(200L);
                animationSet.setInterpolator(new AccelerateInterpolator());
                animationSet.setFillAfter(true);

                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        animatePlayerView();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });

                flPlayerView.post(new Runnable() {
                    @Override
                    public void run() {
                        flPlayerView.startAnimation(animationSet);
                    }
                });
            }
        }).start();
    }

    /**
     * @param useRawPoints replace the points instead of adding to them.
     */
    public final void updateUserPointsText(long points, boolean useRawPoints, boolean shortFormat) {

        // Example: with 1200 points, (300, false) stores 1500 while (300, true) stores 300; a
        // delta of 0 only refreshes the text.
        if (useRawPoints) {
            getOrLoadUser().setPoints(points);
        } else {
            getOrLoadUser().setPoints(getOrLoadUser().getPoints() + points);
        }

        User currentUser = getOrLoadUser();

        String formatted = shortFormat ? currentUser.getFormattedPoints() : currentUser.getLongFormattedPoints();

        ivUserPoints.setText(formatted);
    }

    /**
     * Both parts need the winner fragment attached; winnersReceiver checks that before calling.
     */
    public final void showWinnerContent(GetWinnerResponse winner) {
        winnerFragment.bindWinnerResponse(winner, winnerShown);
        winnerFragment.showSponsor(winner.getSponsorUrl(), flFrWinner);
    }

    /**
     * Restores the fixed 180dp panel height on both comment pages after a question closes;
     * adjustCommentPanel may have lowered it while the question was visible.
     */
    public final void setCommentPanelHeight() {
        commentFragment.setPanelHeight(ToastUtils.dpToPx(180));
        antiCommentFragment.setPanelHeight(ToastUtils.dpToPx(180));
    }

    /**
     * Test competitions show the app version and a running clock; all others hide the debug area.
     */
    public final void updateDebugInfo() {
        if (competition.isTest()) {
            flDebugInfo.setVisibility(View.VISIBLE);
            tvAppVersion.setText(getString(R.string.game_activity_app_version_code_textview, "" + DeviceInfo.getAppVersionCode(appContext)));
            phoneTimeHandler.sendEmptyMessage(0);
        } else {
            flDebugInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses one of four icons: premium users and non-premium users each get a variant for having
     * at least one extra life and for having none.
     */
    public final void updateExtraLifeIcon() {

        int userExtraLives = getOrLoadUser().getExtraLives();

        if (getOrLoadUser().isPremiumUser()) {
            if (getOrLoadUser().getExtraLives() > 0) {
                ivExtraLifeButton.setImageResource(R.drawable.ic_game_activity_4);
            } else {
                ivExtraLifeButton.setImageResource(R.drawable.ic_game_activity_3);
            }
        } else if (userExtraLives > 0) {
            ivExtraLifeButton.setImageResource(R.drawable.ic_game_activity_2);
        } else {
            ivExtraLifeButton.setImageResource(R.drawable.ic_game_activity_1);
        }
    }

    /**
     * Turns auto-sizing off (type 0), resets the text to 18sp, then on the next pass of the
     * message loop turns uniform auto-sizing (type 1) back on, so each new count is fitted again
     * from the same size.
     */
    public final void refreshUserCountView() {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(tvUserCount, 0);
        tvUserCount.setTextSize(18f);

        tvUserCount.post(new Runnable() {

            @Override
            public void run() {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(tvUserCount, 1);
            }
        });
    }

    /**
     * Fits the comment panels into the screen height left below the question area after layout.
     * Example: screen 2000 px, question area top at 600 and height 1000 leaves 400 px; if 180dp is
     * 540 px, the panels get 400 px.
     */
    public final void adjustCommentPanel() {
        flFrQuestion.post(new Runnable() {

            @Override
            public void run() {
                int[] location = new int[2];
                flFrQuestion.getLocationOnScreen(location);

                // The panel gets the space below the question area, capped at ToastUtils.dpToPx(180).
                int spaceRemaining = ToastUtils.getScreenHeight(appContext) - (flFrQuestion.getHeight() + location[1]);

                if (spaceRemaining > ToastUtils.dpToPx(180)) {
                    commentFragment.setPanelHeight(ToastUtils.dpToPx(180));
                    antiCommentFragment.setPanelHeight(ToastUtils.dpToPx(180));
                    viewPager.requestLayout();
                } else {
                    commentFragment.setPanelHeight(spaceRemaining);
                    antiCommentFragment.setPanelHeight(spaceRemaining);
                    viewPager.requestLayout();
                }
            }
        });
    }

    /**
     * Each receiver listens for one BroadcastEvent value; called in onResume and undone in
     * unregisterReceivers.
     */
    public final void registerReceivers() {
        LocalBroadcastManager.getInstance(this).registerReceiver(questionReceiver, new IntentFilter(BroadcastEvent.QUESTION_RECEIVED.getApiValue()));
        LocalBroadcastManager.getInstance(this).registerReceiver(answerReceiver, new IntentFilter(BroadcastEvent.ANSWER_RECEIVED.getApiValue()));
        LocalBroadcastManager.getInstance(this).registerReceiver(userCountReceiver, new IntentFilter(BroadcastEvent.USER_COUNT_RECEIVED.getApiValue()));
        LocalBroadcastManager.getInstance(this).registerReceiver(winnersReceiver, new IntentFilter(BroadcastEvent.SHOW_WINNERS_RECEIVED.getApiValue()));
        LocalBroadcastManager.getInstance(this).registerReceiver(competitionFinishedReceiver, new IntentFilter(BroadcastEvent.COMPETITION_FINISHED.getApiValue()));
        LocalBroadcastManager.getInstance(this).registerReceiver(competitionReceiver, new IntentFilter(BroadcastEvent.COMPETITION_RECEIVED.getApiValue()));
        LocalBroadcastManager.getInstance(this).registerReceiver(setAnswerResponseReceiver,
            new IntentFilter(BroadcastEvent.SET_ANSWER_RESPONSE_RECEIVED.getApiValue()));
        LocalBroadcastManager.getInstance(this).registerReceiver(earnJokerReceiver, new IntentFilter(BroadcastEvent.EARN_JOKER_RECEIVED.getApiValue()));
        LocalBroadcastManager.getInstance(this).registerReceiver(showECommerceReceiver, new IntentFilter(BroadcastEvent.SHOW_E_COMMERCE_DIALOG.getApiValue()));
        LocalBroadcastManager.getInstance(this).registerReceiver(hideECommerceReceiver, new IntentFilter(BroadcastEvent.HIDE_E_COMMERCE_DIALOG.getApiValue()));
        LocalBroadcastManager.getInstance(this).registerReceiver(surveyReceiver, new IntentFilter(BroadcastEvent.SHOW_SURVEY.getApiValue()));
        LocalBroadcastManager.getInstance(this).registerReceiver(showHadiClubReceiver, new IntentFilter(BroadcastEvent.SHOW_HADI_CLUB.getApiValue()));
        LocalBroadcastManager.getInstance(this).registerReceiver(hideHadiClubReceiver, new IntentFilter(BroadcastEvent.HIDE_HADI_CLUB.getApiValue()));
        LocalBroadcastManager.getInstance(this).registerReceiver(showJokerReceiver, new IntentFilter(BroadcastEvent.SHOW_JOKER.getApiValue()));
        LocalBroadcastManager.getInstance(this).registerReceiver(hideJokerReceiver, new IntentFilter(BroadcastEvent.HIDE_JOKER.getApiValue()));
        LocalBroadcastManager.getInstance(this).registerReceiver(showDiamondReceiver, new IntentFilter(BroadcastEvent.SHOW_DIAMOND.getApiValue()));
        LocalBroadcastManager.getInstance(this).registerReceiver(hideDiamondReceiver, new IntentFilter(BroadcastEvent.HIDE_DIAMOND.getApiValue()));
        LocalBroadcastManager.getInstance(this).registerReceiver(showWebViewReceiver, new IntentFilter(BroadcastEvent.SHOW_WEBVIEW.getApiValue()));
        LocalBroadcastManager.getInstance(this).registerReceiver(hideWebViewReceiver, new IntentFilter(BroadcastEvent.HIDE_WEBVIEW.getApiValue()));
        LocalBroadcastManager.getInstance(this).registerReceiver(imaUrlReceiver, new IntentFilter(BroadcastEvent.IMA_URL_RECEIVED.getApiValue()));
        LocalBroadcastManager.getInstance(this).registerReceiver(fullAdReceiver, new IntentFilter(BroadcastEvent.SHOW_FULL_AD_RECEIVED.getApiValue()));
    }

    public final void releasePlayer() {
        player.release();
    }

    /**
     * Creates the HMS IAP client and checks the environment; only when it is ready are the joker
     * and discounted joker product details requested. Status code 60050 is the only failure that
     * shows a message.
     */
    public void initIapClient() {
        iapClient = Iap.getIapClient(appContext);
        iapClient.isEnvReady().addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {

            @Override
            public void onSuccess(IsEnvReadyResult result) {
                loadJokerProductInfos();
                loadDiscountedJokerProductInfos();
            }
        }).addOnFailureListener(new OnFailureListener() {

            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException && ((IapApiException) e).getStatusCode() == 60050) {
                    storeFragment.showMessage("You need to login with Huawei ID on your device");
                }
            }
        });
    }

    /**
     * Falls back from the app's current user to the one saved in preferences; the result is cached
     * in the user field and can still be null if neither source has one.
     */
    public final User getOrLoadUser() {
        if (user == null) {
            user = getApp().getCurrentUser();
        }

        if (user == null) {
            user = getPreferenceStore().getUser();
        }

        return user;
    }

    /**
     * One click listener serves all six controls; onClick tells them apart by identity.
     */
    @Override
    public void initViews() {
        ibExit.setOnClickListener(this);
        flCompetitorsButton.setOnClickListener(this);
        flExtraLifeButton.setOnClickListener(this);
        tvUserCount.setOnClickListener(this);
        ivETrade.setOnClickListener(this);
        ibLeaderboard.setOnClickListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Example: a balance of 20.0 and a price of 9.99 with balance purchases enabled opens the
     * choose-payment dialog; a balance of 5.0 goes straight to Google billing.
     */
    public final void openBalancePurchase() {
        double userBalance = getOrLoadUser().getBalance();
        double productPrice = selectedSku.priceValue;

        boolean isEnabled = getApp().isPurchaseFromBalance();

        if (userBalance >= productPrice && isEnabled) {
            ChoosePaymentMethodDialog dialog = new ChoosePaymentMethodDialog();
            dialog.setListener(jokerPaymentListener);
            addFragment(dialog);
            balancePurchase = true;
        } else {
            billingManager.purchase(thisActivity, selectedSku);
        }
    }

    /**
     * The request is saved in preferences as the waiting request before it is sent, and
     * onRequestSuccess clears it again; pendingPurchaseRequest lets onRequestError remember a
     * failed attempt.
     */
    public final void sendGooglePurchaseRequest(PurchaseInfo details, String productId) {

        GoogleValidatePurchaseRequest request = new GoogleValidatePurchaseRequest();
        PurchaseData data = details.purchaseData;
        String packageName = data.packageName;
        String purchaseToken = data.purchaseToken;
        request.setPackageName(packageName);
        request.setPurchaseToken(purchaseToken);
        request.setProductId(productId);
        request.setProduct(selectedSku);
        getPreferenceStore().saveWaitingPurchaseRequest(request);

        pendingPurchaseRequest = request;
        IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(request);
        iapLogger.addEvent(IAPLogEventType.IN_APP_API_REQUEST, content);

        trackServiceRequest(request);
    }

    /**
     * Same balance-or-store choice as openBalancePurchase, using subscriptionSku and the club
     * balance switch.
     */
    public final void startSubscriptionPurchase() {

        double userBalance = getOrLoadUser().getBalance();
        double productPrice = subscriptionSku.priceValue;

        boolean isEnabled = getApp().isPurchaseClubWithBalance();

        if (userBalance >= productPrice && isEnabled) {
            ChoosePaymentMethodSubscriptionDialog dialog =
                new ChoosePaymentMethodSubscriptionDialog();
            dialog.setListener(subscriptionPaymentListener);
            addFragment(dialog);
        } else {
            billingManager.subscribe(thisActivity, subscriptionSku);
        }
    }

    /**
     * The club panel is removed first so it does not stay open while the subscription is
     * validated.
     */
    public final void sendGoogleSubscriptionRequest(PurchaseInfo details, String productId) {

        if (hadiClubFragment != null) {
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.remove(hadiClubFragment);
            t.commitAllowingStateLoss();
        }

        GoogleValidateSubcriptionRequest request = new GoogleValidateSubcriptionRequest();
        PurchaseData data = details.purchaseData;
        String packageName = data.packageName;
        String purchaseToken = data.purchaseToken;
        request.setPackageName(packageName);
        request.setPurchaseToken(purchaseToken);
        request.setProductId(productId);
        request.setProduct(subscriptionSku);
        getPreferenceStore().saveWaitingSubscriptionRequest(request);

        pendingSubscriptionRequest = request;

        IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(request);
        iapLogger.addEvent(IAPLogEventType.IN_APP_API_REQUEST, content);

        trackServiceRequest(request);
    }

    /**
     * Reads the competition from the launch intent and sets up the managers, the comment socket,
     * the fragments from the layout and the billing manager; the competition extra is needed
     * because several lines below read it.
     */
    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        // Placeholder transactions on the back stack; the open methods replace these fields with
        // the transactions they actually commit.
        jokerTransaction = getSupportFragmentManager().beginTransaction();
        diamondTransaction = getSupportFragmentManager().beginTransaction();
        hadiClubTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction = getSupportFragmentManager().beginTransaction();

        config = appConfig.getConfig();

        jokerTransaction.addToBackStack(null);
        diamondTransaction.addToBackStack(null);
        hadiClubTransaction.addToBackStack(null);
        fragmentTransaction.addToBackStack(null);

        competition = (Competition) getIntent().getSerializableExtra("extra.competition");

        String eCommerceFileName = competition.geteCommerceFile();

        baseUrl = getApp().getCdnPath();

        analyticsEventManager = GoogleAnalyticsEventManager.getInstance(appContext);
        firebaseAnalytics6 = FirebaseAnalytics.getInstance(appContext);

        resultUrlManager = new AdvertisementPopUpHelper(appContext);
        eCommerceHelper = new CustomPopupHelper(appContext, eCommerceFileName);

        canUseExtraLife = competition.isCanUseExtraLive();

        user = getApp().getCurrentUser();
        if (user == null) {
            user = getPreferenceStore().getUser();
        }

        competitionStatus = getApp().getCompetitionStatus();

        // Billing results arrive in purchaseListener from here on; hideStore sets the same
        // callback again.
        billingManager = new BillingManager(appContext, purchaseListener);

        gameSession = GameLogManager.getInstance();
        iapLogger = IAPLogManager.getInstance(appContext);

        String mobileNo = getOrLoadUser().getMobileNo();
        jokerEventLogger = JokerLogStore.getInstance(appContext);
        // Joker win and use events are stored under the user's mobile number.
        jokerEventLogger.setCurrentKey(mobileNo);

        String socketUrl = getApp().getCommentServer();
        String socketToken = getApp().getToken();

        commentManager = CommentSocketManager.getInstance();
        commentManager.setServerUrlAndToken(socketUrl, socketToken);

        // Registered here and removed in onFinalCleanup, so user counts from the comment socket
        // reach this screen.
        commentManager.addCallback(userCountListener);

        pagerAdapter = new GamePagerAdapter(getSupportFragmentManager());

        commentFragment = pagerAdapter.getFrComment();
        antiCommentFragment = pagerAdapter.getFrAntiComment();

        // These fragments are declared in the layout, so they exist once the views are bound and
        // are looked up rather than created.
        questionFragment = (QuestionFragment) findFragment(R.id.frQuestion);
        winnerFragment = (WinnerFragment) findFragment(R.id.frWinner);

        storeFragment = (StoreFragment) findFragment(R.id.frStore);

        CommentDescriptionFragment commentDescriptionFragment =
            (CommentDescriptionFragment) findFragment(R.id.frCommentDescription);

        popupWebViewFragment = (CustomPopupWebViewFragment) findFragment(R.id.frCustomPopupWevView);

        questionFragment.setListener(questionListener);

        soundPlayer = AudioHelper.getInstance(appContext);

        // Keeps the display on during the live game.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        circularProgressBar.setMax(CIRCULAR_PROGRESS_MAX_FACTOR);

        trackAdjustEvent(AdjustEventType.JOINED_COMPETITION_TOTAL);
        trackAdjustEvent(AdjustEventType.JOINED_COMPETITION_UNIQUE);

        initAnimations();
    }

    /**
     * Moves the player into the small circle. The circle collapses at once while the full-screen
     * holder shrinks and slides up over 250 ms; at the end the player is detached and, if free,
     * added to the circle, which bounces back to full scale.
     */
    public final void animatePlayerOut() {

        cvCirclePlayerViewContainer.animate().setDuration(0L).scaleX(0).scaleY(0).start();

        // The container is moved up by 9/20 of its height, minus the margin. Example: a height of
        // 1920 gives -864 + ToastUtils.dpToPx(16).
        int playerTy = -playerContainer.getHeight() * 9 / 20 + ToastUtils.dpToPx(VIDEO_VIEW_MARGIN);

        playerContainer.animate()
            .setDuration(250L)
            .scaleX(0)
            .scaleY(0)
            .translationY(playerTy)
            .withEndAction(new Runnable() {

                @Override
                public void run() {
                    playerContainer.removeAllViews();

                    // If the player still has a parent, it is not moved, and the circle is only
                    // snapped back to full scale.
                    if (player.getParent() == null) {
                        int height = cvCirclePlayerViewContainer.getHeight();
                        // Width matches the parent (-1) and the height is twice the circle's
                        // height, so the video is cropped by the card.
                        player.setLayoutParams(new FrameLayout.LayoutParams(-1, height * 2));

                        cvCirclePlayerViewContainer.addView(player);
                        cvCirclePlayerViewContainer.animate()
                            .setDuration(250L)
                            .scaleX(1)
                            .scaleY(1)
                            .setInterpolator(new BounceInterpolator())
                            .start();

                    } else {
                        cvCirclePlayerViewContainer.animate()
                            .setDuration(0L)
                            .scaleX(1)
                            .scaleY(1)
                            .setInterpolator(new BounceInterpolator())
                            .start();
                    }
                }
            });
    }

    /**
     * Parses the HMS purchase JSON and sends it for server validation; huaweiPurchaseData is kept
     * for the price, currency and product id used in onRequestSuccess. A parse error is only
     * logged and nothing is sent.
     */
    public final void sendHuaweiValidation(String response) {
        try {
            InAppPurchaseData inAppPurchaseData = new InAppPurchaseData(response);
            HuaweiValidatePurchaseRequest request = new HuaweiValidatePurchaseRequest();
            request.setProductId(inAppPurchaseData.getProductId());
            request.setPackageName(inAppPurchaseData.getPackageName());
            request.setPurchaseToken(inAppPurchaseData.getPurchaseToken());
            huaweiPurchaseData = inAppPurchaseData;
            trackServiceRequest(request);

        } catch (JSONException e) {
            Log.e("ownedPurchaseReqError", "sendHuaweiValidatePurchaseRequest JSONException: " + e.getMessage());
        }
    }

    public final void startCommentManager() {
        commentManager.connect();
    }

    /**
     * Sends the chosen answer index with the current question and competition ids over
     * SocketService; currentQuestion must already be set by questionReceiver.
     */
    public void sendAnswer(int index) {
        // Send answer to the server.
        SetAnswerRequest request = new SetAnswerRequest();

        int competitionId = competition.getCompetitionId();
        int questionId = currentQuestion.getQuestionId();

        request.setAnswerIndex(index);
        request.setQuestionId(questionId);
        request.setCompetitionId(competitionId);
        request.setMainSocketDataType(MainSocketDataType.SET_ANSWER_REQUEST);

        SocketService.sendAnswer(request);
    }

    /**
     * Consume the purchased product and validate it afterwards.
     */
    public final void consumePurchase(Context context, final String purchaseData) {
        // Consumes the owned product first and validates it with the server only after the consume
        // succeeds; a failure shows the error message and nothing is validated.
        Iap.getIapClient(context).consumeOwnedPurchase(buildConsumeRequest(purchaseData))
            .addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
                @Override
                public void onSuccess(ConsumeOwnedPurchaseResult consumeOwnedPurchaseResult) {
                    sendHuaweiValidation(purchaseData);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    storeFragment.showMessage(e.getMessage());
                    Log.e("consumePurchaseFail", e.getMessage());
                }
            });
    }

    /**
     * Called on the countdown tick with one second left. A player still in the game who has not
     * answered sends index 10; one who has answered only gets the main socket reconnected if it
     * dropped.
     */
    public final void sendTimeoutAnswer() {
        if (competitionStatus == CompetitionStatus.READY) { // Still playing

            if (!questionFragment.hasAnswered()) {
                sendAnswer(10);
            } else if (!SocketService.isConnected()) {
                SocketService.connect();
            }
        }
    }

    /**
     * If the purchase JSON cannot be parsed the request is returned without a purchase token.
     */
    public final ConsumeOwnedPurchaseReq buildConsumeRequest(String purchaseData) {
        ConsumeOwnedPurchaseReq request = new ConsumeOwnedPurchaseReq();
        try {
            request.setPurchaseToken(new InAppPurchaseData(purchaseData).getPurchaseToken());
            request.setDeveloperChallenge("testConsume");
        } catch (JSONException e) {
            Log.e("ownedPurchaseReqError", "createConsumeOwnedPurchaseReq JSONExeption");
        }
        return request;
    }

    /**
     * Hides each one-shot Lottie animation when it ends; the single star also refreshes the points
     * text, because showCorrectAnswer added the points just before it started.
     */
    public final void initAnimations() {
        animationCheck.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animationCheck.setVisibility(View.GONE);
            }
        });

        animationFlyingStars.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animationFlyingStars.setVisibility(View.GONE);
            }
        });

        animationSingleStar.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animationSingleStar.setVisibility(View.GONE);
                updateUserPointsText(0L, false, true);
            }
        });
    }

    /**
     * Replays the show events that arrived before the store was ready.
     */
    public final void replayPendingReceivers() {
        // Calls the show receivers directly with null context and intent, which these four do not
        // read. A receiver that still cannot open sets its flag again, so the request waits for
        // the next replay.
        if (jokerVisible) {
            showJokerReceiver.onReceive(null, null);
        }

        if (diamondVisible) {
            showDiamondReceiver.onReceive(null, null);
        }

        if (hadiClubVisible) {
            showHadiClubReceiver.onReceive(null, null);
        }

        if (eCommerceVisible) {
            showECommerceReceiver.onReceive(null, null);
        }
    }

    /**
     * One request covers both lists: the packet ids of all jokers followed by those of all
     * discounted jokers, with price type 0. Example: 3 jokers and 2 discounted jokers give 5 ids.
     */
    public final ProductInfoReq buildProductInfoRequest() {
        ProductInfoReq req = new ProductInfoReq();
        req.setPriceType(0);
        ArrayList<String> productIds = new ArrayList<>();
        for (int i = 0; i < jokers.size(); i++) {
            productIds.add(jokers.get(i).getPacketId());
        }
        for (int i = 0; i < discountedJokers.size(); i++) {
            productIds.add(discountedJokers.get(i).getPacketId());
        }
        req.setProductIds(productIds);
        return req;
    }

    /**
     * Every count update goes through here so the auto-size reset in refreshUserCountView runs
     * each time.
     */
    public final void setUserCountText(String userCount) {
        tvUserCount.setText(userCount);
        refreshUserCountView();
    }

    /**
     * Price type 0 is used for jokers and diamonds and 2 for club products; startPurchaseIntent
     * turns the type into the request code 111 or 112.
     */
    public final PurchaseIntentReq buildPurchaseIntentRequest(int type, String productId) {
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(productId);
        req.setPriceType(type);
        req.setDeveloperPayload("test");
        return req;
    }

    /**
     * Takes one extra life and publishes the user, but only when the use flag is set; the flag is
     * cleared so a repeated call changes nothing.
     */
    public final void decrementExtraLife() {
        if (extraLifeUsed) {
            int extraLives = getOrLoadUser().getExtraLives() - 1;

            getOrLoadUser().setExtraLives(extraLives);
            getApp().setUser(getOrLoadUser());
            extraLifeUsed = false;
            updateExtraLifeIcon();
            sendEvent("EVENT_BUY_EXTRA_LIFE_FRAGMENT_USER_EXTRA_LIVE_CHANGED");
        }
    }

    /**
     * Called when the user confirms exit: clears the pending game timers, stops the status timer
     * and sounds, and releases the player.
     */
    public final void stopAllHandlers() {
        questionEndHandler.removeMessages(0);
        newHighScoreHandler.removeMessages(0);
        countdownHandler.removeMessages(0);
        winnerHideHandler.removeMessages(0);
        youWinHandler.removeMessages(0);
        competitionStatusHandler.removeMessages(0);
        volumeResetHandler.removeMessages(0);
        phoneTimeHandler.removeMessages(0);
        useExtraLifeHandler.removeMessages(0);
        gameStatusLayout.stopTimer();
        soundPlayer.onDestroyed();
        releasePlayer();
    }

    public final void showBalanceErrorDialog() {
        AlertDialog dialog = new AlertDialog();
        dialog.setMessage(appContext.getString(R.string.buy_extra_life_fragment_no_billing_service_message));
        dialog.setPositiveText(appContext.getString(R.string.ok_button));
        addFragment(dialog);
    }

    public final void stopCommentManager() {
        commentManager.disconnect();
    }

    /**
     * args[0] and args[1] are the two text values for the success fragment; the button text
     * depends on whether the purchase started from the choose-payment dialog.
     */
    public final void showBuyFromBalanceSuccess(Object[] args) {
        BuyFromBalanceSuccessFragment fragment = new BuyFromBalanceSuccessFragment();
        fragment.setContent((String) args[0], (String) args[1],
            balancePurchase ? appContext.getString(R.string.buy_from_success_activity_back_button) : appContext.getString(R.string.buy_from_success_activity_store_button));
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.flFragmentContainer, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Reverse of animatePlayerOut: the full-screen holder is collapsed at once, the circle shrinks
     * over 250 ms, then the player is put back full size in the holder, which grows and slides
     * back to its place.
     */
    public final void animatePlayerBack() {

        playerContainer.animate().setDuration(0L).scaleX(0).scaleY(0).start();

        cvCirclePlayerViewContainer.animate()
            .setDuration(250L)
            .scaleX(0)
            .scaleY(0)
            .setInterpolator(null)
            .withEndAction(new Runnable() {

                @Override
                public void run() {
                    cvCirclePlayerViewContainer.removeAllViews();

                    if (player.getParent() == null) {
                        player.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

                        playerContainer.addView(player);
                        playerContainer.animate().setDuration(250L).scaleX(1).scaleY(1).translationY(0).start();
                    }
                }
            });
    }

    /**
     * Opens at most one status dialog for the life of the activity; the status code selects its
     * content, and continuing has no extra action.
     */
    public final void showCompetitionStatusDialog(int status) {
        if (!competitionStatusShown) {
            competitionStatusShown = true;

            competitionStatusDialog = new CompetitionStatusDialog();
            competitionStatusDialog.setStatus(status);
            competitionStatusDialog.setListener(new CompetitionStatusDialog.Listener() {

                @Override
                public void onContinue() {
                }
            });

            addFragment(competitionStatusDialog);
        }
    }

    /**
     * Keeps the order of discountedJokers; an id missing from discountedJokerSkuDetails adds a
     * null entry in its place.
     */
    public final ArrayList<SkuDetails> buildDiscountedJokerSkus() {

        ArrayList<String> skuList = new ArrayList<>();
        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();

        for (Product product : discountedJokers) {
            skuList.add(product.getPacketId());
        }

        for (String sku : skuList) {
            skuDetailsList.add(discountedJokerSkuDetails.get(sku));
        }

        return skuDetailsList;
    }

    /**
     * Maps the competition status to a dialog: LATE gives 1, BANNED and ELIMINATED without an
     * extra life give 2, WAITING gives 3; READY and an eliminated player who still has an extra
     * life get none.
     */
    public final void updateCompetitionStatusUi() {

        CompetitionStatus status = competition.getStatus();

        if (CompetitionStatus.LATE == status) {
            showCompetitionStatusDialog(1);
        } else if (CompetitionStatus.ELIMINATED == status && !canUseExtraLife) {
            showCompetitionStatusDialog(2);
        } else if (CompetitionStatus.BANNED == status) {
            showCompetitionStatusDialog(2);
        } else if (CompetitionStatus.WAITING == status) {
            showCompetitionStatusDialog(3);
        }
    }

    /**
     * Same lookup as buildDiscountedJokerSkus, for the regular jokers and jokerSkuDetails.
     */
    public final ArrayList<SkuDetails> buildJokerSkus() {

        ArrayList<String> skuList = new ArrayList<>();
        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();

        for (Product product : jokers) {
            skuList.add(product.getPacketId());
        }

        for (String sku : skuList) {
            skuDetailsList.add(jokerSkuDetails.get(sku));
        }

        return skuDetailsList;
    }

    /**
     * Hides the keyboard first so the competitors dialog is not covered by it.
     */
    public final void showCompetitorsDialog() {
        KeyboardUtils.hideKeyboard(appContext);
        CompetitorsDialog dialog = new CompetitorsDialog();
        dialog.setCompetition(competition);
        addFragment(dialog);
    }

    /**
     * Builds the views behind the layout: the background image and the player holder are inserted
     * at decor indexes 0 and 1, under the content, and the player starts inside the holder at full
     * size.
     */
    @Override
    public void initPresenters() {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();

        ((ViewGroup) findViewById(R.id.ibLeaderboard)).getLayoutTransition()
            .enableTransitionType(LayoutTransition.CHANGING);

        backgroundImage = new ImageView(appContext);
        backgroundImage.setImageResource(R.drawable.ic_game_activity_5);
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundImage.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

        playerContainer = new FrameLayout(appContext);
        playerContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

        player = new MyPlayerView(appContext);
        player.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

        decorView.addView(backgroundImage, 0);
        decorView.addView(playerContainer, 1);
        playerContainer.addView(player);
    }

    /**
     * Same lookup as buildJokerSkus, for club products and clubSkuDetails.
     */
    public final ArrayList<SkuDetails> buildClubSkus() {

        ArrayList<String> skuList = new ArrayList<>();
        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();

        for (HadiClubProduct product : hadiClubProducts) {
            skuList.add(product.getPacketId());
        }

        for (String sku : skuList) {
            skuDetailsList.add(clubSkuDetails.get(sku));
        }

        return skuDetailsList;
    }

    /**
     * The pending diamond flag is cleared only when the fragment is actually committed; on the HMS
     * path with no product details yet, nothing opens and the flag stays as it was.
     */
    public final void openDiamondFragment() {
        diamondFragment = new DiamondFragment();

        // There are two store paths. When ConnectivityUtils.isGmsAvailable(...) holds, SkuDetails drive the fragment;
        // otherwise ProductInfo results from the IAP client drive it.
        if (ConnectivityUtils.isGmsAvailable(appContext)) {
            ArrayList<SkuDetails> diamondSkuDetails = buildDiscountedJokerSkus();

            diamondFragment.setSkuData(diamondSkuDetails, discountedJokers, keyboardVisible);
            diamondFragment.setCallback(productId -> {
                // The callback looks up the tapped id at tap time, so it uses the SKU map as it is
                // then.
                if (!discountedJokerSkuDetails.isEmpty()) {
                    SkuDetails skuDetails = discountedJokerSkuDetails.get(productId);
                    if (skuDetails != null) {
                        selectedSku = skuDetails;
                        openBalancePurchase();
                    }
                }
            });

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            diamondTransaction = transaction;
            transaction.replace(R.id.flDiamondFragmentContainer, diamondFragment);
            transaction.commitAllowingStateLoss();

            diamondVisible = false;
        } else {
            List<ProductInfo> productInfos = discountedJokerProductInfos;
            if (productInfos != null) {
                diamondFragment.setProductInfoData(productInfos, discountedJokers, keyboardVisible);
                diamondFragment.setCallback(productId -> {
                    for (int i = 0; i < discountedJokerProductInfos.size(); i++) {
                        if (discountedJokerProductInfos.get(i).getProductId().equals(productId)) {
                            selectedProductInfo = discountedJokerProductInfos.get(i);
                        }
                    }

                    ProductInfo productInfo = selectedProductInfo;
                    if (productInfo != null) {
                        startPurchaseIntent(thisActivity, productInfo, 0);
                    }
                });

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                diamondTransaction = transaction;
                transaction.replace(R.id.flDiamondFragmentContainer, diamondFragment);
                transaction.commitAllowingStateLoss();

                diamondVisible = false;
            }
        }
    }

    /**
     * Logs the failed purchase validations. For Google purchases and subscriptions the pending
     * request is also moved into the matching last-request field, so a later successful validation
     * shows the waiting-payment alert.
     */
    @Override
    public void onRequestError(ApiMethod method, ErrorResponse request) {
        super.onRequestError(method, request);

        if (method == ApiMethod.BALANCE_PURCHASE) {
            showBalancePurchaseErrorDialog();
        } else if (method == ApiMethod.VALIDATE_PURCHASE_GOOGLE) {

            GoogleValidatePurchaseRequest validateRequest =
                (GoogleValidatePurchaseRequest) request.getRequest();

            lastPurchaseRequest = pendingPurchaseRequest;

            IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(request);
            iapLogger.addEvent(IAPLogEventType.IN_APP_API_RESPONSE, content);

        } else if (method == ApiMethod.VALIDATE_SUBSCRIPTION) {

            GoogleValidateSubcriptionRequest validateRequest =
                (GoogleValidateSubcriptionRequest) request.getRequest();

            lastSubscriptionRequest = pendingSubscriptionRequest;

            IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(request);
            iapLogger.addEvent(IAPLogEventType.IN_APP_API_RESPONSE, content);

        } else if (method == ApiMethod.VALIDATE_PURCHASE_HUAWEI) {
            IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(request);
            iapLogger.addEvent(IAPLogEventType.IN_APP_API_RESPONSE, content);
        }
    }

    /**
     * Asks the HMS IAP client for a purchase intent and starts the payment screen with request
     * code 111 for price type 0 and 112 otherwise; onActivityResult handles the result by that
     * code.
     */
    public final void startPurchaseIntent(final BaseActivity activity, ProductInfo productInfo, final int priceType) {

        Iap.getIapClient(activity).createPurchaseIntent(buildPurchaseIntentRequest(priceType, productInfo.getProductId()))
            .addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {

                @Override
                public void onSuccess(PurchaseIntentResult result) {

                    if (result == null) {
                        Log.e("HmsGotoPay", "result is null");
                        return;
                    }

                    Status status = result.getStatus();

                    if (status == null) {
                        Log.e("HmsGotoPay", "status is null");
                        return;
                    }

                    if (status.hasResolution()) {
                        try {
                            status.startResolutionForResult(activity, priceType == 0 ? 111 : 112);
                        } catch (IntentSender.SendIntentException exp) {
                            Log.e("HmsGotoPayError", exp.getMessage());
                        }
                    } else {
                        Log.e("HmsGotoPayError", "intent is null");
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {

                @Override
                public void onFailure(Exception e) {
                    Log.e("HmsGotoPayFailure", e.getMessage());
                    storeFragment.showMessage(getString(R.string.unexpected_error_message));
                    if (e instanceof IapApiException) {
                        Log.e("HmsGotoPayFailure",
                            "createPurchaseIntent, returnCode: " + ((IapApiException) e).getStatusCode());
                    }
                }
            });
    }

    /**
     * Opens at most one ETrade dialog at a time, and none while the popup web view content is
     * shown; the keyboard is hidden first, and closing the dialog clears the field so it can be
     * built again.
     */
    public final void loadETradeDialog() {

        if (eTradeDialog == null && !popupWebViewFragment.isContentShown()) {

            if (isKeyboardVisible()) {
                KeyboardUtils.hideKeyboard(appContext);
            }

            CustomPopupData eCommerceData = eCommerceHelper.getCustomPopupData();

            eTradeDialog = new ETradeDialog();
            eTradeDialog.setPopupData(eCommerceData);
            eTradeDialog.setListener(new ETradeDialog.ActionListener() {

                @Override
                public void onButtonClick(String url, String title) {
                    popupWebViewFragment.loadPopupUrl(url, title);
                    popupWebViewFragment.showPopupAnimated(false);
                    popupVisible = true;
                }

                @Override
                public void onClose() {
                    eTradeDialog = null;
                }
            });

            addFragment(eTradeDialog);
        }
    }

    /**
     * Handles successful server calls: profile data replaces the cached user; purchase and
     * subscription validations show a success or waiting alert, record revenue for the matching
     * product, log, and refresh store and profile data.
     */
    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response) {

        if (method == ApiMethod.PROFILE_INFO) {
            user = ((GetProfileInfoResponse) response).getUser();
            getApp().setUser(user);
            updateExtraLifeIcon();
        } else if (ApiMethod.VALIDATE_PURCHASE_GOOGLE == method) {

            GoogleValidatePurchaseRequest validateRequest =
                (GoogleValidatePurchaseRequest) response.getRequest();

            // A non-null last request means an earlier validation failed, so the waiting-payment
            // alert is shown instead of the success dialog; the stored waiting request is cleared
            // in both cases.
            if (lastPurchaseRequest != null) {
                showPurchaseAlert();
                getPreferenceStore().saveWaitingPurchaseRequest(null);
            } else {
                showPurchaseSuccessDialog();
                getPreferenceStore().saveWaitingPurchaseRequest(null);
            }

            lastPurchaseRequest = null;

            IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(response);
            SkuDetails productDetails = validateRequest.getProduct();

            if (productDetails != null) {
                double price = productDetails.priceValue;
                // Revenue is tracked for the first joker or discounted joker whose packet id
                // equals the purchased product id, using the SKU's price and currency.
                List<Product> products = storeData.getJokers();
                products.addAll(storeData.getDiscountedJokers());

                for (int i = 0; i < products.size(); i++) {
                    Product p = products.get(i);
                    String packetId = p.getPacketId();

                    if (productDetails.productId.equals(packetId)) {
                        String adjustEventId = p.getAdjustEventToken();

                        if (adjustEventId != null) {
                            trackRevenue(adjustEventId, price, productDetails.currency);
                        }
                        break;
                    }
                }

                iapLogger.addEvent(IAPLogEventType.IN_APP_API_RESPONSE, content);
                jokerEventLogger.logEvent(JokerWinOrUseEventType.iap, productDetails.productId);
                StoreManager.getInstance().refreshData();
                trackRequest(ApiMethod.PROFILE_INFO);
            }

        } else if (ApiMethod.VALIDATE_SUBSCRIPTION == method) {
            GoogleValidateSubcriptionRequest validateRequest =
                (GoogleValidateSubcriptionRequest) response.getRequest();

            if (lastSubscriptionRequest != null) {
                showPurchaseAlert();
                getPreferenceStore().saveWaitingSubscriptionRequest(null);
            } else {
                showPurchaseSuccessDialog();
                getPreferenceStore().saveWaitingSubscriptionRequest(null);
            }

            lastSubscriptionRequest = null;

            IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(response);
            // The price comes from the store fragment's selected SKU, not from the request;
            // without a selected SKU no revenue or product log is recorded, but the store and
            // profile are still refreshed.
            SkuDetails subscription = storeFragment.getSelectedSku();

            if (subscription != null) {
                double price = subscription.priceValue;
                List<HadiClubProduct> products = storeData.getHadiClubProducts();

                for (int i = 0; i < products.size(); i++) {
                    HadiClubProduct p = products.get(i);
                    String packetId = p.getPacketId();

                    if (subscription.productId.equals(packetId)) {
                        String adjustEventId = p.getAdjustEventToken();

                        if (adjustEventId != null) {
                            trackRevenue(adjustEventId, price, subscription.currency);
                        }
                        break;
                    }
                }
            }

            iapLogger.addEvent(IAPLogEventType.IN_APP_API_RESPONSE, content);

            if (subscription != null) {
                jokerEventLogger.logEvent(JokerWinOrUseEventType.iap, subscription.productId);
            }

            StoreManager.getInstance().refreshData();
            trackRequest(ApiMethod.PROFILE_INFO);

        } else if (ApiMethod.VALIDATE_PURCHASE_HUAWEI == method && huaweiPurchaseData != null) {

            showPurchaseSuccessDialog();

            IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(response);

            double price = huaweiPurchaseData.getPrice();
            List<HadiClubProduct> products = storeData.getHadiClubProducts();

            for (int i = 0; i < products.size(); i++) {
                HadiClubProduct p = products.get(i);
                String packetId = p.getPacketId();

                if (huaweiPurchaseData.getProductId().equals(packetId)) {
                    String adjustEventId = p.getAdjustEventToken();

                    if (adjustEventId != null) {
                        trackRevenue(adjustEventId, price, huaweiPurchaseData.getCurrency());
                    }
                }
            }

            iapLogger.addEvent(IAPLogEventType.IN_APP_API_RESPONSE, content);

            jokerEventLogger.logEvent(JokerWinOrUseEventType.iap, huaweiPurchaseData.getProductId());

            trackRequest(ApiMethod.GET_STORE_DATA);
            trackRequest(ApiMethod.PROFILE_INFO);
        }
    }

    public final void removeDiamondFragment() {
        if (diamondFragment != null) {
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.remove(diamondFragment);
            t.commitAllowingStateLoss();
        }
    }

    public final void showEarnJokerDialog(EarnJoker earnJoker) {
        EarnJokerDialog dialog = new EarnJokerDialog();
        dialog.setJoker(earnJoker);
        addFragment(dialog);
    }

    public final void dismissETradeDialog() {
        if (eTradeDialog != null) {
            eTradeDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Marks the first elimination as shown and schedules the high score or status dialog, then
     * picks the layout state: answered and declined gives banned, answered gives the wrong state,
     * unanswered gives one of two late states depending on whether the extra life was declined.
     */
    public final void handleEliminated(boolean afterDecline) {

        GameStatus status = getPreferenceStore().getGameStatus();

        updateResultDelays();
        status.setFirstEliminatedShown(true);
        status.setFirstEliminated(false);
        getPreferenceStore().saveGameStatus(status);

        if (questionFragment.hasAnswered()) {
            if (afterDecline) {
                showBannedState();
            } else {
                showExtraLifeWrongState();
            }
        } else if (afterDecline) {
            showLateState2();
        } else {
            showLateState();
        }
    }

    /**
     * Slides the store down by the screen height, over 300 ms or at once, then sets it GONE; it
     * also sets purchaseListener back as the billing callback.
     */
    public void hideStore(boolean animate) {
        billingManager.setBillingCallback(purchaseListener);

        int pageHeight = ToastUtils.getScreenHeight(appContext);

        KeyboardUtils.hideKeyboard(appContext);

        int duration = animate ? 300 : 0;

        flStoreContainer.animate()
            .translationY(pageHeight)
            .setDuration(duration)
            .withEndAction(new Runnable() {

                @Override
                public void run() {
                    flStoreContainer.setVisibility(View.GONE);
                }
            })
            .start();

        storeVisible = false;
    }

    /**
     * Asks for confirmation; only the positive answer logs the exit, flags the redirect for
     * BottomNavigationActivity, leaves the screen and stops the game timers.
     */
    public final void confirmExit() {
        showAlertDialogRes(R.string.game_activity_exit_dialog_message, R.string.game_activity_exit_dialog_positive_button, R.string.game_activity_exit_dialog_negative_button, new AlertDialog.AlertDialogListener() {

            @Override
            public void onPositiveClick() {
                analyticsEventManager.sendEvent(appContext.getString(R.string.analytics_category_id), appContext.getString(R.string.analytics_action_id),
                    AnalyticsActionTitle.GAME_SCREEN_EXIT.getApiValue());

                firebaseAnalytics6.logEvent(AnalyticsActionTitle.GAME_SCREEN_EXIT.getApiValue(), null);

                BottomNavigationActivity.sIsStartupRedirectPending = true;
                GameActivity.super.onBackPressed();
                finish();
                stopAllHandlers();
            }
        });
    }

    /**
     * Final teardown: ends the session tracking, removes every handler's pending message, detaches
     * from the comment socket, releases sounds and destroys the interstitial.
     */
    @Override
    public void onFinalCleanup() {
        super.onFinalCleanup();

        SessionTracker.stop(getApplicationContext(), getActivityName());

        countdownHandler.removeMessages(0);
        animationInfoHandler.removeMessages(0);
        youWinHandler.removeMessages(0);
        questionEndHandler.removeMessages(0);
        newHighScoreHandler.removeMessages(0);
        winnerHideHandler.removeMessages(0);
        competitionStatusHandler.removeMessages(0);
        volumeResetHandler.removeMessages(0);
        phoneTimeHandler.removeMessages(0);
        useExtraLifeHandler.removeMessages(0);
        commentHandler.removeMessages(0);
        commentManager.removeCallback(userCountListener);

        popupVisible = false;

        soundPlayer.onDestroyed();

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * A removal after the state was saved can throw IllegalStateException, which is caught here.
     */
    public final void removeHadiClubFragment() {
        if (hadiClubFragment != null) {
            try {
                FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                t.remove(hadiClubFragment);
                t.commitAllowingStateLoss();
            } catch (IllegalStateException e) {
                // Ignored when the state is already saved
            }
        }
    }

    /**
     * Shows the extra-life overlay with its animation and sound; the info text appears after
     * ANIMATION_INFO_DELAY and the overlay hides when the animation ends.
     */
    public final void playExtraLifeAnimation() {
        flExtraLifeBg.setVisibility(View.VISIBLE);
        tvAnimationInfo.setVisibility(View.GONE);
        animationView.playAnimation();
        animationInfoHandler.sendEmptyMessageDelayed(0, ANIMATION_INFO_DELAY);
        soundPlayer.playAudio("extra_life");
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                flExtraLifeBg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * If the custom popup is open while leaving, its web view, inbox flag and key are sent as an
     * event first, then the activity finishes.
     */
    @Override
    public void finish() {
        CustomPopupWebViewFragment fragment = popupWebViewFragment;
        if (fragment != null ? fragment.isPopupVisible() : false) {
            WebView webView = popupWebViewFragment.getWebView();
            String url = popupWebViewFragment.getPopupKey();
            sendEvent("EVENT_CUSTOM_POPUP_WEBVIEW_FRAGMENT", webView, popupWebViewFragment.isAddInboxAvailable(), url);
        }
        super.finish();
    }

    public final void removeJokerFragment() {
        if (jokerFragment != null) {
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.remove(jokerFragment);
            t.commitAllowingStateLoss();
        }
    }

    /**
     * Refreshes the user in the store before sliding it up into view over 300 ms.
     */
    public final void showStore() {
        storeFragment.refreshUser();
        flStoreContainer.setVisibility(View.VISIBLE);
        KeyboardUtils.hideKeyboard(appContext);
        flStoreContainer.animate().translationY(0).setDuration(300L).start();
        storeVisible = true;
    }

    /**
     * Applies the first competition state once the views exist: debug info, a default count of 0,
     * the status dialog, comment lock, the ETrade dialog if the competition has one, and the extra
     * life icon.
     */
    @Override
    public void onViewsReady() {
        super.onViewsReady();

        updateDebugInfo();

        TextViewCompat.setAutoSizeTextTypeWithDefaults(tvUserCount, 1);

        if (TextUtils.isEmpty(tvUserCount.getText())) {
            tvUserCount.setText("0");
        }

        updateCompetitionStatusUi();

        if (!competition.isCanComment()) {
            commentFragment.setCommentsDisabled(true);
        }

        if (competition.iseCommerceFileActive()) {
            loadETradeDialog();
        }

        updateExtraLifeIcon();
    }

    /**
     * Builds the interstitial for non-premium users. onReady shows the ad only within the timeout
     * of the last request: with a 15 second timeout, an ad ready 10 s after the request is shown,
     * one ready after 20 s is not.
     */
    public final void initInterstitialAd() {

        if (user.isPremiumUser()) {
            return;
        }

        interstitialAd = new PrineRelInterstitial(this, AdUnitIds.getInterstitialId(this), new PrineRelAdListener() {

            // The stream is muted while the ad shows and unmuted when it completes or is
            // dismissed.
            @Override
            public void onComplete(String network) {
                player.setVolume(1.0F);
            }

            @Override
            public void onDismiss(String message) {
                player.setVolume(1.0F);
            }

            @Override
            public void onReady(String network, int ecpm) {
                if (interstitialTimeout == 0) {
                    interstitialTimeout = 15;
                }

                long now = new Date().getTime();

                // Show the ad only while still within the timeout of the request
                if (lastInterstitialTime + interstitialTimeout * 1000 >= now) {
                    player.setVolume(0.0F);

                    if (interstitialAd != null) {
                        interstitialAd.show();
                    }

                    interstitialShown = true;
                }
            }

            @Override
            public void onShown(String network) {
                player.setVolume(0.0F);
            }

            @Override
            public void onClicked(String network) {
            }

            @Override
            public void onFail(int errorCode) {
            }

            @Override
            public void onStatusChanged(int statusCode) {
            }
        });
    }

    /**
     * Shows the result for the current status: READY gets the correct answer flow, ELIMINATED goes
     * to handleEliminated unless the first elimination was already shown, and LATE only plays the
     * open sound.
     */
    public final void handleCompetitionStatus(boolean afterDecline) {

        if (CompetitionStatus.READY == competitionStatus) {
            showCorrectAnswer();
        } else if (CompetitionStatus.ELIMINATED == competitionStatus) {
            GameStatus status = getPreferenceStore().getGameStatus();

            if (status.isFirstEliminated()) {
                handleEliminated(afterDecline);
            } else if (!status.isFirstEliminatedShown()) {
                handleEliminated(afterDecline);
            } else {
                soundPlayer.playAudio("open_question");
            }
        } else if (CompetitionStatus.LATE == competitionStatus) {
            soundPlayer.playAudio("open_question");
        }
    }

    /**
     * Pauses sounds, the comment socket, the status timer and the progress ring while the screen
     * is not in front.
     */
    @Override
    public void onPauseActions() {
        super.onPauseActions();
        soundPlayer.stopAll();
        stopCommentManager();
        gameStatusLayout.pauseTimer();
        commentHandler.removeMessages(0);
        circularProgressBar.animate().cancel();
    }

    /**
     * Opens the club panel only for non-premium users; it is committed only when the first SKU or
     * product info exists, while the callback and the cleared pending flag are set either way.
     */
    public final void openHadiClubFragment() {
        if (!getOrLoadUser().isPremiumUser()) {
            hadiClubFragment = new HadiClubFragment();

            if (ConnectivityUtils.isGmsAvailable(appContext)) {
                List<SkuDetails> clubSkus = buildClubSkus();
                boolean isPremium = billingManager.isRestore();

                hadiClubFragment.setPlayProducts(clubSkus, hadiClubProducts, isPremium);

                if (clubSkus != null) {
                    try {
                        if (!clubSkus.isEmpty() && clubSkus.get(0) != null) {
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            hadiClubTransaction = transaction;
                            transaction.replace(R.id.flHadiClubFragmentContainer, hadiClubFragment);
                            transaction.commitAllowingStateLoss();
                        }
                    } catch (IllegalStateException e) {
                        // Ignored when the state is already saved
                    }
                }
            } else {

                hadiClubFragment.setHuaweiProducts(clubProductInfos, hadiClubProducts);

                try {
                    if (clubProductInfos != null && !clubProductInfos.isEmpty()
                        && clubProductInfos.get(0) != null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        hadiClubTransaction = transaction;
                        transaction.replace(R.id.flHadiClubFragmentContainer, hadiClubFragment);
                        transaction.commitAllowingStateLoss();
                    }
                } catch (IllegalStateException e) {
                    // Ignored when the state is already saved
                }
            }

            hadiClubFragment.setCallback(new HadiClubFragment.Callback() {

                @Override
                public void onPurchase(String productId) {
                    // Each purchase tap checks the store path again: on GMS the SKU goes to
                    // startSubscriptionPurchase, otherwise the matching HMS product starts a
                    // purchase intent with price type 2.
                    if (ConnectivityUtils.isGmsAvailable(appContext)) {

                        if (!clubSkuDetails.isEmpty()) {
                            SkuDetails skuDetails = clubSkuDetails.get(productId);

                            if (skuDetails != null) {
                                subscriptionSku = skuDetails;
                                startSubscriptionPurchase();
                            }
                        }
                    } else if (!clubProductInfos.isEmpty()) {
                        for (int i = 0; i < clubProductInfos.size(); i++) {
                            if (clubProductInfos.get(i).getProductId().equals(productId)) {
                                selectedClubProductInfo = clubProductInfos.get(i);
                            }
                        }

                        ProductInfo productInfo = selectedClubProductInfo;
                        if (productInfo != null) {
                            startPurchaseIntent(thisActivity, productInfo, 2);
                        }
                    }
                }

                @Override
                public void onRestore() {
                    billingManager.restore();
                }
            });

            hadiClubVisible = false;
        }
    }

    /**
     * Restarts session tracking, reconnects the main socket when SocketService asks for it,
     * reconnects comments, unmutes the stream and resumes the timer.
     */
    @Override
    public void onResumeActions() {
        super.onResumeActions();
        SessionTracker.start(getApplicationContext(), getActivityName());
        if (SocketService.shouldReconnect()) {
            SocketService.reconnect();
        }
        startCommentManager();
        player.setVolume(1.0F);
        gameStatusLayout.resumeTimer();
    }

    /**
     * Same two store paths as openDiamondFragment; the pending joker flag is cleared only when a
     * fragment is committed.
     */
    public final void openJokerFragment() {

        jokerFragment = new JokerFragment();

        if (ConnectivityUtils.isGmsAvailable(appContext)) {

            ArrayList<SkuDetails> jokerSkus = buildJokerSkus();

            jokerFragment.setSkuData(jokerSkus, jokers, keyboardVisible);
            jokerFragment.setItemListener(productId -> {
                if (!jokerSkuDetails.isEmpty()) {
                    SkuDetails skuDetails = jokerSkuDetails.get(productId);
                    if (skuDetails != null) {
                        selectedSku = skuDetails;
                        openBalancePurchase();
                    }
                }
            });

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            jokerTransaction = transaction;
            transaction.replace(R.id.flJokerFragmentContainer, jokerFragment);
            transaction.commitAllowingStateLoss();

            jokerVisible = false;
        } else {
            List<ProductInfo> productInfos = jokerProductInfos;
            if (productInfos != null) {
                jokerFragment.setHuaweiData(productInfos, jokers, keyboardVisible);
                jokerFragment.setItemListener(productId -> {
                    for (int i = 0; i < jokerProductInfos.size(); i++) {
                        if (jokerProductInfos.get(i).getProductId().equals(productId)) {
                            selectedProductInfo = jokerProductInfos.get(i);
                        }
                    }

                    ProductInfo productInfo = selectedProductInfo;
                    if (productInfo != null) {
                        startPurchaseIntent(thisActivity, productInfo, 0);
                    }
                });

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                jokerTransaction = transaction;
                transaction.replace(R.id.flJokerFragmentContainer, jokerFragment);
                transaction.commitAllowingStateLoss();

                jokerVisible = false;
            }
        }
    }

    public final void openNewHighScoreDialog(int index) {
        NewHighScoreDialog dialog = new NewHighScoreDialog();
        dialog.setHighScore(index);
        addFragment(dialog);
    }

    /**
     * Example: a self score of 4 and question index 6 for a user who has never won sets
     * winningIndex 6 and opens the high score dialog after resultDelay seconds. Index 0, or an
     * index not above the score, schedules the status dialog after showTime seconds.
     */
    public final void updateResultDelays() {
        int playerScore = getOrLoadUser().getSelfScore();
        int questionIndex = currentQuestion.getIndex();
        boolean userWon = getOrLoadUser().isWonCompetition();

        if (questionIndex > playerScore && questionIndex > 0) {
            if (!userWon) {
                winningIndex = questionIndex;
                newHighScoreHandler.sendEmptyMessageDelayed(0, resultDelay * 1000);
            }
        } else {
            competitionStatusHandler.sendEmptyMessageDelayed(0, showTime * 1000);
        }
    }

    /**
     * Dispatches app events by key: store visibility, profile updates, comment description layout,
     * arrival of store data, and the buy-from-balance fragments that replace the shared fragment
     * container.
     */
    @Override
    public void onEvent(String eventKey, Object... args) {

        if (eventKey.equals("Event.hideYourself")) {
            hideStore(true);
        } else if (eventKey.equals("Event.getUserInfoReceived")) {
            updateExtraLifeIcon();
        } else if ("EVENT_OPENED_COMMENT_DESCRIPTION".equals(eventKey)) {
            layoutETradeForComment();
        } else if ("EVENT_CLOSED_COMMENT_DESCRIPTION".equals(eventKey)) {
            layoutETradeLowest();
        } else if ("Event.storeResponseReceived".equals(eventKey)) {
            // Store data feeds the billing manager's product lists and opens the gate for the show
            // receivers.
            storeData = (GetStoreDataResponse) args[0];

            billingManager.setProducts(storeData.getDiamonds(),
                storeData.getJokers(), storeData.getDiscountedJokers(),
                storeData.getHadiClubProducts());
            storeResponseReceived = true;

            // Pending show events are replayed here only if
            // billingManager.isBillingProcessorInitialized() already holds. Otherwise they are
            // replayed from purchaseListener.OnBillingProcessorInitializedError() or
            // OnBillingProcessorInitialized() once billing reports in.
            if (billingManager.isBillingProcessorInitialized()) {
                replayPendingReceivers();
            }
        } else if ("event.startBuyFromBalanceBillFragment".equals(eventKey)) {
            BuyFromBalanceBillFragment fragment = new BuyFromBalanceBillFragment();
            fragment.setProduct((String) args[0], (PurchaseType) args[1]);

            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.flFragmentContainer, fragment);
            fragmentTransaction.commit();
        } else if ("event.startBuyJokerFromBalanceSuccessFragment".equals(eventKey)) {
            showBuyFromBalanceSuccess(args);
        } else if ("event.startBuyDisJokerFromBalanceSuccessFragment".equals(eventKey)) {
            showBuyFromBalanceSuccess(args);
        } else if ("event.startBuyClubFromBalanceSuccessFragment".equals(eventKey)) {
            showBuyFromBalanceSuccess(args);
        } else if ("extra.eventHadiClubSubCompleted".equals(eventKey)) {
            if (hadiClubFragment != null) {
                FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                t.remove(hadiClubFragment);
                t.commitAllowingStateLoss();
            }
        } else if ("Event.buyFromBalance".equals(eventKey)) {
            Product product = (Product) args[0];
            BuyFromBalanceFragment fragment = new BuyFromBalanceFragment();
            fragment.setProduct(product);
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.flFragmentContainer, fragment);
            fragmentTransaction.commit();
        } else if ("Event.hadiClubBuyFromBalance".equals(eventKey)) {
            HadiClubProduct hadiClubProduct = (HadiClubProduct) args[0];
            HadiClubBuyFromBalanceFragment fragment = new HadiClubBuyFromBalanceFragment();
            fragment.setProduct(hadiClubProduct);
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.flFragmentContainer, fragment);
            fragmentTransaction.commit();
        } else if (eventKey.equals("extra.eventContractClick")) {
            openOnlineSellingTerms();
        }
    }

    /**
     * These three dialogs differ only in their message text; each is shown through addFragment
     * with an OK button.
     */
    public final void showBalancePurchaseErrorDialog() {
        AlertDialog dialog = new AlertDialog();
        dialog.setMessage(appContext.getString(R.string.buy_extra_life_fragment_payment_error_message));
        dialog.setPositiveText(appContext.getString(R.string.ok_button));
        addFragment(dialog);
    }

    public final void showPurchaseSuccessDialog() {
        AlertDialog dialog = new AlertDialog();
        dialog.setMessage(appContext.getString(R.string.buy_extra_life_fragment_payment_success_message));
        dialog.setPositiveText(appContext.getString(R.string.ok_button));
        addFragment(dialog);
    }

    /**
     * Resets the question area once the question time is over.
     */
    public final void resetQuestionUi() {
        questionFragment.fadeOutContent(true);
        gameStatusLayout.setState(0);

        animatePlayerBack();

        AccessibilityHelper.focusView(appContext, flCompetitorsButton);

        setCommentPanelHeight();
    }

    /**
     * On the HMS path, code 111 comes from joker and diamond purchases, which are verified and
     * consumed; code 112 comes from club purchases, which are verified and followed by an
     * owned-purchases query instead of a consume.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // When ConnectivityUtils.isGmsAvailable(...) holds, every result goes to the store fragment. Otherwise only request
        // codes 111 and 112 from startPurchaseIntent are handled here.
        if (ConnectivityUtils.isGmsAvailable(appContext)) {
            // Pass on the activity result to the store for handling
            storeFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            if (requestCode == 111) {
                if (data == null) {
                    storeFragment.showMessage(getString(R.string.unexpected_error_message));
                    return;
                }
                PurchaseResultInfo purchaseResultInfo =
                    Iap.getIapClient(appContext).parsePurchaseResultInfoFromIntent(data);
                switch (purchaseResultInfo.getReturnCode()) {
                    // The signature is checked with SignatureVerifier.verify before anything is consumed. A bad
                    // signature only shows a message.
                    case 0:
                        // Verify the signature of the payment result before consuming it
                        if (SignatureVerifier.verify(purchaseResultInfo.getInAppPurchaseData(),
                            purchaseResultInfo.getInAppDataSignature(), SignatureVerifier.getPublicKey())) {
                            consumePurchase(appContext, purchaseResultInfo.getInAppPurchaseData());
                        } else {
                            storeFragment.showMessage("Pay successful,sign failed");
                        }
                        break;
                    case 60000:
                        // Cancelled by the user
                        break;
                    case 60051:
                        storeFragment.showMessage("You have owned the product");
                        break;
                    default:
                        storeFragment.showMessage("Pay failed");
                        break;
                }
            } else if (requestCode == 112) {
                if (data == null) {
                    storeFragment.showMessage(getString(R.string.unexpected_error_message));
                    return;
                }
                iapClient = Iap.getIapClient(thisActivity);

                PurchaseResultInfo purchaseResultInfo =
                    Iap.getIapClient(appContext).parsePurchaseResultInfoFromIntent(data);

                switch (purchaseResultInfo.getReturnCode()) {
                    case 0:
                        if (SignatureVerifier.verify(purchaseResultInfo.getInAppPurchaseData(),
                            purchaseResultInfo.getInAppDataSignature(), SignatureVerifier.getPublicKey())) {
                            queryOwnedPurchases(iapClient, 2, null);
                        } else {
                            storeFragment.showMessage("Pay successful,sign failed");
                        }
                        break;
                    case 60000:
                        // Cancelled by the user
                        break;
                    case 60051:
                        storeFragment.showMessage("You have owned the product");
                        break;
                    default:
                        storeFragment.showMessage("Pay failed");
                        break;
                }
            }
        }
    }

    /**
     * Back closes layers in order: the comment input, the custom popup, the store, a visible
     * cancelable stateless web view; only when none is open does it ask to leave.
     */
    @Override
    public void onBackPressed() {
        if (commentFragment.isInputActive()) {
            commentFragment.closeInput(true);
        } else if (popupWebViewFragment.isPopupVisible()) {
            popupWebViewFragment.hidePopup(false);
        } else if (storeVisible) {
            hideStore(true);
        } else {
            CustomPopupWebViewFragment fragment = statelessWebViewFragment;
            if (fragment != null && fragment.isPopupVisible()
                && statelessWebViewFragment.isVisible() & statelessWebViewFragment.isCancelable()) {
                statelessWebViewFragment.hidePopup(false);
            } else {
                confirmExit();
            }
        }
    }

    /**
     * Routes clicks by identity; the competitors button and the user count both log the same event
     * and open the competitors dialog.
     */
    @Override
    public void onClick(View v) {
        if (ibExit == v) { // Exit button
            confirmExit();
        } else if (flExtraLifeButton == v) { // Extra life button

            // The store opens only once billing is ready or ConnectivityUtils.isHuaweiDevice(...) holds; otherwise the tap
            // does nothing.
            if (billingManager.isBillingProcessorInitialized() || ConnectivityUtils.isHuaweiDevice(getApplicationContext())) {

                analyticsEventManager.sendEvent(appContext.getString(R.string.analytics_category_id), appContext.getString(R.string.analytics_action_id),
                    AnalyticsActionTitle.GAME_SCREEN_JOKER.getApiValue());

                firebaseAnalytics6.logEvent(AnalyticsActionTitle.GAME_SCREEN_JOKER.getApiValue(), null);

                balancePurchase = false;
                showStore();
            }
        } else if (flCompetitorsButton == v) { // Competitors button
            analyticsEventManager.sendEvent(appContext.getString(R.string.analytics_category_id), appContext.getString(R.string.analytics_action_id),
                AnalyticsActionTitle.GAME_SCREEN_USER_COUNT.getApiValue());

            firebaseAnalytics6.logEvent(AnalyticsActionTitle.GAME_SCREEN_USER_COUNT.getApiValue(), null);
            showCompetitorsDialog();
        } else if (tvUserCount == v) { // Competitors button
            analyticsEventManager.sendEvent(appContext.getString(R.string.analytics_category_id), appContext.getString(R.string.analytics_action_id),
                AnalyticsActionTitle.GAME_SCREEN_USER_COUNT.getApiValue());

            firebaseAnalytics6.logEvent(AnalyticsActionTitle.GAME_SCREEN_USER_COUNT.getApiValue(), null);
            showCompetitorsDialog();
        } else if (ivETrade == v) { // ETrade popup.
            commentFragment.clearInputFocus();

            // After a dialog button has loaded a popup, the icon reopens that popup; otherwise it
            // builds the dialog again.
            if (popupVisible) {
                popupWebViewFragment.showPopupAnimated(false);
            } else {
                loadETradeDialog();
            }
        } else if (ibLeaderboard == v) { // Leaderboard
            openEarnedPointsDialog();
        }
    }

    /**
     * Removes the club and joker panels and clears all pending show flags, so returning to the
     * screen does not replay stale requests; receivers are then unregistered.
     */
    @Override
    public void onPause() {
        super.onPause();
        hideHadiClubReceiver.onReceive(null, null);
        hideJokerReceiver.onReceive(null, null);

        jokerVisible = false;
        diamondVisible = false;
        hadiClubVisible = false;
        eCommerceVisible = false;

        unregisterReceivers();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceivers();
    }

    /**
     * The stream stops whenever the screen is no longer visible; updateCompetitionUI starts it
     * again when a competition arrives.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopVideoPlayer();
    }

    public final void openSurveyDialog(Survey survey) {
        SurveyDialog dialog = new SurveyDialog();
        dialog.setSurvey(survey);
        addFragment(dialog);
    }

    /**
     * Offers an extra life. Declining shows the result with afterDecline set; using asks the
     * server for the next question, logs the use, takes a life from non-premium users and plays
     * the animation.
     */
    public final void openUseExtraLifeDialog() {

        extraLifeDialogShowing = true;

        UseExtraLifeDialog dialog = new UseExtraLifeDialog();
        dialog.setListener(new UseExtraLifeDialog.Listener() {

            @Override
            public void onCancel() {
                extraLifeDialogShowing = false;
                handleCompetitionStatus(true);
            }

            @Override
            public void onUse() {
                extraLifeDialogShowing = false;
                SocketService.requestNextQuestion();
                extraLifeUsed = true;
                jokerEventLogger.logEvent(JokerWinOrUseEventType.joker_used,
                    "" + competition.getCompetitionId());

                if (!getOrLoadUser().isPremiumUser()) {
                    decrementExtraLife();
                } else {
                    updateExtraLifeIcon();
                }

                playExtraLifeAnimation();
            }
        });
        addFragment(dialog);
    }

    /**
     * Opens the earned points dialog at most once at a time; premium users get rank 2, and
     * dismissing clears the guard.
     */
    public final void openEarnedPointsDialog() {

        if (!earnedPointsShown) {
            earnedPointsShown = true;

            UserEarnedPointsDialog dialog = new UserEarnedPointsDialog();
            dialog.setUser(getOrLoadUser());

            if (getOrLoadUser().isPremiumUser()) {
                dialog.setRank(2);
            }

            dialog.setDismissListener(new UserEarnedPointsDialog.DismissListener() {

                @Override
                public void onDismiss() {
                    earnedPointsShown = false;
                }
            });

            addFragment(dialog);
        }
    }

    /**
     * Both product info loads send the same combined request; the result is stored only when the
     * matching product list is non-empty, and a failure shows the generic error in the store.
     */
    public final void loadDiscountedJokerProductInfos() {
        Iap.getIapClient(thisActivity).obtainProductInfo(buildProductInfoRequest()).addOnSuccessListener(result -> {
            List<Product> products = discountedJokers;
            if (products != null && products.size() > 0) {
                discountedJokerProductInfos = result.getProductInfoList();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e("HMSIAPError", e.getMessage());
                storeFragment.showMessage(getString(R.string.unexpected_error_message));
            }
        });
    }

    public final void showPurchaseAlert() {
        AlertDialog dialog = new AlertDialog();
        dialog.setMessage(appContext.getString(R.string.buy_extra_life_fragment_waiting_payment_success_message));
        dialog.setPositiveText(appContext.getString(R.string.ok_button));
        addFragment(dialog);
    }

    public final void loadJokerProductInfos() {
        Iap.getIapClient(thisActivity).obtainProductInfo(buildProductInfoRequest()).addOnSuccessListener(result -> {
            List<Product> products = jokers;
            if (products != null && products.size() > 0) {
                jokerProductInfos = result.getProductInfoList();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e("HMSIAPError", e.getMessage());
                storeFragment.showMessage(getString(R.string.unexpected_error_message));
            }
        });
    }

    /**
     * The winners sound is started before the dialog is added.
     */
    public final void openYouWinAnimationDialog() {

        YouWinAnimationDialog dialog = new YouWinAnimationDialog();
        soundPlayer.playAudio("winners");
        addFragment(dialog);
    }

    /**
     * Loads the sponsor logo only when a URL is given and the context is still usable; otherwise
     * the logo view is hidden.
     */
    public final void loadSponsorLogoImage() {
        String sponsorLogoUrl = competition.getSponsorLogoUrl();
        if (!TextUtils.isEmpty(sponsorLogoUrl)) {
            ivGameLogo.setVisibility(View.VISIBLE);

            if (ContextChecks.isAlive(appContext)) {
                Glide.with(appContext).load(sponsorLogoUrl).into(ivGameLogo);
            }
        } else {
            ivGameLogo.setVisibility(View.GONE);
        }
    }

    /**
     * The stored index is zero-based, so the score shown is one higher: an answered index of 11
     * gives a score of 12.
     */
    public final void showYouWinDialog() {
        int answerQuestionIndex = getPreferenceStore().getGameStatus().getAnswerQuestionIndex();

        YouWinDialog dialog = new YouWinDialog();
        dialog.setScore(answerQuestionIndex + 1);
        addFragment(dialog);
    }

    /**
     * Only a successful call matters: it shows the success dialog without reading the returned
     * purchases; a failure shows the generic error.
     */
    public void queryOwnedPurchases(IapClient client, int priceType, String continuationToken) {
        client.obtainOwnedPurchases(buildOwnedPurchasesRequest(priceType, continuationToken))
            .addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
                @Override
                public void onSuccess(OwnedPurchasesResult result) {
                    showPurchaseSuccessDialog();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    storeFragment.showMessage(getString(R.string.unexpected_error_message));
                    Log.e("ownedPurchaseReqError", e.getMessage());
                }
            });
    }

    /**
     * The three ETrade layouts share a 56dp square at the bottom end with an 8dp end margin and
     * differ only in bottom margin: 50dp normally, 80dp with the keyboard open, 210dp with the
     * comment description open.
     */
    public final void layoutETradeLowest() {
        FrameLayout.LayoutParams lp =
            new FrameLayout.LayoutParams(ToastUtils.dpToPx(56), ToastUtils.dpToPx(56), Gravity.BOTTOM | Gravity.END);
        lp.setMargins(0, 0, 0, ToastUtils.dpToPx(50));
        lp.setMarginEnd(ToastUtils.dpToPx(VIDEO_VIEW_MARGIN / 2));
        ivETrade.setLayoutParams(lp);
    }

    public final void showLateState() {
        gameStatusLayout.setState(6);
        soundPlayer.playAudio("wrong");
    }

    public final void layoutETradeKeyboardOpen() {
        FrameLayout.LayoutParams lp =
            new FrameLayout.LayoutParams(ToastUtils.dpToPx(56), ToastUtils.dpToPx(56), Gravity.BOTTOM | Gravity.END);
        lp.setMargins(0, 0, 0, ToastUtils.dpToPx(80));
        lp.setMarginEnd(ToastUtils.dpToPx(VIDEO_VIEW_MARGIN / 2));
        ivETrade.setLayoutParams(lp);
    }

    /**
     * Sets the start state: the pager gets its adapter, overlays are hidden, the keyboard watcher
     * is attached and the store is moved off screen at once; for Arabic the flying stars play in
     * reverse.
     */
    @Override
    public void initListeners() {
        viewPager.setAdapter(pagerAdapter);

        flFrQuestion.setVisibility(View.GONE);
        flFrWinner.setVisibility(View.GONE);
        flExtraLifeBg.setVisibility(View.GONE);
        ivETrade.setVisibility(View.GONE);
        popupWebViewFragment.hidePopup(false);

        clRoot.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        hideStore(false);

        if (Locale.getDefault().getLanguage().toLowerCase().equals("ar")) {
            animationFlyingStars.reverseAnimationSpeed();
        }
    }

    public final void showLateState2() {
        gameStatusLayout.setState(7);
        soundPlayer.playAudio("wrong");
    }

    public final void layoutETradeForComment() {
        FrameLayout.LayoutParams lp =
            new FrameLayout.LayoutParams(ToastUtils.dpToPx(56), ToastUtils.dpToPx(56), Gravity.BOTTOM | Gravity.END);
        lp.setMargins(0, 0, 0, ToastUtils.dpToPx(210));
        lp.setMarginEnd(ToastUtils.dpToPx(VIDEO_VIEW_MARGIN / 2));
        ivETrade.setLayoutParams(lp);
    }

    /**
     * Rebuilds the screen from the current competition: question and answer indexes reset to -1,
     * pending panels reloaded from the competition and replayed, result URLs prefixed with the CDN
     * path, points replaced, and the stream started unless the status is WAITING.
     */
    public final void updateCompetitionUI() {
        currentQuestionIndex = -1;
        currentAnswerIndex = -1;

        CompetitionStatus status = competition.getStatus();
        int competitionId = competition.getCompetitionId();

        gameSession.startGameLog(competitionId);

        hadiClubVisible = competition.isHadiClubVisible();
        jokerVisible = competition.isHadiJokerVisible();
        diamondVisible = competition.isHadiDiamondVisible();
        eCommerceVisible = competition.iseCommerceFileActive();

        replayPendingReceivers();

        String eliminatedUrl = competition.getEliminatedUrl();
        String lateUrl = competition.getLateUrl();
        String wonUrl = competition.getWonUrl();

        if (!TextUtils.isEmpty(eliminatedUrl)) {
            eliminatedUrl = baseUrl + eliminatedUrl;
        }

        if (!TextUtils.isEmpty(lateUrl)) {
            lateUrl = baseUrl + lateUrl;
        }

        if (!TextUtils.isEmpty(wonUrl)) {
            wonUrl = baseUrl + wonUrl;
        }

        // Competitions with point rewards replace the user's points with the competition total and
        // show the leaderboard button.
        if (competition.hasPointReward()) {
            addUserPoints(competition.getTotalPoint(), true);
            ibLeaderboard.setVisibility(View.VISIBLE);
        } else {
            ibLeaderboard.setVisibility(View.GONE);
        }

        resultUrlManager.setAdvertisementDataToPreference(eliminatedUrl, lateUrl, wonUrl);

        getApp().setCompetitionStatus(status);
        questionFragment.applyCompetitionStatus(status);

        if (CompetitionStatus.WAITING == status) {
            finish();
        } else {
            player.setUrl(competition.getStreamUrl());
            player.start();
        }

        // The ad request time and timeout are set before the ad is loaded, so onReady measures
        // from this request.
        if (competition.shouldShowInterstitial()) {
            lastInterstitialTime = new Date().getTime();
            interstitialTimeout = getApp().getDoubleClickParams().getTimeout();

            if (interstitialTimeout == 0) {
                interstitialTimeout = 15;
            }

            if (interstitialAd == null) {
                initInterstitialAd();
            }

            if (interstitialAd != null && !interstitialShown) {
                interstitialAd.refreshAd(false);
            }
        }
    }

    /**
     * Starts the ring where the question already is. Example: fullTime 15 and 10 seconds left give
     * (15 - 10) * (1000 / 15) = 5 * 66 = 330, animated linearly to 1000 over 10 s, then faded out
     * over a second.
     */
    public final void startCircularProgressAnimation(int seconds) {

        circularProgressBar.animate().cancel();
        circularProgressBar.animate().setDuration(0L).alpha(1f).start();

        circularProgressSeconds = seconds;
        int initialProgress = (fullTime - seconds) * (CIRCULAR_PROGRESS_MAX_FACTOR / fullTime);
        int finalProgress = circularProgressBar.getMax();

        circularProgressBar.setProgress(initialProgress);
        circularProgressBar.setVisibility(View.VISIBLE);

        ObjectAnimator objectAnimator =
            ObjectAnimator.ofInt(circularProgressBar, "progress", new int[] {initialProgress, finalProgress});

        objectAnimator.setDuration(circularProgressSeconds * 1000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();

        objectAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                circularProgressBar.animate().setDuration(1000L).alpha(0f).start();
            }
        });
    }

    /**
     * With no points, only the correct state is shown. With points: the check plays at once, the
     * points text appears after 2 s, stars fly and the sound plays after 3 s, and after 4.5 s the
     * points are added, cleared and the single star plays.
     */
    public final void showCorrectAnswer() {
        soundPlayer.playAudio("right");

        if (pendingPoints <= 0) {
            gameStatusLayout.setState(2);
        } else {
            animationCheck.setVisibility(View.VISIBLE);
            animationCheck.playAnimation();

            // Show the gained points, then fly the stars and add them to the total
            tvGainedPoint.postDelayed(() -> {
                tvGainedPoint.setText(LongFormatter.formatNumber(Long.valueOf(pendingPoints)));

                tvGainedPoint.postDelayed(() -> {
                    animationFlyingStars.setVisibility(View.VISIBLE);
                    tvGainedPoint.setText("");

                    // In right-to-left layouts the stars animation starts from its end and resumes
                    // from there, so it runs the other way.
                    if (LayoutDirectionUtils.isRtl(this)) {
                        animationFlyingStars.setProgress(1.0F);
                        animationFlyingStars.resumeAnimation();
                    } else {
                        animationFlyingStars.playAnimation();
                    }

                    updateUserPointsText(0L, false, false);
                    soundPlayer.playAudio("win_point");

                    tvGainedPoint.postDelayed(() -> {
                        updateUserPointsText(pendingPoints, false, false);
                        pendingPoints = 0;
                        animationSingleStar.setVisibility(View.VISIBLE);
                        animationSingleStar.playAnimation();
                    }, 1500L);
                }, 1000L);
            }, INITIAL_POINTS_INSTANT_FLY_DELAY);
        }
    }

    /**
     * Opens the online selling terms from the config in a WebViewActivity with the contract title.
     */
    public final void openOnlineSellingTerms() {
        String url = config.getOnlineSellingAggrement();
        String title = appContext.getResources().getString(R.string.buy_from_balance_bill_activity_contract_spannable_textview);

        Intent intent = new Intent(appContext, WebViewActivity.class);
        intent.putExtra("extra.url", url);
        intent.putExtra("extra.title", title);
        startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_game;
    }

    public final void resetAnswerState() {
    }
}
