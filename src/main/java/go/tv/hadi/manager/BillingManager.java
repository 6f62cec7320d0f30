package go.tv.hadi.manager;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import go.tv.hadi.Constant;
import go.tv.hadi.controller.activity.BaseActivity;
import go.tv.hadi.manager.api.ApiManager;
import go.tv.hadi.model.entity.HadiClubProduct;
import go.tv.hadi.model.entity.Product;
import com.zennenix.sdk.core.support.DebugLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Wraps a BillingProcessor for one-time products and subscriptions. The processor is created only
 * in setProducts, so purchase, subscribe, isRestore, restore and consumeProduct need setProducts
 * to have run first.
 */
public class BillingManager {

    public interface BillingCallback {
        void OnProductPurchased(String productId, TransactionDetails details);

        void OnBillingError(int errorCode);

        void OnBillingProcessorInitialized();

        void OnBillingProcessorInitializedError();

        void OnProductRestored(final SkuDetails productDetail, final TransactionDetails productDetail2);
    }

    private BillingProcessor billingProcessor;
    private BillingCallback callback;
    private boolean billingReady;
    private Context context;
    private List<Product> purchaseProducts;
    private List<HadiClubProduct> subProducts;
    private HashMap<String, SkuDetails> subProductsHashMap;
    private HashMap<String, SkuDetails> productHashMap;

    public BillingManager(Context context, BillingCallback callback) {
        this.context = context;
        this.callback = callback;
        // The authorization token is requested here as a side effect of construction. No result is
        // kept.
        ApiManager.getInstance(context).getAuthorizationToken();
        productHashMap = new HashMap<>();
        subProductsHashMap = new HashMap<>();
    }
    public void setBillingCallback(BillingCallback callback){
        this.callback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (billingProcessor != null) {
            return billingProcessor.handleActivityResult(requestCode, resultCode, data);
        }
        return false;
    }

    public void onDestroyed() {
        if (billingProcessor != null) {
            billingProcessor.release();
        }
    }

    private BillingProcessor.IBillingHandler billingHandler = new BillingProcessor.IBillingHandler() {

        @Override
        public void onProductPurchased(@NonNull String s, @Nullable TransactionDetails transactionDetails) {
            DebugLogger.log("onProductPurchased: " + transactionDetails);
            // The purchase is consumed before the callback runs, so the same product id can be
            // bought again. Listeners never see it as owned.
            billingProcessor.consumePurchase(s);
            if (callback != null) {
                callback.OnProductPurchased(s, transactionDetails);
            }
        }

        @Override
        public void onPurchaseHistoryRestored() {
            DebugLogger.log("onPurchaseHistoryRestored");
        }

        @Override
        public void onBillingError(int i, @Nullable Throwable throwable) {
            if (callback != null) callback.OnBillingError(i);
        }

        @Override
        public void onBillingInitialized() {
            // billingReady is set before the maps are filled. A reader polling
            // isBillingProcessorInitialized can therefore see an empty map briefly.
            DebugLogger.log("onBillingInitialized");
            billingReady = true;
            ArrayList<String> productIds = getPurchaseProductIds();
            ArrayList<String> subProductIds = getSubProductIds();

            // Both maps are rebuilt from scratch on every initialization. An id the store does not
            // return has no entry, and a duplicate packet id keeps a single entry.
            productHashMap.clear();
            subProductsHashMap.clear();

            // The ids come from the lists passed to setProducts. That is why setProducts assigns
            // them before creating the processor.
            List<SkuDetails> skuProducts = billingProcessor.getPurchaseListingDetails(productIds);
            List<SkuDetails> skuSubProducts = billingProcessor.getSubscriptionListingDetails(subProductIds);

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

            if (callback != null) callback.OnBillingProcessorInitialized();
        }


    };

    public List<Product> getPurchaseProducts() {
        return purchaseProducts;
    }

    public List<HadiClubProduct> getSubProducts() {
        return subProducts;
    }

    /**
     * The lists are stored before the processor is built because onBillingInitialized reads them.
     * The error callback fires only when no processor exists at all. A processor from an earlier
     * call still counts.
     */
    public void setProducts(List<Product> pList, List<HadiClubProduct> sList) {
        this.purchaseProducts = pList;
        this.subProducts = sList;
        if (BillingProcessor.isIabServiceAvailable(context)) {
            billingProcessor = new BillingProcessor(context, Constant.LICENSE_KEY_BILLING, billingHandler);
        }
        if (billingProcessor == null) {
            if (callback != null) {
                callback.OnBillingProcessorInitializedError();
            }
        }
    }


    /**
     * Packet ids are returned in list order. A null list gives an empty list, not null.
     */
    public ArrayList<String> getPurchaseProductIds() {
        ArrayList<String> productIds = new ArrayList<>();
        if (purchaseProducts != null) {
            for (Product product : purchaseProducts) {
                productIds.add(product.getPacketId());
            }
        }
        return productIds;
    }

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
     * This returns the live map, which is cleared and refilled on each initialization.
     */
    public HashMap<String, SkuDetails> getProductHashMap() {
        return productHashMap;
    }

    public HashMap<String, SkuDetails> getSubProductsHashMap() {
        return subProductsHashMap;
    }

    public void purchase(BaseActivity activity, SkuDetails product) {
        billingProcessor.purchase(activity, product.productId);
    }

    public void subscribe(BaseActivity activity, SkuDetails product) {
        billingProcessor.subscribe(activity, product.productId);
    }

    /**
     * Only the last subscription in the owned list is checked. The result is true only when owned
     * purchases loaded and that subscription has transaction details.
     */
    public boolean isRestore() {
        boolean isRestore = billingProcessor.loadOwnedPurchasesFromGoogle();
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
     * Picks the same last owned subscription as isRestore. Nothing is reported when loading fails
     * or no subscription is owned.
     */
    public void restore() {
        boolean isRestore = billingProcessor.loadOwnedPurchasesFromGoogle();
        if (isRestore) {
            List<String> ownedSubscriptions = billingProcessor.listOwnedSubscriptions();
            if (!ownedSubscriptions.isEmpty()) {
                String productId = ownedSubscriptions.get(ownedSubscriptions.size() - 1);
                TransactionDetails transactionDetails = billingProcessor.getSubscriptionTransactionDetails(productId);
                SkuDetails product = billingProcessor.getSubscriptionListingDetails(productId);
                callback.OnProductRestored(product, transactionDetails);
            }
        }
    }

    /**
     * The product is consumed only when it appears among the owned products. Otherwise the call
     * does nothing.
     */
    public void consumeProduct(String productId) {
        List<String> ownedProducts = billingProcessor.listOwnedProducts();
        for (String product : ownedProducts) {
            if (product.equals(productId)) {
                billingProcessor.consumePurchase(productId);
            }
        }
    }

    /**
     * The flag is never reset, not even by onDestroyed.
     */
    public boolean isBillingProcessorInitialized() {
        return billingReady;
    }
}
