/*
 * Shows purchase options that are paid from the user's balance rather than through the store
 * checkout. initData creates a StoreManager and a BillingManager, initListeners asks the store for
 * data, and storeCallback hides the spinner, builds one layout per allowed layout id and hands the
 * products to billingManager. When billing is ready, billingCallback copies the product lists and
 * SKU maps and binds them to the joker layout. A tapped product is looked up in those maps, and if
 * the user's balance covers its price a buy-from-balance activity opens; a billing start failure
 * shows an instructions dialog instead.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.BindView;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.SkuDetails;
import com.zennenix.sdk.R;
import go.tv.hadi.manager.BillingManager;
import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import go.tv.hadi.manager.StoreManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.controller.dialog.GetInfoDialog;
import go.tv.hadi.controller.dialog.HadiClubDialog;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.constant.StoreLayoutType;
import go.tv.hadi.model.entity.HadiClubProduct;
import go.tv.hadi.model.entity.Product;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.response.GetStoreDataResponse;
import go.tv.hadi.view.layout.StoreActivityHadiClubLayout;
import go.tv.hadi.view.layout.StoreActivityJokerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OpportunitiesActivity extends BaseHadiActivity implements View.OnClickListener {

    public StoreManager store;
    public BillingManager billingManager;
    public GetStoreDataResponse storeData;
    public GoogleAnalyticsEventManager balanceManager;
    public FirebaseAnalytics analytics;

    /**
     * jokerProducts, hadiClubProducts and both SKU maps stay null until
     * OnBillingProcessorInitialized fills them from billingManager; the maps are keyed by product
     * (packet) id and serve both the displayed lists and the lookup of a tapped product.
     */
    public List<Product> jokerProducts;
    public List<HadiClubProduct> hadiClubProducts;
    public HashMap<String, SkuDetails> jokerSkuDetails;
    public HashMap<String, SkuDetails> hadiClubSkuDetails;
    public HadiClubDialog hadiClubDialog;
    /**
     * The selected SKUs hold the user's latest pick; the purchase methods read priceValue and
     * productId from them, so the listeners set them just before calling those methods.
     */
    public SkuDetails selectedHadiClubSku;
    public SkuDetails selectedJokerSku;
    public User user;
    /**
     * Set only when addLayout builds the joker layout, so it stays null if that layout is not
     * allowed; onEvent and updateJokerLayoutProducts check for null before using it.
     */
    public StoreActivityJokerLayout jokerLayout;

    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.fl_head)
    public FrameLayout flHead;
    @BindView(R.id.ll_items)
    public LinearLayout llItems;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, OpportunitiesActivity.class));
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing instance; an instance that
     * receives the extra finishes itself in initData.
     */
    public static void startWithClearTop(Activity activity) {
        Intent intent = new Intent(activity, OpportunitiesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra.isStartedWithClearTop", true);
        activity.startActivity(intent);
    }

    public final void refreshStore() {
        store.refreshData();
    }

    public final void showInfoAlertDialog() {
        AlertDialog dialog = new AlertDialog();
        dialog.setMessage(appContext.getString(R.string.store_connection_instructions));
        dialog.setPositiveText(appContext.getString(R.string.close));
        addFragment(dialog);
    }

    public final void showGetInfoDialog(StoreLayoutType lType) {
        GetInfoDialog dialog = new GetInfoDialog();
        dialog.setLayoutType(lType);
        addFragment(dialog);
    }

    /**
     * A new dialog is built on every call and kept in hadiClubDialog so
     * purchaseHadiClubSubscription can dismiss it; its SKU list comes from hadiClubProducts, so
     * billing must already be initialized.
     */
    public final void showHadiClubDialog() {
        hadiClubDialog = new HadiClubDialog(false);
        ArrayList<SkuDetails> details = buildHadiClubSkuDetailsList();
        hadiClubDialog.setGoogleProducts(details, hadiClubProducts, false);
        hadiClubDialog.setListener(new HadiClubDialog.PurchaseListener() {
            @Override
            public void onBuy(String s) {
                // A pick is ignored while the map is empty or has no SKU for the id; only a match
                // goes on to the balance check.
                if (!hadiClubSkuDetails.isEmpty()) {
                    SkuDetails sku = hadiClubSkuDetails.get(s);
                    if (sku != null) {
                        selectedHadiClubSku = sku;
                        purchaseHadiClubSubscription();
                    }
                }
            }

            @Override
            public void onRestore() {

            }
        });
        addFragment(hadiClubDialog);
    }

    @Override
    public void onEvent(String event, Object... args) {
        // After the user's lives change, the current user is fetched again from the app and kept
        // in user, so the joker layout and later balance checks both use the fresh object.
        if (event.equals("EVENT_BUY_EXTRA_LIFE_FRAGMENT_USER_EXTRA_LIVE_CHANGED") && jokerLayout != null) {
            user = getApp().getCurrentUser();
            jokerLayout.bindUser(user);
        }
    }

    @Override
    public void initViews() {
        store.setCallback(storeCallback);
        ibBack.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // finish() only marks the activity to close; the setup below still runs, so billingManager
        // exists when onFinalCleanup releases it.
        if (getIntent().getBooleanExtra("extra.isStartedWithClearTop", false)) {
            finish();
        }
        // store has to exist here because initViews sets its callback and initListeners asks it
        // for data, so initData must run before both.
        store = StoreManager.newInstance(this);
        billingManager = new BillingManager(appContext, billingCallback);
        balanceManager = GoogleAnalyticsEventManager.getInstance(appContext);
        analytics = FirebaseAnalytics.getInstance(appContext);
        user = getApp().getCurrentUser();
    }

    @Override
    public void onFinalCleanup() {
        // Releases the BillingManager created in initData.
        billingManager.onDestroyed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // BillingManager sees the result first; only results it does not handle (it returns false)
        // reach the base class.
        if (!billingManager.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        if (ibBack == v) {
            finish();
        }
    }

    /**
     * Order matters. storeData must be set before renderLayouts and getJokerByProductId use it.
     * Layouts are built before products are requested, so jokerLayout can exist when
     * OnBillingProcessorInitialized runs.
     */
    public StoreManager.Callback storeCallback = new StoreManager.Callback() {
        @Override
        public void onStoreDataResponseReceived(GetStoreDataResponse response) {
            storeData = response;
            progressBar.setVisibility(View.GONE);
            renderLayouts();
            billingManager.setProducts(storeData.getDiamondsForBalance(), storeData.getJokersForBalance(), storeData.getDiscountedJokers(), storeData.getHadiClubProductsForBalance());
        }
    };

    public BillingManager.BillingCallback billingCallback = new BillingManager.BillingCallback() {
        @Override
        public void OnProductPurchased(String sku, PurchaseInfo details) {

        }

        @Override
        public void OnProductRestored(SkuDetails sku, PurchaseInfo details) {

        }

        @Override
        public void OnBillingProcessorInitializedError() {
            // With billing unavailable, the product lists and SKU maps stay null and the user only
            // sees the connection instructions.
            showInfoAlertDialog();
        }

        @Override
        public void OnBillingError(int errorCode) {

        }

        @Override
        public void OnBillingProcessorInitialized() {
            // Product lists and SKU maps are replaced together, then the joker layout is rebound;
            // the club dialog reads them later, when it is opened.
            jokerProducts = billingManager.getPurchaseProducts();
            hadiClubProducts = billingManager.getSubProducts();
            jokerSkuDetails = billingManager.getProductHashMap();
            hadiClubSkuDetails = billingManager.getSubProductsHashMap();
            updateJokerLayoutProducts();
        }
    };

    public final void addLayout(int layoutId) {
        // A layout is added only when the app's matching flag allows buying with balance; an id of
        // any other type, or one whose flag is off, adds nothing.
        boolean jokerInAppAllowed = getApp().isPurchaseFromBalance();
        boolean hadiClubAllowed = getApp().isPurchaseClubWithBalance();

        if (StoreLayoutType.IN_APP_JOKER_PURCHASE == StoreLayoutType.from(layoutId) && jokerInAppAllowed) {
            StoreActivityJokerLayout layout = new StoreActivityJokerLayout(appContext, null);
            layout.setInviteVisibility(false);
            layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setCallback(new StoreActivityJokerLayout.JokerListener() {
                @Override
                public void onJokerSelected(String productId) {
                    // Both analytics events are sent for any pick while the map has entries,
                    // before the lookup, so they are logged even when productId has no SKU and no
                    // purchase starts.
                    if (!jokerSkuDetails.isEmpty()) {
                        balanceManager.sendEvent(appContext.getString(R.string.purchase_warning),
                                appContext.getString(R.string.purchase_complete), AnalyticsActionTitle.JOKER_SCREEN_IAP_SMALL_PACKAGE.getApiValue());
                        analytics.logEvent(AnalyticsActionTitle.JOKER_SCREEN_IAP_SMALL_PACKAGE.getApiValue(), null);
                        SkuDetails sku = jokerSkuDetails.get(productId);
                        if (sku != null) {
                            selectedJokerSku = sku;
                            purchaseJokerFromBalance();
                        }
                    }
                }

                @Override
                public void onDescriptionClicked() {
                    showGetInfoDialog(StoreLayoutType.IN_APP_JOKER_PURCHASE);
                }

                @Override
                public void onInfinityClicked() {
                    showGetInfoDialog(StoreLayoutType.HADI_INFINITY_JOKER);
                }

                @Override
                public void onInviteClicked() {

                }
            });
            jokerLayout = layout;
            llItems.addView(layout);
        } else if (StoreLayoutType.HADI_INFINITY_JOKER == StoreLayoutType.from(layoutId) && hadiClubAllowed) {
            StoreActivityHadiClubLayout layout = new StoreActivityHadiClubLayout(appContext, null);
            layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The club layout only opens the dialog; purchases from it go through the dialog's
            // onBuy.
            layout.setCallback(() -> showHadiClubDialog());
            llItems.addView(layout);
        }
    }

    /**
     * Purchase starts only when the user's balance is at least selectedJokerSku.priceValue. Otherwise
     * nothing happens and no message is shown.
     */
    public final void purchaseJokerFromBalance() {
        // Example: balance 10.0 and priceValue 9.99 opens BuyFromBalanceActivity with the Product
        // that storeData holds for the SKU's productId; a balance of 9.0 does nothing.
        double balance = user.getBalance();
        if (balance >= selectedJokerSku.priceValue) {
            String productId = selectedJokerSku.productId;
            Product joker = storeData.getJokerByProductId(productId);
            BuyFromBalanceActivity.launchFromEditProfile(thisActivity, joker, true);
        }
    }

    /**
     * Same balance check as the joker path, but the club dialog is dismissed first;
     * dismissAllowingStateLoss lets the dismiss go through even after the activity state was
     * saved.
     */
    public final void purchaseHadiClubSubscription() {
        double balance = user.getBalance();
        if (balance >= selectedHadiClubSku.priceValue) {
            String productId = selectedHadiClubSku.productId;
            HadiClubProduct hadiClubProduct = storeData.getSubscriptionProductByProductId(productId);
            hadiClubDialog.dismissAllowingStateLoss();
            HadiClubBuyFromBalanceActivity.startWithProductFromEditProfile(thisActivity, hadiClubProduct, true);
        }
    }

    public final void renderLayouts() {
        // Clearing first keeps a repeated store response from adding the layouts a second time.
        llItems.removeAllViews();
        List<Integer> layouts = storeData.getAllLayoutIds();

        if (layouts.size() > 1) {
            // The Hadi Club layout must not come first; swap it with the next layout.
            int topLayout = StoreLayoutType.HADI_INFINITY_JOKER.getType();
            int firstLayout = layouts.get(0);
            if (topLayout == firstLayout) {
                // Example: ids [club, joker, other] become [joker, club, other]; a single-id list
                // is left as it is.
                int changeIndex = 1;
                int temp = layouts.get(0);

                layouts.set(0, layouts.get(changeIndex));
                layouts.set(changeIndex, temp);
            }
        }

        for (int i = 0; i < layouts.size(); i++) {
            int layout = layouts.get(i);
            addLayout(layout);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Asking the store for data here starts the chain that ends in storeCallback.
        refreshStore();
    }

    public final void updateJokerLayoutProducts() {
        // Binding waits until both the layout and a non-empty product list exist; otherwise
        // nothing is shown yet.
        if (jokerLayout != null && jokerProducts != null && jokerProducts.size() > 0) {
            ArrayList<SkuDetails> details = buildJokerSkuDetailsList();
            jokerLayout.bindSkuDetails(details, jokerProducts, true);
        }
    }

    /**
     * Returns one entry per joker product, in product order; a packet id with no SKU in the map
     * adds a null entry, so the list always has the same length as jokerProducts.
     */
    public final ArrayList<SkuDetails> buildJokerSkuDetailsList() {
        ArrayList<String> productIds = new ArrayList<>();
        ArrayList<SkuDetails> details = new ArrayList<>();

        for (Product product : jokerProducts) {
            String packetId = product.getPacketId();
            productIds.add(packetId);
        }

        for (String productId : productIds) {
            SkuDetails sku = jokerSkuDetails.get(productId);
            details.add(sku);
        }
        return details;
    }

    /**
     * Same as the joker version, but over hadiClubProducts and hadiClubSkuDetails;
     * showHadiClubDialog uses it to fill the dialog.
     */
    public final ArrayList<SkuDetails> buildHadiClubSkuDetailsList() {
        ArrayList<String> productIds = new ArrayList<>();
        ArrayList<SkuDetails> details = new ArrayList<>();

        for (HadiClubProduct product : hadiClubProducts) {
            String packetId = product.getPacketId();
            productIds.add(packetId);
        }

        for (String productId : productIds) {
            SkuDetails sku = hadiClubSkuDetails.get(productId);
            details.add(sku);
        }
        return details;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_opportunities;
    }
}
