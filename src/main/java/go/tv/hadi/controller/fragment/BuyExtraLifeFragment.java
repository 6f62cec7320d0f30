/*
 * Lets the user gain extra lives by buying one of two store products, redeeming a code, sharing an
 * invite or opening the configured Instagram and YouTube pages. initData creates a BillingManager
 * whose callback fills products and skuDetailsMap, and updateProductViews then shows the prices
 * and records the two packet ids that the product buttons buy. A finished purchase is logged and
 * turned into a GoogleValidatePurchaseRequest, which is saved to preferences and sent. If that
 * request fails, onRequestError copies it into pendingRequest, so the next tap on either product
 * button resends it instead of buying again. Both product buttons stay unclickable from a tap
 * until a billing error or until the validation request finishes.
 */
package go.tv.hadi.controller.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.SkuDetails;
import go.tv.hadi.manager.IAPLogManager;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.manager.api.ErrorResponse;
import com.zennenix.sdk.core.support.BaseFragment;
import go.tv.hadi.manager.ConfigManager;
import com.zennenix.sdk.core.support.JokerLogStore;
import go.tv.hadi.manager.BillingManager;
import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import go.tv.hadi.helper.AppShareHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.R;
import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.model.constant.AdjustEventType;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.constant.IAPLogEventType;
import go.tv.hadi.model.constant.IAPProduct;
import go.tv.hadi.model.constant.JokerWinOrUseEventType;
import go.tv.hadi.model.entity.Config;
import go.tv.hadi.model.entity.IAPLogEventContent;
import go.tv.hadi.model.entity.Product;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.request.AddExtraLifeRequest;
import go.tv.hadi.model.request.GoogleValidatePurchaseRequest;
import go.tv.hadi.model.response.AddExtraLifeCodeResponse;
import go.tv.hadi.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuyExtraLifeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_first_product_extra_life_count) public TextView tvFirstProductExtraLifeCount;
    @BindView(R.id.tv_first_product_amount) public TextView tvFirstProductAmount;
    @BindView(R.id.tv_second_product_extra_life_count) public TextView tvSecondProductExtraLifeCount;
    @BindView(R.id.tv_second_product_amount) public TextView tvSecondProductAmount;
    @BindView(R.id.tv_username) public TextView tvUsername;
    @BindView(R.id.tv_purchase_title) public TextView tvPurchaseTitle;
    @BindView(R.id.tv_extra_life_count) public TextView tvExtraLifeCount;
    @BindView(R.id.tv_instagram_title) public TextView tvInstagramTitle;
    @BindView(R.id.tv_youtube_title) public TextView tvYoutubeTitle;

    @BindView(R.id.fl_first_product_btn) public FrameLayout flFirstProductBtn;
    @BindView(R.id.fl_second_product_btn) public FrameLayout flSecondProductBtn;
    @BindView(R.id.ll_in_app_purchase) public LinearLayout llInAppPurchase;
    @BindView(R.id.ll_invite) public LinearLayout llInvite;
    @BindView(R.id.ll_follow_instagram) public LinearLayout llFollowInstagram;
    @BindView(R.id.ll_follow_youtube) public LinearLayout llFollowYoutube;

    @BindView(R.id.iv_close) public ImageButton ibClose;
    @BindView(R.id.et_joker_code)
    public EditText etJokerCode;
    @BindView(R.id.btn_send)
    public Button btnSend;

    public IAPLogManager iapLogger;
    public BillingManager billingHelper;
    /**
     * Keyed by store product id; updateProductViews and getSkuDetails look it up with packet ids
     * taken from products.
     */
    public HashMap<String, SkuDetails> skuDetailsMap;
    /**
     * Order matters: entry 0 feeds the first product button and entry 1 the second, so
     * updateProductViews needs at least two entries.
     */
    public List<Product> products;
    public GoogleAnalyticsEventManager analyticsTracker;
    public FirebaseAnalytics firebaseAnalytics;
    public Config config;

    /**
     * Set by startPurchase just before the store flow, attached to the validation request, and
     * read again on validation success for the joker log.
     */
    public SkuDetails selectedSku;

    /**
     * Stays null until updateProductViews runs, and onClick starts no purchase while it is empty.
     */
    public String firstPacketId;
    public String secondPacketId;

    /**
     * Read in onLayoutReady to decide whether the purchase section is shown.
     */
    public boolean isIapEnabled;

    public User user;
    // unvalidated in-app purchase request kept by the navigator (if not null)
    public GoogleValidatePurchaseRequest pendingRequest;
    /**
     * The last validation request sent, which onRequestError copies into pendingRequest so it can
     * be retried.
     */
    public GoogleValidatePurchaseRequest lastRequest;

    /**
     * The trimmed code captured when Send is tapped, reused in the ADD_EXTRA_LIFE success log.
     */
    public String jokerCode;
    public JokerLogStore jokerLogger;
    public ConfigManager configManager;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_buy_extra_life;
    }

    @Override
    public void onEvent(String evtName, Object... evtParams) {
        // Only this event name is handled; the count is reread from the app's current user rather
        // than from the event params.
        switch(evtName) {
            case "EVENT_BUY_EXTRA_LIFE_FRAGMENT_USER_EXTRA_LIVE_CHANGED":
                user = getAppInstance().getCurrentUser();
                tvExtraLifeCount.setText("" + user.getExtraLives());
                break;
        }
    }

    @Override
    public void releaseResources() {
        // Drops any queued re-enable message, so btnSend is not touched after the fragment
        // releases its resources.
        sendHandler.removeMessages(0);
    }

    public BillingManager.BillingCallback purchaseListener = new BillingManager.BillingCallback() {
        @Override
        public void OnProductRestored(SkuDetails skuDetails, PurchaseInfo purchaseInfo) {
        }

        // Covers billing that becomes ready after the layout; onLayoutReady covers the other
        // order.
        @Override
        public void OnBillingProcessorInitialized() {

            products = billingHelper.getPurchaseProducts();
            skuDetailsMap = billingHelper.getProductHashMap();

            if (products != null && !products.isEmpty()) {
                updateProductViews();
            }
        }

        @Override
        public void OnProductPurchased(String productId, PurchaseInfo purchaseInfo) {
            // The raw Google response is logged first. validateGooglePurchase then saves and sends
            // the request before consumePurchase runs, so the token is stored before the purchase
            // is consumed.
            IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(purchaseInfo);
            iapLogger.addEvent(IAPLogEventType.IN_APP_GOOGLE_RESPONSE, content);
            validateGooglePurchase(purchaseInfo, productId);
            billingHelper.consumePurchase(productId, purchaseInfo);
        }

        @Override
        public void OnBillingError(int resultCode) {
            // Every result code except 1 shows the insufficient-balance dialog, but the buttons
            // are re-enabled for every code.
            if (resultCode != 1) {
                showInsufficientBalanceDialog();
            }

            // clickable again
            flFirstProductBtn.setClickable(true);
            flSecondProductBtn.setClickable(true);
        }

        @Override public void OnBillingProcessorInitializedError() {
            showPurchaseUnavailableDialog();
        }
    };

    /**
     * Any message re-enables btnSend; onClick posts message 0 with a 3000 ms delay, so Send stays
     * disabled for three seconds after each submission.
     */
    public Handler sendHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            btnSend.setEnabled(true);
        }
    };

    public final boolean hasJokerCode() {
        // Whitespace-only input counts as empty, e.g. "   " trims to length 0 and returns false.
        return etJokerCode.getText().toString().trim().length() > 0;
    }

    /**
     * Hides the purchase section, which onLayoutReady shows again when isIapEnabled is true. Reads
     * user and config, which initData sets.
     */
    @Override public void setupViewModel() {
        llInAppPurchase.setVisibility(View.GONE);
        tvPurchaseTitle.setVisibility(View.GONE);

        tvUsername.setText(context.getString(R.string.user_profile, user.getUsername()));
        tvExtraLifeCount.setText("" + user.getExtraLives());

        String youtubeName = config.getYoutube().getName();
        String instagramName = config.getInstagram().getName();

        tvYoutubeTitle.setText(youtubeName);
        tvInstagramTitle.setText(instagramName);
    }

    @Override public void onClick(View v) {
        if (v == ibClose) {
            postEvent("Event.hideYourself");
        } else if (v == flFirstProductBtn) {
            // Stays unclickable until OnBillingError or onRequestFinished for
            // VALIDATE_PURCHASE_GOOGLE re-enables it.
            flFirstProductBtn.setClickable(false);
            // A saved, unvalidated request takes priority: it is resent no matter which product
            // button was tapped, and no new purchase starts.
            if (pendingRequest != null) {
                String productId = pendingRequest.getProductId();
                billingHelper.consumeProduct(productId);

                showPurchasingDialog();
                sendRequest(pendingRequest);
            } else {
                // With no packet id loaded yet, no purchase starts.
                if (!TextUtils.isEmpty(firstPacketId))
                    purchaseFirstPacket(firstPacketId);
            }
        } else if (v == flSecondProductBtn) {
            flSecondProductBtn.setClickable(false);
            if (pendingRequest != null) {
                String productId = pendingRequest.getProductId();
                billingHelper.consumeProduct(productId);

                showPurchasingDialog();
                sendRequest(pendingRequest);
            } else {
                if (!TextUtils.isEmpty(secondPacketId))
                    purchaseSecondPacket(secondPacketId);
            }
        } else if (v == llInvite) {
            // Blocked until onResumed makes it clickable again, so repeated taps before returning
            // from the share screen share only once.
            llInvite.setClickable(false);
            analyticsTracker.sendEvent(context.getString(R.string.screen_Joker), context.getString(R.string.menu_Joker), AnalyticsActionTitle.JOKER_SCREEN_SHARE.getApiValue());
            firebaseAnalytics.logEvent(AnalyticsActionTitle.JOKER_SCREEN_SHARE.getApiValue(), null);
            shareInvite();
        } else if (v == btnSend) {
            if (hasJokerCode()) {
                jokerCode = etJokerCode.getText().toString().trim();
                submitExtraLifeCode();
                btnSend.setEnabled(false);
                // The delayed message re-enables Send through sendHandler after 3 seconds.
                sendHandler.sendEmptyMessageDelayed(0, 3000);
            }
        } else if (v == llFollowInstagram) {
            analyticsTracker.sendEvent(context.getString(R.string.screen_Joker), context.getString(R.string.menu_Joker), AnalyticsActionTitle.JOKER_SCREEN_INSTAGRAM.getApiValue());
            firebaseAnalytics.logEvent(AnalyticsActionTitle.JOKER_SCREEN_INSTAGRAM.getApiValue(), null);
            openUrl(config.getInstagram().getUrl());
        } else if (v == llFollowYoutube) {
            analyticsTracker.sendEvent(context.getString(R.string.screen_Joker), context.getString(R.string.menu_Joker), AnalyticsActionTitle.JOKER_SCREEN_YOUTUBE.getApiValue());
            firebaseAnalytics.logEvent(AnalyticsActionTitle.JOKER_SCREEN_YOUTUBE.getApiValue(), null);
            openUrl(config.getYoutube().getUrl());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the BillingManager that initData created.
        billingHelper.onDestroyed();
    }

    public final void shareInvite() {
        String fullName = user.getUsername();
        String avatar = user.getAvatar();
        AppShareHelper.share(context, fullName, avatar);
    }

    public final void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the viewer open in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override public void onRequestError(ApiMethod method, ErrorResponse request) {
        if (method == ApiMethod.BALANCE_PURCHASE) {
            showInsufficientBalanceDialog();
        } else if (method == ApiMethod.VALIDATE_PURCHASE_GOOGLE) {
            // Restores the failed request so the next product tap resends it; the copy saved in
            // preferences by validateGooglePurchase is kept.
            pendingRequest = lastRequest;

            IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(request);
            iapLogger.addEvent(IAPLogEventType.IN_APP_API_RESPONSE, content);
        }
    }

    @Override public void onRequestSuccess(ApiMethod method, BaseResponse response) {
        if (method == ApiMethod.VALIDATE_PURCHASE_GOOGLE) {
            // The dialog is chosen only by whether pendingRequest is set, not by response content;
            // either way the saved copy is cleared and pendingRequest reset.
            if (pendingRequest != null) {
                showPurchaseSuccessDialog();
                getPreferenceStore().saveWaitingPurchaseRequest(null);
            } else {
                showPurchaseFailedDialog();
                getPreferenceStore().saveWaitingPurchaseRequest(null);
            }
            pendingRequest = null;

            IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(response);

            //track revenue Adjust event
            double price = 0;
            // The cast relies on every VALIDATE_PURCHASE_GOOGLE call being sent with a
            // GoogleValidatePurchaseRequest, as validateGooglePurchase and the resend path in
            // onClick do.
            GoogleValidatePurchaseRequest req = (GoogleValidatePurchaseRequest)(response.getRequest());

            SkuDetails skuDetails = req.getProduct();
            // A request with no attached product records no revenue, and product ids other than
            // the two known packets are not tracked.
            if(skuDetails != null){
                price = skuDetails.priceValue;
                String currencyCode = skuDetails.currency;

                if(skuDetails.productId.equals(IAPProduct.FIRST_PACKET.getApiValue())){
                    trackRevenueEvent(AdjustEventType.FIRST_PACKET, price, currencyCode);
                }
                else if(skuDetails.productId.equals(IAPProduct.SECOND_PACKET.getApiValue())){
                    trackRevenueEvent(AdjustEventType.SECOND_PACKET, price, currencyCode);
                }
            }

            iapLogger.addEvent(IAPLogEventType.IN_APP_API_RESPONSE, content);

            // a resent pending request has no selected product
            if (selectedSku != null) {
                jokerLogger.logEvent(JokerWinOrUseEventType.iap, selectedSku.productId);
            }
        } else if (method == ApiMethod.BALANCE_PURCHASE) {
            showPurchaseFailedDialog();
        } else if (method == ApiMethod.ADD_EXTRA_LIFE) {
            AddExtraLifeCodeResponse extraLifeCodeResponse = (AddExtraLifeCodeResponse) response;
            showExtraLifeRedeemedDialog();
            // The difference between the response's count and the user's current count, e.g. 7 and
            // 5 give 2, logged as the code followed by ":2".
            int extraLife = extraLifeCodeResponse.getExtraLife() - user.getExtraLives();
            jokerLogger.logEvent(JokerWinOrUseEventType.win_with_code, jokerCode + ":" + extraLife);
        } else if(method == ApiMethod.AUTHENTICATE){
            // Reloads the user after authentication so the displayed count is current.
            user = getAppInstance().getCurrentUser();
            tvExtraLifeCount.setText("" + user.getExtraLives());
        }
    }

    @Override public void onRequestFinish(ApiMethod method) {
        // Runs after both success and error, so the product buttons always become clickable again
        // once validation ends.
        if (method == ApiMethod.VALIDATE_PURCHASE_GOOGLE) {
            flFirstProductBtn.setClickable(true);
            flSecondProductBtn.setClickable(true);
        }
    }

    /**
     * Uses selectedSku, so startPurchase must set it first.
     */
    public final void launchPurchaseFlow() {

        billingHelper.purchase(activity, selectedSku);
    }

    public final void startPurchase(SkuDetails skuDetails) {
        selectedSku = skuDetails;
        launchPurchaseFlow();
    }

    /**
     * Ids come from products in order, and each is looked up in skuDetailsMap. A row whose SKU is
     * missing keeps its old views, but the packet ids are still refreshed. A price of 4.99 with
     * currency USD shows as "4.99 USD".
     */
    public final void updateProductViews() {
        ArrayList<String> productIds = getProductIds();
        SkuDetails firstProductSku = skuDetailsMap.get(productIds.get(0));
        SkuDetails secondProductSku = skuDetailsMap.get(productIds.get(1));

        if (firstProductSku != null) {
            double firstProductPrice = firstProductSku.priceValue;
            int extraLifeCount = products.get(0).getCount();
            String currency = firstProductSku.currency;
            String firstProductAmount = firstProductPrice + " " + currency;

            tvFirstProductAmount.setText(firstProductAmount);
            tvFirstProductExtraLifeCount.setText("" + extraLifeCount);
            flFirstProductBtn.setContentDescription(extraLifeCount + " " + context.getResources().getString(R.string.extra_life) + " " + firstProductPrice + " " + context.getResources().getString(R.string.currency));
        }

        if (secondProductSku != null) {
            double secondProductPrice = secondProductSku.priceValue;
            String currency = secondProductSku.currency;
            String secondProductAmount = secondProductPrice + " " + currency;
            int extraLifeCount = products.get(1).getCount();

            tvSecondProductAmount.setText(secondProductAmount);
            tvSecondProductExtraLifeCount.setText("" + extraLifeCount);
            flSecondProductBtn.setContentDescription(extraLifeCount + " " + context.getResources().getString(R.string.extra_life) + " " + secondProductPrice + " " + context.getResources().getString(R.string.currency));
        }

        updateProductPacketIds();
    }

    public final void updateProductPacketIds() {
        // Needs products to hold at least two entries; otherwise get(1) throws.
        firstPacketId = products.get(0).getPacketId();
        secondPacketId = products.get(1).getPacketId();
    }

    public final SkuDetails getSkuDetails(String productInfo) {
        return skuDetailsMap.get(productInfo);
    }

    /**
     * Keeps the order of products, so index 0 and 1 line up with the two buttons.
     */
    public final ArrayList<String> getProductIds() {
        ArrayList<String> productIds = new ArrayList<>();
        for (Product product : products) {
            productIds.add(product.getPacketId());
        }
        return productIds;
    }

    @Override
    public void initListeners() {
        ibClose.setOnClickListener(this);
        flFirstProductBtn.setOnClickListener(this);
        flSecondProductBtn.setOnClickListener(this);
        llInvite.setOnClickListener(this);
        llFollowInstagram.setOnClickListener(this);
        llFollowYoutube.setOnClickListener(this);
        btnSend.setOnClickListener(this);
    }

    @Override public void initData() {
        // If billing is already initialized, the data is copied now; otherwise purchaseListener
        // fills it when initialization finishes.
        billingHelper = new BillingManager(context, purchaseListener);
        iapLogger = IAPLogManager.getInstance(context);

        configManager = ConfigManager.getInstance(context);
        config = configManager.getConfig();
        analyticsTracker = GoogleAnalyticsEventManager.getInstance(context);
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        if (billingHelper.isBillingProcessorInitialized()) {
            skuDetailsMap = billingHelper.getProductHashMap();
            products = billingHelper.getPurchaseProducts();
        }

        // user data
        user = getAppInstance().getCurrentUser();
        isIapEnabled = getAppInstance().isOpenInAppPurchase();

        // Falls back to the user stored in preferences when the app holds no current user.
        if (user == null)
            user = getPreferenceStore().getUser();

        // Picks up a request saved by an earlier validateGooglePurchase that never succeeded.
        pendingRequest = getPreferenceStore().getWaitingPurchaseRequest();

        String mobileNo = user.getMobileNo();
        jokerLogger = JokerLogStore.getInstance(context);
        // Joker log entries are filed under the user's mobile number.
        jokerLogger.setCurrentKey(mobileNo);
    }

    @Override
    public void onResumed() {
        // Re-enables invite sharing that onClick blocked.
        if (!llInvite.isClickable())
            llInvite.setClickable(true);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing helper gets the result first, and only results it does not handle reach the
        // base class.
        if (!billingHelper.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds a validation request from the purchase's package name and token plus selectedSku. It
     * saves the request to preferences before sending so it can be resent if validation does not
     * succeed.
     */
    public final void validateGooglePurchase(PurchaseInfo purchaseInfo, String productId) {
        GoogleValidatePurchaseRequest request = new GoogleValidatePurchaseRequest();

        String packageName = purchaseInfo.purchaseData.packageName;
        String token = purchaseInfo.purchaseData.purchaseToken;

        request.setPackageName(packageName);
        request.setPurchaseToken(token);
        request.setProductId(productId);
        request.setProduct(selectedSku);

        // also keep a backup of this request
        getPreferenceStore().saveWaitingPurchaseRequest(request);

        lastRequest = request;

        IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(request);
        iapLogger.addEvent(IAPLogEventType.IN_APP_API_REQUEST, content);

        sendRequest(request);
    }

    public final void purchaseFirstPacket(String productId) {
        // With an empty SKU map, nothing is tracked or bought.
        if (!skuDetailsMap.isEmpty()) {
            analyticsTracker.sendEvent(context.getString(R.string.screen_Joker), context.getString(R.string.menu_Joker), AnalyticsActionTitle.JOKER_SCREEN_IAP_SMALL_PACKAGE.getApiValue());
            firebaseAnalytics.logEvent(AnalyticsActionTitle.JOKER_SCREEN_IAP_SMALL_PACKAGE.getApiValue(), null);
            SkuDetails skuDetails = getSkuDetails(productId);
            startPurchase(skuDetails);
        }
    }

    public final void purchaseSecondPacket(String productId) {
        if (!skuDetailsMap.isEmpty()) {
            analyticsTracker.sendEvent(context.getString(R.string.screen_Joker), context.getString(R.string.menu_Joker), AnalyticsActionTitle.JOKER_SCREEN_IAP_BIG_PACKAGE.getApiValue());
            firebaseAnalytics.logEvent(AnalyticsActionTitle.JOKER_SCREEN_IAP_BIG_PACKAGE.getApiValue(), null);
            SkuDetails skuDetails = getSkuDetails(productId);
            startPurchase(skuDetails);
        }
    }

    /**
     * Sends jokerCode, which onClick sets just before calling this.
     */
    public final void submitExtraLifeCode() {
        AddExtraLifeRequest request = new AddExtraLifeRequest();
        request.setCode(jokerCode);
        sendRequest(request);
    }

    @Override
    public void onLayoutReady() {
        if (isIapEnabled) {
            llInAppPurchase.setVisibility(View.VISIBLE);
            tvPurchaseTitle.setVisibility(View.VISIBLE);
        }

        // Fills the product views here only if billing initialized before layout. Otherwise
        // OnBillingProcessorInitialized does it.
        if (billingHelper.isBillingProcessorInitialized()) {
            if (products != null && !products.isEmpty()) {
                updateProductViews();
            }
        }
    }

    public final void showExtraLifeRedeemedDialog() {
        AlertDialog alertDialog = new AlertDialog();
        alertDialog.setMessage(getString(R.string.extra_life_code_redeemed));
        alertDialog.setPositiveText(getString(R.string.extra_life_code_redeemed_ok));
        showDialog(alertDialog);
    }

    /**
     * Shown when a saved request is resent, before its response arrives.
     */
    public final void showPurchasingDialog() {
        AlertDialog alertDialog = new AlertDialog();
        alertDialog.setMessage(context.getString(R.string.inapp_purchase_purchasing));
        alertDialog.setPositiveText(context.getString(R.string.alert_ok));
        showDialog(alertDialog);
    }

    public final void showPurchaseUnavailableDialog() {
        AlertDialog alertDialog = new AlertDialog();
        alertDialog.setMessage(context.getString(R.string.inapp_purchase_unavailable));
        alertDialog.setPositiveText(context.getString(R.string.alert_ok));
        showDialog(alertDialog);
    }

    public final void showInsufficientBalanceDialog() {
        AlertDialog alertDialog = new AlertDialog();
        alertDialog.setMessage(context.getString(R.string.inapp_purchase_insufficient_balance));
        alertDialog.setPositiveText(context.getString(R.string.alert_ok));
        showDialog(alertDialog);
    }

    public final void showPurchaseSuccessDialog() {
        AlertDialog alertDialog = new AlertDialog();
        alertDialog.setMessage(context.getString(R.string.inapp_purchase_success));
        alertDialog.setPositiveText(context.getString(R.string.alert_ok));
        showDialog(alertDialog);
    }

    public final void showPurchaseFailedDialog() {
        AlertDialog alertDialog = new AlertDialog();
        alertDialog.setMessage(context.getString(R.string.inapp_purchase_failed));
        alertDialog.setPositiveText(context.getString(R.string.alert_ok));
        showDialog(alertDialog);
    }
}
