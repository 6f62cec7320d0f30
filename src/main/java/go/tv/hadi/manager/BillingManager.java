/*
 * Caches store listing details for four product groups and passes billing events to a single
 * BillingCallback. After construction, setProducts stores the product lists and creates the
 * BillingProcessor. Once the processor reports it is initialized, the handler sets billingReady,
 * looks up SkuDetails for every packet id, fills the four maps keyed by packet id, and only then
 * signals OnBillingProcessorInitialized. purchase and subscribe only start flows; their outcomes
 * arrive through the handler, and the host activity must forward onActivityResult so the processor
 * can finish them. consumePurchase, consumeProduct, isRestore and restore read or change owned
 * state, and onDestroyed releases the processor.
 */
package go.tv.hadi.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.Constants;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import go.tv.hadi.Constant;
import go.tv.hadi.manager.api.ApiManager;
import go.tv.hadi.model.entity.HadiClubProduct;
import go.tv.hadi.model.entity.Product;
import com.zennenix.sdk.core.support.DebugLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Wraps a BillingProcessor for one-time products (jokers, diamonds, discounted jokers) and
 * subscriptions (club products). The processor is created only in setProducts, and only when the
 * Play billing service is there and a licence key is set. Without it, a purchase or subscription
 * ends in OnBillingError, and nothing counts as owned.
 */
public class BillingManager {

    /**
     * OnProductPurchased gets the purchase info, or null when the library gives no transaction
     * details. OnBillingError gets either a library error code or
     * BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE when a flow cannot start.
     */
    public interface BillingCallback {
        void OnProductPurchased(String productId, PurchaseInfo details);

        void OnBillingError(int errorCode);

        void OnBillingProcessorInitialized();

        void OnBillingProcessorInitializedError();

        void OnProductRestored(final SkuDetails productDetail, final PurchaseInfo productDetail2);
    }

    /**
     * Null until setProducts finds a licence key and an available service, so every public method
     * here checks it for null before use.
     */
    private BillingProcessor billingProcessor;
    private BillingCallback callback;
    /**
     * Set to true only in onBillingInitialized and never set back to false in this class, so it
     * stays true after onDestroyed.
     */
    private boolean billingReady;
    private Context context;
    private List<Product> purchaseProducts;
    private List<HadiClubProduct> subProducts;
    private List<Product> diamondProducts;
    private List<Product> discountedProducts;
    /**
     * All four maps are keyed by packet id and hold only ids for which the store returned a
     * listing, so a missing key means no listing came back for that id.
     */
    private HashMap<String, SkuDetails> subProductsHashMap;
    private HashMap<String, SkuDetails> productHashMap;
    private HashMap<String, SkuDetails> diamondProductsHashMap;
    private HashMap<String, SkuDetails> discountedProductsHashMap;

    /**
     * The maps are created here, so their getters never return null, even before billing
     * initializes; the product lists stay null until setProducts. The result of
     * getAuthorizationToken is not used here.
     */
    public BillingManager(Context context, BillingCallback callback) {
        this.context = context;
        this.callback = callback;
        ApiManager.getInstance(context).getAuthorizationToken();
        productHashMap = new HashMap<>();
        subProductsHashMap = new HashMap<>();
        diamondProductsHashMap = new HashMap<>();
        discountedProductsHashMap = new HashMap<>();
    }
    public void setBillingCallback(BillingCallback callback){
        this.callback = callback;
    }

    /**
     * Returns true only when a processor exists and it handled the result; otherwise false,
     * leaving the result to the caller.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (billingProcessor != null) {
            return billingProcessor.handleActivityResult(requestCode, resultCode, data);
        }
        return false;
    }

    /**
     * Releases the processor but keeps the reference, so later calls still find it non-null.
     */
    public void onDestroyed() {
        if (billingProcessor != null) {
            billingProcessor.release();
        }
    }

    private BillingProcessor.IBillingHandler billingHandler = new BillingProcessor.IBillingHandler() {

        @Override
        public void onProductPurchased(@NonNull String s, @Nullable TransactionDetails transactionDetails) {
            DebugLogger.log("onProductPurchased: " + transactionDetails);
            // Listeners send the purchase for validation first and then hand it back to
            // consumePurchase, so the same product id can be bought again.
            if (callback != null) {
                callback.OnProductPurchased(s, transactionDetails != null ? transactionDetails.purchaseInfo : null);
            }
        }

        @Override
        public void onPurchaseHistoryRestored() {
            // Only logged; owned subscriptions are read on demand through isRestore and restore
            // instead.
            DebugLogger.log("onPurchaseHistoryRestored");
        }

        @Override
        public void onBillingError(int i, @Nullable Throwable throwable) {
            // Only the error code reaches the callback; the throwable is dropped.
            if (callback != null) callback.OnBillingError(i);
        }

        @Override
        public void onBillingInitialized() {
            DebugLogger.log("onBillingInitialized");
            billingReady = true;
            ArrayList<String> productIds = getPurchaseProductIds();
            ArrayList<String> subProductIds = getSubProductIds();

            // Clearing first makes a repeated initialization replace old listings rather than keep
            // entries for ids no longer in the lists.
            productHashMap.clear();
            subProductsHashMap.clear();
            diamondProductsHashMap.clear();
            discountedProductsHashMap.clear();

            // One-time products are queried as in-app items and club products as subscriptions;
            // either call may return null, which leaves that map empty.
            List<SkuDetails> skuProducts = billingProcessor.getPurchaseListingDetails(productIds);
            List<SkuDetails> skuSubProducts = billingProcessor.getSubscriptionListingDetails(subProductIds);

            // For each requested id the first listing with that product id is kept; e.g. ids [a,
            // b] with listings [b] give a map holding only b.
            if (skuProducts != null)
                for (String productId : productIds) {
                    for (SkuDetails skuProduct : skuProducts) {
                        if(skuProduct.productId.equals(productId)){
                            productHashMap.put(productId, skuProduct);
                            break;
                        }
                    }
                }

            if (skuSubProducts != null)
                for (String productId : subProductIds) {
                    for (SkuDetails skuProduct : skuSubProducts) {
                        if(skuProduct.productId.equals(productId)){
                            subProductsHashMap.put(productId, skuProduct);
                            break;
                        }
                    }
                }

            // Diamond and discounted groups are each queried separately as in-app items through
            // fillHashMap.
            fillHashMap(getProductIds(diamondProducts), diamondProductsHashMap);
            fillHashMap(getProductIds(discountedProducts), discountedProductsHashMap);

            // Sent after all four maps are filled, so listeners can read them at once.
            if (callback != null) callback.OnBillingProcessorInitialized();
        }


    };

    public List<Product> getPurchaseProducts() {
        return purchaseProducts;
    }

    public List<HadiClubProduct> getSubProducts() {
        return subProducts;
    }

    public List<Product> getDiamondProducts() {
        return diamondProducts;
    }

    public List<Product> getDiscountedProducts() {
        return discountedProducts;
    }

    /**
     * The lists are stored before the processor is built so the init handler can read their ids.
     * When the key is empty or the service is missing, a processor from an earlier call is kept
     * and no error is sent; the error goes out only when no processor exists at all.
     */
    public void setProducts(List<Product> dList, List<Product> pList, List<Product> djList, List<HadiClubProduct> sList) {
        this.diamondProducts = dList;
        this.purchaseProducts = pList;
        this.discountedProducts = djList;
        this.subProducts = sList;
        if (!TextUtils.isEmpty(Constant.LICENSE_KEY_BILLING) && BillingProcessor.isIabServiceAvailable(context)) {
            billingProcessor = new BillingProcessor(context, Constant.LICENSE_KEY_BILLING, billingHandler);
        }
        if (billingProcessor == null) {
            if (callback != null) {
                callback.OnBillingProcessorInitializedError();
            }
        }
    }


    public ArrayList<String> getPurchaseProductIds() {
        return getProductIds(purchaseProducts);
    }

    /**
     * A null list gives an empty id list, so the lookup for that group finds nothing.
     */
    private ArrayList<String> getProductIds(List<Product> products) {
        ArrayList<String> productIds = new ArrayList<>();
        if (products != null) {
            for (Product product : products) {
                productIds.add(product.getPacketId());
            }
        }
        return productIds;
    }

    /**
     * Fills the map the same way onBillingInitialized fills productHashMap.
     */
    private void fillHashMap(ArrayList<String> productIds, HashMap<String, SkuDetails> hashMap) {
        // billingProcessor is non-null here because this private method is called only from
        // onBillingInitialized.
        List<SkuDetails> skuProducts = billingProcessor.getPurchaseListingDetails(productIds);
        if (skuProducts != null)
            for (String productId : productIds) {
                for (SkuDetails skuProduct : skuProducts) {
                    if (skuProduct.productId.equals(productId)) {
                        hashMap.put(productId, skuProduct);
                        break;
                    }
                }
            }
    }

    /**
     * Same steps as getProductIds, written separately because this list holds HadiClubProduct.
     */
    public ArrayList<String> getSubProductIds() {
        ArrayList<String> productIds = new ArrayList<>();
        if (subProducts != null) {
            for (HadiClubProduct product : subProducts) {
                productIds.add(product.getPacketId());
            }
        }
        return productIds;
    }

    /**
     * Returns the live map, not a copy; it is cleared and refilled on each initialization.
     */
    public HashMap<String, SkuDetails> getProductHashMap() {
        return productHashMap;
    }

    public HashMap<String, SkuDetails> getSubProductsHashMap() {
        return subProductsHashMap;
    }

    public HashMap<String, SkuDetails> getDiamondProductsHashMap() {
        return diamondProductsHashMap;
    }

    public HashMap<String, SkuDetails> getDiscountedProductsHashMap() {
        return discountedProductsHashMap;
    }

    /**
     * A purchase that cannot start (no processor, or the processor refuses it) is reported as
     * OnBillingError, as a failed purchase is.
     */
    public void purchase(Activity activity, SkuDetails product) {
        // The boolean from the processor only says whether the flow started; the purchase result
        // comes later through onProductPurchased or onBillingError. product is read only when a
        // processor exists.
        if (billingProcessor == null || !billingProcessor.purchase(activity, product.productId)) {
            if (callback != null) callback.OnBillingError(Constants.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE);
        }
    }

    /**
     * Same as purchase, but for subscription products, with the same error code when the flow
     * cannot start.
     */
    public void subscribe(Activity activity, SkuDetails product) {
        if (billingProcessor == null || !billingProcessor.subscribe(activity, product.productId)) {
            if (callback != null) callback.OnBillingError(Constants.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE);
        }
    }

    /**
     * Called by listeners once the purchase has been sent for validation. The one-time product is
     * consumed, so it can be bought again; a subscription is not consumable and stays owned.
     */
    public void consumePurchase(String productId, PurchaseInfo details) {
        DebugLogger.log("consumePurchase: " + productId);
        if (billingProcessor != null) {
            billingProcessor.consumePurchase(productId);
        }
    }

    /**
     * Reloads owned purchases from the store, then checks only the last id in the owned
     * subscriptions list and returns true when that subscription has transaction details. Returns
     * false when there is no processor, the reload fails, or no subscription is owned.
     */
    public boolean isRestore() {
        boolean isRestore = billingProcessor != null && billingProcessor.loadOwnedPurchasesFromGoogle();
        if (isRestore) {
            List<String> ownedSubscriptions = billingProcessor.listOwnedSubscriptions();
            if (!ownedSubscriptions.isEmpty()) {
                String productId = ownedSubscriptions.get(ownedSubscriptions.size() - 1);
                TransactionDetails details = billingProcessor.getSubscriptionTransactionDetails(productId);
                return details != null;
            }
        }
        return false;
    }

    /**
     * Takes the same steps as isRestore, then hands the last owned subscription's listing and
     * purchase info to OnProductRestored; nothing is sent when no subscription is owned.
     */
    public void restore() {
        boolean isRestore = billingProcessor != null && billingProcessor.loadOwnedPurchasesFromGoogle();
        if (isRestore) {
            List<String> ownedSubscriptions = billingProcessor.listOwnedSubscriptions();
            if (!ownedSubscriptions.isEmpty()) {
                String productId = ownedSubscriptions.get(ownedSubscriptions.size() - 1);
                TransactionDetails transactionDetails = billingProcessor.getSubscriptionTransactionDetails(productId);
                SkuDetails product = billingProcessor.getSubscriptionListingDetails(productId);
                callback.OnProductRestored(product, transactionDetails.purchaseInfo);
            }
        }
    }

    /**
     * Consumes only when the id appears in the owned products list, so an id that is not owned is
     * ignored. The loop has no break, so an id listed twice is consumed once per entry.
     */
    public void consumeProduct(String productId) {
        if (billingProcessor == null) return;
        List<String> ownedProducts = billingProcessor.listOwnedProducts();
        for (String product : ownedProducts) {
            if (product.equals(productId)) {
                billingProcessor.consumePurchase(productId);
            }
        }
    }

    /**
     * True only once onBillingInitialized has run; it stays false when setProducts created no
     * processor.
     */
    public boolean isBillingProcessorInitialized() {
        return billingReady;
    }
}
