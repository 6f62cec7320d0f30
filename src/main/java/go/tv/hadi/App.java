/*
 * Holds the app's process-wide session state. onCreate sets up the singleton instance, preference
 * storage, analytics, network time sync and attribution. The API callback onRequestSuccess copies
 * server responses into public fields, which the rest of the app reads through getters. An
 * AUTHENTICATE response fills most of this state, saves the user, sets the bearer header and can
 * start Zennenix once per process. The user is resolved lazily by getCurrentUser, first from the
 * field and then from storage. storage and googleAnalytics are only assigned in onCreate, so
 * getCurrentUser, saveLoginTimestamp and getTracker need onCreate to have run first.
 */
package go.tv.hadi;

import prinerel.sdk.base.PrineRel;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.zennenix.sdk.ZennenixSdk;
import com.zennenix.sdk.core.models.ApplicationUser;
import com.zennenix.sdk.core.models.ApplicationUserGender;
import com.zennenix.sdk.core.models.SdkConfiguration;
import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.FragmentCallbacks;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zennenix.sdk.core.support.LifecycleListener;
import com.zennenix.sdk.core.support.PreferenceStore2;
import androidx.multidex.MultiDex;
import com.zennenix.sdk.core.support.DeviceInfo;
import com.instacart.library.truetime.TrueTime;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.helper.BadWordsHelper;
import go.tv.hadi.manager.IAPLogManager;
import go.tv.hadi.manager.api.ApiManager;
import go.tv.hadi.manager.api.ErrorResponse;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.constant.CompetitionStatus;
import go.tv.hadi.model.constant.GenderType;
import go.tv.hadi.model.constant.SignUpType;
import go.tv.hadi.model.entity.CommentSecond;
import go.tv.hadi.model.entity.DoubleClickParams;
import go.tv.hadi.model.entity.PaymentLevel;
import go.tv.hadi.model.entity.PromoPopups;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.response.AuthenticateResponse;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.GetProfileResponse;
import go.tv.hadi.model.response.GetSignUpTypeResponse;
import go.tv.hadi.model.response.VerifyAccountResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class App extends MultiDexApplication implements FragmentCallbacks, LifecycleListener {
  /**
   * Null until onCreate assigns it, so getInstance() called before that returns null.
   */
  public static App instance;

  public static App getInstance() {
    return instance;
  }

  public static GoogleAnalytics googleAnalytics;
  /**
   * Static and created lazily by getTracker(); it stays null until that method runs.
   */
  public static Tracker tracker;

  /**
   * Set by VERIFY_ACCOUNT and AUTHENTICATE responses and sent as "bearer " + token on API calls.
   */
  public String token;
  public String socketServer;
  public String commentServer;
  public String cdnPath;
  public String timezoneMessage;
  public String deepLink;
  public String advertisingId;

  public User user;
  public ArrayList<String> badWords;
  public CompetitionStatus competitionStatus;
  public List<Integer> paymentTypes;
  public List<CommentSecond> commentSecondList;
  public SignUpType signUpType;
  public PromoPopups promoPopups;
  public DoubleClickParams doubleClickParams;
  public PaymentLevel paymentLevel;
  public String paymentLevelInfoUrl;

  public int commentSecond;
  public int timezoneOffset;
  public int minimumPayment;
  public int maximumPayment;
  public float density;
  /**
   * Defaults to 1 until an AUTHENTICATE response overwrites it.
   */
  public int referralJokerCount = 1;

  public FirebaseAnalytics firebaseAnalytics;

  public boolean initialized = false;
  public boolean guest;
  public boolean authenticated;
  public boolean paymentGatewayEnabled;
  public boolean openInAppPurchase;
  public boolean purchaseFromBalance;
  public boolean purchaseClubWithBalance;
  public boolean zennenixSdkEnabled;
  /**
   * Set once, the first time an AUTHENTICATE response enables Zennenix, and never reset in this
   * class.
   */
  public boolean zennenixConfigured;

  public PreferenceStore2 storage;
  /**
   * Kept free of duplicates by addPendingRequest.
   */
  public List<String> pendingRequests = new ArrayList<>();

  /**
   * A boxed Boolean, so null means no AUTHENTICATE response or setVodVisible call has set it yet.
   */
  public Boolean vodVisible = null;
  public boolean interestsShown;

  @Override
  public void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Installs secondary dex files right after the base context is attached, before later code
    // loads classes from them.
    MultiDex.install(this);
  }

  /**
   * Dispatches on apiMethod. Each cast assumes the response type matches the method, and a
   * mismatch throws ClassCastException.
   */
  @Override
  public void onRequestSuccess(ApiMethod apiMethod, BaseResponse baseResponse) {
    // Verification only refreshes user, token and the two servers; it neither sets authenticated
    // nor saves the user to storage.
    if (ApiMethod.VERIFY_ACCOUNT == apiMethod) {
      VerifyAccountResponse verifyAccountResponse = (VerifyAccountResponse) baseResponse;
      user = verifyAccountResponse.getUser();
      token = verifyAccountResponse.getToken();
      socketServer = verifyAccountResponse.getSocketServer();
      commentServer = verifyAccountResponse.getCommentServer();

      // For example, a token "abc" gives the header value "bearer abc".
      ApiManager.getInstance(getApplicationContext())
          .setAuthorizationToken("bearer " + token);

    } else if (ApiMethod.AUTHENTICATE == apiMethod) {
      AuthenticateResponse authenticateResponse = (AuthenticateResponse) baseResponse;
      user = authenticateResponse.getUser();
      // The message count is copied onto the user before it is saved, so the stored user carries
      // it.
      user.setMessageCount(authenticateResponse.getMessageCount());
      storage.saveUser(user);
      FirebaseCrashlytics.getInstance().setCustomKey("username", user.getUsername());
      token = authenticateResponse.getToken();
      socketServer = authenticateResponse.getSocketServer();
      commentServer = authenticateResponse.getCommentServer();
      commentSecond = authenticateResponse.getCommentSecond();
      commentSecondList = authenticateResponse.getCommentSecondList();
      ApiManager.getInstance(getApplicationContext())
          .setAuthorizationToken("bearer " + token);
      // Only the value 1 enables the gateway; 0, 2 or any other value disables it.
      paymentGatewayEnabled = authenticateResponse.getPaymentGateway() == 1;
      openInAppPurchase = authenticateResponse.isOpenInAppPurchase();
      purchaseFromBalance = authenticateResponse.isPurchaseFromBalance();
      purchaseClubWithBalance = authenticateResponse.isPurchaseClubWithBalance();

      cdnPath = authenticateResponse.getCdnPath();
      authenticated = true;
      timezoneMessage = authenticateResponse.getTimezoneMessage();
      timezoneOffset = authenticateResponse.getTimezoneOffset();
      paymentTypes = authenticateResponse.getPaymentTypes();
      minimumPayment = authenticateResponse.getMinimumPayment();
      maximumPayment = authenticateResponse.getMaximumPayment();
      zennenixSdkEnabled = authenticateResponse.isZennenixSDKEnabled();
      doubleClickParams = authenticateResponse.getDoubleClickParams();
      paymentLevel = authenticateResponse.getUser().getPaymentLevel();
      paymentLevelInfoUrl = authenticateResponse.getPaymentLevelInfoUrl();
      referralJokerCount = authenticateResponse.getReferralJokerCount();

      String userId = authenticateResponse.getUser().getUserId();
      // Reads the static tracker field directly, so getTracker() must have been called earlier;
      // otherwise tracker is null and this line throws.
      tracker.setClientId(userId);
      PrineRel.getInstance().setUserId(userId);
      firebaseAnalytics.setUserId(userId);

      vodVisible = authenticateResponse.getIsVodVisible();

      // The zennenixConfigured guard means later authenticate responses in the same process do not
      // configure or start Zennenix again.
      if (authenticateResponse.isZennenixSDKEnabled() && !zennenixConfigured) {
        zennenixConfigured = true;

        ZennenixSdk.configure(App.this, new SdkConfiguration(false, true));
        ApplicationUser.Builder builder = new ApplicationUser.Builder();

        Map<String, String> others = new HashMap<>();
        others.put("IDFA_Provider", "gms");
        // Passes whatever advertisingId holds at this moment, which is null if setAdvertisingId
        // has not yet been called.
        others.put("IDFA_Override", App.this.getAdvertisingId());
        builder.other(others);

        // getCurrentUser returns the user assigned a few lines above, because the field is no
        // longer null.
        builder.userId(App.this.getCurrentUser().getUserId());

        // Gender is set only when the string matches the MALE or FEMALE API value; any other value
        // leaves it unset, and a null gender string throws here.
        if (App.this.getCurrentUser().getGenderStr().equals(GenderType.MALE.getApiValue())) {
          builder.gender(ApplicationUserGender.MALE);
        } else if (App.this.getCurrentUser().getGenderStr().equals(GenderType.FEMALE.getApiValue())) {
          builder.gender(ApplicationUserGender.FEMALE);
        }

        // Year of birth is sent only when the user has a birth date.
        if (App.this.getCurrentUser().hasBirthDate()) {
          builder.yearOfBirth(App.this.getCurrentUser().getBirthDateYear());
        }

        // Each handler logs an analytics event with no parameters; this one returns true to the
        // SDK.
        ZennenixSdk.setOnCampaignNotificationReceived(messageName -> {
          firebaseAnalytics.logEvent(AnalyticsActionTitle.ZENNENIX_DISPLAY_NOTIFICATION.getApiValue(), null);
          return true;
        });

        ZennenixSdk.setOnCampaignDisplayed((messageName, campaign, triggerType) -> {
          firebaseAnalytics.logEvent(AnalyticsActionTitle.ZENNENIX_RECEIVE_NOTIFICATION.getApiValue(), null);
        });

        // Starts only after configure and both handlers are in place, with the user built above.
        ZennenixSdk.start(builder.build());
      }
    } else if (ApiMethod.UPDATE_PROFILE == apiMethod) {
      GetProfileResponse profileResponse = (GetProfileResponse) baseResponse;
      String avatar = profileResponse.getUser().getAvatar();
      // Uses the user field directly rather than getCurrentUser(), so a null user throws here.
      user.setAvatar(avatar);
      // Avatar is set first, so the user that updateProfileFields saves already carries the new
      // avatar.
      updateProfileFields(profileResponse.getUser());

    } else if (ApiMethod.DELETE_AVATAR == apiMethod) {
      GetProfileResponse profileResponse = (GetProfileResponse) baseResponse;
      // updateAvatar writes to the user field, so a null user throws here.
      updateAvatar(profileResponse.getUser());

    } else if (ApiMethod.GET_SIGN_UP_TYPE == apiMethod) {
      GetSignUpTypeResponse signUpTypeResponse = (GetSignUpTypeResponse) baseResponse;
      signUpType = SignUpType.valueof(signUpTypeResponse.getType());
    }
  }

  public void setAdvertisingId(String advertisingId) {
    this.advertisingId = advertisingId;
  }

  public void setGuest(boolean guest) {
    this.guest = guest;
  }

  public void setAuthenticated(boolean authenticated) {
    this.authenticated = authenticated;
  }

  public void setBadWords(ArrayList<String> badWords) {
    this.badWords = badWords;
  }

  public void setCompetitionStatus(CompetitionStatus competitionStatus) {
    this.competitionStatus = competitionStatus;
  }

  public void setDeepLink(String deepLink) {
    this.deepLink = deepLink;
  }

  public void setInitialized(boolean initialized) {
    this.initialized = initialized;
  }

  @Override
  public void onRequestFinish(ApiMethod apiMethod) {
  }

  @Override
  public void onRequestError(ApiMethod apiMethod, ErrorResponse error) {
  }

  @Override
  public void onEvent(String s, Object... objects) {
  }

  /**
   * Runs the TrueTime setup on a background AsyncTask, off the main thread.
   */
  public final void syncNetworkTime() {
    new NetworkTimeTask().execute();
  }

  /**
   * Stores the first launch date in seconds, only once: when a verification code exists and no
   * date is stored yet (0). For example, 5,000,123 ms is stored as 5000.
   */
  public final void saveLoginTimestamp() {
    String verificationCode = storage.getVerificationCode();
    long firstLaunch = storage.getFirstLaunchDate();

    if (!TextUtils.isEmpty(verificationCode) && firstLaunch == 0) {
      long currentDate = System.currentTimeMillis() / 1000;
      storage.saveFirstLaunchDate(currentDate);
    }
  }

  public void setPromoPopups(PromoPopups promoPopups) {
    this.promoPopups = promoPopups;
  }

  public CompetitionStatus getCompetitionStatus() {
    return competitionStatus;
  }

  public String getDeepLink() {
    return deepLink;
  }

  public ArrayList<String> getBadWords() {
    return badWords;
  }

  public String getToken() {
    return token;
  }

  public String getTimezoneMessage() {
    return timezoneMessage;
  }

  public int getTimezoneOffset() {
    return timezoneOffset;
  }

  public String getSocketServer() {
    return socketServer;
  }

  public boolean isAuthenticated() {
    return authenticated;
  }

  public boolean isZennenixSdkEnabled() {
    return zennenixSdkEnabled;
  }

  public boolean isGuest() {
    return guest;
  }

  public boolean isPaymentGatewayEnabled() {
    return paymentGatewayEnabled;
  }

  public List<Integer> getPaymentTypes() {
    return paymentTypes;
  }

  public String getCdnPath() {
    return cdnPath;
  }
  /**
   * Falls back to the fixed code 21028003 when the package lookup fails.
   */
  public int getVersionCode(){
    try {
      return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      return 21028003;
    }
  }

  public SignUpType getSignUpType() {
    return signUpType;
  }

  public int getCommentSecond() {
    return commentSecond;
  }

  public List<CommentSecond> getCommentSecondList() {
    return commentSecondList;
  }

  public String getCommentServer() {
    return commentServer;
  }

  public boolean isInitialized() {
    return initialized;
  }

  public DoubleClickParams getDoubleClickParams() {
    return doubleClickParams;
  }

  public int getMinimumPayment() {
    return minimumPayment;
  }

  public PromoPopups getPromoPopups() {
    return promoPopups;
  }

  public int getReferralJokerCount() {
    return referralJokerCount;
  }

  public int getMaximumPayment() {
    return maximumPayment;
  }

  public boolean isOpenInAppPurchase() {
    return openInAppPurchase;
  }

  public boolean isPurchaseClubWithBalance() {
    return purchaseClubWithBalance;
  }

  public boolean isPurchaseFromBalance() {
    return purchaseFromBalance;
  }

  /**
   * Returns true when the list is empty after the removal, including when the path was absent and
   * the list was already empty.
   */
  public boolean removePendingRequest(String path) {
    pendingRequests.remove(path);
    return pendingRequests.size() == 0;
  }

  public void addPendingRequest(String path) {
    // The contains check means adding the same path twice keeps a single entry.
    if (!pendingRequests.contains(path)) {
      pendingRequests.add(path);
    }
  }

  public void setVodVisible(boolean vodVisible) {
    this.vodVisible = vodVisible;
  }

  public Boolean getVodVisible() {
    return vodVisible;
  }

  public void setInterestsShown(boolean interestsShown) {
    this.interestsShown = interestsShown;
  }

  /**
   * Synchronized so that concurrent first calls create only one tracker. googleAnalytics must
   * already be set by onCreate.
   */
  public synchronized Tracker getTracker() {
    if (tracker == null) {
      tracker = googleAnalytics.newTracker(R.xml.global_tracker);
      tracker.enableAdvertisingIdCollection(true);
    }
    return tracker;
  }

  public String getAdvertisingId() {
    return advertisingId;
  }

  public PaymentLevel getPaymentLevel() {
    return paymentLevel;
  }

  public String getPaymentLevelInfoUrl() {
    return paymentLevelInfoUrl;
  }

  /**
   * An inner, non-static task, so it holds a reference to App and uses it as the
   * shared-preferences cache for TrueTime.
   */
  public class NetworkTimeTask extends AsyncTask<Void, Void, Void> {
    @Override
    public Void doInBackground(Void... voids) {
      try {
        TrueTime.build()
            .withNtpHost("time.google.com")
            .withLoggingEnabled(false)
            .withSharedPreferencesCache(App.this)
            .withConnectionTimeout(31428)
            .initialize();
      } catch (IOException e) {
        // On an IOException the sync is only logged; no retry happens here.
        e.printStackTrace();
      }
      return null;
    }
  }

  public float getDensity() {
    return density;
  }

  /**
   * Looks first at the field, then at storage, and caches the storage result in the field.
   */
  public User getCurrentUser() {
    User user = this.user;
    if (user == null) {
      user = storage.getUser();
      this.user = user;
      // a fresh user is returned but not cached when storage has none
      if (user == null) {
        user = new User();
      }
    }
    return user;
  }

  /**
   * Copies only the avatar onto the current user field, which must be non-null, and saves that
   * user.
   */
  public void updateAvatar(User user) {
    this.user.setAvatar(user.getAvatar());
    storage.saveUser(this.user);
  }

  /**
   * Copies only birth date, gender and referral code; other fields of the passed user are ignored.
   */
  public void updateProfileFields(User user) {
    this.user.setBirthDate(user.getBirthDate());
    this.user.setGender(user.getGender());
    this.user.setReferralCode(user.getReferralCode());
    storage.saveUser(this.user);
  }

  /**
   * Saves to storage before assigning the field.
   */
  public void setUser(User user) {
    storage.saveUser(user);
    this.user = user;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // The order matters: storage is set before saveLoginTimestamp, and googleAnalytics before any
    // getTracker call.
    firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
    instance = this;
    storage = PreferenceStore2.getInstance(getApplicationContext());
    IAPLogManager.getInstance(getApplicationContext());

    googleAnalytics = GoogleAnalytics.getInstance(this);
    new BadWordsHelper(getApplicationContext());

    // Starts each process with an empty list, replacing any earlier value.
    badWords = new ArrayList<String>();

    DeviceInfo.init(this);
    syncNetworkTime();
    // Needs storage, which is assigned above.
    saveLoginTimestamp();

    new DeviceInfo.AdvertisingIdTask().execute(getApplicationContext());

    String appToken = getApplicationContext().getResources().getString(R.string.adjust_app_token);
    // Adjust is configured with the production environment.
    AdjustConfig config = new AdjustConfig(this, appToken, "production");
    Adjust.onCreate(config);

    // If reading the display metrics fails, density stays at its default of 0.
    try {
      DisplayMetrics metrics = this.getResources().getDisplayMetrics();
      density = metrics.density;
    } catch (Exception e) {
    }

    // This initial header is replaced when a VERIFY_ACCOUNT or AUTHENTICATE response sets the real
    // token.
    ApiManager.getInstance(getApplicationContext())
        .setAuthorizationToken("bearer YOUR_APP_TOKEN");
  }
}
