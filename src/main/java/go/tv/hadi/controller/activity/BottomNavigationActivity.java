/*
 * Hosts the main tabbed screen: a ViewPager2 of four or five fragments (a videos page first when
 * vod is visible, then home, invest, inbox and profile) driven by a BottomNavigationView, with a
 * store overlay in fragment_store_layout that hides the bar while it is shown. Tab changes go
 * through the show*Tab methods, which map a menu item to a page index and record it in
 * menuItemStack so onBackPressed can walk back through tab history. Deep links land in
 * pendingDeepLink from initData, dialogs or the videos fragment and are dispatched by
 * handleDeepLink, usually from onResume. Startup also wires analytics, the avatar icon, the inbox
 * badge, location and installed-app reporting, promo dialogs, agreement version checks and an
 * interstitial ad offered on tab changes.
 */
package go.tv.hadi.controller.activity;

import prinerel.sdk.PrineRelInterstitial;
import prinerel.sdk.listener.PrineRelAdListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.TooltipCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.zennenix.sdk.core.support.AdUnitIds;
import go.tv.hadi.manager.IAPLogManager;
import retrofit2.Call;
import retrofit2.Callback;
import com.zennenix.sdk.core.support.InvestApiClient;
import com.zennenix.sdk.core.support.ApiMethod;
import retrofit2.Response;
import com.zennenix.sdk.core.support.AppNavigator;
import com.zennenix.sdk.core.support.AvatarFrameUtils;
import go.tv.hadi.manager.ConfigManager;
import com.zennenix.sdk.core.support.DebugLogger;
import com.zennenix.sdk.core.support.DeepLinkUtils;
import com.zennenix.sdk.core.support.FeatureFlags;
import com.zennenix.sdk.core.support.GeoPoint;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zennenix.sdk.core.support.InstalledAppsChecker;
import com.zennenix.sdk.core.support.KeyboardUtils;
import com.zennenix.sdk.core.support.MainPagerAdapter;
import androidx.core.app.TaskStackBuilder;
import com.google.android.material.badge.BadgeDrawable;
import com.zennenix.sdk.core.support.PreferenceStore2;
import com.zennenix.sdk.core.support.SessionTracker;
import go.tv.hadi.manager.GoogleAnalyticsEventManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.App;
import go.tv.hadi.R;
import go.tv.hadi.controller.dialog.FullBidDialog;
import go.tv.hadi.controller.dialog.HadiPromoteDialog;
import go.tv.hadi.controller.dialog.PrivateCompetitionDialog;
import go.tv.hadi.controller.fragment.ChooseBirthDateFragment;
import go.tv.hadi.controller.fragment.ChooseGenderFragment;
import go.tv.hadi.controller.fragment.EditPersonalInfoFragment;
import go.tv.hadi.controller.fragment.EditProfileFragment;
import go.tv.hadi.controller.fragment.EnterReferralCodeFragment;
import go.tv.hadi.controller.fragment.InboxFragment;
import go.tv.hadi.controller.fragment.InvestFragment;
import go.tv.hadi.controller.fragment.MainActivityCustomPopupWebViewFragment;
import go.tv.hadi.controller.fragment.NewMainFragment;
import go.tv.hadi.controller.fragment.StoreFragment;
import go.tv.hadi.controller.fragment.VodFragment;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.constant.BalanceTransferType;
import go.tv.hadi.model.constant.DeepLinkType;
import go.tv.hadi.model.constant.StoreLayoutType;
import go.tv.hadi.model.entity.Asset;
import go.tv.hadi.model.entity.Competition;
import go.tv.hadi.model.entity.MainCustomPopupData;
import go.tv.hadi.model.entity.PromoPopups;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.request.JoinToCompetitionRequest;
import go.tv.hadi.model.request.SendInstalledAppsInfoRequest;
import go.tv.hadi.model.request.UpdateLocationRequest;
import go.tv.hadi.model.request.UpdateUserAgreementRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.GetCustomPopupDataResponse;
import go.tv.hadi.model.response.GetProfileInfoResponse;
import go.tv.hadi.model.response.InvestHoldingResponse;
import go.tv.hadi.service.SocketService;
import go.tv.hadi.view.layout.TopBarGemsLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements the bottom bar's selection listener itself; setupViewPager registers this instance,
 * so onNavigationItemSelected receives every tap on the bar.
 */
public class BottomNavigationActivity extends BaseHadiActivity implements
        BottomNavigationView.OnNavigationItemSelectedListener {

    public static boolean sIsRestartPending;
    /**
     * Static, so it can be set without an instance; onResume checks it and, when set, runs
     * vodListener.onDeepLinkHandled once and then clears it.
     */
    public static boolean sIsStartupRedirectPending;

    /**
     * Holds one page per entry in fragments; swiping is turned off in setupViewPager, so pages
     * change only through setCurrentItem calls in this class.
     */
    @BindView(R.id.fragment_view_pager)
    public ViewPager2 fragmentViewPager;

    @BindView(R.id.fl_main_activity_custom_popup_web_view_container)
    public FrameLayout flMainActivityCustomPopupWebViewContainer;
    /**
     * Overlay container for StoreFragment; each place that opens the store makes it visible and
     * hides the bottom bar, and onBackPressed, onNavigationItemSelected and showCompetition hide
     * it again.
     */
    @BindView(R.id.fragment_store_layout)
    public FrameLayout fragmentStoreLayout;
    @BindView(R.id.bottom_navigation_view)
    public BottomNavigationView bottomNavigationView;
    /**
     * Found by id in the inflated layout during initData; onBackPressed asks it whether its popup
     * is visible before doing any tab navigation.
     */
    public MainActivityCustomPopupWebViewFragment customPopupFragment;
    public MainPagerAdapter pagerAdapter;
    public VodFragment vodFragment;
    public NewMainFragment newMainFragment;
    public InvestFragment investFragment;
    public InboxFragment inboxFragment;
    public EditProfileFragment editProfileFragment;
    /**
     * The bottom bar's menu, taken in setupViewPager before inflation; initMenuItems reads the
     * items from it after the right menu resource has been inflated.
     */
    public Menu menu;
    public MenuItem videosMenuItem;
    public MenuItem homeMenuItem;
    public MenuItem investMenuItem;
    public MenuItem inboxMenuItem;
    public MenuItem profileMenuItem;

    /**
     * Analytics manager obtained in initData; initListeners stops its active event sending.
     */
    public GoogleAnalyticsEventManager shareHelper;
    public User user;
    /**
     * Tab history for back navigation: setupViewPager pushes the first tab, each tab change with
     * pushMenuItem true appends, and popBackMenuItem never removes the last entry, so after setup
     * the list is never empty. Repeated taps on one tab add repeated entries.
     */
    public List<MenuItem> menuItemStack = new ArrayList<>();
    /**
     * List order is the pager order; initFragments adds the videos fragment first when present,
     * which is why every tab index shifts by one when isVodVisible is true.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public GeoPoint userLocation;
    public PrineRelInterstitial interstitialAd;
    public String pendingDeepLink;
    public boolean isComingFromRegister;
    /**
     * Set by a game deep link and exposed through isGamePending(); only clearGamePending resets
     * it.
     */
    public boolean isGamePending;
    public boolean isVodVisible;
    /**
     * Becomes true once the custom popup response has been handled, which stops onResume from
     * requesting the data again.
     */
    public boolean isCustomPopupsLoaded = false;
    /**
     * Checked first by onBackPressed, so while the store overlay is open a back press closes it
     * instead of changing tabs.
     */
    public boolean isStoreShown = false;
    /**
     * Callbacks from the videos fragment; each one ends by offering the interstitial ad, so
     * opening videos, series or competitions from that page can show it.
     */
    public VodFragment.VodFragmentListener vodListener = new VodFragment.VodFragmentListener() {

        // Reloads the pending link from the app's deep link before handling it, because
        // handleDeepLink reads only the field.
        @Override
        public void onDeepLinkHandled() {
            pendingDeepLink = getApp().getDeepLink();
            handleDeepLink();
            showInterstitialAd();
        }

        @Override
        public void onSeriesOpened() {
            showInterstitialAd();
        }

        @Override
        public void onJoinCompetition(Competition competition, boolean b) {
            // The flag from the videos page is passed as openLeague, with checkPromoPopups false.
            showCompetition(competition, false, b);
            showInterstitialAd();
        }

        @Override
        public void onVideoOpened() {
            showInterstitialAd();
        }
    };

    public FirebaseAnalytics firebaseAnalytics4;
    /**
     * Last avatar image delivered by Glide, reused by updateProfileIcon to redraw the framed icon;
     * resetProfileIcon clears it so the default photo is used next.
     */
    public Bitmap avatarBitmap;

    /**
     * Top bar callbacks shared by the videos and home fragments. Diamonds and jokers both open the
     * same store overlay and points open the leaderboard; guests are sent to the splash screen
     * instead of any of these.
     */
    public TopBarGemsLayout.GemsCallback gemsListener = new TopBarGemsLayout.GemsCallback() {
        @Override
        public void onDiamondsClick() {
            if (isGuestAndRedirect()) {
                return;
            }
            fragmentStoreLayout.setVisibility(View.VISIBLE);
            bottomNavigationView.setVisibility(View.GONE);
            thisActivity.replaceFragment(R.id.fragment_store_layout, new StoreFragment(), true);
            isStoreShown = true;
        }

        @Override
        public void onJokersClick() {
            if (isGuestAndRedirect()) {
                return;
            }
            fragmentStoreLayout.setVisibility(View.VISIBLE);
            bottomNavigationView.setVisibility(View.GONE);
            thisActivity.replaceFragment(R.id.fragment_store_layout, new StoreFragment(), true);
            isStoreShown = true;
        }

        @Override
        public void onPointsClick() {
            if (isGuestAndRedirect()) {
                return;
            }
            openLeaderboard();
        }
    };

    /**
     * Both flags clear any existing task, so this screen becomes the root of a fresh task.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BottomNavigationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
    /**
     * The extra is read at the end of initData, which then moves the pager to the invest page.
     */
    public static void startWithInvest(Activity activity) {
        Intent intent = new Intent(activity, BottomNavigationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("extra.openInvest", true);
        activity.startActivity(intent);
    }
    /**
     * Every push redraws the profile icon, because its frame depends on whether the profile page
     * is the current one.
     */
    public final void pushMenuItem(MenuItem menuItem) {
        this.menuItemStack.add(menuItem);

        this.updateProfileIcon(isOnProfileTab());
    }

    /**
     * Example: with [home, invest, profile] it removes profile and returns invest; with [home]
     * alone it removes nothing and returns home, so the first tab stays as the fallback.
     */
    public final MenuItem popBackMenuItem() {
        if (this.menuItemStack.size() > 1) {
            this.menuItemStack.remove(this.menuItemStack
                    .size() - 1);
            return this.menuItemStack.get(this.menuItemStack
                    .size() - 1);
        } else {
            return this.menuItemStack.get(0);
        }
    }

    /**
     * Moves the pager without pushing, since the item already comes from the history; an item
     * matching none of the five fields is ignored.
     */
    public final void selectMenuItem(MenuItem menuItem) {
        if (menuItem == this.videosMenuItem) {
            showVideosTab(false, 0);
        } else if (menuItem == this.homeMenuItem) {
            showHomeTab(false);
        } else if (menuItem == this.investMenuItem) {
            showInvestTab(false);
        } else if (menuItem == this.inboxMenuItem) {
            showInboxTab(false);
        } else if (menuItem == this.profileMenuItem) {
            showProfileTab(false);
        }
    }

    /**
     * Profile is the last page because initFragments adds it last. With five pages the check is
     * currentItem == 4, with four it is 3; a pager with one page or fewer never counts as on
     * profile.
     */
    public final boolean isOnProfileTab() {
        return pagerAdapter.getPageCount() > 1
                && fragmentViewPager.getCurrentItem() == pagerAdapter.getPageCount() - 1;
    }

    public void clearGamePending() {
        this.isGamePending = false;
    }

    /**
     * The first matching host branch wins. pendingDeepLink and the app's deep link are cleared at
     * the end, whatever the result, so a link is handled only once and onResume will not replay it.
     */
    public final void handleDeepLink() {
        // A null or empty link does nothing and clears nothing.
        if (pendingDeepLink != null && !TextUtils.isEmpty(pendingDeepLink)) {
            if (DeepLinkUtils.startsWithHost(DeepLinkType.PROFILE
                    .getApiValue(), pendingDeepLink)) {
                showProfileTab(true);
                checkMenuItem(profileMenuItem);
            } else if (DeepLinkUtils.startsWithHost(DeepLinkType.JOIN_PRIVATE_IN_PROFILE
                    .getApiValue(), pendingDeepLink)) {
                // Takes the final path segment as the join code, so a link ending in /ABC opens
                // the dialog with ABC. split drops trailing empty strings, so a trailing slash
                // yields the segment before it, and a link made only of slashes yields no segments
                // and skips both the dialog and the tab change.
                String[] split = pendingDeepLink.split("/");
                if (split.length > 0) {
                    String code = split[split.length - 1];
                    if (code != null && !TextUtils.isEmpty(code)) {
                        showPrivateCompetitionDialog(code);

                    } else {
                        showPrivateCompetitionDialog(null);
                    }
                    showProfileTab(true);
                    checkMenuItem(profileMenuItem);
                }
            } else if (DeepLinkUtils.startsWithHost(DeepLinkType.STORE
                    .getApiValue(), pendingDeepLink)) {
                // Opens the store overlay the same way the top bar does, so onBackPressed closes
                // it first.
                fragmentStoreLayout.setVisibility(View.VISIBLE);
                bottomNavigationView.setVisibility(View.GONE);
                thisActivity.replaceFragment(R.id.fragment_store_layout, new StoreFragment(), true);
                isStoreShown = true;
                String url = pendingDeepLink.replace("https://", "").replace("http://", "");
                String[] split = url.split("/");
                if (split.length > 3) {
                    String layoutOrdinal = split[2];
                    try {
                        int id = Integer.parseInt(layoutOrdinal);
                        if (StoreLayoutType.from(id) == StoreLayoutType.JOKER_CODE) {
                            String promoCode = split[split.length - 1];
                        } else if (StoreLayoutType.from(id) == StoreLayoutType.DIAMOND_CODE) {
                            String promoCode = split[split.length - 1];
                        }
                        TextUtils.isEmpty(layoutOrdinal);
                    } catch (Exception exception) {
                    }
                } else if (split.length > 1) {
                    String promoCode = split[split.length - 1];
                    try {
                        Integer.parseInt(promoCode);
                        TextUtils.isEmpty(promoCode);
                    } catch (Exception exception) {
                    }
                }
            } else if (DeepLinkUtils.startsWithHost(DeepLinkType.INTERESTS.getApiValue(), pendingDeepLink)) {
                showProfileTab(true);
                checkMenuItem(profileMenuItem);
                // Profile is selected before the interests screen starts, so it is the tab showing
                // when that screen is closed; the contact, payment history and prize list branches
                // follow the same pattern.
                ChooseAreaOfInterestsActivity.start(thisActivity);
            } else if (DeepLinkUtils.startsWithHost(DeepLinkType.GAME.getApiValue(), pendingDeepLink)) {

                // The game is not started here; the flag is left for readers of isGamePending, and
                // the home tab is switched to only when it is not already showing, so no extra
                // history entry is pushed.
                isGamePending = true;
                if (!isFirstTabSelected()) {
                    showHomeTab(true);
                }
                checkMenuItem(homeMenuItem);

            } else if (DeepLinkUtils.startsWithHost(DeepLinkType.CONTACT.getApiValue(), pendingDeepLink)) {
                showProfileTab(true);
                checkMenuItem(profileMenuItem);
                AboutActivity.start(thisActivity, true);
            } else if (DeepLinkUtils.startsWithHost(DeepLinkType.INBOX.getApiValue(), pendingDeepLink)) {

                // A bare inbox link goes through onNavigationItemSelected, which also offers the
                // interstitial and hides the store; a longer link treats the text after the last
                // slash as a message id, so .../inbox/42 opens message 42.
                if (pendingDeepLink.endsWith(DeepLinkType.INBOX.getApiValue())) {
                    onNavigationItemSelected(inboxMenuItem);
                } else {
                    try {
                        String id = pendingDeepLink.substring(pendingDeepLink.lastIndexOf("/") + 1);
                        openInboxMessage(id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (DeepLinkUtils.startsWithHost(DeepLinkType.PAYMENT_HISTORY.getApiValue(), pendingDeepLink)) {
                showProfileTab(true);
                checkMenuItem(profileMenuItem);
                AccountOperationsActivity.start(thisActivity);
            } else if (DeepLinkUtils.startsWithHost(DeepLinkType.BALANCE.getApiValue(), pendingDeepLink)) {
                try {
                    // Example: a link ending in /3 parses 3; the transfer screen opens only if 3
                    // is among the app's payment types, while the profile tab is shown either way.
                    // A non-numeric ending throws before either step and is only printed.
                    String id = pendingDeepLink.substring(pendingDeepLink.lastIndexOf("/") + 1);
                    int paymentType = Integer.parseInt(id);
                    if (getApp().getPaymentTypes().contains(paymentType)) {
                        handleBalanceTransfer(BalanceTransferType.valueof(paymentType));
                    }
                    showProfileTab(true);
                    checkMenuItem(profileMenuItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (DeepLinkUtils.startsWithHost(DeepLinkType.VIDEOS.getApiValue(), pendingDeepLink)) {
                final String[] split = pendingDeepLink.split("/");
                if (split.length > 0) {
                    int competitionId;
                    // A non-numeric final segment becomes 0, which showVideosTab passes on as the
                    // target id; when isVodVisible is false showVideosTab does nothing.
                    String id = split[split.length - 1];
                    try {
                        competitionId = Integer.parseInt(id);
                    } catch (Exception e) {
                        competitionId = 0;
                    }
                    try {
                        showVideosTab(false, competitionId);
                        checkMenuItem(videosMenuItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (DeepLinkUtils.startsWithHost(DeepLinkType.SERIES.getApiValue(), pendingDeepLink)) {
                final String[] split = pendingDeepLink.split("/");
                if (split.length > 0) {
                    int competitionId = 0;
                    String id = split[split.length - 1];
                    try {
                        competitionId = Integer.parseInt(id);
                    } catch (Exception e) {
                        DebugLogger.logException(e);
                    }
                    // 0 here means the id did not parse, so no series screen opens.
                    if (competitionId != 0) {
                        SeriesActivity.launch(this, competitionId);
                    }
                }
            } else if (DeepLinkUtils.startsWithHost(DeepLinkType.PRIZE_LIST.getApiValue(), pendingDeepLink)) {
                showProfileTab(true);
                checkMenuItem(profileMenuItem);
                startActivity(MyPrizesActivity.createIntent(this));
            } else if (DeepLinkUtils.startsWithHost(DeepLinkType.SEND_SMS.getApiValue(), pendingDeepLink)) {
                // Dropping the scheme makes index 0 the host; for host/p/a/b the call receives a
                // and b, and links with fewer than four segments are ignored.
                String url = pendingDeepLink.replace("https://", "").replace("http://", "");
                String[] split = url.split("/");
                if (split.length > 3) {
                    AppNavigator.sendSms(this, split[2], split[3]);
                }

            } else if (DeepLinkUtils.startsWithHost(DeepLinkType.REGISTER.getApiValue(), pendingDeepLink)) {
                navigateToSplash();
            } else if (DeepLinkUtils.startsWithHost(DeepLinkType.INVEST.getApiValue(), pendingDeepLink)) {
                showInvestTab(true);
                checkMenuItem(investMenuItem);
            } else if (DeepLinkUtils.startsWithHost(DeepLinkType.GO_UNITY_GAME.getApiValue(), pendingDeepLink)) {
                openUnityGame();
            }
            pendingDeepLink = null;
            getApp().setDeepLink(null);
        }
    }

    /**
     * Guests never get a tab change: isGuestAndRedirect sends them to splash first. Home is page 1
     * with videos and 0 without.
     */
    public final void showHomeTab(boolean pushMenuItem) {
        if (isGuestAndRedirect()) {
            return;
        }
        // Pages shift by one when the videos tab is present
        if (isVodVisible) {
            this.fragmentViewPager.setCurrentItem(1, false);
        } else {
            this.fragmentViewPager.setCurrentItem(0, false);
        }
        // selectMenuItem passes false, so replaying history during back navigation does not grow
        // the history.
        if (pushMenuItem) {
            pushMenuItem(homeMenuItem);
        }
        clearTooltips();
    }

    /**
     * Invest is page 2 with videos and 1 without.
     */
    public final void showInvestTab(boolean pushMenuItem) {
        if (isGuestAndRedirect()) {
            return;
        }
        if (isVodVisible) {
            this.fragmentViewPager.setCurrentItem(2, false);
        } else {
            this.fragmentViewPager.setCurrentItem(1, false);
        }
        if (pushMenuItem){
            pushMenuItem(investMenuItem);
        }
        clearTooltips();
    }

    /**
     * The id is handed to the inbox fragment after the page switch; that fragment is created in
     * initFragments, so it is only null before setupViewPager has run.
     */
    public final void openInboxMessage(String id) {
        if (isGuestAndRedirect()) {
            return;
        }
        checkMenuItem(inboxMenuItem);
        showInboxTab(true);
        if (inboxFragment != null) {
            inboxFragment.setPendingMessageId(id);
        }
    }

    /**
     * Inbox is page 3 with videos and 2 without.
     */
    public final void showInboxTab(boolean pushMenuItem) {
        if (isGuestAndRedirect()) {
            return;
        }
        if (isVodVisible) {
            this.fragmentViewPager.setCurrentItem(3, false);
        } else {
            this.fragmentViewPager.setCurrentItem(2, false);
        }
        if (pushMenuItem) {
            pushMenuItem(inboxMenuItem);
        }
        clearTooltips();
    }

    /**
     * Profile is page 4 with videos and 3 without, matching isOnProfileTab's last-page test.
     */
    public final void showProfileTab(boolean pushMenuItem) {
        if (isGuestAndRedirect()) {
            return;
        }
        if (isVodVisible) {
            this.fragmentViewPager.setCurrentItem(4, false);
        } else {
            this.fragmentViewPager.setCurrentItem(3, false);
        }
        if (pushMenuItem) {
            pushMenuItem(profileMenuItem);
        }
        clearTooltips();
    }

    /**
     * Goes through the KYC_STATUS check in checkKycAndOpenInvest instead of opening the game
     * screen directly.
     */
    public final void openUnityGame() {
        if (isGuestAndRedirect()) {
            return;
        }
        checkKycAndOpenInvest();
        clearTooltips();
    }

    /**
     * Does nothing, not even a history push, when the videos page was not built. The target id is
     * set before the page switch; tab taps pass 0.
     */
    public final void showVideosTab(boolean pushMenuItem, int competitionId) {
        if (isVodVisible) {
            vodFragment.setTargetItemId(competitionId);
            this.fragmentViewPager.setCurrentItem(0, false);
            if (pushMenuItem) {
                pushMenuItem(videosMenuItem);
            }
            vodFragment.updateTopBarGems();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bottom_navigation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        isComingFromRegister = getIntent().getBooleanExtra("extra.isComingFromRegister", false);
        KeyboardUtils.hideKeyboard(this);
        final Intent intent = getIntent();
        // Runs first because it builds the fragments, pager adapter and menu items that later
        // steps here read, such as loadUserAvatar, checkMenuItem and pushMenuItem.
        setupViewPager();
        // A link stored as the app's deep link before this screen opened is picked up here and
        // handled in onResume.
        pendingDeepLink = getApp().getDeepLink();
        shareHelper = GoogleAnalyticsEventManager.getInstance(appContext);
        firebaseAnalytics4 = FirebaseAnalytics.getInstance(appContext);
        firebaseAnalytics4.logEvent(AnalyticsActionTitle.BOTTOM_NAVIGATION_SCREEN.getApiValue(), null);
        // user must be set before updateMessageBadge, which reads its message count.
        user = getApp().getCurrentUser();
        loadUserAvatar();
        updateMessageBadge();
        IAPLogManager.getInstance(appContext);
        customPopupFragment = (MainActivityCustomPopupWebViewFragment) findFragment(R.id.fragment_store_popup_webview);
        applyStatusBarMargin();
        // A screen started with a competition extra jumps to the home tab and hands the
        // competition to the home fragment.
        Competition competition = (Competition) getIntent().getSerializableExtra("extra.competition");
        if (competition != null) {
            showCompetition(competition, false, false);
        }
        userLocation = getPreferenceStore().getLocation();
        // Guests and a missing stored location send nothing.
        sendLocationUpdate(userLocation);
        // The game socket: the service connects while the user is logged in.
        SocketService.connect();
        showPromoPopups();
        // The ad is loaded only once the app reports it is initialized; showInterstitialAd makes
        // the same check before showing.
        if (getApp().isInitialized()) {
            loadInterstitialAd();
        }
        Boolean openInvest = intent.getBooleanExtra("extra.openInvest", false);
        if (Boolean.TRUE.equals(openInvest)) {
            // Uses the same index mapping as showInvestTab, but through ViewPager2's one-argument
            // setCurrentItem, which animates the move, and without the guest check.
            fragmentViewPager.setCurrentItem(isVodVisible ? 2 : 1);
            pushMenuItem(investMenuItem);
            checkMenuItem(investMenuItem);
        }
    }

    /**
     * Sends the three stored consent flags, the first defaulting to true and the others to false;
     * a success reply in onRequestSuccess clears IS_CAME_FROM_LOGIN, so later starts run
     * checkAgreementVersions instead.
     */
    public final void syncUserAgreements() {
        UpdateUserAgreementRequest request = new UpdateUserAgreementRequest(
                PreferenceStore2.getInstance(appContext).getBoolean("FIRST_AGREEMENT", true),
                PreferenceStore2.getInstance(appContext).getBoolean("SECOND_AGREEMENT", false),
                PreferenceStore2.getInstance(appContext).getBoolean("THIRD_AGREEMENT", false));
        trackServiceRequest(request);
    }

    /**
     * Skipped for guests and whenever InstalledAppsChecker reports that a report is not due.
     */
    public final void sendInstalledApps() {
        if (App.getInstance().isGuest()) {
            return;
        }
        if (InstalledAppsChecker.isInstalledAppsDue(this)) {
            SendInstalledAppsInfoRequest.InstalledApps installedApps = InstalledAppsChecker.collectInstalledApps(this);
            SendInstalledAppsInfoRequest request = new SendInstalledAppsInfoRequest();
            request.setInstalledApps(installedApps);
            trackServiceRequest(request);
        }
    }

    public final void sendLocationUpdate(GeoPoint userLocation) {
        if (App.getInstance().isGuest()) {
            return;
        }
        if (userLocation == null) {
            return;
        }
        UpdateLocationRequest request = new UpdateLocationRequest();
        // Coordinates are sent as strings built by concatenation, so a latitude of 41.0 is sent as
        // "41.0".
        request.setLatitude("" + userLocation.getLatitude());
        request.setLongitude("" + userLocation.getLongitude());
        trackServiceRequest(request);
    }

    /**
     * Without an avatar URL the icon is redrawn from the cached avatarBitmap, or from the default
     * photo when none is cached. With one, Glide loads it center-cropped and circle-cropped into a
     * bitmap, and each arrival or clear redraws the icon.
     */
    public void loadUserAvatar() {
        user = getApp().getCurrentUser();
        if (user.getAvatar() == null
                || TextUtils.isEmpty(user.getAvatar())) {
            updateProfileIcon(isOnProfileTab());
            return;
        }
        // Uses the application context, so the Glide request is not tied to this activity's
        // lifecycle.
        Glide.with(thisActivity.getApplicationContext())
                .asBitmap()
                .centerCrop()
                .load(user.getAvatar())
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.dummy_profile_photo))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource,
                                                final Transition<? super Bitmap> transition) {

                        avatarBitmap = resource;
                        updateProfileIcon(isOnProfileTab());
                    }

                    @Override
                    public void onLoadCleared(final Drawable placeholder) {
                        // The cached avatarBitmap is kept, so the icon is redrawn with the last
                        // delivered image.
                        updateProfileIcon(isOnProfileTab());
                    }
                });
    }

    public void updateMessageBadge() {
        final BadgeDrawable badge = bottomNavigationView.getOrCreateBadge(R.id.menu_inbox);
        // Zero or negative counts hide the badge. With a maximum of three characters the badge
        // shows numbers up to 99 and 99+ above that.
        if (user.getMessageCount() <= 0) {
            badge.setVisible(false);
        } else {
            badge.setNumber(user.getMessageCount());
            badge.setMaxCharacterCount(3);
            badge.setVisible(true);
        }
    }

    /**
     * Must run after inflateMenu; findItem returns null for an id the inflated menu lacks.
     */
    public final void initMenuItems() {
        this.videosMenuItem = this.menu.findItem(R.id.menu_videos);
        this.homeMenuItem = this.menu.findItem(R.id.menu_home);
        this.investMenuItem = this.menu.findItem(R.id.menu_invest);
        this.inboxMenuItem = this.menu.findItem(R.id.menu_inbox);
        this.profileMenuItem = this.menu.findItem(R.id.menu_profile);
    }

    /**
     * Only marks the item selected in the bar and does not move the pager, so callers pair it with
     * a show*Tab call.
     */
    public final void checkMenuItem(MenuItem menuItem) {
        bottomNavigationView.getMenu().findItem(menuItem.getItemId()).setChecked(true);
    }

    @Override
    public void onEvent(String message, Object... params) {

    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        clearTooltips();
    }

    /**
     * Home is the first non-video page: index 1 with videos, 0 without.
     */
    public final boolean isFirstTabSelected() {
        final boolean result;
        if (isVodVisible) {
            result = fragmentViewPager.getCurrentItem() == 1;
        } else {
            result = fragmentViewPager.getCurrentItem() == 0;
        }
        return result;
    }

    public void setStoreShownState(boolean state) {
        isStoreShown = state;
    }

    /**
     * Looks up the platform's status_bar_height dimension; when the lookup returns 0 the margin
     * stays 0. The popup container is pushed down by that height so it starts below the status
     * bar.
     */
    public final void applyStatusBarMargin() {
        final int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (statusBarId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarId);
        }
        final ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) flMainActivityCustomPopupWebViewContainer.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        flMainActivityCustomPopupWebViewContainer.setLayoutParams(layoutParams);
    }

    public final void loadInterstitialAd() {
        // Premium users and guests get no ad object, so showInterstitialAd finds null and shows
        // nothing.
        if (user.isPremiumUser() || App.getInstance().isGuest()) {
            return;
        }
        interstitialAd = new PrineRelInterstitial(this, AdUnitIds.getInterstitialId(this), new PrineRelAdListener() {

            @Override
            public void finalize() throws Throwable {
                super.finalize();
            }

            @Override
            public void onStatusChanged(int i) {
            }

            @Override
            public void onComplete(String s) {

            }

            @Override
            public void onClicked(String s) {

            }

            @Override
            public void onShown(String s) {

            }

            @Override
            public void onDismiss(String s) {

            }

            @Override
            public void onReady(String s, int i) {

            }

            @Override
            public void onFail(int i) {

            }

        });
        interstitialAd.refreshAd(false);
    }

    /**
     * Called on every tab selection and from the videos callbacks. A loaded ad is shown once and
     * the field is cleared, so later calls do nothing until loadInterstitialAd assigns a new one.
     */
    public final void showInterstitialAd() {
        if (!App.getInstance().isInitialized()) {
            return;
        }
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd = null;
        }
    }

    public void showBottomNavigation() {
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    /**
     * Removes tooltips from the bar's item views on each tab change and when views are ready; the
     * videos view is skipped when its menu item was not found.
     */
    public final void clearTooltips() {
        if (videosMenuItem != null) {
            TooltipCompat.setTooltipText(findViewById(R.id.menu_videos), null);
        }
        TooltipCompat.setTooltipText(findViewById(R.id.menu_home), null);
        TooltipCompat.setTooltipText(findViewById(R.id.menu_invest), null);
        TooltipCompat.setTooltipText(findViewById(R.id.menu_inbox), null);
        TooltipCompat.setTooltipText(findViewById(R.id.menu_profile), null);
    }

    /**
     * Every tap first offers the interstitial and closes the store overlay. Returning true lets
     * the bar mark the tapped item selected; unknown ids return false and leave the selection
     * unchanged.
     */
    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        showInterstitialAd();
        fragmentStoreLayout.setVisibility(View.GONE);
        bottomNavigationView.setVisibility(View.VISIBLE);
        switch (item.getItemId()) {
            case R.id.menu_home:
                showHomeTab(true);
                return true;
            case R.id.menu_inbox:
                showInboxTab(true);
                return true;
            case R.id.menu_invest:
                showInvestTab(true);
                return true;
            case R.id.menu_profile:
                showProfileTab(true);
                return true;
            case R.id.menu_videos:
                showVideosTab(true, 0);
                return true;
            default:
                return false;
        }
    }

    /**
     * Tapping the dialog's action opens the store overlay and logs the promo's analytics event.
     * The promo is recorded as shown as soon as the dialog is displayed, whatever the user does
     * with it.
     */
    public final void showDiamondPromo() {
        if (FeatureFlags.isPromoDisabled()) {
            return;
        }
        final PromoPopups promoPopups = getApp().getPromoPopups();
        final HadiPromoteDialog diamondDialog = new HadiPromoteDialog();
        diamondDialog.setPosterUrl(promoPopups.getDiamond().getImage());
        diamondDialog.setListener(() -> {
            fragmentStoreLayout.setVisibility(View.VISIBLE);
            bottomNavigationView.setVisibility(View.GONE);
            thisActivity.replaceFragment(R.id.fragment_store_layout, new StoreFragment(), true);
            isStoreShown = true;
            firebaseAnalytics4.logEvent(promoPopups.getDiamond().getAnalyticsEvent(), null);
        });
        diamondDialog.showDialog(getSupportFragmentManager(), "HadiPromoteDialog.Diamond");
        getPreferenceStore().saveDiamondPromoteShown();
    }

    /**
     * The action button's text is treated as a deep link and run through handleDeepLink at once;
     * the download button opens its URL in CustomPopupWebViewActivity.
     */
    public final void showFullBidDialog(MainCustomPopupData mainCustomPopupData) {
        FullBidDialog fullBidDialog = new FullBidDialog();
        fullBidDialog.setPopupData(mainCustomPopupData);
        fullBidDialog.setListener(new FullBidDialog.FullBidListener() {
            @Override
            public void onDownloadClick(String url) {
                CustomPopupWebViewActivity.start(thisActivity, url);
            }

            @Override
            public void onButtonActionClick(String action) {
                pendingDeepLink = action;
                handleDeepLink();
            }

            @Override
            public void onClose() {

            }
        });
        addFragment(fullBidDialog);
    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response) {
        if (ApiMethod.PROFILE_INFO == method) {
            GetProfileInfoResponse getProfileInfoResponse = (GetProfileInfoResponse) response;

            // The premium flag is read from the app's user before it is replaced, so a change can
            // be detected; the avatar is reloaded only then, because the frame colour in
            // updateProfileIcon depends on it.
            final boolean currentIsPremium = getApp().getCurrentUser().isPremiumUser();
            user = getProfileInfoResponse.getUser();
            getApp().setUser(user);

            if (currentIsPremium != user.isPremiumUser()) {
                loadUserAvatar();
            }
            // Sent after the app's user has been replaced, so anything reacting to it reads the
            // new data.
            sendEvent("EVENT_REFRESH_USER");

        } else if (ApiMethod.UPDATE_USER_AGREEMENT == method) {
            PreferenceStore2.getInstance(appContext).putBoolean("IS_CAME_FROM_LOGIN", Boolean.FALSE);
        } else if (method == ApiMethod.GET_CUSTOM_POPUP_DATA) {
            GetCustomPopupDataResponse getCustomPopupDataResponse = (GetCustomPopupDataResponse) response;
            // Each entry gets its own dialog; an empty result shows nothing but still marks the
            // popups loaded.
            for (MainCustomPopupData mainCustomPopupData : getCustomPopupDataResponse.getResult()) {
                showFullBidDialog(mainCustomPopupData);
            }
            isCustomPopupsLoaded = true;
        }
    }

    /**
     * joinCode may be null when the link had no code and is passed in the arguments as
     * extra.joinCode. Only a non-empty code entered in the dialog is sent as a join request.
     */
    public final void showPrivateCompetitionDialog(final String joinCode) {
        final PrivateCompetitionDialog privateCompetitionDialog = new PrivateCompetitionDialog();
        privateCompetitionDialog.setListener(code -> {
            if (!TextUtils.isEmpty(code)) {
                final JoinToCompetitionRequest request = new JoinToCompetitionRequest();
                request.setCode(code);
                trackServiceRequest(request);
            }
        });
        final Bundle bundle = new Bundle();
        bundle.putString("extra.joinCode", joinCode);
        privateCompetitionDialog.setArguments(bundle);
        addFragment(privateCompetitionDialog);
    }

    /**
     * Works like showDiamondPromo with the joker poster and event, and does not go on to the
     * diamond promo.
     */
    public final void showJokerPromo() {
        if (FeatureFlags.isPromoDisabled()) {
            return;
        }
        final PromoPopups promoPopups = getApp().getPromoPopups();
        final HadiPromoteDialog jokerDialog = new HadiPromoteDialog();
        jokerDialog.setPosterUrl(promoPopups.getJoker().getImage());
        jokerDialog.setListener(() -> {
            fragmentStoreLayout.setVisibility(View.VISIBLE);
            bottomNavigationView.setVisibility(View.GONE);
            thisActivity.replaceFragment(R.id.fragment_store_layout, new StoreFragment(), true);
            isStoreShown = true;
            firebaseAnalytics4.logEvent(promoPopups.getJoker().getAnalyticsEvent(), null);
        });
        jokerDialog.showDialog(getSupportFragmentManager(), "HadiPromoteDialog.Joker");
        getPreferenceStore().saveJokerPromoteShown();
    }

    public final void openLeaderboard() {
        final Intent intent = new Intent(thisActivity, LeaderboardActivity.class);
        thisActivity.startActivity(intent);
    }

    /**
     * Shows at most one promo directly, in the priority club, joker, diamond. After the club
     * dialog closes, its dismiss listener shows the joker promo or else the diamond one, so at
     * most two appear in one run; nothing shows when the app has no promo data.
     */
    public final void showPromoPopups() {
        final PromoPopups promoPopups = getApp().getPromoPopups();
        if (promoPopups == null) {
            return;
        }
        final boolean showClubPromo = getPreferenceStore().shouldShowClubPromote(promoPopups.getClub());
        // AtomicBoolean serves as a mutable holder that the lambdas below can change, since a
        // lambda cannot assign a captured local variable.
        final AtomicBoolean showJokerPromo = new AtomicBoolean(getPreferenceStore().shouldShowJokerPromote(promoPopups.getJoker()));
        final AtomicBoolean showDiamondPromo = new AtomicBoolean(getPreferenceStore().shouldShowDiamondPromote(promoPopups.getDiamond()));
        if (showClubPromo) {
            final HadiPromoteDialog clubDialog = new HadiPromoteDialog();
            // The next promo is shown only after the club dialog goes away
            clubDialog.setDismissListener(() -> {
                if (showJokerPromo.get()) {
                    showJokerPromo();
                } else if (showDiamondPromo.get()) {
                    showDiamondPromo();
                }
            });
            clubDialog.setPosterUrl(promoPopups.getClub().getImage());
            clubDialog.setListener(() -> {
                // Going to the store from the club promo cancels the follow-up promo, because the
                // dismiss listener reads these flags.
                showJokerPromo.set(false);
                showDiamondPromo.set(false);
                fragmentStoreLayout.setVisibility(View.VISIBLE);
                bottomNavigationView.setVisibility(View.GONE);
                thisActivity.replaceFragment(R.id.fragment_store_layout, new StoreFragment(), true);
                isStoreShown = true;
                firebaseAnalytics4.logEvent(promoPopups.getClub().getAnalyticsEvent(), null);
            });
            clubDialog.showDialog(getSupportFragmentManager(), "HadiPromoteDialog.Club");
            // Recorded as shown once displayed, so shouldShowClubPromote sees it on later runs.
            getPreferenceStore().saveClubPromoteShown();
        } else if (showJokerPromo.get()) {
            showJokerPromo();
        } else if (showDiamondPromo.get()) {
            showDiamondPromo();
        }
    }

    /**
     * Handles back in priority order: open store overlay, visible custom popup, profile
     * sub-screens, then tab history.
     */
    @Override
    public void onBackPressed() {
        if(Boolean.TRUE.equals(isStoreShown)) {
            fragmentStoreLayout.setVisibility(View.GONE);
            bottomNavigationView.setVisibility(View.VISIBLE);
            fragmentViewPager.setVisibility(View.VISIBLE);
            setStoreShownState(false);
            getSupportFragmentManager().popBackStack();
            return;
        }
        if (customPopupFragment.isPopupVisible()) {
            customPopupFragment.hidePopup(false);
            return;
        }
        if (isOnProfileTab()) {
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            // Only these sub-screens inside the profile container take the back press here; gender
            // and birth date open inside personal info, which stays in it, and the pop closes the
            // top one. Any other profile content falls through to the tab history.
            if (f instanceof EditPersonalInfoFragment
                    || f instanceof ChooseBirthDateFragment
                    || f instanceof ChooseGenderFragment
                    || f instanceof EnterReferralCodeFragment) {

                getSupportFragmentManager().popBackStack();
                return;
            }
        }
        // With one history entry left the default back handling runs, which normally finishes the
        // activity.
        if (menuItemStack.size() <= 1) {
            super.onBackPressed();
        }
        // Example: with [home, inbox], back drops inbox, moves the pager to home without pushing,
        // and checks home in the bar.
        final MenuItem currentMenuItem = this.popBackMenuItem();
        this.selectMenuItem(currentMenuItem);
        updateProfileIcon(isOnProfileTab());
        checkMenuItem(currentMenuItem);
        if (fragmentStoreLayout.getVisibility() == View.VISIBLE) {
            showBottomNavigation();
        }
    }

    /**
     * Selected wins over premium, so the profile page gets the selected frame; otherwise premium
     * users get gold and others silver. A missing avatarBitmap is replaced by the default photo,
     * which is then kept.
     */
    public final void updateProfileIcon(final boolean selected) {
        if (avatarBitmap == null) {
            avatarBitmap = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.dummy_profile_photo);
        }
        final Bitmap outputBitmap;
        if (selected) {
            outputBitmap = AvatarFrameUtils.createFramedAvatar(
                    thisActivity, avatarBitmap, R.drawable.ic_frame_selected);
        } else if (user != null && user.isPremiumUser()) {
            outputBitmap = AvatarFrameUtils.createFramedAvatar(
                    thisActivity, avatarBitmap, R.drawable.ic_frame_gold);
        } else {
            outputBitmap = AvatarFrameUtils.createFramedAvatar(
                    thisActivity, avatarBitmap, R.drawable.ic_frame_silver);
        }
        profileMenuItem.setIcon(new BitmapDrawable(thisActivity.getResources(), outputBitmap));
    }

    /**
     * Maps a type to its screen: the four listed types share OtherBalanceActivity, which receives
     * the type, three others have their own screens, and any remaining type opens nothing.
     */
    public final void handleBalanceTransfer(BalanceTransferType type) {
        if (BalanceTransferType.IBAN == type
                || BalanceTransferType.PAYPAL == type
                || BalanceTransferType.TRANFERWISE == type
                || BalanceTransferType.MENAPAY == type) {
            OtherBalanceActivity.start(thisActivity, type);
        } else if (BalanceTransferType.fastPay == type) {
            openFastPayBalance();
        } else if (BalanceTransferType.TOSLA == type) {
            openToslaBalance();
        } else if (BalanceTransferType.UWALLET == type) {
            openUWalletBalance();
        }
    }

    public final void openToslaBalance() {
        startActivity(new Intent(appContext, ToslaBalanceActivity.class));
    }

    public final void openFastPayBalance() {
        startActivity(new Intent(appContext, FastPayBalanceActivity.class));
    }

    public final void openUWalletBalance() {
        startActivity(new Intent(appContext, UWalletBalanceActivity.class));
    }

    /**
     * Guests are sent to the splash screen and true is returned so the caller stops; logged-in
     * users get false and no side effect.
     */
    public final boolean isGuestAndRedirect() {
        if (App.getInstance().isGuest()) {
            if (thisActivity != null) {
                thisActivity.navigateToSplash();
            }
            return true;
        }
        return false;
    }

    /**
     * Fetches holdings before launching MainUnityActivity, with a progress dialog covering the
     * wait.
     */
    public final void openUnityWithBalance() {

        final Intent unityIntent = new Intent(thisActivity, MainUnityActivity.class);

        showProgress();
        InvestApiClient.getInstance().getHoldings(new Callback<InvestHoldingResponse>() {

            @Override
            public void onResponse(Call<InvestHoldingResponse> call, Response<InvestHoldingResponse> response) {
                dismissProgressDialog();
                // Stays "0" when the response has an error body or holds no asset with symbol APE;
                // otherwise it is that asset's balance as text.
                String balance = "0";
                if (response.errorBody() == null) {
                    InvestHoldingResponse r = response.body();
                    Asset apeAsset = r.getAssets().stream().filter(asset -> "APE".equals(asset.getSymbol())).findFirst().orElse(null);
                    if (apeAsset != null) {
                        balance = String.valueOf(apeAsset.getBalance());
                    }
                }
                unityIntent.putExtra("extra.userToken", App.getInstance().getToken());
                unityIntent.putExtra("extra.username", App.getInstance().getCurrentUser().getUsername());
                unityIntent.putExtra("extra.userid", App.getInstance().getCurrentUser().getUserId());
                unityIntent.putExtra("extra.balance", balance);
                startActivityForResult(unityIntent, 1);
            }

            @Override
            public void onFailure(Call<InvestHoldingResponse> call, Throwable t) {
                // On a network failure the game screen is not started and the error message is
                // shown instead.
                dismissProgressDialog();
                showErrorResponseDialog(t.getMessage());
            }
        });
    }

    /**
     * Forces the home page and closes the store overlay before forwarding, so the competition
     * opens on a visible home fragment; for guests showHomeTab redirects to splash, but the
     * forwarding still runs.
     */
    public void showCompetition(final Competition competition,
                                final boolean checkPromoPopups,
                                final boolean openLeague) {
        checkMenuItem(homeMenuItem);
        fragmentStoreLayout.setVisibility(View.GONE);
        bottomNavigationView.setVisibility(View.VISIBLE);
        fragmentViewPager.setVisibility(View.VISIBLE);
        showHomeTab(true);
        if (newMainFragment != null) {
            newMainFragment.onCompetitionUpdated(competition, checkPromoPopups, openLeague);
        }
    }

    @Override
    public void initListeners() {
        shareHelper.stopSendActiveEvent();
    }

    /**
     * Appends to fragments without clearing it; setupViewPager is its only caller here, and the
     * add order fixes the page indices used by every show*Tab method.
     */
    public final void initFragments(boolean isVodVisible) {
        if (isVodVisible) {
            vodFragment = new VodFragment();
            vodFragment.setListener(vodListener);
            vodFragment.setTopBarCallback(gemsListener);
            fragments.add(vodFragment);
        }

        newMainFragment = new NewMainFragment();
        newMainFragment.setTopBarCallback(gemsListener);
        investFragment = new InvestFragment();
        inboxFragment = new InboxFragment();
        editProfileFragment = new EditProfileFragment();
        fragments.add(newMainFragment);
        fragments.add(investFragment);
        fragments.add(inboxFragment);
        fragments.add(editProfileFragment);
    }

    public final void setupViewPager() {
        // The app's stored flag wins over the intent extra, which defaults to false.
        if (getApp().getVodVisible() != null) {
            isVodVisible = getApp().getVodVisible();
        } else {
            isVodVisible = getIntent().getBooleanExtra("extra.vod.visible", false);
        }
        this.menu = bottomNavigationView.getMenu();
        initFragments(isVodVisible);
        pagerAdapter = new MainPagerAdapter(this, fragments);
        // With swiping off, only the bar and this code change pages, which keeps the pager in step
        // with the checked item and menuItemStack.
        fragmentViewPager.setUserInputEnabled(false);
        fragmentViewPager.setAdapter(pagerAdapter);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        // A null tint keeps the icons' own colours, which the framed avatar bitmap needs.
        bottomNavigationView.setItemIconTintList(null);
        if (isVodVisible) {
            bottomNavigationView.inflateMenu(R.menu.bottom_navigation_with_videos);
            initMenuItems();
            // The first tab becomes the first history entry, which popBackMenuItem never removes.
            pushMenuItem(videosMenuItem);
        } else {
            bottomNavigationView.inflateMenu(R.menu.bottom_navigation);
            initMenuItems();
            pushMenuItem(homeMenuItem);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the code of the tutorial launch in onResume; its result marks the tutorial
        // watched whatever the resultCode is. Codes 1002 to 1004 go to the invest fragment and
        // 2000 to the videos fragment, each only when that fragment exists.
        if (requestCode == 10001) {
            getPreferenceStore().setTutorialWatched(true);
        }
        if (investFragment != null && (requestCode == 1002
                || requestCode == 1003
                || requestCode == 1004)) {
            investFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (vodFragment != null && requestCode == 2000) {
            vodFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreateSupportNavigateUpTaskStack(final TaskStackBuilder builder) {
        super.onCreateSupportNavigateUpTaskStack(builder);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the base setup, installed apps are reported, then either the agreements are synced
        // right after a login or their versions are checked.
        sendInstalledApps();
        if (PreferenceStore2.getInstance(appContext).getBoolean("IS_CAME_FROM_LOGIN", false)) {
            syncUserAgreements();
        } else {
            checkAgreementVersions();
        }
    }

    public final void checkAgreementVersions() {
        // Stored versions default to 1 and are compared with the first entry of the config list.
        // Example: stored 1,1,1 against config 2,1,3 gives the first and third change messages
        // joined by a comma, followed by the general notice, in one error dialog.
        int fAgreement = PreferenceStore2.getInstance(appContext).getInt("FIRST_AGREEMENT_VERSION", 1);
        int sAgreement = PreferenceStore2.getInstance(appContext).getInt("SECOND_AGREEMENT_VERSION", 1);
        int tAgreement = PreferenceStore2.getInstance(appContext).getInt("THIRD_AGREEMENT_VERSION", 1);

        int currentFirstAgreement =
                ConfigManager.getInstance(appContext).getConfigs().get(0).getFirstAgreementLineVersion();
        int currentSecondAgreement =
                ConfigManager.getInstance(appContext).getConfigs().get(0).getSecondAgreementLineVersion();
        int currentThirdAgreement =
                ConfigManager.getInstance(appContext).getConfigs().get(0).getThirdAgreementLineVersion();

        List<String> list = new ArrayList<>();
        if (fAgreement != currentFirstAgreement) {
            list.add(getString(R.string.agreement_one_version_changed));
        }
        if (sAgreement != currentSecondAgreement) {
            list.add(getString(R.string.agreement_two_version_changed));
        }

        if (tAgreement != currentThirdAgreement) {
            list.add(getString(R.string.agreement_three_version_changed));
        }

        String message = "";
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                message += ", ";
            }
            message += list.get(i);
        }

        if (Boolean.FALSE.equals(message.equals(""))) {
            final String msg = message + " " + getString(R.string.first_message_after_agreement_changes);
            showErrorMessageDialog(msg);
        }

        // Stored whether or not anything changed, so each version change is announced only once.
        PreferenceStore2.getInstance(appContext).putInt("FIRST_AGREEMENT_VERSION", currentFirstAgreement);
        PreferenceStore2.getInstance(appContext).putInt("SECOND_AGREEMENT_VERSION", currentSecondAgreement);
        PreferenceStore2.getInstance(appContext).putInt("THIRD_AGREEMENT_VERSION", currentThirdAgreement);

    }

    @Override
    public void onPause() {
        // Paired with SessionTracker.start in onResume, so a tracked session spans the time this
        // screen is in front.
        SessionTracker.stop(getApplicationContext(), getActivityName());
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only one of these runs per resume, in this order: the tutorial for fresh registrations,
        // a pending deep link, then the custom popup request. A deep link waiting behind the
        // tutorial is handled on the resume after it.
        if (isComingFromRegister && !getPreferenceStore().isTutorialWatched()) {

            startActivityForResult(new Intent(appContext, TutorialActivity.class), 10001);
            // Cleared so the tutorial starts only once, even if it is not finished.
            isComingFromRegister = false;
        } else if (pendingDeepLink != null && !TextUtils.isEmpty(pendingDeepLink)) {
            handleDeepLink();
        } else if (!isCustomPopupsLoaded && !App.getInstance().isGuest()) {
            trackRequest(ApiMethod.GET_CUSTOM_POPUP_DATA);
        }
        user = getApp().getCurrentUser();
        // Refreshes the user and avatar on each resume, picking up changes made on other screens.
        loadUserAvatar();
        SessionTracker.start(getApplicationContext(), getActivityName());
        if (sIsStartupRedirectPending) {
            vodListener.onDeepLinkHandled();
            sIsStartupRedirectPending = false;
        }
    }

    public void resetProfileIcon() {
        // Clearing the cache makes the next updateProfileIcon fall back to the default photo.
        profileMenuItem.setIcon(R.drawable.dummy_profile_photo);
        avatarBitmap = null;
    }

    public void decrementMessageCount() {
        // There is no lower bound, so the count can go below zero; updateMessageBadge hides the
        // badge for any count at or below zero.
        user.setMessageCount(user.getMessageCount() - 1);
        updateMessageBadge();
    }

    public boolean isGamePending() {
        return isGamePending;
    }

    public void checkKycAndOpenInvest() {
        final int i;
        // A missing KYC_STATUS counts as NOT_VERIFIED. NOT_VERIFIED and MERNIS_FAILED both open
        // InvestMernisCheckActivity; any other stored value goes straight to openUnityWithBalance.
        switch (PreferenceStore2.getInstance(appContext)
                .getString("KYC_STATUS", "NOT_VERIFIED")) {
            case "NOT_VERIFIED":
                i = 0;
                break;
            case "MERNIS_FAILED":
                i = 1;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
            case 1:
                InvestMernisCheckActivity.start(thisActivity, false, true);
                break;
            default:
                openUnityWithBalance();
                break;
        }
    }

}
