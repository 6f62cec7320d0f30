/*
 * Runs the home screen: it authenticates at start and on some resumes, fills the header with the
 * user's name, balance, points, avatar and inbox badge, and sends taps, fragment events and deep
 * links to other screens. Server replies come back through onRequestSuccess and onRequestError,
 * which branch on the ApiMethod. The returningFromSubScreen flag is set before a child screen
 * opens so the next resume skips authenticate(false), and onResumeActions clears it again.
 * initVars must run before updateUserViews, because it sets currency, user and mainFragment, which
 * that method reads.
 */
package go.tv.hadi.controller.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import go.tv.hadi.manager.IAPLogManager;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.manager.api.ErrorResponse;
import com.zennenix.sdk.core.support.DeviceInfo;
import go.tv.hadi.manager.ConfigManager;
import com.zennenix.sdk.core.support.DeepLinkUtils;
import androidx.core.content.res.ResourcesCompat;
import com.zennenix.sdk.core.support.GeoPoint;
import com.zennenix.sdk.core.support.JokerLogStore;
import com.zennenix.sdk.core.support.ConnectivityUtils;
import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import go.tv.hadi.helper.AppShareHelper;
import me.grantland.widget.AutofitHelper;
import com.zennenix.sdk.core.support.ToastUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.R;
import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.controller.dialog.BidDialog;
import go.tv.hadi.controller.dialog.EarnJokerDialog;
import go.tv.hadi.controller.dialog.JoinedToCompetitionDialog;
import go.tv.hadi.controller.dialog.PrivateCompetitionDialog;
import go.tv.hadi.controller.fragment.MainActivityCustomPopupWebViewFragment;
import go.tv.hadi.controller.fragment.NewMainFragment;
import go.tv.hadi.model.constant.AdjustEventType;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.constant.BalanceTransferType;
import go.tv.hadi.model.constant.CompetitionType;
import go.tv.hadi.model.constant.DeepLinkType;
import go.tv.hadi.model.constant.ErrorType;
import go.tv.hadi.model.constant.JokerWinOrUseEventType;
import go.tv.hadi.model.constant.LoginState;
import go.tv.hadi.model.entity.Competition;
import go.tv.hadi.model.entity.ConfigCurrency;
import go.tv.hadi.model.entity.GameLog;
import go.tv.hadi.model.entity.GameLogHashMap;
import go.tv.hadi.model.entity.IAPLog;
import go.tv.hadi.model.entity.JokerLogHashMap;
import go.tv.hadi.model.entity.JokerWinOrUseLog;
import go.tv.hadi.model.entity.MainCustomPopupData;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.entity.socket.EarnJoker;
import go.tv.hadi.model.request.JoinToCompetitionRequest;
import go.tv.hadi.model.request.SaveLogsRequest;
import go.tv.hadi.model.request.UpdateLocationRequest;
import go.tv.hadi.model.response.AuthenticateResponse;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.GetCustomPopupDataResponse;
import go.tv.hadi.model.response.JoinPrivateCompetitionResponse;
import go.tv.hadi.view.layout.MainAvatarLayout;
import go.tv.hadi.view.widget.animatedbg.AnimatedBackgroundView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class NewMainActivity extends BaseHadiActivity implements View.OnClickListener {
    /**
     * When true, onResumeActions shows the earn-joker dialog if the preference store reports
     * support, then clears the flag.
     */
    public boolean pendingEarnJokerDialog;
    /**
     * Set back to false after a bid popup's action has run its deep link.
     */
    public boolean bidDialogActive;
    /**
     * Set once popup data has arrived. While it is false, closing the web-view popup asks for the
     * data again.
     */
    public boolean customPopupLoaded;

    /**
     * Set only after onAuthenticated finds a username, and cleared on a 401. It decides whether
     * resume calls onAuthReady, whether pause calls onIdleResume, and what the retry dialogs pass
     * to authenticate.
     */
    public boolean loggedIn;
    /**
     * onAuthenticated calls onAuthReady only when this is false, so a reply that lands while the
     * screen is paused waits for the resume path instead.
     */
    public boolean paused;
    /**
     * Starts true, so the first onResumeActions neither calls authenticate(false) nor, before
     * login, onAuthReady. Every route to a child screen sets it again.
     */
    public boolean returningFromSubScreen = true;
    /**
     * Set while a game screen opens so onPauseActions does not treat the pause as going idle.
     * onResumeActions clears it.
     */
    public boolean launchingCompetition;

    /**
     * Its current key is set to the user's mobile number in onAuthenticated before the extra-life
     * count is logged under it.
     */
    public JokerLogStore trackerManager;
    public IAPLogManager logManager;
    public GeoPoint locationProvider;
    public FirebaseAnalytics firebaseAnalytics7;
    public ConfigCurrency currency;
    public ConfigManager configManager;
    /**
     * Created empty in initVars. It is handed to StreamingActivity for the stream deep link, and
     * this class never adds to it.
     */
    public List<Competition> competitions;
    public GoogleAnalyticsEventManager eventLogger;
    public EarnJoker earnJoker;
    /**
     * The first entry of the last non-empty next-competitions list. The game screens receive it as
     * "extra.competition", and startCompetition reads its type.
     */
    public Competition currentCompetition;
    /**
     * Holds the last join code tried, so a failed join can reopen the dialog with the same code. A
     * successful join clears it.
     */
    public String joinCode;
    /**
     * Read from the app in initVars and overwritten by bid popup actions. handleDeepLink consumes
     * it and sets it to null.
     */
    public String pendingDeepLink;
    public User user;
    @BindView(R.id.animationView)
    public AnimatedBackgroundView animationView;
    @BindView(R.id.mainAvatarLayout)
    public MainAvatarLayout mainAvatarLayout;
    @BindView(R.id.ivUserPoints)
    public TextView ivUserPoints;
    @BindView(R.id.tvUsername)
    public AutofitTextView tvUsername;
    @BindView(R.id.tvBalance)
    public TextView tvBalance;
    @BindView(R.id.root)
    public RelativeLayout root;
    @BindView(R.id.llRoot)
    public LinearLayout llRoot;
    @BindView(R.id.cvLeaderboard)
    public CardView cvLeaderboard;
    @BindView(R.id.cvAbout)
    public CardView cvAbout;
    @BindView(R.id.cvInterests)
    public CardView cvInterests;
    @BindView(R.id.cvShare)
    public CardView cvShare;
    @BindView(R.id.cvInbox)
    public CardView cvInbox;
    @BindView(R.id.rlInbox)
    public RelativeLayout rlInbox;
    @BindView(R.id.flInboxBadge)
    public FrameLayout flInboxBadge;
    @BindView(R.id.tvInboxBadgeCount)
    public AutofitTextView tvInboxBadgeCount;

    @BindView(R.id.ivAbout)
    public ImageView ivAbout;
    @BindView(R.id.ivShare)
    public ImageView ivShare;
    @BindView(R.id.ivInterests)
    public ImageView ivInterests;
    @BindView(R.id.ivInbox)
    public ImageView ivInbox;

    /**
     * Written by setupPopupContainerLayout and left at 0 when the platform has no
     * status_bar_height resource.
     */
    public int statusBarHeight = 0;

    @BindView(R.id.flMainActivityCustomPopupWebViewContainer)
    public FrameLayout flMainActivityCustomPopupWebViewContainer;

    @BindView(R.id.flMainFragmentContainer)
    public FrameLayout flMainFragmentContainer;
    public NewMainFragment mainFragment;
    public MainActivityCustomPopupWebViewFragment customPopupFragment;


    /**
     * An avatar tap logs the profile event to both analytics services and marks the coming pause
     * as a sub-screen visit.
     */
    public MainAvatarLayout.AvatarCallback avatarCallback = new MainAvatarLayout.AvatarCallback() {
        @Override
        public void onAvatarClick() {
            eventLogger.sendEvent(appContext.getString(R.string.google_analytics_category_actions),
                    appContext.getString(R.string.google_analytics_action_buttonClick),
                    AnalyticsActionTitle.MAIN_SCREEN_PROFILE_FROM_AVATAR.getApiValue());
            firebaseAnalytics7.logEvent(AnalyticsActionTitle.MAIN_SCREEN_PROFILE_FROM_AVATAR.getApiValue(), null);
            returningFromSubScreen = true;
        }
    };

    /**
     * Any message opens the tutorial, whatever its what value. onPauseActions removes messages
     * with what 0, so a queued one does not launch after the screen is left.
     */
    public Handler tutorialHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            returningFromSubScreen = true;
            Intent intent = new Intent(appContext, TutorialActivity.class);
            startActivity(intent);
        }
    };


    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Stops the active-event sending that initListeners starts. eventLogger is null when initVars
     * never ran.
     */
    @Override
    public void onFinalCleanup() {
        super.onFinalCleanup();
        if (eventLogger != null)
            eventLogger.stopSendActiveEvent();
    }

    /**
     * Starts the first authentication. Its reply is handled under ApiMethod.AUTHENTICATE in
     * onRequestSuccess or onRequestError.
     */
    @Override
    public void onViewsReady() {
        super.onViewsReady();
        authenticate(true);
    }

    @Override
    public void onPauseActions() {
        super.onPauseActions();
        tutorialHandler.removeMessages(0);
        paused = true;
        // The idle hook runs only for a pause that no child screen or game explains, such as the
        // app going to the background, and only after login.
        if (loggedIn && !returningFromSubScreen && !launchingCompetition) {
            onIdleResume();
        }
    }

    /**
     * Routes named events raised by fragments. Names that match no branch are ignored.
     */
    @Override
    public void onEvent(String event, Object... args) {


        if (event.equals("EVENT_START_COMPETITION_CLICK")) {
            startCompetition();

        } else if (event.equals("EVENT_JOKER_CLICK")) {

            eventLogger.sendEvent(appContext.getString(R.string.google_analytics_category_actions),
                    appContext.getString(R.string.google_analytics_action_buttonClick),
                    AnalyticsActionTitle.MAIN_SCREEN_JOKER_FROM_HEART.getApiValue());

            firebaseAnalytics7.logEvent(AnalyticsActionTitle.MAIN_SCREEN_JOKER_FROM_HEART.getApiValue(), null);

            returningFromSubScreen = true;
            startActivity(new Intent(appContext, StoreActivity.class));
        } else if (event.equals("EVENT_MAIN_ACTIVITY_CUSTOM_POPUP_WEB_VIEW_CLOSED")) {
            // Popup data is requested each time the popup closes until the first successful reply
            // sets customPopupLoaded.
            if (!customPopupLoaded)
                trackRequest(ApiMethod.GET_CUSTOM_POPUP_DATA);


        } else if (event.equals("EVENT_MARKET_CLICK")) {
            openMarketPage();
        } else if (event.equals("EVENT_SHOW_CLICK")) {
            NewArrivalsActivity.start(this);
        }
    }


    /**
     * Handles a successful authenticate reply. It may upload stored logs, loads the user, returns
     * to the splash screen when no username is set, and otherwise records login, location, the
     * next competition, extra lives, the registration event and the inbox badge.
     */
    public final void onAuthenticated(AuthenticateResponse response) {
        if (response.isSendLogsEnabled())
            saveLogs();

        user = getApp().getCurrentUser();

        // Falls back to the user stored in preferences when the app holds none.
        if (user == null) {
            user = getPreferenceStore().getUser();
        }

        // Returning here leaves loggedIn false and skips every later step, including the badge and
        // competition updates.
        if (TextUtils.isEmpty(user.getUsername())) {
            getPreferenceStore().saveLoginState(LoginState.USERNAME_NOT_ENTERED);
            navigateToSplash();
            return;
        }
        loggedIn = true;

        String mobileNumber = user.getMobileNo();

        trackerManager.setCurrentKey(mobileNumber);

        if (locationProvider != null)
            updateLocation(locationProvider);

        // While the screen is paused the call is skipped, and onResumeActions calls onAuthReady
        // once loggedIn is true.
        if (!paused)
            onAuthReady();
        List<Competition> nextCompetitions = response.getNextCompetition();
        // An empty list keeps whatever competition an earlier reply set.
        if (!nextCompetitions.isEmpty())
            currentCompetition = nextCompetitions.get(0);

        // The count is sent as text, for example 3 becomes "3", both to the fragment and to the
        // joker log under current_count.
        int numElife = user.getExtraLives();
        String eLifeStr = "" + numElife;
        mainFragment.onExtraLivesUpdated(eLifeStr);
        trackerManager.logEvent(JokerWinOrUseEventType.current_count, eLifeStr);
        updateUserViews();

        // The registration flag is cleared right after the event is sent, so the registration
        // event goes out at most once per registration.
        if (getPreferenceStore().isRegistered()) {
            String userId1 = response.getUser().getUserId();
            trackAdjustEventWithCallback(AdjustEventType.REGISTRATION_COMPLETED, "userId", userId1);

            getPreferenceStore().setRegistered(false);
        }

        // Badge rules: 0 or less hides it, 5 shows "5", and 12 shows "9+".
        int messageCount = response.getMessageCount();
        if (messageCount > 0) {

            flInboxBadge.setVisibility(View.VISIBLE);
            if (messageCount > 9) {
                tvInboxBadgeCount.setText("9+");
            } else {
                tvInboxBadgeCount.setText("" + messageCount);
            }
        } else {
            flInboxBadge.setVisibility(View.GONE);
        }
    }

    public final void onAuthReady() {

    }

    public final void onIdleResume() {

    }

    public final void refreshAvatar() {
        mainAvatarLayout.setAvatar(getApp().getCurrentUser());
    }


    /**
     * Stored login state, code, user and phone number are cleared before the logout request and
     * the move to the splash screen, so the splash screen finds nothing to restore.
     */
    public final void performLogout() {
        getPreferenceStore().saveLoginState(LoginState.LOGOUT);
        getPreferenceStore().saveVerificationCode(null);
        getPreferenceStore().saveUser(null);
        getPreferenceStore().savePhoneNumber(null);
        getApp().setDeepLink(null);
        trackRequest(ApiMethod.LOG_OUT);
        navigateToSplash();
    }

    /**
     * Updates the views of user info
     */
    public final void updateUserViews() {
        // Needs currency, user and mainFragment to be set. onResumeActions calls this only when
        // the app holds a current user.
        String currencySymbol = currency.getSymbol();


        int symbolId = currency.getId();
        String balance;

        // currency with id 2 shows its symbol before the amount
        if (symbolId == 2) {
            balance = currencySymbol + " " + getString(R.string.daily_profile_balance_text_clean_value, user.getBalanceStr());
        } else {
            balance = getString(R.string.daily_profile_balance_text_clean_value, user.getBalanceStr()) + " " + currencySymbol;
        }

        tvBalance.setText(balance);
        tvUsername.setText(user.getUsername());
        tvBalance.setContentDescription(getString(R.string.daily_balance_button_description, user.getBalanceStr()));


        mainFragment.onExtraLivesUpdated("" + user.getExtraLives());


        // The avatar badge shows only when both gender and birth date are missing. Either one
        // alone hides it.
        if (!user.hasGender() && !user.hasBirthDate()) {
            mainAvatarLayout.setBadgeVisibility(true);
        } else {
            mainAvatarLayout.setBadgeVisibility(false);
        }

        ivUserPoints.setText(user.getFormattedPoints());

        mainAvatarLayout.setAvatar(user);
        // Tells listeners such as the fragments that the user data shown has changed.
        sendEvent("EVENT_REFRESH_USER");
    }

    /**
     * Sets up the shared fields in order. The fragments come first, then config and currency, then
     * the user, analytics and log singletons, then the stored location and the popup layout.
     */
    private void initVars() {
        mainFragment = (NewMainFragment) findFragment(R.id.fragmentMain);
        customPopupFragment = (MainActivityCustomPopupWebViewFragment) findFragment(R.id.fragmentMainActivityCustomPopupWebView);

        pendingDeepLink = getApp().getDeepLink();
        competitions = new ArrayList<>();
        eventLogger = GoogleAnalyticsEventManager.getInstance(appContext);

        configManager = getAppConfig();
        currency = configManager.getCurrency();

        user = getApp().getCurrentUser();

        firebaseAnalytics7 = FirebaseAnalytics.getInstance(appContext);
        trackerManager = JokerLogStore.getInstance(appContext);
        logManager = IAPLogManager.getInstance(appContext);

        getIntent().getBooleanExtra("extra.isComingFromRegister", false);

        // May be null. onAuthenticated and both retry dialogs check it before using it.
        locationProvider = getPreferenceStore().getLocation();

        setupPopupContainerLayout();
    }

    /**
     * Compares pendingDeepLink with each host in turn and runs the first branch that matches. Each
     * branch except the join branch marks the next pause as a sub-screen visit. The link is
     * cleared at the end in every case, so it is handled once.
     */
    public final void handleDeepLink() {

        if (DeepLinkUtils.startsWithHost(DeepLinkType.PROFILE.getApiValue(), pendingDeepLink)) {
            returningFromSubScreen = true;

        } else if (DeepLinkUtils.startsWithHost(DeepLinkType.JOIN_PRIVATE_IN_PROFILE.getApiValue(), pendingDeepLink)) {
            String codeStr = null;

            String deepLink = pendingDeepLink;
            // The code is the last segment after "/". For ".../ABC12" it is "ABC12". String.split
            // drops trailing empty parts, so a link ending in "/" yields the segment before the
            // slash.
            String[] arr = deepLink.split("/");
            if (arr.length > 0) {
                codeStr = arr[arr.length - 1];

                // An empty code opens the dialog blank for manual entry. A code is stored and
                // prefilled.
                if (codeStr == null || TextUtils.isEmpty(codeStr)) {
                    showPrivateCompetitionDialog(null);

                } else {
                    joinCode = codeStr;
                    showPrivateCompetitionDialog(codeStr);
                }
            }

        } else if (DeepLinkUtils.startsWithHost(DeepLinkType.INTERESTS.getApiValue(), pendingDeepLink)) {
            ChooseAreaOfInterestsActivity.start(thisActivity);
            returningFromSubScreen = true;

        } else if (DeepLinkUtils.startsWithHost(DeepLinkType.STREAM.getApiValue(), pendingDeepLink)) {
            StreamingActivity.launchWithCompetitions(thisActivity, competitions);
            returningFromSubScreen = true;

        } else if (DeepLinkUtils.startsWithHost(DeepLinkType.CONTACT.getApiValue(), pendingDeepLink)) {
            AboutActivity.start(thisActivity, true);
            returningFromSubScreen = true;

        } else if (DeepLinkUtils.startsWithHost(DeepLinkType.STORE.getApiValue(), pendingDeepLink)) {
            // A link that ends with the bare store host opens the store. Otherwise the text after
            // the last "/" is read as a widget id, for example ".../7" gives 7. Text that is not a
            // number throws, is caught and printed, and nothing opens.
            if (pendingDeepLink.endsWith(DeepLinkType.STORE.getApiValue())) {
                StoreActivity.launch(thisActivity);
            } else {
                try {
                    int index = pendingDeepLink.lastIndexOf("/");
                    String num = pendingDeepLink.substring(index + 1);
                    StoreActivity.launchWithWidgetId(thisActivity, Integer.parseInt(num));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            returningFromSubScreen = true;
        } else if (DeepLinkUtils.startsWithHost(DeepLinkType.INBOX.getApiValue(), pendingDeepLink)) {
            // Same pattern as the store branch: the bare host opens the inbox, and a numeric tail
            // opens it at that index.
            if (pendingDeepLink.endsWith(DeepLinkType.INBOX.getApiValue())) {
                InboxActivity.launch(thisActivity);
            } else {
                try {
                    int index = pendingDeepLink.lastIndexOf("/");
                    String num = pendingDeepLink.substring(index + 1);
                    InboxActivity.launchAtIndex(thisActivity, Integer.parseInt(num));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            returningFromSubScreen = true;

        } else if (DeepLinkUtils.startsWithHost(DeepLinkType.PAYMENT_HISTORY.getApiValue(), pendingDeepLink)) {

            AccountOperationsActivity.start(thisActivity);
            returningFromSubScreen = true;
        } else if (DeepLinkUtils.startsWithHost(DeepLinkType.NEW_ARRIVALS.getApiValue(), pendingDeepLink)) {
            NewArrivalsActivity.start(thisActivity);
            returningFromSubScreen = true;
        } else if (DeepLinkUtils.startsWithHost(DeepLinkType.BALANCE.getApiValue(), pendingDeepLink)) {
            // The tail is read as a payment mode id, and the transfer screen opens only when the
            // app's payment types contain that id. A parse error opens nothing, but the flag is
            // still set.
            try {
                int index = pendingDeepLink.lastIndexOf("/");
                String num = pendingDeepLink.substring(index + 1);
                Integer modeId = Integer.parseInt(num);
                if (getApp().getPaymentTypes().contains(modeId)) {
                    openBalanceTransfer(BalanceTransferType.valueof(modeId));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            returningFromSubScreen = true;
        }

        pendingDeepLink = null;
        getApp().setDeepLink(null);
    }

    /**
     * Also adjusts the top margin, starts the active-event timer, autosizes the balance text,
     * hides the avatar badge and the inbox badge until data arrives, and sets fonts.
     */
    @Override
    public void initListeners() {
        applyStatusBarMargin();
        refreshAvatar();
        eventLogger.startSendActiveEvent();
        mainAvatarLayout.setBadgeVisibility(false);
        AutofitHelper.create(tvBalance);


        DeviceInfo.init(appContext);

        // smaller sizes on KitKat (API 19)
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = cvLeaderboard.getLayoutParams();
            lp.height = ToastUtils.dpToPx(50);
            cvLeaderboard.setRadius(ToastUtils.dpToPx(16));
            cvAbout.getLayoutParams().height = ToastUtils.dpToPx(50);
            cvAbout.getLayoutParams().width = ToastUtils.dpToPx(50);
            cvAbout.setRadius(ToastUtils.dpToPx(16));
            cvShare.getLayoutParams().height = ToastUtils.dpToPx(50);
            cvShare.getLayoutParams().width = ToastUtils.dpToPx(50);
            cvShare.setRadius(ToastUtils.dpToPx(16));
            cvInterests.getLayoutParams().height = ToastUtils.dpToPx(50);
            cvInterests.getLayoutParams().width = ToastUtils.dpToPx(50);
            cvInterests.setRadius(ToastUtils.dpToPx(16));
            cvInbox.getLayoutParams().height = ToastUtils.dpToPx(50);
            cvInbox.getLayoutParams().width = ToastUtils.dpToPx(50);
            cvInbox.setRadius(ToastUtils.dpToPx(16));

            rlInbox.getLayoutParams().width = ToastUtils.dpToPx(50);
            ivAbout.getLayoutParams().height = ToastUtils.dpToPx(16);
            ivAbout.getLayoutParams().width = ToastUtils.dpToPx(16);
            ivShare.getLayoutParams().height = ToastUtils.dpToPx(16);
            ivShare.getLayoutParams().width = ToastUtils.dpToPx(16);
            ivInterests.getLayoutParams().height = ToastUtils.dpToPx(16);
            ivInterests.getLayoutParams().width = ToastUtils.dpToPx(16);
            ivInbox.getLayoutParams().height = ToastUtils.dpToPx(16);
            ivInbox.getLayoutParams().width = ToastUtils.dpToPx(16);
        }
        // The username and badge count share the medium font loaded from resources.
        Typeface button_font = ResourcesCompat.getFont(appContext, R.font.gt_medium);

        tvUsername.setTypeface(button_font);
        tvInboxBadgeCount.setTypeface(button_font);
        flInboxBadge.setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initVars();
    }

    /**
     * One listener, this activity, handles every tap. rlInbox is registered, not cvInbox.
     */
    @Override
    public void initViews() {
        cvLeaderboard.setOnClickListener(this);
        cvAbout.setOnClickListener(this);
        cvShare.setOnClickListener(this);
        cvInterests.setOnClickListener(this);
        rlInbox.setOnClickListener(this);
        tvUsername.setOnClickListener(this);
        tvBalance.setOnClickListener(this);

        mainAvatarLayout.setCallback(avatarCallback);

    }

    /**
     * The top margin is the status bar height plus 8dp. For example, a 48px bar at density 2 gives
     * 48 + 16 = 64px. The cast needs llRoot's parent to be a RelativeLayout.
     */
    public final void applyStatusBarMargin() {
        int statusBarHeight = getStatusBarHeight();

        ViewGroup.LayoutParams params = llRoot.getLayoutParams();
        ((RelativeLayout.LayoutParams) params).setMargins(0, statusBarHeight + ToastUtils.dpToPx(8), 0, 0);
        llRoot.setLayoutParams(params);
    }

    /**
     * Looks up the platform dimension by name and returns 0 when it is not found.
     */
    public final int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Stores the status bar height in the field and gives the popup container full-size params
     * with that top margin, so the web-view popup starts below the status bar.
     */
    public final void setupPopupContainerLayout() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ((RelativeLayout.LayoutParams) params).setMargins(0, statusBarHeight, 0, 0);
        flMainActivityCustomPopupWebViewContainer.setLayoutParams(params);

    }

    @Override
    public void onBackPressed() {
        // Back first closes a visible custom popup and leaves the activity only when none is
        // shown.
        if (customPopupFragment.isPopupVisible()) {
            customPopupFragment.hidePopup(false);
        } else
            super.onBackPressed();


    }

    /**
     * Reads the name and avatar from the app's current user, not from the cached user field.
     */
    public final void shareApp() {
        String userName = getApp().getCurrentUser().getUsername();
        String imageUrl = getApp().getCurrentUser().getAvatar();
        AppShareHelper.share(appContext, userName, imageUrl);
    }

    /**
     * Re-authenticates only after a pause that no sub-screen explains. It then re-enables the
     * buttons that onClick disabled, refreshes the header from the app's user, and may show a
     * pending earn-joker dialog.
     */
    @Override
    public void onResumeActions() {
        super.onResumeActions();
        paused = false;

        if (!returningFromSubScreen) {
            authenticate(false);
        } else if (loggedIn) {
            onAuthReady();
        }

        // onClick disables these views to swallow repeated taps while a screen opens. Resume turns
        // them back on.
        if (!cvShare.isClickable())
            cvShare.setClickable(true);

        if (!cvAbout.isClickable())
            cvAbout.setClickable(true);

        if (!cvLeaderboard.isClickable())
            cvLeaderboard.setClickable(true);

        if (!rlInbox.isClickable())
            rlInbox.setClickable(true);

        user = getApp().getCurrentUser();

        if (user != null) {
            updateUserViews();
        }

        if (pendingEarnJokerDialog) {
            if (getPreferenceStore().isSupported()) {
                showEarnJokerDialog();
                pendingEarnJokerDialog = false;
            } else {
                pendingEarnJokerDialog = true;
            }

        }

        // Clearing both flags here means the next resume re-authenticates unless another
        // sub-screen or game sets them first.
        returningFromSubScreen = false;
        launchingCompetition = false;

    }

    /**
     * Sends the coordinates as strings built by concatenation, so 41.5 becomes "41.5".
     */
    public final void updateLocation(GeoPoint centralLocation) {
        UpdateLocationRequest request = new UpdateLocationRequest();
        request.setLatitude(centralLocation.getLatitude() + "");
        request.setLongitude(centralLocation.getLongitude() + "");
        trackServiceRequest(request);

    }

    public final void openLeaderboard() {
        returningFromSubScreen = true;
        startActivity(new Intent(appContext, LeaderboardActivity.class));
    }

    public final void openPaycellBalance() {
        startActivity(new Intent(appContext, BalancePaycellActivity.class));
    }

    /**
     * Marks the pause as a game launch and passes currentCompetition, which must already be set.
     */
    public final void openVideoMoneyGame() {
        launchingCompetition = true;

        Intent intent = new Intent(appContext, VideoMoneyGameActivity.class);
        intent.putExtra("extra.competition", currentCompetition);
        startActivity(intent);
    }

    /**
     * Opens the store page for this app's own package name.
     */
    public final void openMarketPage() {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appContext.getPackageName()));
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        startActivity(i);
    }

    @Override
    public void onClick(View v) {
        // The leaderboard, about, share and inbox views are disabled before their screen opens,
        // and onResumeActions re-enables them. The interests view stays clickable.
        if (cvLeaderboard == v) {

            eventLogger.sendEvent(appContext.getString(R.string.google_analytics_category_actions),
                    appContext.getString(R.string.google_analytics_action_buttonClick),
                    AnalyticsActionTitle.MAIN_SCREEN_LEADERBOARD.getApiValue());

            firebaseAnalytics7.logEvent(AnalyticsActionTitle.MAIN_SCREEN_LEADERBOARD.getApiValue(), null);

            cvLeaderboard.setClickable(false);

            openLeaderboard();
            returningFromSubScreen = true;

        } else if (cvAbout == v) {
            cvAbout.setClickable(false);

            eventLogger.sendEvent(appContext.getString(R.string.google_analytics_category_actions),
                    appContext.getString(R.string.google_analytics_action_buttonClick),
                    AnalyticsActionTitle.MAIN_SCREEN_ABOUT_US.getApiValue());

            firebaseAnalytics7.logEvent(AnalyticsActionTitle.MAIN_SCREEN_ABOUT_US.getApiValue(), null);

            startActivity(new Intent(appContext, AboutActivity.class));
            returningFromSubScreen = true;
        } else if (cvShare == v) {

            eventLogger.sendEvent(appContext.getString(R.string.google_analytics_category_actions),
                    appContext.getString(R.string.google_analytics_action_buttonClick),
                    AnalyticsActionTitle.MAIN_SCREEN_INVITE.getApiValue());

            firebaseAnalytics7.logEvent(AnalyticsActionTitle.MAIN_SCREEN_INVITE.getApiValue(), null);

            cvShare.setClickable(false);

            returningFromSubScreen = true;
            shareApp();
        } else if (tvUsername == v || tvBalance == v) {

            eventLogger.sendEvent(appContext.getString(R.string.google_analytics_category_actions),
                    appContext.getString(R.string.google_analytics_action_buttonClick),
                    AnalyticsActionTitle.MAIN_SCREEN_PROFILE_FROM_USERNAME.getApiValue());

            firebaseAnalytics7.logEvent(AnalyticsActionTitle.MAIN_SCREEN_PROFILE_FROM_USERNAME.getApiValue(), null);

            // A username or balance tap only logs the event and marks the pause as a sub-screen
            // visit.
            returningFromSubScreen = true;
        } else if (cvInterests == v) {

            eventLogger.sendEvent(appContext.getString(R.string.google_analytics_category_actions),
                    appContext.getString(R.string.google_analytics_action_buttonClick),
                    AnalyticsActionTitle.MAIN_SCREEN_INTERESTS.getApiValue());

            firebaseAnalytics7.logEvent(AnalyticsActionTitle.MAIN_SCREEN_INTERESTS.getApiValue(), null);

            ChooseAreaOfInterestsActivity.start(thisActivity);
            returningFromSubScreen = true;
        } else if (rlInbox == v) {
            // Unlike the other buttons, the inbox tap does not set returningFromSubScreen, so
            // coming back from the inbox calls authenticate(false), which refreshes the badge.
            rlInbox.setClickable(false);

            eventLogger.sendEvent(appContext.getString(R.string.google_analytics_category_actions),
                    appContext.getString(R.string.google_analytics_action_buttonClick),
                    AnalyticsActionTitle.MAIN_SCREEN_INBOX.getApiValue());

            firebaseAnalytics7.logEvent(AnalyticsActionTitle.MAIN_SCREEN_INBOX.getApiValue(), null);

            InboxActivity.launch(thisActivity);
        }

    }

    public final void openFastPayBalance() {
        startActivity(new Intent(appContext, FastPayBalanceActivity.class));
    }

    public final void openToslaBalance() {
        startActivity(new Intent(appContext, ToslaBalanceActivity.class));
    }

    public final void openUWalletBalance() {
        startActivity(new Intent(appContext, UWalletBalanceActivity.class));
    }

    /**
     * IBAN, PayPal, TransferWise and MenaPay share one screen, which takes the type. Paycell,
     * fastPay, Tosla and UWallet each open their own activity, and any other type does nothing.
     */
    public final void openBalanceTransfer(BalanceTransferType type) {
        if (BalanceTransferType.IBAN == type || BalanceTransferType.PAYPAL == type || BalanceTransferType.TRANFERWISE == type || BalanceTransferType.MENAPAY == type) {
            OtherBalanceActivity.start(thisActivity, type);
        } else if (BalanceTransferType.PAYCELL == type) {
            openPaycellBalance();
        } else if (BalanceTransferType.fastPay == type) {
            openFastPayBalance();
        } else if (BalanceTransferType.TOSLA == type) {
            openToslaBalance();
        } else if (BalanceTransferType.UWALLET == type) {
            openUWalletBalance();
        }
    }

    /**
     * Sends one request with whichever of the game, IAP and joker logs are stored, and sends
     * nothing when all three are null. After a SAVE_LOGS success, onRequestSuccess calls
     * logManager.removeLogs.
     */
    public final void saveLogs() {
        HashMap<Integer, GameLog> gameLogs;
        HashMap<String, JokerWinOrUseLog> logEntry;
        IAPLog iapLog;

        gameLogs = getPreferenceStore().getGameLogs();
        logEntry = getPreferenceStore().getJokerWinOrUseLogs();
        iapLog = getPreferenceStore().getIapLog();

        if (gameLogs != null || iapLog != null || logEntry != null) {
            SaveLogsRequest saveLogRequest = new SaveLogsRequest();

            if (gameLogs != null)
                saveLogRequest.setLog(new GameLogHashMap(gameLogs));
            if (iapLog != null) {
                // The install date is added to the IAP log before the log is read again and attached
                // to the request.
                logManager.addLaunchDateEvent();
                saveLogRequest.setIAPLog(getPreferenceStore().getIapLog());
            }
            if (logEntry != null) {
                saveLogRequest.setJokerLogs(new JokerLogHashMap(logEntry));
            }

            trackServiceRequest(saveLogRequest);
        }
    }


    /**
     * The joinCode argument only prefills the dialog. The listener ignores empty input, and it
     * stores a non-empty code before sending the join request, so an error can reopen the dialog
     * with it.
     */
    public final void showPrivateCompetitionDialog(String joinCode) {
        PrivateCompetitionDialog dialog = new PrivateCompetitionDialog();
        dialog.setListener(code -> {
            if (!TextUtils.isEmpty(code)) {
                this.joinCode = code;
                JoinToCompetitionRequest request = new JoinToCompetitionRequest();
                request.setCode(code);
                trackServiceRequest(request);
            }
        });

        Bundle bundle = new Bundle();
        bundle.putString("extra.joinCode", joinCode);
        dialog.setArguments(bundle);

        addFragment(dialog);
    }

    /**
     * Clears the stored code and shows the confirmation. Closing it calls authenticate(false) to
     * refresh the screen.
     */
    public final void onJoinedPrivateCompetition(JoinPrivateCompetitionResponse response) {
        this.joinCode = null;

        JoinedToCompetitionDialog dialog = new JoinedToCompetitionDialog();
        response.getCompetition();
        dialog.setListener(this::onJoinedDialogClosed);
        addFragment(dialog);
    }

    public final void onJoinedDialogClosed() {
        authenticate(false);
    }

    /**
     * Only a positive button is set, and pressing it logs out and returns to the splash screen.
     */
    public final void showSessionExpiredDialog2() {
        AlertDialog dialog = new AlertDialog();
        dialog.setMessage(getString(R.string.session_expired_message));
        dialog.setPositiveText(getString(R.string.common_Exit_key));
        dialog.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveClick() {
                performLogout();
            }

            @Override
            public void onNegativeClick() {

            }
        });
        addFragment(dialog);
    }

    /**
     * Download opens the given URL in a web-view screen, and counts as a sub-screen visit. Action
     * runs the popup's deep link through handleDeepLink.
     */
    public final void showBidPopup(MainCustomPopupData popupData) {
        BidDialog dialog = new BidDialog();
        dialog.setPopupData(popupData);
        dialog.setListener(new BidDialog.Listener() {
            @Override
            public void onDownload(String url) {
                returningFromSubScreen = true;
                CustomPopupWebViewActivity.start(thisActivity, url);
            }

            @Override
            public void onAction(String deepLink) {
                pendingDeepLink = deepLink;
                handleDeepLink();
                bidDialogActive = false;
            }

            @Override
            public void onClose() {

            }
        });
        addFragment(dialog);

    }

    /**
     * Exit finishes the activity. Retry re-authenticates only when a stored location exists, and
     * passes !loggedIn.
     */
    public final void showNoInternetDialog() {
        AlertDialog d = new AlertDialog();
        d.setMessage(getString(R.string.no_internet_check_connection_message));
        d.setPositiveText(getString(R.string.common_retry));
        d.setNegativeText(getString(R.string.common_Exit_key));
        d.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onNegativeClick() {
                finish();
            }

            @Override
            public void onPositiveClick() {

                if (locationProvider != null)
                    authenticate(!loggedIn);
            }
        });
        addFragment(d);
    }

    public final void showEarnJokerDialog() {
        EarnJokerDialog dialog = new EarnJokerDialog();
        dialog.setJoker(earnJoker);
        addFragment(dialog);
    }

    public final void showRequestFailedDialog() {
        AlertDialog d = new AlertDialog();
        d.setMessage(getString(R.string.request_failed_check_connection_message));
        d.setPositiveText(getString(R.string.common_retry));
        d.setNegativeText(getString(R.string.common_Exit_key));
        d.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onNegativeClick() {
                finish();
            }

            @Override
            public void onPositiveClick() {
                if (locationProvider != null)
                    authenticate(!loggedIn);
            }
        });
        addFragment(d);
    }

    /**
     * Marks the pause as a game launch so onPauseActions skips the idle hook, then passes
     * currentCompetition to the game.
     */
    public final void startGame() {
        launchingCompetition = true;
        Intent intent = new Intent(appContext, GameActivity.class);
        intent.putExtra("extra.competition", currentCompetition);
        startActivity(intent);
    }

    /**
     * Ignored while the custom popup is visible. It needs currentCompetition to be set, and a type
     * other than HADI or VIDEOMANI opens nothing.
     */
    public final void startCompetition() {
        if (!customPopupFragment.isPopupVisible()) {

            CompetitionType type = currentCompetition.getCompetitionType();
            if (CompetitionType.HADI == type) {
                startGame();
            } else if (CompetitionType.VIDEOMANI == type) {
                openVideoMoneyGame();
            }
        }
    }

    /**
     * Routes each successful reply by its ApiMethod. Methods without a branch, such as LOG_OUT,
     * are ignored.
     */
    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response) {
        if (ApiMethod.AUTHENTICATE == method) {
            onAuthenticated((AuthenticateResponse) response);
        } else if (ApiMethod.SAVE_LOGS == method) {
            logManager.removeLogs();
        } else if (ApiMethod.GET_CUSTOM_POPUP_DATA == method) {
            GetCustomPopupDataResponse response1 = (GetCustomPopupDataResponse) response;
            List<MainCustomPopupData> popupDataList = response1.getResult();
            // Opens one bid dialog per entry. An empty list opens none but still marks the data as
            // loaded, which stops further requests.
            for (MainCustomPopupData popupData : popupDataList) {
                showBidPopup(popupData);
            }
            customPopupLoaded = true;

        } else if (ApiMethod.JOIN_COMPETITION == method) {
            onJoinedPrivateCompetition((JoinPrivateCompetitionResponse) response);
        }
    }

    /**
     * The base handler runs first. Only authenticate and join failures get extra handling here.
     */
    @Override
    public void onRequestError(ApiMethod method, ErrorResponse request) {
        super.onRequestError(method, request);
        if (ApiMethod.AUTHENTICATE == method) {
            // An HTTP 401 on authenticate means the session expired. Login is dropped, and
            // setGuest receives the now-false loggedIn.
            boolean sessionExpired = request.getError() != null && request.getError().networkResponse != null
                    && request.getError().networkResponse.statusCode == 401;
            if (sessionExpired) {
                showSessionExpiredDialog2();
                loggedIn = false;
                getApp().setGuest(loggedIn);
            } else if (request.getError() != null) {
                // Any other HTTP status shows the request-failed dialog. With no response, only
                // NO_CONNECTION is handled: a live connection shows request-failed and none shows
                // no-internet. Other error types show nothing.
                if (request.getError().networkResponse != null) {
                    showRequestFailedDialog();
                } else {
                    ErrorType errorType = request.getErrorType();
                    if (ErrorType.NO_CONNECTION == errorType) {
                        boolean hasInternet = ConnectivityUtils.isConnected(appContext);
                        if (hasInternet)
                            showRequestFailedDialog();
                        else
                            showNoInternetDialog();
                    }

                }
            }
        }
        // a failed join asks for the code again
        else if (ApiMethod.JOIN_COMPETITION == method) {
            showPrivateCompetitionDialog(joinCode);
        }

    }

}
