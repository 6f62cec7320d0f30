/*
 * Builds the in-game store screen as a fragment that turns server store data into a vertical list
 * of section views, one per layout id in the selected tab's menu. It also routes joker and club
 * purchases through Google billing, an optional pay-from-balance choice and server-side
 * validation. initData loads managers and any saved unvalidated purchase, setupViewModel requests
 * user info and ad custom data, and the StoreManager callback then picks the menu, rebuilds the
 * sections and fills the tabs. The host must call setBillingManager and then setBillingCallback
 * before any purchase or activity result, because billingManager is used without a null check.
 * After a purchase is validated, the fragment posts EVENT_SEND_AUTHENTICATE_REQUEST, and the
 * AUTHENTICATE response refreshes the user and the store data.
 */
package go.tv.hadi.controller.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.BindView;

import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.R;
import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.controller.dialog.ChoosePaymentMethodDialog;
import go.tv.hadi.controller.dialog.ChoosePaymentMethodSubscriptionDialog;
import go.tv.hadi.controller.dialog.DownloadAppDialog;
import go.tv.hadi.controller.dialog.EarnJokerDialog;
import go.tv.hadi.controller.dialog.GetInfoDialog;
import go.tv.hadi.controller.dialog.HadiClubDialog;
import go.tv.hadi.helper.AppShareHelper;
import go.tv.hadi.manager.BillingManager;
import go.tv.hadi.manager.ConfigManager;
import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import go.tv.hadi.manager.IAPLogManager;
import go.tv.hadi.manager.JokerWinOrUseLogManager;
import go.tv.hadi.manager.StoreManager;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.manager.api.ErrorResponse;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.constant.IAPLogEventType;
import go.tv.hadi.model.constant.JokerWinOrUseEventType;
import go.tv.hadi.model.constant.StoreLayoutType;
import go.tv.hadi.model.entity.Config;
import go.tv.hadi.model.entity.HadiClubProduct;
import go.tv.hadi.model.entity.IAPLogEventContent;
import go.tv.hadi.model.entity.Product;
import go.tv.hadi.model.entity.StoreAppInstall;
import go.tv.hadi.model.entity.StoreMenu;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.entity.UserInfo;
import go.tv.hadi.model.entity.socket.EarnJoker;
import go.tv.hadi.model.request.AddExtraLifeRequest;
import go.tv.hadi.model.request.GoogleValidatePurchaseRequest;
import go.tv.hadi.model.request.GoogleValidateSubcriptionRequest;
import go.tv.hadi.model.response.AddExtraLifeCodeResponse;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.GetPrinerelCustomDataResponse;
import go.tv.hadi.model.response.GetStoreDataResponse;
import go.tv.hadi.model.response.GetUserInfoResponse;
import com.zennenix.sdk.core.support.DebugLogger;
import go.tv.hadi.view.layout.StoreActivityDownloadWinLayout;
import go.tv.hadi.view.layout.StoreActivityEnterJokerCodeLayout;
import go.tv.hadi.view.layout.StoreActivityHadiClubLayout;
import go.tv.hadi.view.layout.StoreActivityHintAndJokerLayout;
import go.tv.hadi.view.layout.StoreActivityJokerGiftLayout;
import go.tv.hadi.view.layout.StoreActivityJokerLayout;
import go.tv.hadi.view.layout.StoreActivityTabLayout;
import go.tv.hadi.view.layout.StoreActivityWatchWinLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameScreenStoreFragment extends BaseHadiFragment implements View.OnClickListener {

    /**
     * Event names posted to the host through postEvent; EVENT_STORE_RESPONSE_RECEIVED carries the
     * store response, and the two balance events carry the Product or HadiClubProduct chosen for
     * payment from balance.
     */
    public static final String EVENT_SEND_AUTHENTICATE_REQUEST = "Event.sendAuthenticateRequest";
    public static final String EVENT_GET_USER_INFO_RECEIVED = "Event.getUserInfoReceived";
    public static final String EVENT_BUY_FROM_BALANCE = "Event.buyFromBalance";
    public static final String EVENT_HADI_CLUB_BUY_FROM_BALANCE = "Event.hadiClubBuyFromBalance";
    public static final String EVENT_HIDE_YOURSELF = "Event.hideYourself";
    public static final String EVENT_STORE_RESPONSE_RECEIVED = "Event.storeResponseReceived";

    @BindView(R.id.ibBack) ImageButton ibBack;
    @BindView(R.id.flHead) FrameLayout flHead;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.tabLayout) StoreActivityTabLayout tabLayout;
    @BindView(R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.llItems) LinearLayout llItems;

    /**
     * Managers are obtained in initData, except billingManager, which the host injects through
     * setBillingManager.
     */
    private ConfigManager configManager;
    private IAPLogManager iapLogManager;
    private StoreManager storeManager;
    private BillingManager billingManager;
    private GoogleAnalyticsEventManager analyticsEventManager;
    private JokerWinOrUseLogManager jokerLogManager;


    /**
     * Latest joker purchase section built by addLayout, kept so that later user info, authenticate
     * and billing results can rebind it; null until a menu containing that section has been shown.
     */
    private StoreActivityJokerLayout jokerLayout;
    /**
     * Built once and then reused on every redraw, so ad progress and its callback survive tab
     * switches and store refreshes.
     */
    private StoreActivityWatchWinLayout watchWinLayout;




    private Config config;
    /**
     * Read once in initData and passed to the joker section whenever its SKU details are bound.
     */
    private boolean openInAppPurchase;


    /**
     * Joker products and their Google SKU details come from the billing manager; the map is keyed
     * by product id, which is matched against each product's packet id.
     */
    private List<Product> jokerProducts;

    private HashMap<String, SkuDetails> purchaseDetailsMap;


    private FirebaseAnalytics firebaseAnalytics;

    private String jokerCode;

    private User user;
    private List<StoreMenu> menus;

    //selected
    private int selectedTabIndex;
    private StoreMenu selectedMenu;
    /**
     * Set just before a billing flow starts or a pending request is resent; validatePurchase
     * attaches it to the request, and the success handler logs its product id.
     */
    private SkuDetails selectedPurchase;


    private UserInfo userInfo;
    private String ssvServerKey;
    /**
     * -1 means no watch count has been reported yet, so a newly built watch section skips setting
     * progress from it.
     */
    private int adsWatchedCount = -1;
    /**
     * Set when an ad is shown so that the resume caused by closing the ad does not trigger a full
     * refresh; cleared on every resume.
     */
    private boolean adsOpened;

    private GetStoreDataResponse storeData;
    /**
     * The first resume skips refreshing because setupViewModel has just sent the same requests.
     */
    private boolean firstResume = true;
    /**
     * Validation request the server has not confirmed, loaded from preferences in initData or set
     * when validation fails; while it is non-null, tapping a joker resends it instead of starting
     * a new purchase.
     */
    private GoogleValidatePurchaseRequest pendingPurchaseRequest;
    /**
     * Last purchase validation request sent; on a validation error it becomes the pending request.
     */
    private GoogleValidatePurchaseRequest purchaseRequest;
    private HashMap<String, SkuDetails> subscriptionDetailsMap;

    /**
     * Set when a subscription validation fails; unlike the purchase counterpart, it is not loaded
     * from preferences at start.
     */
    private GoogleValidateSubcriptionRequest pendingSubscriptionRequest;

    private SkuDetails selectedSubscription;
    private GoogleValidateSubcriptionRequest subscriptionRequest;
    private HadiClubDialog hadiClubDialog;
    private List<HadiClubProduct> hadiClubProducts;



    /**
     * Any message triggers a user info request; the reward flow posts what 0 with a 5000 ms delay,
     * and releaseResources removes it.
     */
    private Handler refreshHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            requestUserInfo();
        }
    };



    /**
     * Store data handler: it stores and forwards the response, then selects the tab's menu, e.g.
     * with 3 menus and selectedTabIndex 2, 3 - 1 >= 2 picks menus[2], while index 3 falls back to
     * an empty StoreMenu. refreshItems runs before fillJokerLayouts because it creates the joker
     * section that fillJokerLayouts binds.
     */
    private StoreManager.Callback storeCallback = new StoreManager.Callback() {
        @Override
        public void onStoreDataResponseReceived(GetStoreDataResponse response) {
            storeData = response;
            postEvent(EVENT_STORE_RESPONSE_RECEIVED, storeData);
            menus = storeData.getMenu();
            if (menus.size() - 1 >= selectedTabIndex){
                selectedMenu = menus.get(selectedTabIndex);
            }
            else{
                selectedMenu = new StoreMenu();
            }
            progressBar.setVisibility(View.GONE);
            tabLayout.setSelectedIndex(selectedTabIndex);
            refreshItems();
            fillJokerLayouts();
            fillTabLayout();
        }
    };


    /**
     * Receives Google billing results once setBillingCallback has registered it with the billing
     * manager.
     */
    private BillingManager.BillingCallback billingCallback = new BillingManager.BillingCallback() {
        @Override
        public void OnBillingProcessorInitialized() {
        }

        @Override
        public void OnBillingProcessorInitializedError() {
            showNoBillingServiceDialog();
        }

        @Override
        public void OnProductPurchased(String productId, PurchaseInfo details) {
            DebugLogger.d("trgood", "store fragment OnProductPurchased");

            // The product id is classified using the loaded store data; an id that is neither a
            // purchase product nor a subscription product is ignored.
            boolean purchaseProduct = storeData.isPurchaseProduct(productId);
            boolean subProduct = storeData.isSubProduct(productId);

            if(purchaseProduct){
                IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(details);
                iapLogManager.addEvent(IAPLogEventType.IN_APP_GOOGLE_RESPONSE, content);
                validatePurchase(details, productId);
                // Consumable products must be consumed before they can be bought again; the
                // purchase token has already been copied into the validation request sent just
                // above.
                billingManager.consumePurchase(productId, details);
            }
            else if(subProduct){
                IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(details);
                iapLogManager.addEvent(IAPLogEventType.IN_APP_GOOGLE_RESPONSE, content);
                // dismissAllowingStateLoss is used because billing results can arrive after the
                // fragment's state has been saved, when a plain dismiss would throw.
                hadiClubDialog.dismissAllowingStateLoss();
                validateSubscription(details, productId);

            }


        }


        @Override
        public void OnProductRestored(SkuDetails details, PurchaseInfo details1) {
            // A restored subscription becomes the selected one so that validateSubscription
            // attaches its SkuDetails to the request.
            selectedSubscription = details;
            String productId = selectedSubscription.productId;
            IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(details1);
            iapLogManager.addEvent(IAPLogEventType.IN_APP_GOOGLE_RESPONSE, content);
            hadiClubDialog.dismissAllowingStateLoss();
            validateSubscription(details1, productId);

        }

        @Override
        public void OnBillingError(int errorCode) {
            // Error code 1 is passed over silently; every other code shows the payment error
            // dialog.
            if (errorCode != 1) {
                showPaymentErrorDialog();
            }

        }

    };



    /**
     * Switching tabs rebuilds the section list from the chosen menu, rebinds joker prices and
     * scrolls back to the top.
     */
    private StoreActivityTabLayout.OnTabSelectedListener tabCallback = pos -> {
        this.selectedTabIndex = pos;
        this.selectedMenu = menus.get(pos);
        refreshItems();
        fillJokerLayouts();
        scrollView.scrollTo(0,0);
    };



    /**
     * Requires a current user, because its mobile number is read without a null check. The saved
     * waiting purchase request is loaded here so that a validation left unfinished earlier can be
     * resent on the next joker tap.
     */
    @Override
    public void initData() {
        super.initData();
        storeManager = StoreManager.newInstance(context);
        iapLogManager = IAPLogManager.getInstance(context);
        configManager = ConfigManager.getInstance(context);



        config = configManager.getConfig();


        analyticsEventManager      = GoogleAnalyticsEventManager.getInstance(context);
        firebaseAnalytics          = FirebaseAnalytics.getInstance(context);
        user = getAppInstance().getCurrentUser();

        openInAppPurchase = getAppInstance().isOpenInAppPurchase();

        pendingPurchaseRequest = getPreferenceStore().getWaitingPurchaseRequest();
        String mobileNo = user.getMobileNo();


        jokerLogManager = JokerWinOrUseLogManager.getInstance(context);
        jokerLogManager.setPhoneNumber(mobileNo);
    }

    @Override
    public void initListeners() {
        storeManager.setCallback(storeCallback);
        tabLayout.setTabLayoutCallback(tabCallback);

        ibBack.setOnClickListener(this);
    }

    /**
     * Both responses arrive in onRequestSuccess, which updates the watch section's progress and
     * server key if that section already exists.
     */
    @Override
    public void setupViewModel() {
        super.setupViewModel();

        requestUserInfo();
        sendRequest(ApiMethod.GET_PRINEREL_CUSTOM_DATA);
    }



    /**
     * Resumes after the first one reload the user, the store data and the user info, unless the
     * resume follows an ad being shown.
     */
    @Override
    public void onResumed() {

        if (!firstResume && !adsOpened){
                refreshUser();
                storeManager.refreshData();
                requestUserInfo();
        }

        firstResume = false;
        adsOpened = false;
    }

    @Override
    public void onClick(View v) {
        if (ibBack == v){
            postEvent(EVENT_HIDE_YOURSELF);
        }
    }

    /**
     * Removing what 0 stops a delayed user info request from firing after the fragment has
     * released its resources.
     */
    @Override
    public void releaseResources() {
        if (billingManager != null){
            billingManager.onDestroyed();
        }
        refreshHandler.removeMessages(0);
    }

    /**
     * The billing manager gets the first chance at the result, and only results it does not handle
     * reach the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!billingManager.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Another screen's extra-life change is matched by its literal event name, and the joker
     * section is rebound with the app's current user.
     */
    @Override
    public void onEvent(String name, Object... args) {
        if (name.equals("EVENT_BUY_EXTRA_LIFE_FRAGMENT_USER_EXTRA_LIVE_CHANGED")){
            if (jokerLayout != null){
                user = getAppInstance().getCurrentUser();
                jokerLayout.bindUser(user);
            }

        }
    }

    /**
     * Dispatches API responses by method; validation branches act only on requests whose base
     * fragment is a GameScreenStoreFragment.
     */
    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response) {

        if (ApiMethod.VALIDATE_PURCHASE_GOOGLE == method) {
            GoogleValidatePurchaseRequest purchaseRequest = (GoogleValidatePurchaseRequest) response.getRequest();
            if (purchaseRequest.getBaseFragment() instanceof GameScreenStoreFragment){
                // A non-null pending request means this success answers a resend of an earlier
                // unconfirmed validation, so the waiting dialog is shown instead of the success
                // dialog; both paths clear the saved request.
                if (pendingPurchaseRequest != null) {
                    showWaitingPaymentDialog();
                    getPreferenceStore().saveWaitingPurchaseRequest(null);
                } else {
                    showPaymentSuccessDialog();
                    getPreferenceStore().saveWaitingPurchaseRequest(null);
                }
                pendingPurchaseRequest = null;

                IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(response);

                // For each joker whose packet id equals the purchased product id and that has an
                // Adjust token, a revenue event is tracked with the SKU price and the selected
                // country code.
                SkuDetails product = purchaseRequest.getProduct();
                if (product != null){
                    double priceValue = product.priceValue;
                    String code = configManager.getSelectedCountry().getCode();
                    List<Product> jokers = storeData.getJokers();
                    for (int i = 0; i < jokers.size(); i++) {
                        Product jokerProduct = jokers.get(i);
                        String packetId = jokerProduct.getPacketId();
                        if (product.productId.equals(packetId)){
                            String adjustEventToken = jokerProduct.getAdjustEventToken();
                            if (adjustEventToken != null){
                                trackRevenueEventByToken(adjustEventToken, priceValue, code);
                            }
                        }
                    }
                }

                iapLogManager.addEvent(IAPLogEventType.IN_APP_API_RESPONSE, content);
                // The log uses selectedPurchase's product id, which the purchase or resend path
                // set before this request was sent.
                jokerLogManager.addEvent(JokerWinOrUseEventType.iap, selectedPurchase.productId);

                // The host re-authenticates, and the AUTHENTICATE branch below then rebinds the
                // user and reloads the store data.
                postEvent(EVENT_SEND_AUTHENTICATE_REQUEST);

            }
        }
        else if (ApiMethod.VALIDATE_SUBSCRIPTION == method){
            // Mirrors the purchase branch for club subscriptions, matching the product against the
            // store's HadiClub products for revenue tracking.
            GoogleValidateSubcriptionRequest request = (GoogleValidateSubcriptionRequest) response.getRequest();
            if (request.getBaseFragment() instanceof GameScreenStoreFragment){
                if (pendingSubscriptionRequest != null){
                    showWaitingPaymentDialog();
                    getPreferenceStore().saveWaitingSubscriptionRequest(null);
                }
                else{
                    showPaymentSuccessDialog();
                    getPreferenceStore().saveWaitingSubscriptionRequest(null);
                }
                pendingSubscriptionRequest = null;

                IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(response);

                SkuDetails product = request.getProduct();
                if (product != null){
                    double priceValue = product.priceValue;
                    String code = configManager.getSelectedCountry().getCode();
                    List<HadiClubProduct> hadiClubProducts = storeData.getHadiClubProducts();
                    for (int i = 0; i < hadiClubProducts.size(); i++) {
                        HadiClubProduct clubProduct = hadiClubProducts.get(i);
                        String packetId = clubProduct.getPacketId();
                        if (product.productId.equals(packetId)){
                            String adjustEventToken = clubProduct.getAdjustEventToken();
                            if (adjustEventToken != null){
                                trackRevenueEventByToken(adjustEventToken, priceValue, code);
                            }
                        }
                    }
                }

                iapLogManager.addEvent(IAPLogEventType.IN_APP_API_RESPONSE, content);
                jokerLogManager.addEvent(JokerWinOrUseEventType.iap, selectedSubscription.productId);

                postEvent(EVENT_SEND_AUTHENTICATE_REQUEST);

            }

        }
        else if (method == ApiMethod.AUTHENTICATE) {
            // Picks up balances and lives changed by the purchase or code, then reloads the store
            // data through storeCallback.
            user = getAppInstance().getCurrentUser();
            if (jokerLayout != null){
                jokerLayout.bindUser(user);
            }

            storeManager.refreshData();

        }
        else if (ApiMethod.ADD_EXTRA_LIFE == method){
            AddExtraLifeCodeResponse addExtraLifeCodeResponse = (AddExtraLifeCodeResponse) response;
            showAddExtraLifeSuccessDialog();



            // The gained count is the new total minus the lives the local user held before the
            // code; e.g. a response of 7 with 4 stored logs "code:3". This must run before the
            // authenticate event refreshes the user.
            int extraLives = addExtraLifeCodeResponse.getExtraLife() - user.getExtraLives();

            jokerLogManager.addEvent(JokerWinOrUseEventType.win_with_code, jokerCode+ ":" + extraLives);

            postEvent(EVENT_SEND_AUTHENTICATE_REQUEST);
        }

        else if (ApiMethod.GET_USER_INFO == method){
            // The server's joker count overwrites the current user's extra lives, and refreshUser
            // then pushes that count into the joker section.
            userInfo = ((GetUserInfoResponse) response).getUserInfo();

            int jokerCount = userInfo.getJokerCount();
            getAppInstance().getCurrentUser().setExtraLives(jokerCount);
            refreshUser();

            if (watchWinLayout != null){
                int prinerelViews = userInfo.getPrinerelViews();
                watchWinLayout.setProgress(prinerelViews);
            }

            postEvent(EVENT_GET_USER_INFO_RECEIVED);
        }
        else if (ApiMethod.GET_PRINEREL_CUSTOM_DATA == method){
            GetPrinerelCustomDataResponse prinerelResponse = (GetPrinerelCustomDataResponse) response;
            // Cached so that a watch section built later receives the key in addLayout.
            ssvServerKey = prinerelResponse.getPrinerelCustomData().getSsvServerKey();
            if (watchWinLayout != null){
                watchWinLayout.setPrinerelCustomData(ssvServerKey);
            }
        }


    }

    /**
     * Balance purchase failures only show an error. A validation failure keeps this fragment's
     * last request as pending, while its copy in preferences stays saved for a later resend.
     */
    @Override
    public void onRequestError(ApiMethod method, ErrorResponse error) {
        if(method == ApiMethod.BALANCE_PURCHASE) {
            showPaymentErrorDialog();
        }
        else if(method == ApiMethod.VALIDATE_PURCHASE_GOOGLE) {
            if(((GoogleValidatePurchaseRequest) error.getRequest()).getBaseFragment() != null) {
                pendingPurchaseRequest = purchaseRequest;
                IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(error);
                iapLogManager.addEvent(IAPLogEventType.IN_APP_API_RESPONSE, content);
            }
        }

        else if (method == ApiMethod.VALIDATE_SUBSCRIPTION){
            if (((GoogleValidateSubcriptionRequest) error.getRequest()).getBaseFragment() != null){
                pendingSubscriptionRequest = subscriptionRequest;
                IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(error);
                iapLogManager.addEvent(IAPLogEventType.IN_APP_API_RESPONSE, content);
            }
        }
    }


    /**
     * Copies the product lists and SKU detail maps from the billing manager, then binds prices if
     * the joker section already exists. Must run before any purchase, club dialog or activity
     * result.
     */
    public void setBillingManager(BillingManager billingManager) {
        this.billingManager = billingManager;
        this.jokerProducts = this.billingManager.getPurchaseProducts();
        this.hadiClubProducts = this.billingManager.getSubProducts();
        this.purchaseDetailsMap = this.billingManager.getProductHashMap();
        this.subscriptionDetailsMap = this.billingManager.getSubProductsHashMap();
        fillJokerLayouts();
    }

    /**
     * Purchase, restore and billing errors reach this fragment only after this registration.
     */
    public void setBillingCallback(){
        DebugLogger.d("trgood", "billing callbak setlendi");
        this.billingManager.setBillingCallback(billingCallback);
    }



    /**
     * Each alert below builds a fresh AlertDialog with a message and an OK-style button and shows
     * it through showDialog.
     */
    private void showAddExtraLifeSuccessDialog(){
        AlertDialog dialog = new AlertDialog();
        dialog.setMessage(getString(R.string.main_activity_add_extra_life_success_alert_message));
        dialog.setPositiveText(getString(R.string.main_activity_add_extra_life_success_alert_positive_button));
        showDialog(dialog);
    }

    private void showPaymentSuccessDialog() {
        AlertDialog paymentSuccessDialog = new AlertDialog();
        paymentSuccessDialog.setMessage(context.getString(R.string.buy_extra_life_fragment_payment_success_message));
        paymentSuccessDialog.setPositiveText(context.getString(R.string.ok_button));
        showDialog(paymentSuccessDialog);
    }

    private void showWaitingPaymentDialog() {
        AlertDialog paymentSuccessDialog = new AlertDialog();
        paymentSuccessDialog.setMessage(context.getString(R.string.buy_extra_life_fragment_waiting_payment_success_message));
        paymentSuccessDialog.setPositiveText(context.getString(R.string.ok_button));
        showDialog(paymentSuccessDialog);
    }

    private void showPaymentErrorDialog() {
        AlertDialog paymentSuccessDialog = new AlertDialog();
        paymentSuccessDialog.setMessage(context.getString(R.string.buy_extra_life_fragment_payment_error_message));
        paymentSuccessDialog.setPositiveText(context.getString(R.string.ok_button));
        showDialog(paymentSuccessDialog);
    }

    private void showNoBillingServiceDialog() {
        AlertDialog dialog = new AlertDialog();
        dialog.setMessage(context.getString(R.string.buy_extra_life_fragment_no_billing_service_message));
        dialog.setPositiveText(context.getString(R.string.ok_button));
        showDialog(dialog);
    }

    /**
     * Shown when a joker tap resends a pending validation instead of starting a new purchase.
     */
    private void showWaitingRequestDialog() {
        AlertDialog dialog = new AlertDialog();
        dialog.setMessage(context.getString(R.string.buy_extra_life_fragment_you_have_waiting_request_message));
        dialog.setPositiveText(context.getString(R.string.ok_button));
        showDialog(dialog);
    }

    private void showInfoDialog(StoreLayoutType type){
        GetInfoDialog dialog = new GetInfoDialog();
        dialog.setLayoutType(type);
        showDialog(dialog);
    }



    private void showAdsFinishedDialog(){
        AlertDialog dialog = new AlertDialog();
        dialog.setMessage(context.getResources().getString(R.string.store_activity_watch_win_layout_ads_finished_alert_message));
        dialog.setPositiveText(context.getResources().getString(R.string.ok_button));
        showDialog(dialog);
    }

    /**
     * The dialog is kept in a field so that purchase, restore and balance callbacks can dismiss it
     * later. onBuy ignores an empty map and ids without SKU details.
     */
    private void showHadiClubDialog(){
        hadiClubDialog = new HadiClubDialog();
        ArrayList<SkuDetails> skuDetails = getSubscriptionSkuDetails();
        boolean isRestore = billingManager.isRestore();
        hadiClubDialog.setGoogleProducts(skuDetails, hadiClubProducts, isRestore);
        hadiClubDialog.setListener(new HadiClubDialog.PurchaseListener() {
            @Override
            public void onBuy(String id) {
                if (!subscriptionDetailsMap.isEmpty()){
                    SkuDetails skuDetails = subscriptionDetailsMap.get(id);
                    if (skuDetails != null){
                        selectedSubscription = skuDetails;
                        purchaseSubscription();
                    }
                }
            }

            @Override
            public void onRestore() {
                billingManager.restore();
            }
        });
        showDialog(hadiClubDialog);
    }

    /**
     * Opens the chosen app's link through openUrl when the user confirms in the dialog.
     */
    private void showDownloadAppDialog(StoreAppInstall storeAppInstall){
        DownloadAppDialog dialog = new DownloadAppDialog();
        dialog.setStoreApp(storeAppInstall);
        dialog.setListener(new DownloadAppDialog.BuyListener() {
            @Override
            public void onBuyClick(String link) {
                openUrl(link);
            }
        });
        showDialog(dialog);
    }

    private void requestUserInfo(){
        sendRequest(ApiMethod.GET_USER_INFO);
    }

    /**
     * The joker section is rebound only when both the current user and the section exist.
     */
    private void refreshUser() {
        user = getAppInstance().getCurrentUser();

        if (user != null){
            if (jokerLayout != null){
                jokerLayout.bindUser(user);
            }
        }
    }

    private void fillTabLayout(){
        tabLayout.setMenus(menus, context);
    }


    /**
     * Clears the list and adds one section per layout id, in menu order. Clearing first also
     * detaches the cached watch section, since a view with a parent cannot be added again.
     */
    private void refreshItems(){
        llItems.removeAllViews();
        List<Integer> items = selectedMenu.getItems();
        for (int i = 0; i < items.size(); i++) {
            int layoutId = items.get(i);
            addLayout(layoutId);
        }
    }


    /**
     * The request is saved to preferences before it is sent so that it survives a failed or
     * interrupted validation. It is also kept in purchaseRequest so that the error path can mark
     * it pending.
     */
    private void validatePurchase(PurchaseInfo transactionDetails, String productId) {
        GoogleValidatePurchaseRequest request = new GoogleValidatePurchaseRequest();

        String packageName = transactionDetails.purchaseData.packageName;
        String purchaseToken = transactionDetails.purchaseData.purchaseToken;

        request.setPackageName(packageName);
        request.setPurchaseToken(purchaseToken);
        request.setProductId(productId);
        request.setProduct(selectedPurchase);

        request.setBaseFragment(this);

        getPreferenceStore().saveWaitingPurchaseRequest(request);

        purchaseRequest = request;

        IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(request);
        iapLogManager.addEvent(IAPLogEventType.IN_APP_API_REQUEST, content);
        sendRequest(request);
    }

    /**
     * Same flow for subscriptions: the request carries selectedSubscription and is saved to
     * preferences and kept in subscriptionRequest before sending.
     */
    private void validateSubscription(PurchaseInfo transactionDetails, String productId){
        GoogleValidateSubcriptionRequest request = new GoogleValidateSubcriptionRequest();

        String packageName = transactionDetails.purchaseData.packageName;
        String purchaseToken = transactionDetails.purchaseData.purchaseToken;

        request.setPackageName(packageName);
        request.setPurchaseToken(purchaseToken);
        request.setProductId(productId);
        request.setProduct(selectedSubscription);
        request.setBaseFragment(this);

        getPreferenceStore().saveWaitingSubscriptionRequest(request);

        subscriptionRequest = request;




        IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(request);
        iapLogManager.addEvent(IAPLogEventType.IN_APP_API_REQUEST, content);
        sendRequest(request);
    }

    /**
     * Sends the code stored by submitJokerCode; the ADD_EXTRA_LIFE success branch later logs that
     * same code.
     */
    private void sendAddExtraLifeRequest(){
        AddExtraLifeRequest request = new AddExtraLifeRequest();
        request.setCode(jokerCode);
        sendRequest(request);
    }



    /**
     * Creates the section for one layout id and appends it to llItems; ids that match no branch
     * add nothing. All sections except the watch section are rebuilt on every call.
     */
    private void addLayout(int layoutId){
        if (StoreLayoutType.JOKER_CODE == StoreLayoutType.from(layoutId)){
            StoreActivityEnterJokerCodeLayout jokerCodeLayout = new StoreActivityEnterJokerCodeLayout(context, null);
            jokerCodeLayout.setCallback(code ->
                    submitJokerCode(code)
            );
            jokerCodeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            llItems.addView(jokerCodeLayout);
        }
        else if (StoreLayoutType.IN_APP_JOKER_PURCHASE == StoreLayoutType.from(layoutId)){
            StoreActivityJokerLayout jokerLayout = new StoreActivityJokerLayout(context, null);
            jokerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            jokerLayout.setCallback(new StoreActivityJokerLayout.JokerListener() {
                @Override
                public void onInviteClicked() {
                    analyticsEventManager.sendEvent(context.getString(R.string.analytics_category_id), context.getString(R.string.analytics_action_id), AnalyticsActionTitle.JOKER_SCREEN_SHARE.getApiValue());
                    firebaseAnalytics.logEvent(AnalyticsActionTitle.JOKER_SCREEN_SHARE.getApiValue(), null);
                    shareApp();
                }



                @Override
                public void onInfinityClicked() {
                    showInfoDialog(StoreLayoutType.HADI_INFINITY_JOKER);
                }

                @Override
                public void onJokerSelected(String productId) {
                    // With a pending validation, the tapped product is ignored. The pending
                    // product is consumed, selectedPurchase is reset to its details for later
                    // logging, and the saved request is resent.
                    if (!(pendingPurchaseRequest == null)){
                        String packetId = pendingPurchaseRequest.getProductId();
                        billingManager.consumeProduct(packetId);
                        showWaitingRequestDialog();
                        selectedPurchase = purchaseDetailsMap.get(packetId);
                        sendRequest(pendingPurchaseRequest);
                    }
                    else if(!purchaseDetailsMap.isEmpty()){
                        analyticsEventManager.sendEvent(context.getString(R.string.analytics_category_id), context.getString(R.string.analytics_action_id), AnalyticsActionTitle.JOKER_SCREEN_IAP_SMALL_PACKAGE.getApiValue());
                        firebaseAnalytics.logEvent(AnalyticsActionTitle.JOKER_SCREEN_IAP_SMALL_PACKAGE.getApiValue(), null);
                        SkuDetails skuDetails = purchaseDetailsMap.get(productId);
                        if (skuDetails != null){
                            selectedPurchase = skuDetails;
                            purchaseInApp();
                        }

                    }
                }

                @Override
                public void onDescriptionClicked() {
                    showInfoDialog(StoreLayoutType.IN_APP_JOKER_PURCHASE);
                }
            });
            // Kept so that later user info, authenticate and billing results can rebind the newest
            // joker section.
            this.jokerLayout = jokerLayout;
            llItems.addView(this.jokerLayout);
        }

        else if (StoreLayoutType.DOWNLOAD_APP == StoreLayoutType.from(layoutId)){
            StoreActivityDownloadWinLayout downloadWinLayout = new StoreActivityDownloadWinLayout(context, null);
            downloadWinLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            downloadWinLayout.setInstalls(storeData.getAppInstalls());
            downloadWinLayout.setCallback(new StoreActivityDownloadWinLayout.DownloadWinListener() {
                @Override
                public void onInstallSelected(StoreAppInstall storeAppInstall) {
                    showDownloadAppDialog(storeAppInstall);
                }

                @Override
                public void onDescriptionClick() {
                    showInfoDialog(StoreLayoutType.DOWNLOAD_APP);
                }

                // Scrolls so that the top of the download section aligns with the top of the
                // scroll view.
                @Override
                public void onRefresh() {
                    float listY = downloadWinLayout.getY();
                    scrollView.scrollTo(0, (int) listY);
                }
            });
            llItems.addView(downloadWinLayout);
        }
        else if (StoreLayoutType.SOCIAL_MEDIA == StoreLayoutType.from(layoutId)){
            StoreActivityHintAndJokerLayout hintAndJokerLayout = new StoreActivityHintAndJokerLayout(context, null);
            hintAndJokerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            hintAndJokerLayout.setCallback(new StoreActivityHintAndJokerLayout.OnSocialClickListener() {


                @Override
                public void onInstagramClick() {
                    analyticsEventManager.sendEvent(context.getString(R.string.analytics_category_id), context.getString(R.string.analytics_action_id), AnalyticsActionTitle.JOKER_SCREEN_INSTAGRAM.getApiValue());
                    firebaseAnalytics.logEvent(AnalyticsActionTitle.JOKER_SCREEN_INSTAGRAM.getApiValue(), null);

                    String instagram = config.getInstagram().getUrl();
                    openUrl(instagram);
                }

                @Override
                public void onTwitterClick() {
                    String twitter = config.getTwitter();
                    openUrl(twitter);
                }

                @Override
                public void onFacebookClick() {
                    String facebook = config.getFacebook();
                    openUrl(facebook);
                }

                @Override
                public void onYoutubeClick() {
                    analyticsEventManager.sendEvent(context.getString(R.string.analytics_category_id), context.getString(R.string.analytics_action_id), AnalyticsActionTitle.JOKER_SCREEN_YOUTUBE.getApiValue());
                    firebaseAnalytics.logEvent(AnalyticsActionTitle.JOKER_SCREEN_YOUTUBE.getApiValue(), null);
                    String youtube = config.getYoutube().getUrl();
                    openUrl(youtube);
                }
            });
            llItems.addView(hintAndJokerLayout);
        }
        else if (StoreLayoutType.WATCH_WIN == StoreLayoutType.from(layoutId)){
            // Reuses the cached section, which refreshItems has just detached from the cleared
            // list.
            if (watchWinLayout != null){
                llItems.addView(watchWinLayout);
            }
            else{
                StoreActivityWatchWinLayout watchWinLayout = new StoreActivityWatchWinLayout(context, null);
                watchWinLayout.setPrinerelCustomData(ssvServerKey);
                // The local count is applied first and server data second, so the server value
                // wins; e.g. a local 2 and a server prinerelViews of 3 leave progress at 3.
                if (adsWatchedCount != -1){
                    watchWinLayout.setProgress(adsWatchedCount);
                }
                if (userInfo != null){
                    int prinerelViews = userInfo.getPrinerelViews();
                    watchWinLayout.setProgress(prinerelViews);
                }

                watchWinLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                watchWinLayout.setCallback(new StoreActivityWatchWinLayout.AdRewardListener() {
                    @Override
                    public void onWatchCountChanged(int count) {
                        adsWatchedCount = count;
                    }

                    @Override
                    public void onAdLoadStarted() {
                        showAdsFinishedDialog();
                    }

                    @Override
                    public void onAdShown() {

                        // Marks that the next resume comes from the ad, so onResumed skips its
                        // refresh.
                        adsOpened = true;
                    }

                    @Override
                    public void onAdDismissed() {

                    }

                    @Override
                    public void onRewardReady() {
                        // Adds one life locally for immediate display, e.g. 4 becomes 5, then
                        // requests user info 5000 ms later so that the server's count replaces the
                        // local guess.
                        int newLife = user.getExtraLives() + 1;
                        getAppInstance().getCurrentUser().setExtraLives(newLife);
                        refreshUser();
                        showEarnJokerDialog();
                        refreshHandler.sendEmptyMessageDelayed(0, 5000);
                    }

                    @Override
                    public void onLinkClicked() {
                        showInfoDialog(StoreLayoutType.WATCH_WIN);
                    }
                });
                llItems.addView(watchWinLayout);
                this.watchWinLayout = watchWinLayout;
            }
        }

        else if (StoreLayoutType.FREE_JOKER == StoreLayoutType.from(layoutId)){
            StoreActivityJokerGiftLayout jokerGiftLayout = new StoreActivityJokerGiftLayout(context, null);
            jokerGiftLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            jokerGiftLayout.setCallback(new StoreActivityJokerGiftLayout.GiftListener() {
                public void onWinClick() {

                }

                @Override
                public void onAdFailed() {
                    showAdsFinishedDialog();
                }

                @Override
                public void onLinkClicked() {
                    showInfoDialog(StoreLayoutType.FREE_JOKER);
                }
            });
            llItems.addView(jokerGiftLayout);

        }
        else if (StoreLayoutType.HADI_INFINITY_JOKER == StoreLayoutType.from(layoutId)){
            StoreActivityHadiClubLayout hadiClubLayout = new StoreActivityHadiClubLayout(context, null);
            hadiClubLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            hadiClubLayout.setCallback(() -> showHadiClubDialog());
            llItems.addView(hadiClubLayout);
        }
    }


    private void submitJokerCode(String code){
        jokerCode = code;
        sendAddExtraLifeRequest();
    }

    private void showEarnJokerDialog(){
        EarnJokerDialog jokerDialog = new EarnJokerDialog();
        EarnJoker joker = new EarnJoker();
        joker.setTitle(context.getResources().getString(R.string.store_activity_watch_win_layout_won_joker_title_textview));
        joker.setDesc(context.getResources().getString(R.string.store_activity_watch_win_layout_won_joker_desc_textview));
        // The count shown comes from a string resource; a non-numeric value would throw
        // NumberFormatException.
        joker.setCount(Integer.parseInt(context.getResources().getString(R.string.store_activity_watch_win_layout_extra_life_count_textview)));
        jokerDialog.setJoker(joker);
        showDialog(jokerDialog);
    }


    /**
     * Called from the store callback, tab switches and setBillingManager, so prices bind whenever
     * the section and the products become available, whichever comes last.
     */
    private void fillJokerLayouts(){
        if (jokerLayout != null){
            if (jokerProducts != null && jokerProducts.size() > 0){
                ArrayList<SkuDetails> purchaseSkuDetails = getPurchaseSkuDetails();
                jokerLayout.bindSkuDetails(purchaseSkuDetails, jokerProducts, openInAppPurchase);

            }
        }
    }

    /**
     * When pay-from-balance is enabled and the balance covers the SKU price, e.g. 20.0 against
     * 14.99, the user picks a payment method; otherwise the Google purchase flow starts directly.
     */
    private void purchaseInApp(){
        double lastBalance = user.getBalance();
        double cost = selectedPurchase.priceValue;
        boolean purchaseFromBalance = getAppInstance().isPurchaseFromBalance();
        if (lastBalance >= cost && purchaseFromBalance){
            ChoosePaymentMethodDialog dialog = new ChoosePaymentMethodDialog();
            dialog.setListener(paymentMethodCallback);
            showDialog(dialog);
        }
        else{
            billingManager.purchase(activity, selectedPurchase);
        }

    }

    /**
     * Same rule for subscriptions, using the club balance flag and selectedSubscription's price.
     */
    private void purchaseSubscription(){
        double lastBalance = user.getBalance();
        double cost = selectedSubscription.priceValue;
        boolean purchaseClubWithBalance = getAppInstance().isPurchaseClubWithBalance();
        if (lastBalance >= cost && purchaseClubWithBalance){
            ChoosePaymentMethodSubscriptionDialog dialog = new ChoosePaymentMethodSubscriptionDialog();
            dialog.setListener(subscriptionPaymentCallback);
            showDialog(dialog);
        }
        else{
            billingManager.subscribe(activity, selectedSubscription);
        }
    }


    /**
     * Builds SKU details in jokerProducts order; ids missing from the map give null entries, so
     * the list stays index-aligned with the products.
     */
    private ArrayList<SkuDetails> getPurchaseSkuDetails(){
        ArrayList<String> purchaseIds = new ArrayList<>();
        ArrayList<SkuDetails> details = new ArrayList<>();

        for (Product product : jokerProducts){
            purchaseIds.add(product.getPacketId());
        }

        for (String id : purchaseIds){
            SkuDetails skuDetail = purchaseDetailsMap.get(id);
            details.add(skuDetail);
        }
        return details;
    }

    /**
     * Same alignment for club products, used by showHadiClubDialog.
     */
    private ArrayList<SkuDetails> getSubscriptionSkuDetails(){
        ArrayList<String> subscriptionIds = new ArrayList<>();
        ArrayList<SkuDetails> details = new ArrayList<>();

        for (HadiClubProduct product : hadiClubProducts){
            subscriptionIds.add(product.getPacketId());
        }

        for (String id : subscriptionIds){
            SkuDetails skuDetails = subscriptionDetailsMap.get(id);
            details.add(skuDetails);
        }
        return details;
    }

    /**
     * Shares the app with the current user's username and avatar through AppShareHelper.
     */
    private void shareApp() {
        String username = user.getUsername();
        String avatar = user.getAvatar();
        AppShareHelper.share(context, username, avatar);
    }

    /**
     * Any exception, such as no activity that can open the URI or a null link, is logged rather
     * than thrown. NEW_TASK lets the viewer start in its own task.
     */
    private void openUrl(String link){
        try{
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        catch (Exception e){
            DebugLogger.d("trgood", e.getMessage());
        }


    }

    /**
     * The balance choice hands the selected joker's Product to the host through an event; the
     * store choice starts Google billing for selectedPurchase.
     */
    private ChoosePaymentMethodDialog.Listener paymentMethodCallback = new ChoosePaymentMethodDialog.Listener() {

        @Override
        public void onBalanceSelected() {
            String productId = selectedPurchase.productId;
            Product product = storeData.getJokerByProductId(productId);
            postEvent(EVENT_BUY_FROM_BALANCE, product);

        }

        @Override
        public void onStoreSelected() {
            billingManager.purchase(activity, selectedPurchase);
        }




    };

    /**
     * The balance choice dismisses the club dialog and posts the selected HadiClubProduct to the
     * host; the store choice starts the Google subscription flow.
     */
    private ChoosePaymentMethodSubscriptionDialog.Listener subscriptionPaymentCallback = new ChoosePaymentMethodSubscriptionDialog.Listener() {
        @Override
        public void onBalanceSelected() {
            String productId = selectedSubscription.productId;
            HadiClubProduct subProduct = storeData.getSubscriptionProductByProductId(productId);

            hadiClubDialog.dismissAllowingStateLoss();
            postEvent(EVENT_HADI_CLUB_BUY_FROM_BALANCE, subProduct);
        }

        @Override
        public void onStoreSelected() {
            billingManager.subscribe(activity, selectedSubscription);
        }
    };





    @Override
    public int getLayoutResId() {
        return R.layout.fragment_store;
    }

}
