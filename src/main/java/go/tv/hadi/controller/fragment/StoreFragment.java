/*
 * Runs the in-app store screen. It loads store data through StoreManager and builds one view per
 * item id of the selected menu into llItems. It binds prices from either Google Play billing SKU
 * maps or HMS IAP product infos. It routes purchases, code redemptions and ad rewards to server
 * requests. The store data callback, the billing callback and the tab callback all write shared
 * fields (product lists, SKU maps, selectedMenu, layout references), and refreshLayouts and
 * loadProductInfo read them later. A purchase runs as select product, optionally choose balance or
 * store payment, receive the purchase, send and save a validate request, then settle it in
 * onRequestSuccess or onRequestError and reload the profile.
 */
package go.tv.hadi.controller.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.SkuDetails;
import go.tv.hadi.manager.IAPLogManager;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.manager.api.ErrorResponse;
import com.zennenix.sdk.core.support.BaseFragment;
import go.tv.hadi.manager.ConfigManager;
import com.zennenix.sdk.core.support.ConnectivityUtils;
import com.zennenix.sdk.core.support.DebugLogger;
import com.zennenix.sdk.core.support.JokerLogStore;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import go.tv.hadi.manager.BillingManager;
import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import go.tv.hadi.helper.AppShareHelper;
import com.zennenix.sdk.core.support.SignatureVerifier;
import go.tv.hadi.manager.StoreManager;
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
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import go.tv.hadi.R;
import go.tv.hadi.controller.activity.BaseActivity;
import go.tv.hadi.controller.activity.BottomNavigationActivity;
import go.tv.hadi.controller.activity.BuyFromBalanceActivity;
import go.tv.hadi.controller.activity.GameActivity;
import go.tv.hadi.controller.activity.HadiClubBuyFromBalanceActivity;
import go.tv.hadi.controller.activity.LeaderboardActivity;
import go.tv.hadi.controller.activity.PoCampaignActivity;
import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.controller.dialog.ChoosePaymentMethodDialog;
import go.tv.hadi.controller.dialog.ChoosePaymentMethodSubscriptionDialog;
import go.tv.hadi.controller.dialog.DownloadAppDialog;
import go.tv.hadi.controller.dialog.EarnJokerDialog;
import go.tv.hadi.controller.dialog.GetInfoDialog;
import go.tv.hadi.controller.dialog.HadiClubDialog;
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
import go.tv.hadi.model.entity.socket.EarnJoker;
import go.tv.hadi.model.request.AddDiamondCodeRequest;
import go.tv.hadi.model.request.AddExtraLifeRequest;
import go.tv.hadi.model.request.GoogleValidatePurchaseRequest;
import go.tv.hadi.model.request.GoogleValidateSubcriptionRequest;
import go.tv.hadi.model.request.HuaweiValidatePurchaseRequest;
import go.tv.hadi.model.response.AddDiamondCodeResponse;
import go.tv.hadi.model.response.AddExtraLifeCodeResponse;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.GetPrinerelCustomDataResponse;
import go.tv.hadi.model.response.GetProfileInfoResponse;
import go.tv.hadi.model.response.GetStoreDataResponse;
import go.tv.hadi.view.layout.StoreActivityDiamondLayout;
import go.tv.hadi.view.layout.StoreActivityDiscountedJokerLayout;
import go.tv.hadi.view.layout.StoreActivityDownloadWinLayout;
import go.tv.hadi.view.layout.StoreActivityEnterDiamondCodeLayout;
import go.tv.hadi.view.layout.StoreActivityEnterJokerCodeLayout;
import go.tv.hadi.view.layout.StoreActivityHadiClubLayout;
import go.tv.hadi.view.layout.StoreActivityHintAndJokerLayout;
import go.tv.hadi.view.layout.StoreActivityJokerGiftLayout;
import go.tv.hadi.view.layout.StoreActivityJokerLayout;
import go.tv.hadi.view.layout.StoreActivityTabLayout;
import go.tv.hadi.view.layout.StoreActivityWatchWinLayout;
import go.tv.hadi.view.layout.StoreInviteFriendsWidget;
import go.tv.hadi.view.layout.StorePoCampaignWidget;
import go.tv.hadi.view.layout.TopBarGemsLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Builds on the base fragment's hooks: initData creates the managers and the BillingManager,
 * setupViewModel wires views and listeners, and onLayoutReady asks for the first data. Every field
 * is public and shared between the anonymous callbacks declared at the bottom, so most state
 * changes happen inside those callbacks rather than in the methods that read the state.
 */
public class StoreFragment extends BaseFragment {

  public FirebaseAnalytics firebaseAnalytics;
  @BindView(R.id.ibBack) public ImageView ibBack;
  @BindView(R.id.tabLayout) public StoreActivityTabLayout tabLayout;
  @BindView(com.zennenix.sdk.R.id.progressBar) public ProgressBar progressBar;
  @BindView(R.id.topBarGemsLayout) public TopBarGemsLayout topBarGemsLayout;
  @BindView(R.id.swipeRefreshLayout) public SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.llItems) public LinearLayout llItems;
  @BindView(R.id.scrollView) public NestedScrollView scrollView;
  /**
   * Last store data response. It is null until storeDataCallback first fires, yet addStoreLayout,
   * the billing callback and the success handlers dereference it, so those paths depend on the
   * store data having arrived first.
   */
  public GetStoreDataResponse storeData;
  public User user;
  public Config config;
  /**
   * Lets the first onResumed call pass without a refresh; only later resumes reload store data and
   * the user.
   */
  public boolean firstResume = true;
  public StoreManager storeDataManager;
  /**
   * Used in this class only for sendEvent analytics calls next to the Firebase events.
   */
  public GoogleAnalyticsEventManager shareHelper;
  public BillingManager purchaseManager;
  public IAPLogManager analyticsTracker;
  /**
   * Subscription SKU chosen in the Hadi club dialog or handed over on restore; read by
   * startBalanceSubscription, validateGoogleSubscription, the subscription payment callback and
   * the subscription success log.
   */
  public SkuDetails selectedSku;
  public ConfigManager configManager;
  public TopBarGemsLayout.GemsCallback topBarGemsCallback;
  public List<StoreMenu> storeMenus;
  /**
   * Tab index that survives store data reloads; storeDataCallback falls back to an empty StoreMenu
   * when the index is past the end of the new menu list.
   */
  public int selectedMenuIndex;
  public StoreMenu selectedMenu;
  public List<Product> jokerProducts;
  public IapClient iapClient;
  /**
   * HMS product infos for jokers, filled by loadProductInfo only when a joker layout and joker
   * products exist; the non-connected branch of purchaseJoker searches it by product id.
   */
  public List<ProductInfo> productInfoList;
  /**
   * View count last reported by the watch-and-win layout; -1 means none has been reported, so a
   * new layout is not given this value.
   */
  public int prinerelViewCount = -1;
  /**
   * Set when an ad is shown so the next onResumed skips its reload; onResumed clears it again in
   * every case.
   */
  public boolean pendingFlag;
  /**
   * HMS purchase currently being validated; the Huawei branch of onRequestSuccess runs only while
   * it is non-null and reads price, currency and product id from it.
   */
  public InAppPurchaseData purchaseData;
  /**
   * Layout references are assigned by addStoreLayout when the matching item type is built; until
   * then they are null and refreshLayouts, loadProductInfo and refreshUser skip them.
   */
  public StoreActivityJokerLayout jokerLayout;
  public StoreActivityDiamondLayout diamondLayout;
  public StoreActivityDiscountedJokerLayout discountedJokerLayout;
  /**
   * Full HMS product list from the last successful loadProductInfo; the Hadi club dialog uses it
   * when the Google path is not taken.
   */
  public List<ProductInfo> huaweiProductInfos;
  public List<HadiClubProduct> hadiClubProducts;
  /**
   * Index of the child in llItems to scroll to after the next rebuild; -1 means no scroll is
   * pending.
   */
  public int scrollToItem = -1;
  public String prinerelSsvKey;
  public JokerLogStore jokerLogStore;
  /**
   * Google validation request whose outcome is still open. initData restores it from the
   * preference store and onRequestError sets it from pendingPurchaseRequest. While it is non-null,
   * purchaseJoker retries it instead of starting a new purchase.
   */
  public GoogleValidatePurchaseRequest googlePurchaseRequest;
  /**
   * Request most recently sent by validateGooglePurchase, kept so an error response can promote it
   * to googlePurchaseRequest.
   */
  public GoogleValidatePurchaseRequest pendingPurchaseRequest;
  /**
   * Subscription counterparts of the two purchase request fields above, filled by
   * validateGoogleSubscription and onRequestError.
   */
  public GoogleValidateSubcriptionRequest googleSubscriptionRequest;
  public GoogleValidateSubcriptionRequest pendingSubscriptionRequest;
  public List<Product> discountedJokerProducts;
  public List<Product> diamondProducts;
  /**
   * Read once from the app instance in initData and passed unchanged to every layout bind call.
   */
  public boolean priceDisplayEnabled;
  public ProductInfo selectedProductInfo;
  public HadiClubDialog hadiClubDialog;
  /**
   * SKU of the joker or diamond product being bought. startBalancePurchase,
   * validateGooglePurchase, the balance payment callback and the purchase success log all read it,
   * so it must be set before any of them runs.
   */
  public SkuDetails balanceSku;
  /**
   * SKU maps keyed by product id, all filled from BillingManager: this one from getProductHashMap,
   * hadiClubSkuMap from getSubProductsHashMap, jokerSkuMap2 from getDiamondProductsHashMap and
   * diamondSkuMap from getDiscountedProductsHashMap.
   */
  public HashMap<String, SkuDetails> jokerSkuMap;
  public HashMap<String, SkuDetails> hadiClubSkuMap;
  public HashMap<String, SkuDetails> jokerSkuMap2;
  public HashMap<String, SkuDetails> diamondSkuMap;
  public String diamondCode;
  public String extraLifeCode;
  /**
   * Store item type id to jump to once store data arrives; 0 means no jump is requested, and
   * refreshLayoutItems resets it to 0 after scrolling.
   */
  public int pendingItemId;
  public String predefinedJokerCode = "";
  public StoreActivityWatchWinLayout watchWinLayout;
  public ProductInfo selectedProductInfo2;
  public String predefinedDiamondCode = "";
  /**
   * Any message reloads the profile from the server. onRewardReady posts message 0 with a 5000 ms
   * delay, and onPaused removes pending messages 0 so no reload fires after the screen pauses.
   */
  public Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      loadProfileInfo();
    }
  };

  /**
   * Rebuilds the item views for selectedMenu by clearing llItems and appending one view per item
   * type in list order, then scrolls to scrollToItem if one is pending. For example items [4, 7,
   * 2] with scrollToItem 2 add three views, then about 200 ms later scroll to the third view's
   * top.
   */
  public void refreshLayoutItems() {
    // An empty item list returns before removeAllViews, so the views of the previous menu stay on
    // screen; selectedMenu must already be non-null.
    if (selectedMenu.getItems().isEmpty()) {
      return;
    }
    llItems.removeAllViews();
    List<Integer> items = selectedMenu.getItems();
    for (int i = 0; i < items.size(); i++) {
      int layoutType = items.get(i);
      addStoreLayout(layoutType);
    }
    // The scroll is delayed so getY is read after the freshly added children have had a chance to
    // be laid out; reading it at once could give positions from before layout.
    llItems.postDelayed(new Runnable() {
      @Override
      public void run() {
        //scroll to the pending item, if any
        if (scrollToItem != -1) {
          final View chilView = llItems.getChildAt(scrollToItem);
          // Index 0 scrolls to the top; every other index, middle or last, scrolls to that child's
          // top edge when the child exists, and nothing moves when it doesn't.
          if (scrollToItem == 0) {
            //the item is the first child; just scroll to top
            scrollView.scrollTo(0, 0);
          } else if (scrollToItem < llItems.getChildCount() - 1) {
            if (chilView != null) {
              scrollView.scrollTo(0, (int) chilView.getY());
            }
          } else {
            //the item is the last child in the layout
            if (chilView != null) {
              scrollView.scrollTo(0, (int) chilView.getY());
            }
          }
          // Both are cleared so the next rebuild does not scroll again and storeDataCallback does
          // not search for the same item on the next data load.
          pendingItemId = 0;
          scrollToItem = -1;
        }
      }
    }, 200);
  }

  /**
   * Binds Google SKU prices into each product layout that has been built and has a non-empty
   * product list. Each get*SkuDetails call returns SKUs in the same order as its products, so
   * position i in the SKU list matches product i.
   */
  public final void refreshLayouts() {

    if (jokerLayout != null && jokerProducts != null) {
      if (jokerProducts.size() > 0) {
        ArrayList<SkuDetails> skuDetailsList = getJokerSkuDetails();
        jokerLayout.bindSkuDetails(skuDetailsList, jokerProducts, priceDisplayEnabled);
      }
    }

    if (diamondLayout != null && diamondProducts != null) {
      if (diamondProducts.size() > 0) {
        ArrayList<SkuDetails> skuDetailsList = getDiamondSkuDetails();
        diamondLayout.bindSkuDiamonds(skuDetailsList, diamondProducts, priceDisplayEnabled);
      }
    }

    if (discountedJokerLayout != null && discountedJokerProducts != null) {
      if (discountedJokerProducts.size() > 0) {
        List<SkuDetails> skuDetailsList = getDiscountedJokerSkuDetails();
        // Only the first discounted product is bound, paired with the first SKU looked up; an
        // empty lookup list binds nothing.
        if (discountedJokerProducts != null && skuDetailsList.size() > 0) {
          discountedJokerLayout.bindSkuJoker(skuDetailsList.get(0), discountedJokerProducts.get(0), priceDisplayEnabled);
        }
      }
    }
  }

  public final void updateTabLayout() {
    // Hands the whole menu list to the tab view; it runs after each store data response so tab
    // titles follow the latest menus.
    tabLayout.setMenus(storeMenus, context);
  }

  @Override
  public void onPaused() {
    // The billing manager's onDestroyed is called on every pause, not only when the fragment is
    // destroyed.
    if (purchaseManager != null) {
      purchaseManager.onDestroyed();
    }
    handler.removeMessages(0);
  }

  /**
   * Maps each diamond product's packet id to its SKU through jokerSkuMap2. An id missing from the
   * map adds a null entry at its position, so the result always has one entry per diamond product;
   * for example ids [a, b] with only b mapped give [null, skuB].
   */
  public final ArrayList<SkuDetails> getDiamondSkuDetails() {
    ArrayList<String> productIds = new ArrayList<String>();
    ArrayList<SkuDetails> skuDetailsArrayList = new ArrayList<SkuDetails>();
    for (Product product : diamondProducts) {
      productIds.add(product.getPacketId());
    }
    for (String skuId : productIds) {
      skuDetailsArrayList.add(jokerSkuMap2.get(skuId));
    }
    return skuDetailsArrayList;
  }

  /**
   * Same lookup for discounted jokers, using diamondSkuMap, which onPurchaseManagerReady and
   * OnBillingProcessorInitialized fill from the discounted products map.
   */
  public final ArrayList<SkuDetails> getDiscountedJokerSkuDetails() {
    ArrayList<String> productIds = new ArrayList<>();
    ArrayList<SkuDetails> skuDetailsArrayList = new ArrayList<>();
    for (Product product : discountedJokerProducts) {
      productIds.add(product.getPacketId());
    }
    for (String skuId : productIds) {
      skuDetailsArrayList.add(diamondSkuMap.get(skuId));
    }
    return skuDetailsArrayList;
  }

  /**
   * Same lookup for joker products through jokerSkuMap; jokerProducts and jokerSkuMap must both be
   * non-null.
   */
  public final ArrayList<SkuDetails> getJokerSkuDetails() {
    ArrayList<String> productIds = new ArrayList<String>();
    ArrayList<SkuDetails> skuDetailsArrayList = new ArrayList<SkuDetails>();
    for (Product product : jokerProducts) {
      productIds.add(product.getPacketId());
    }
    for (String skuId : productIds) {
      skuDetailsArrayList.add(jokerSkuMap.get(skuId));
    }
    return skuDetailsArrayList;
  }

  public SkuDetails getSelectedSku() {
    return selectedSku;
  }

  @Override
  public void onResumed() {
    // Skips the reload on the first resume and right after an ad was shown, then clears both flags
    // so the following resume reloads store data and the cached user.
    if (!firstResume && !pendingFlag) {
      storeDataManager.refreshData();
      refreshUser();
    }

    firstResume = false;
    pendingFlag = false;
  }

  //returns an empty list if there are no subscription products
  public final ArrayList<SkuDetails> getHadiClubSkuDetails() {
    // Ids are looked up in hadiClubSkuMap; a missing id adds a null entry, so the list length
    // equals the number of Hadi club products.
    ArrayList<String> productIds = new ArrayList<>();
    ArrayList<SkuDetails> skuDetailsArrayList = new ArrayList<>();
    if (hadiClubProducts != null) {
      for (HadiClubProduct hadiClubProduct : hadiClubProducts) {
        productIds.add(hadiClubProduct.getPacketId());
      }
      for (String skuId : productIds) {
        skuDetailsArrayList.add(hadiClubSkuMap.get(skuId));
      }
    }
    return skuDetailsArrayList;
  }

  /**
   * Starts an HMS IAP purchase for one product. On success, a status with a resolution launches
   * the payment page with request code 111 for price type 0 and 112 for any other type, and
   * onActivityResult picks the follow-up by that code. A missing result, status or resolution is
   * only logged; a failure shows the generic error dialog.
   */
  public void startPurchaseIntent(BaseActivity activity, ProductInfo productInfo, int priceType) {
    // Call the createPurchaseIntent API to create a purchase request.
    Iap.getIapClient(activity).createPurchaseIntent(buildPurchaseIntentRequest(priceType, productInfo.getProductId()))
        .addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
      @Override
      public void onSuccess(PurchaseIntentResult result) {
        if (result != null) {
          Status status = result.getStatus();
          if (status != null) {
            // if the status has a resolution, launch it to show the HUAWEI IAP page
            if (status.hasResolution()) {
              try {
                // the request code is handled in onActivityResult
                status.startResolutionForResult(activity, (priceType == 0 ? 111 : 112));
              } catch (IntentSender.SendIntentException exp) {
                Log.e("HmsGotoPayError", exp.getMessage());
              }
            } else {
              Log.e("HmsGotoPayError", "intent is null");
            }
          } else {
            Log.e("HmsGotoPay", "status is null");
          }
        } else {
          Log.e("HmsGotoPay", "result is null");
        }
      }
    }).addOnFailureListener(new OnFailureListener() {
      @Override
      public void onFailure(Exception e) {
        Log.e("HmsGotoPayFailure", e.getMessage());
        showMessage(getString(R.string.unexpected_error_message));
        if (e instanceof IapApiException) {
          IapApiException apiException = (IapApiException) e;
          int returnCode = apiException.getStatusCode();
          Log.e("HmsGotoPayFailure", "createPurchaseIntent, returnCode: " + returnCode);
        }
      }
    });
  }

  /**
   * Serves both joker and diamond selections. When ConnectivityUtils.isConnected is true it takes
   * the Google billing path, otherwise the HMS path. A product found in jokerSkuMap goes through
   * startBalancePurchase, which may offer paying from balance. A product found only in
   * jokerSkuMap2 goes straight to Google purchase, and a product found in neither does nothing.
   */
  public final void purchaseJoker(String productId) {
    boolean connected = ConnectivityUtils.isConnected(context);
    if (connected) {
      // An unsettled validation request blocks new purchases: the user sees the waiting-request
      // dialog and the stored request is sent again instead.
      if (googlePurchaseRequest != null) {
        showPendingPurchaseDialog();
        retryGooglePurchase();
      } else if (!jokerSkuMap.isEmpty() || !jokerSkuMap2.isEmpty()) {
        shareHelper.sendEvent(context.getString(R.string.analytics_category_id), context.getString(R.string.analytics_action_id),
            AnalyticsActionTitle.JOKER_SCREEN_IAP_SMALL_PACKAGE.getApiValue());
        firebaseAnalytics.logEvent(AnalyticsActionTitle.JOKER_SCREEN_IAP_SMALL_PACKAGE.getApiValue(), null);
        SkuDetails skuDetails = jokerSkuMap.get(productId);
        if (skuDetails != null) {
          balanceSku = skuDetails;
          startBalancePurchase();
        } else {
          skuDetails = jokerSkuMap2.get(productId);
          if (skuDetails != null) {
            balanceSku = skuDetails;
            purchaseManager.purchase(activity, skuDetails);
          }
        }
      }
    } else {
      // Linear search; the last matching entry wins. If no id matches, selectedProductInfo keeps
      // whatever an earlier call stored and that product is bought. productInfoList must already
      // have been filled by loadProductInfo.
      for (int i = 0; i < productInfoList.size(); i++) {
        if (productInfoList.get(i).getProductId().equals(productId)) {
          selectedProductInfo = productInfoList.get(i);
        }
      }
      if (selectedProductInfo != null) {
        startPurchaseIntent(activity, selectedProductInfo, 0);
      }
    }
  }

  /**
   * Decides whether balance purchases are handed off through an event or by launching an activity;
   * a detached fragment with no activity counts as not being in bottom navigation.
   */
  public final boolean isNotBottomNavigation() {
    if (activity != null) {
      return !(activity instanceof BottomNavigationActivity);
    }
    return true;
  }

  /**
   * Also fetches the Prinerel custom data whose server key the watch-and-win layout needs.
   */
  @Override
  public void onLayoutReady() {
    super.onLayoutReady();
    storeDataManager.refreshData();
    sendRequest(ApiMethod.GET_PRINEREL_CUSTOM_DATA);
  }

  /**
   * Asks HMS IAP for the product infos of every joker, discounted joker and diamond packet id in
   * one request. It then binds the same result list into each built layout that has products; each
   * layout is given the full list with its own products, so matching by id happens inside the
   * layout.
   */
  public final void loadProductInfo() {
    Iap.getIapClient(activity).obtainProductInfo(buildProductInfoRequest())
        .addOnSuccessListener(new OnSuccessListener<ProductInfoResult>() {
      @Override
      public void onSuccess(ProductInfoResult result) {
        // Stored before any layout check so the Hadi club dialog has the list even when no product
        // layout is on screen.
        huaweiProductInfos = result.getProductInfoList();
        if (jokerLayout != null) {
          if (jokerProducts != null && jokerProducts.size() > 0) {
            productInfoList = result.getProductInfoList();
            if (jokerProducts != null) {
              if (productInfoList.size() > 0) {
                jokerLayout.bindProducts(productInfoList, jokerProducts, priceDisplayEnabled);
              }
            }
          }

        }

        if (discountedJokerLayout != null) {
          if (discountedJokerProducts != null && discountedJokerProducts.size() > 0) {
            List<ProductInfo> products = result.getProductInfoList();
            if (discountedJokerProducts != null) {
              if (products.size() > 0) {
                discountedJokerLayout.bindProductJoker(products, discountedJokerProducts.get(0), priceDisplayEnabled);
              }
            }
          }
        }

        if (diamondLayout != null) {
          if (diamondProducts != null && diamondProducts.size() > 0) {
            List<ProductInfo> products = result.getProductInfoList();
            if (diamondProducts != null) {
              if (products.size() > 0) {
                diamondLayout.bindProductDiamonds(products, diamondProducts, priceDisplayEnabled);
              }
            }
          }
        }
      }
    }).addOnFailureListener(new OnFailureListener() {
      @Override
      public void onFailure(Exception e) {
        Log.e("HMSIAPError", e.getMessage());
        showMessage(getString(R.string.unexpected_error_message));
      }
    });
  }

  /**
   * Queries owned HMS purchases of one price type; a null continuation token asks for the first
   * page. The success handler shows the purchase dialog without reading the result, and a failure
   * shows the generic error dialog.
   */
  public void obtainOwnedPurchases(IapClient iapClient, int priceType, String continuationToken) {
    // Start querying for owned purchases.
    iapClient.obtainOwnedPurchases(buildOwnedPurchasesRequest(priceType, continuationToken))
        .addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
      @Override
      public void onSuccess(OwnedPurchasesResult result) {
        showPurchaseFailedDialog();
      }
    }).addOnFailureListener(new OnFailureListener() {
      @Override
      public void onFailure(Exception e) {
        showMessage(getString(R.string.unexpected_error_message));
        Log.e("ownedPurchaseReqError", e.getMessage());
      }
    });
  }

  /**
   * Any exception while parsing or starting the view intent, for example no app able to handle the
   * URL, is logged and swallowed, so a bad social or download link leaves the screen as it is.
   */
  public final void openUrl(final String url) {
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    } catch (Exception e) {
      DebugLogger.d("trgood", e.getMessage());
    }
  }

  public final void refreshUser() {
    // Reads the user cached in the app instance, not the server; PROFILE_INFO responses update
    // that cache first and then call here.
    user = getAppInstance().getCurrentUser();

    if (user != null && jokerLayout != null) {
      jokerLayout.bindUser(user);
    }

    if (user != null && diamondLayout != null) {
      diamondLayout.showDiamondCount(user);
    }
    updateTopBar();
  }

  /**
   * The code comes from the diamond code layout's submit callback, which stores it in diamondCode
   * just before calling here; the result arrives in onRequestSuccess as ADD_DIAMOND_CODE.
   */
  public final void sendDiamondCodeRequest() {
    AddDiamondCodeRequest request = new AddDiamondCodeRequest();
    request.setCode(diamondCode);
    sendRequest(request);
  }

  /**
   * The extra-life code is stored by the joker code layout callback; onRequestSuccess uses the
   * same field again when logging the win.
   */
  public final void sendExtraLifeRequest() {
    AddExtraLifeRequest request = new AddExtraLifeRequest();
    request.setCode(extraLifeCode);
    sendRequest(request);
  }

  public final void loadProfileInfo() {
    // The response lands in onRequestSuccess under PROFILE_INFO, which updates the user, the top
    // bar, the product layouts and the watch-and-win progress.
    sendRequest(ApiMethod.PROFILE_INFO);
  }

  /**
   * The request is stored in the preference store before sending. It survives until a response
   * clears it, and initialize reads it back into googlePurchaseRequest.
   */
  public final void validateGooglePurchase(PurchaseInfo purchaseInfo, String productId) {
    GoogleValidatePurchaseRequest request = new GoogleValidatePurchaseRequest();
    String packageName = purchaseInfo.purchaseData.packageName;
    String purchaseToken = purchaseInfo.purchaseData.purchaseToken;
    request.setPackageName(packageName);
    request.setPurchaseToken(purchaseToken);
    request.setProductId(productId);
    // balanceSku travels inside the request so the success handler can report revenue with that
    // SKU's price and currency even after balanceSku changes.
    request.setProduct(balanceSku);
    // The fragment reference is what the response handlers check: onRequestSuccess acts only when
    // it is a StoreFragment, onRequestError only when it is non-null.
    request.setBaseFragment(this);
    getPreferenceStore().saveWaitingPurchaseRequest(request);

    // Kept so an error response can promote this request to googlePurchaseRequest, which makes the
    // next joker tap retry it.
    pendingPurchaseRequest = request;
    IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(request);
    analyticsTracker.addEvent(IAPLogEventType.IN_APP_API_REQUEST, content);
    sendRequest(request);
  }

  /**
   * Same flow as validateGooglePurchase for subscriptions, but it attaches selectedSku and saves
   * the request in the separate waiting-subscription slot.
   */
  public final void validateGoogleSubscription(PurchaseInfo purchaseInfo, String productId) {
    GoogleValidateSubcriptionRequest request = new GoogleValidateSubcriptionRequest();
    String packageName = purchaseInfo.purchaseData.packageName;
    String purchaseToken = purchaseInfo.purchaseData.purchaseToken;
    request.setPackageName(packageName);
    request.setPurchaseToken(purchaseToken);
    request.setProductId(productId);
    request.setProduct(selectedSku);
    request.setBaseFragment(this);
    getPreferenceStore().saveWaitingSubscriptionRequest(request);

    pendingSubscriptionRequest = request;
    IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(request);
    analyticsTracker.addEvent(IAPLogEventType.IN_APP_API_REQUEST, content);
    sendRequest(request);
  }

  /**
   * Parses the HMS purchase JSON and sends its product id, package name and token for server
   * validation. A JSON parse failure is only logged, so no request is sent and purchaseData keeps
   * its previous value.
   */
  public final void validateHuaweiPurchase(String data) {
    try {
      InAppPurchaseData inAppPurchaseData = new InAppPurchaseData(data);
      HuaweiValidatePurchaseRequest request = new HuaweiValidatePurchaseRequest();
      request.setProductId(inAppPurchaseData.getProductId());
      request.setPackageName(inAppPurchaseData.getPackageName());
      request.setPurchaseToken(inAppPurchaseData.getPurchaseToken());
      purchaseData = inAppPurchaseData;
      sendRequest(request);
    } catch (JSONException exp) {
      Log.e("ownedPurchaseReqError", "sendHuaweiValidatePurchaseRequest JSONException: " + exp.getMessage());
    }
  }

  /**
   * Sends the stored validation request again after asking the billing manager to consume its
   * product. balanceSku is rebuilt from the SKU maps in the order joker, discounted, diamond, so a
   * product id found only in the diamond map still gets its SKU and the success log can read
   * balanceSku.productId.
   */
  public final void retryGooglePurchase() {
    if (googlePurchaseRequest != null) {
      if (purchaseManager != null) {
        String productId = googlePurchaseRequest.getProductId();
        purchaseManager.consumeProduct(productId);
        // Each assignment doubles as the null test: a hit in jokerSkuMap stops here, otherwise
        // diamondSkuMap is tried, and only then jokerSkuMap2.
        if ((balanceSku = jokerSkuMap.get(productId)) == null) {
          if ((balanceSku = diamondSkuMap.get(productId)) == null) {
            balanceSku = jokerSkuMap2.get(productId);
          }
        }
        sendRequest(googlePurchaseRequest);
      }
    }
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_store;
  }

  public void registerBillingCallback() {
    // Must run before a purchase if the billing manager was created without this fragment's
    // callback, otherwise purchase results would not reach billingCallback.
    DebugLogger.d("trgood", "billing callbak setlendi");
    purchaseManager.setBillingCallback(billingCallback);
  }

  @Override
  public void onRequestError(ApiMethod method, ErrorResponse request) {
    if (method == ApiMethod.BALANCE_PURCHASE) {
      showBalanceError();
    } else if (method == ApiMethod.VALIDATE_PURCHASE_GOOGLE) {
      GoogleValidatePurchaseRequest gpRequest = (GoogleValidatePurchaseRequest) request.getRequest();
      if (gpRequest.getBaseFragment() != null) {
        // The failed request becomes the pending one, so the next purchaseJoker call shows the
        // waiting dialog and resends it instead of buying again.
        googlePurchaseRequest = pendingPurchaseRequest;
        IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(request);
        analyticsTracker.addEvent(IAPLogEventType.IN_APP_API_RESPONSE, content);
      }
    } else if (method == ApiMethod.VALIDATE_SUBSCRIPTION) {
      GoogleValidateSubcriptionRequest gpRequest = (GoogleValidateSubcriptionRequest) request.getRequest();
      if (gpRequest.getBaseFragment() != null) {
        // Subscription errors are parked the same way, but purchaseJoker checks only
        // googlePurchaseRequest, so a parked subscription does not block joker purchases.
        googleSubscriptionRequest = pendingSubscriptionRequest;
        IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(request);
        analyticsTracker.addEvent(IAPLogEventType.IN_APP_API_RESPONSE, content);
      }
    } else if (method == ApiMethod.VALIDATE_PURCHASE_HUAWEI) {
      IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(request);
      analyticsTracker.addEvent(IAPLogEventType.IN_APP_API_RESPONSE, content);
    }
  }

  /**
   * Adopts a billing manager created elsewhere and copies all its product lists and SKU maps into
   * the fields. It then binds Google prices when connected, or loads HMS product infos otherwise.
   */
  public void onPurchaseManagerReady(BillingManager purchaseManager) {
    this.purchaseManager = purchaseManager;
    jokerProducts = purchaseManager.getPurchaseProducts();
    diamondProducts = this.purchaseManager.getDiamondProducts();
    hadiClubProducts = this.purchaseManager.getSubProducts();
    jokerSkuMap = this.purchaseManager.getProductHashMap();
    jokerSkuMap2 = this.purchaseManager.getDiamondProductsHashMap();
    hadiClubSkuMap = this.purchaseManager.getSubProductsHashMap();
    discountedJokerProducts = this.purchaseManager.getDiscountedProducts();
    diamondSkuMap = this.purchaseManager.getDiscountedProductsHashMap();
    if (ConnectivityUtils.isConnected(context)) {
      refreshLayouts();
    } else {
      loadProductInfo();
    }
  }

  @Override
  public void onRequestSuccess(ApiMethod method, BaseResponse response) {
    // Success handling follows one pattern per purchase method: pick the dialog, clear the saved
    // waiting request, report revenue for a matching product token, log the IAP response, and
    // reload profile and store data.
    if (ApiMethod.VALIDATE_PURCHASE_GOOGLE == method) {
      GoogleValidatePurchaseRequest request = (GoogleValidatePurchaseRequest) response.getRequest();
      if (request.getBaseFragment() instanceof StoreFragment) {
        // A retried or previously failed request gets the waiting-payment dialog, a fresh one gets
        // the payment dialog; both paths clear the saved request so initData won't restore it
        // again.
        if (googlePurchaseRequest != null) {
          showSubscriptionErrorDialog();
          getPreferenceStore().saveWaitingPurchaseRequest(null);
        } else {
          showPurchaseFailedDialog();
          getPreferenceStore().saveWaitingPurchaseRequest(null);
        }
        googlePurchaseRequest = null;
        IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(response);
        SkuDetails product = request.getProduct();
        if (product != null) {
          String sku = product.productId;
          double price = product.priceValue;
          final String currency = product.currency;
          // Searches jokers and discounted jokers for packet ids equal to the purchased SKU; each
          // match that carries a token reports revenue with the SKU's price and currency.
          List<Product> products = storeData.getJokers();
          products.addAll(storeData.getDiscountedJokers());
          for (int i = 0; i < products.size(); i++) {
            String packetId = products.get(i).getPacketId();
            if (sku.equals(packetId)) {
              final Product joker = products.get(i);
              String adjustToken = joker.getAdjustEventToken();
              if (adjustToken != null) {
                trackRevenueEventByToken(adjustToken, price, currency);
              }
            }
          }
        }
        loadProfileInfo();
        analyticsTracker.addEvent(IAPLogEventType.IN_APP_API_RESPONSE, content);
        // balanceSku must be non-null here; it holds the SKU selected for purchase or rebuilt by
        // retryGooglePurchase.
        jokerLogStore.logEvent(JokerWinOrUseEventType.iap, balanceSku.productId);
        storeDataManager.refreshData();
      }
    } else if (ApiMethod.VALIDATE_SUBSCRIPTION == method) {
      GoogleValidateSubcriptionRequest request = (GoogleValidateSubcriptionRequest) response.getRequest();
      if (request.getBaseFragment() instanceof StoreFragment) {
        if (googleSubscriptionRequest != null) {
          showSubscriptionErrorDialog();
          getPreferenceStore().saveWaitingSubscriptionRequest(null);
        } else {
          showPurchaseFailedDialog();
          getPreferenceStore().saveWaitingSubscriptionRequest(null);
        }
        googleSubscriptionRequest = null;
        IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(response);
        SkuDetails product = request.getProduct();
        if (product != null) {
          String sku = product.productId;
          double price = product.priceValue;
          final String currency = product.currency;
          // Only Hadi club products are searched for the revenue token of a subscription.
          List<HadiClubProduct> hadiClubProducts = storeData.getHadiClubProducts();
          for (int i = 0; i < hadiClubProducts.size(); i++) {
            String packetId = hadiClubProducts.get(i).getPacketId();
            if (sku.equals(packetId)) {
              final HadiClubProduct hadiClubProduct = hadiClubProducts.get(i);
              String adjustToken = hadiClubProduct.getAdjustEventToken();
              if (adjustToken != null) {
                trackRevenueEventByToken(adjustToken, price, currency);
              }
            }
          }
        }
        loadProfileInfo();
        analyticsTracker.addEvent(IAPLogEventType.IN_APP_API_RESPONSE, content);
        jokerLogStore.logEvent(JokerWinOrUseEventType.iap, selectedSku.productId);
        storeDataManager.refreshData();
      }
    } else if (ApiMethod.ADD_EXTRA_LIFE == method) {
      AddExtraLifeCodeResponse addExtraLifeCodeResponse = (AddExtraLifeCodeResponse) response;
      showExtraLifeDialog();
      // Amount won is the new server count minus the count cached before redeeming; for example 7
      // after redemption with 5 cached logs "CODE:2" with the entered code in place of CODE.
      int jokerAmount = addExtraLifeCodeResponse.getExtraLife() - user.getExtraLives();

      jokerLogStore.logEvent(JokerWinOrUseEventType.win_with_code, extraLifeCode + ':' + jokerAmount);
      loadProfileInfo();
    } else if (ApiMethod.ADD_DIAMOND_CODE == method) {
      AddDiamondCodeResponse addDiamondCodeResponse = (AddDiamondCodeResponse) response;
      showDiamondCodeDialog();
      loadProfileInfo();
    } else if (ApiMethod.PROFILE_INFO == method) {
      GetProfileInfoResponse profileInfoResponse = (GetProfileInfoResponse) response;
      // The server user replaces both the fragment's copy and the app-wide one before refreshUser
      // rereads it, so every view shows the same values.
      user = profileInfoResponse.getUser();
      getAppInstance().setUser(user);
      refreshUser();
      if (watchWinLayout != null) {
        int viewCount = user.getPrinerelViews();
        watchWinLayout.setProgress(viewCount);
      }
      postEvent("Event.getUserInfoReceived");
    } else if (ApiMethod.GET_PRINEREL_CUSTOM_DATA == method) {
      GetPrinerelCustomDataResponse prinerelCustomDataResponse = (GetPrinerelCustomDataResponse) response;
      // The key is also applied when the watch-and-win layout is built later, because
      // addStoreLayout reads prinerelSsvKey.
      prinerelSsvKey = prinerelCustomDataResponse.getPrinerelCustomData().getSsvServerKey();
      if (watchWinLayout != null) {
        watchWinLayout.setPrinerelCustomData(prinerelSsvKey);
      }
    } else if (ApiMethod.VALIDATE_PURCHASE_HUAWEI == method && purchaseData != null) {
      // The Huawei branch runs only while purchaseData is set by validateHuaweiPurchase; price and
      // currency come from that HMS purchase data, not from a SKU.
      showPurchaseFailedDialog();
      IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(response);
      double price = purchaseData.getPrice();
      final List<HadiClubProduct> hadiClubProducts = storeData.getHadiClubProducts();
      for (int i = 0; i < hadiClubProducts.size(); i++) {
        String packetId = hadiClubProducts.get(i).getPacketId();
        if (purchaseData.getProductId().equals(packetId)) {
          final HadiClubProduct hadiClubProduct = hadiClubProducts.get(i);
          String adjustToken = hadiClubProduct.getAdjustEventToken();
          if (adjustToken != null) {
            trackRevenueEventByToken(adjustToken, price, purchaseData.getCurrency());
          }
        }
      }

      analyticsTracker.addEvent(IAPLogEventType.IN_APP_API_RESPONSE, content);
      jokerLogStore.logEvent(JokerWinOrUseEventType.iap, purchaseData.getProductId());
      loadProfileInfo();
      storeDataManager.refreshData();
    }
  }

  public void setPendingItemId(int pendingItemId) {
    // Should be set before store data arrives; storeDataCallback then finds the menu containing
    // this item type, selects it and scrolls to it.
    this.pendingItemId = pendingItemId;
  }

  @Override
  public void initData() {
    super.initData();
    storeDataManager = StoreManager.newInstance(context);
    analyticsTracker = IAPLogManager.getInstance(context);
    configManager = ConfigManager.getInstance(context);
    config = configManager.getConfig();
    shareHelper = GoogleAnalyticsEventManager.getInstance(context);
    firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    user = getAppInstance().getCurrentUser();
    priceDisplayEnabled = getAppInstance().isOpenInAppPurchase();
    googlePurchaseRequest = getPreferenceStore().getWaitingPurchaseRequest();
    final String mobileNo = user.getMobileNo();
    jokerLogStore = JokerLogStore.getInstance(context);
    jokerLogStore.setCurrentKey(mobileNo);
    // billingCallback is a field initializer, so it is already set when initData creates the
    // billing manager.
    purchaseManager = new BillingManager(context, billingCallback);

    // Only the points tap does anything, opening the leaderboard; diamond and joker taps are
    // empty.
    topBarGemsCallback = new TopBarGemsLayout.GemsCallback() {
      @Override
      public void onPointsClick() {
        Intent intent = new Intent(activity, LeaderboardActivity.class);
        activity.startActivity(intent);
      }

      @Override
      public void onDiamondsClick() {
      }

      @Override
      public void onJokersClick() {
      }
    };
  }

  @Override
  public void setupViewModel() {
    updateTopBar();
    storeDataManager.setCallback(storeDataCallback);
    tabLayout.setTabLayoutCallback(tabCallback);
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        storeDataManager.refreshData();
        loadProfileInfo();
      }
    });
    ibBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Exact class comparisons, so subclasses of these activities take neither branch; in every
        // case the back stack is then popped.
        if (getActivity().getClass() == BottomNavigationActivity.class) {
          BottomNavigationActivity activity = (BottomNavigationActivity) getActivity();
          activity.showBottomNavigation();
          activity.setStoreShownState(false);
        } else if (getActivity().getClass() == GameActivity.class) {
          ((GameActivity) getActivity()).hideStore(true);
        }
        getActivity().getSupportFragmentManager().popBackStack();
      }
    });
  }

  @Override
  public void onEvent(String eventName, Object... data) {
    // Balance-purchase success events reload the profile; the discounted joker and club events
    // also reload store data, and the extra-life event only rebinds the cached user.
    if (eventName.equals("EVENT_BUY_EXTRA_LIFE_FRAGMENT_USER_EXTRA_LIVE_CHANGED")) {
      user = getAppInstance().getCurrentUser();
      if (jokerLayout != null) {
        jokerLayout.bindUser(user);
      }
      if (diamondLayout != null) {
        diamondLayout.showDiamondCount(user);
      }
    } else if (eventName.equals("event.startBuyJokerFromBalanceSuccessFragment")) {
      loadProfileInfo();
    } else if (eventName.equals("event.startBuyDisJokerFromBalanceSuccessFragment")) {
      storeDataManager.refreshData();
      loadProfileInfo();
    } else if (eventName.equals("event.startBuyClubFromBalanceSuccessFragment")) {
      storeDataManager.refreshData();
      loadProfileInfo();
    }
  }

  public final void startBalancePurchase() {
    // Offers the payment-method dialog only when the balance covers the price and the app allows
    // buying from balance; otherwise starts the Google purchase directly. For example balance 20.0
    // and price 15.0 with buying allowed show the dialog, while balance 10.0 buys through Google.
    double userBalance = user.getBalance();
    double itemPrice = balanceSku.priceValue;
    boolean allowBuyJoker = getAppInstance().isPurchaseFromBalance();
    if (userBalance >= itemPrice && allowBuyJoker) {
      ChoosePaymentMethodDialog dialog = new ChoosePaymentMethodDialog();
      dialog.setListener(balancePaymentCallback);
      showDialog(dialog);
    } else {
      purchaseManager.purchase(activity, balanceSku);
    }
  }

  public final void startBalanceSubscription() {
    // Same choice for Hadi club subscriptions: balance must be at least the selectedSku price and
    // club purchases with balance must be allowed, else the Google subscription flow starts.
    double userBalance = user.getBalance();
    double itemPrice = selectedSku.priceValue;
    boolean allowSubscribeHadiClub = getAppInstance().isPurchaseClubWithBalance();
    if (userBalance >= itemPrice && allowSubscribeHadiClub) {
      ChoosePaymentMethodSubscriptionDialog dialog = new ChoosePaymentMethodSubscriptionDialog();
      dialog.setListener(subscriptionPaymentCallback);
      showDialog(dialog);
    } else {
      purchaseManager.subscribe(activity, selectedSku);
    }
  }

  public final void updateTopBar() {
    // Falls back to the app's current user and leaves the top bar untouched when there is none.
    if (user == null) user = getAppInstance().getCurrentUser();
    if (user == null) return;
    topBarGemsLayout.setUserPoints(user.getPoints());
    topBarGemsLayout.setDiamondCount(user.getDiamondCount());
    topBarGemsLayout.setJokerCount(user.getExtraLives());
    topBarGemsLayout.setCallback(topBarGemsCallback);
  }

  /**
   * Shares the cached user's name and avatar; user must be non-null.
   */
  public final void shareProfile() {
    String userName = user.getUsername();
    String userAvatar = user.getAvatar();
    AppShareHelper.share(context, userName, userAvatar);
  }

  public final void showDiamondCodeDialog() {
    // Confirms a successful diamond code; the new diamond count appears after the profile reload
    // that follows.
    AlertDialog dialog = new AlertDialog();
    dialog.setMessage(getString(R.string.store_add_diamond_code_success_alert_message));
    dialog.setPositiveText(getString(R.string.ok_button));
    showDialog(dialog);
  }

  public final void showExtraLifeDialog() {
    AlertDialog dialog = new AlertDialog();
    dialog.setMessage(getString(R.string.main_activity_add_extra_life_success_alert_message));
    dialog.setPositiveText(getString(R.string.main_activity_add_extra_life_success_alert_positive_button));
    showDialog(dialog);
  }

  /**
   * Shown both when a rewarded ad fails in the free joker layout and when the watch-and-win layout
   * reports a load start.
   */
  public final void showAdRewardError() {
    AlertDialog dialog = new AlertDialog();
    dialog.setMessage(context.getResources().getString(R.string.store_activity_watch_win_layout_ads_finished_alert_message));
    dialog.setPositiveText(context.getResources().getString(R.string.ok_button));
    showDialog(dialog);
  }

  /**
   * Generic single-button alert used for HMS errors and return codes.
   */
  public void showMessage(String message) {
    AlertDialog dialog = new AlertDialog();
    dialog.setMessage(message);
    dialog.setPositiveText(context.getString(R.string.ok_button));
    showDialog(dialog);
  }

  public final void showPurchaseErrorDialog() {
    AlertDialog dialog = new AlertDialog();
    dialog.setMessage(context.getString(R.string.buy_extra_life_fragment_no_billing_service_message));
    dialog.setPositiveText(context.getString(R.string.ok_button));
    showDialog(dialog);
  }

  public final void showDownloadAppDialog(StoreAppInstall storeAppInstall) {
    DownloadAppDialog downloadAppDialog = new DownloadAppDialog();
    downloadAppDialog.setStoreApp(storeAppInstall);
    downloadAppDialog.setListener(new DownloadAppDialog.BuyListener() {
      @Override
      public void onBuyClick(String appLink) {
        openUrl(appLink);
      }
    });
    showDialog(downloadAppDialog);
  }

  public final void showStoreInfoDialog(StoreLayoutType layoutType) {
    GetInfoDialog getInfoDialog = new GetInfoDialog();
    getInfoDialog.setLayoutType(layoutType);
    showDialog(getInfoDialog);
  }

  public final void showHadiClubDialog() {
    hadiClubDialog = new HadiClubDialog();
    boolean connected = ConnectivityUtils.isConnected(context);
    if (connected) {
      boolean isSubscribed = purchaseManager.isRestore();
      ArrayList<SkuDetails> hadiClubSkuDetails = getHadiClubSkuDetails();
      hadiClubDialog.setGoogleProducts(hadiClubSkuDetails, hadiClubProducts, isSubscribed);
    } else {
      hadiClubDialog.setHuaweiProducts(huaweiProductInfos, hadiClubProducts);
    }

    hadiClubDialog.setListener(new HadiClubDialog.PurchaseListener() {
      @Override
      public void onBuy(String productId) {
        boolean connected = ConnectivityUtils.isConnected(context);
        if (connected) {
          if (!hadiClubSkuMap.isEmpty()) {
            final SkuDetails skuDetails = hadiClubSkuMap.get(productId);
            if (skuDetails != null) {
              selectedSku = skuDetails;
              startBalanceSubscription();
            }
          }
        } else {
          if (!huaweiProductInfos.isEmpty()) {
            for (int i = 0; i < huaweiProductInfos.size(); i++) {
              if (huaweiProductInfos.get(i).getProductId().equals(productId)) {
                selectedProductInfo2 = huaweiProductInfos.get(i);
              }
            }
            if (selectedProductInfo2 != null) {
              startPurchaseIntent(activity, selectedProductInfo2, 2);
            }
          }
        }
      }

      @Override
      public void onRestore() {
        purchaseManager.restore();
      }
    });

    showDialog(hadiClubDialog);
  }

  public final void showBalanceError() {
    AlertDialog dialog = new AlertDialog();
    dialog.setMessage(context.getString(R.string.buy_extra_life_fragment_payment_error_message));
    dialog.setPositiveText(context.getString(R.string.ok_button));
    showDialog(dialog);
  }

  /**
   * Shown after a validation succeeds, using the payment success string named by its resource id.
   */
  public final void showPurchaseFailedDialog() {
    AlertDialog dialog = new AlertDialog();
    dialog.setMessage(context.getString(R.string.buy_extra_life_fragment_payment_success_message));
    dialog.setPositiveText(context.getString(R.string.ok_button));
    showDialog(dialog);
  }

  /**
   * Shown instead when a previously waiting request finally succeeds; it uses the waiting-payment
   * success string.
   */
  public final void showSubscriptionErrorDialog() {
    AlertDialog dialog = new AlertDialog();
    dialog.setMessage(context.getString(R.string.buy_extra_life_fragment_waiting_payment_success_message));
    dialog.setPositiveText(context.getString(R.string.ok_button));
    showDialog(dialog);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The billing manager gets the result first; super runs only when it does not claim it, and
    // the HMS request codes below are checked either way.
    if (purchaseManager != null && !purchaseManager.onActivityResult(requestCode, resultCode, data)) {
      super.onActivityResult(requestCode, resultCode, data);
    }
    // Request code 111 is a one-time product from startPurchaseIntent with price type 0: on return
    // code 0 with a valid signature the purchase is consumed and then validated.
    if (requestCode == 111) {
      //buy one time products
      if (null == data) {
        showMessage(getString(R.string.unexpected_error_message));
        return;
      }
      IapClient mClient = Iap.getIapClient(context);
      PurchaseResultInfo purchaseResultInfo = mClient.parsePurchaseResultInfoFromIntent(data);
      int returnCode = purchaseResultInfo.getReturnCode();
      // Only 0 and 60000 show no message; 60051 and every other code show a message. All non-zero
      // codes, 60000 included, then stop at the check below.
      switch (returnCode) {
        case 0:
        case 60000:
          break;
        case 60051:
          // you have owned the product
          showMessage("You have owned the product");
          break;
        default:
          showMessage("Pay failed");
          break;
      }
      if (returnCode != 0) return;
      String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
      String inAppPurchaseDataSignature = purchaseResultInfo.getInAppDataSignature();
      // A verified signature goes on to consumePurchase, which validates with the server only
      // after the consume succeeds.
      boolean success = SignatureVerifier.verify(inAppPurchaseData, inAppPurchaseDataSignature, SignatureVerifier.getPublicKey());
      if (success) {
        consumePurchase(context, inAppPurchaseData);
      } else {
        showMessage("Pay successful,sign failed");
      }
    } else if (requestCode == 112) {
      //subscription
      if (null == data) {
        showMessage(getString(R.string.unexpected_error_message));
        return;
      }

      // Subscriptions are not consumed; a verified result instead queries owned purchases of price
      // type 2 from the first page.
      iapClient = Iap.getIapClient(activity);
      IapClient mClient = Iap.getIapClient(context);
      PurchaseResultInfo purchaseResultInfo = mClient.parsePurchaseResultInfoFromIntent(data);
      int returnCode = purchaseResultInfo.getReturnCode();
      switch (returnCode) {
        case 0:
        case 60000:
          break;
        case 60051:
          showMessage("You have owned the product");
          break;
        default:
          showMessage("Pay failed");
          break;
      }
      if (returnCode != 0) return;
      String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
      String inAppPurchaseDataSignature = purchaseResultInfo.getInAppDataSignature();
      boolean success = SignatureVerifier.verify(inAppPurchaseData, inAppPurchaseDataSignature, SignatureVerifier.getPublicKey());
      if (success) {
        obtainOwnedPurchases(iapClient, 2, null);
      } else {
        showMessage("Pay successful,sign failed");
      }
    }
  }

  /**
   * The joker count shown comes from parsing a string resource as an integer, so that resource
   * must hold digits.
   */
  public final void showEarnJokerDialog() {
    EarnJokerDialog dialog = new EarnJokerDialog();
    EarnJoker joker = new EarnJoker();
    joker.setTitle(context.getResources().getString(R.string.store_activity_watch_win_layout_won_joker_title_textview));
    joker.setDesc(context.getResources().getString(R.string.store_activity_watch_win_layout_won_joker_desc_textview));
    joker.setCount(Integer.parseInt(context.getResources().getString(R.string.store_activity_watch_win_layout_extra_life_count_textview)));
    dialog.setJoker(joker);
    showDialog(dialog);
  }

  /**
   * Builds one store item view from its type id, wires its callbacks and appends it to llItems; an
   * id that matches no branch adds nothing. Several branches read storeData, so it must be loaded
   * first.
   */
  public final void addStoreLayout(int layoutType) {
    if (StoreLayoutType.JOKER_CODE == StoreLayoutType.from(layoutType)) {
      StoreActivityEnterJokerCodeLayout layout = new StoreActivityEnterJokerCodeLayout(context, null);
      layout.setCallback(new StoreActivityEnterJokerCodeLayout.JokerCodeCallback() {
        @Override
        public void onSubmit(String code) {
          // The code is stored before sending because onRequestSuccess reads extraLifeCode again
          // for the win log.
          extraLifeCode = code;
          sendExtraLifeRequest();
        }
      });
      layout.setPredefinedJokerCode(predefinedJokerCode);
      layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      llItems.addView(layout);
    } else if (StoreLayoutType.DIAMOND_CODE == StoreLayoutType.from(layoutType)) {
      StoreActivityEnterDiamondCodeLayout layout = new StoreActivityEnterDiamondCodeLayout(context, null);
      layout.setDiamondSmsDescription(storeData.getDiamondSmsDescription());
      layout.setCallback(new StoreActivityEnterDiamondCodeLayout.DiamondCodeCallback() {
        @Override
        public void onSubmit(String code) {
          diamondCode = code;
          sendDiamondCodeRequest();
        }
      });
      layout.setPredefinedDiamondCode(predefinedDiamondCode);
      layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      llItems.addView(layout);
    } else if (StoreLayoutType.IN_APP_JOKER_PURCHASE == StoreLayoutType.from(layoutType)) {
      StoreActivityJokerLayout layout = new StoreActivityJokerLayout(context, null);
      layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      layout.setCallback(new StoreActivityJokerLayout.JokerListener() {
        @Override
        public void onJokerSelected(String itemId) {
          purchaseJoker(itemId);
        }

        @Override
        public void onDescriptionClicked() {
          showStoreInfoDialog(StoreLayoutType.IN_APP_JOKER_PURCHASE);
        }

        @Override
        public void onInviteClicked() {
          shareHelper.sendEvent(context.getString(R.string.analytics_category_id), context.getString(R.string.analytics_action_id),
              AnalyticsActionTitle.JOKER_SCREEN_SHARE.getApiValue());
          firebaseAnalytics.logEvent(AnalyticsActionTitle.JOKER_SCREEN_SHARE.getApiValue(), null);
          shareProfile();
        }

        @Override
        public void onInfinityClicked() {
          showStoreInfoDialog(StoreLayoutType.HADI_INFINITY_JOKER);
        }
      });
      // Reassigned on each rebuild, so refreshLayouts and loadProductInfo bind into the newest
      // joker layout.
      jokerLayout = layout;
      llItems.addView(layout);
    } else if (StoreLayoutType.IN_APP_DIAMOND_PURCHASE == StoreLayoutType.from(layoutType)) {
      StoreActivityDiamondLayout layout = new StoreActivityDiamondLayout(context, null);
      layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      layout.setCallback(new StoreActivityDiamondLayout.DiamondListener() {
        @Override
        public void onDiamondSelected(String diamondProductId) {
          // Diamond taps reuse the joker purchase flow, which also searches jokerSkuMap2, where
          // diamond SKUs are kept.
          purchaseJoker(diamondProductId);
        }

        @Override
        public void onDescriptionClick() {
          showStoreInfoDialog(StoreLayoutType.IN_APP_DIAMOND_PURCHASE);
        }
      });
      diamondLayout = layout;
      llItems.addView(layout);
    } else if (StoreLayoutType.DOWNLOAD_APP == StoreLayoutType.from(layoutType)) {
      StoreActivityDownloadWinLayout layout = new StoreActivityDownloadWinLayout(context, null);
      layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      layout.setInstalls(storeData.getAppInstalls());
      layout.setCallback(new StoreActivityDownloadWinLayout.DownloadWinListener() {
        @Override
        public void onRefresh() {
          // Scrolls the store so this layout's top edge is at the top of the scroll view.
          float layoutPosition = layout.getY();
          scrollView.scrollTo(0, (int) layoutPosition);
        }

        @Override
        public void onDescriptionClick() {
          showStoreInfoDialog(StoreLayoutType.DOWNLOAD_APP);
        }

        @Override
        public void onInstallSelected(StoreAppInstall storeAppInstall) {
          showDownloadAppDialog(storeAppInstall);
        }
      });
      llItems.addView(layout);
    } else if (StoreLayoutType.SOCIAL_MEDIA == StoreLayoutType.from(layoutType)) {
      StoreActivityHintAndJokerLayout layout = new StoreActivityHintAndJokerLayout(context, null);
      layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      layout.setConfig(config);
      layout.setCallback(new StoreActivityHintAndJokerLayout.OnSocialClickListener() {
        @Override
        public void onTwitterClick() {
          String twitterLink = config.getTwitter();
          openUrl(twitterLink);
        }

        @Override
        public void onYoutubeClick() {
          shareHelper.sendEvent(context.getString(R.string.analytics_category_id), context.getString(R.string.analytics_action_id),
              AnalyticsActionTitle.JOKER_SCREEN_YOUTUBE.getApiValue());
          firebaseAnalytics.logEvent(AnalyticsActionTitle.JOKER_SCREEN_YOUTUBE.getApiValue(), null);
          String youtubeLink = config.getYoutube().getUrl();
          openUrl(youtubeLink);
        }

        @Override
        public void onFacebookClick() {
          String facebookLink = config.getFacebook();
          openUrl(facebookLink);
        }

        @Override
        public void onInstagramClick() {
          shareHelper.sendEvent(context.getString(R.string.analytics_category_id), context.getString(R.string.analytics_action_id),
              AnalyticsActionTitle.JOKER_SCREEN_INSTAGRAM.getApiValue());
          firebaseAnalytics.logEvent(AnalyticsActionTitle.JOKER_SCREEN_INSTAGRAM.getApiValue(), null);
          String instagramLink = config.getInstagram().getUrl();
          openUrl(instagramLink);
        }
      });
      llItems.addView(layout);
    } else if (StoreLayoutType.WATCH_WIN == StoreLayoutType.from(layoutType)) {
      // A watch-and-win layout detached by removeAllViews is re-added as it is, keeping its ad
      // state, progress and callbacks; a new one is built only the first time or while the old one
      // still has a parent.
      if (watchWinLayout != null && watchWinLayout.getParent() == null) {
        llItems.addView(watchWinLayout);
      } else {
        StoreActivityWatchWinLayout layout = new StoreActivityWatchWinLayout(context, null);
        layout.setPrinerelCustomData(prinerelSsvKey);
        // A stored view count from onWatchCountChanged is applied first. The user's prinerelViews
        // then overrides it whenever a user is loaded.
        if (prinerelViewCount != -1) {
          layout.setProgress(prinerelViewCount);
        }
        if (user != null) {
          layout.setProgress(user.getPrinerelViews());
        }
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setCallback(new StoreActivityWatchWinLayout.AdRewardListener() {
          @Override
          public void onAdLoadStarted() {
            showAdRewardError();
          }

          @Override
          public void onLinkClicked() {
            showStoreInfoDialog(StoreLayoutType.WATCH_WIN);
          }

          @Override
          public void onAdShown() {
            // Marks that the app may leave for the ad, so the next onResumed does not reload the
            // store.
            pendingFlag = true;
          }

          @Override
          public void onWatchCountChanged(int viewCount) {
            prinerelViewCount = viewCount;
          }

          @Override
          public void onRewardReady() {
            // Adds one extra life to the app's current user at once, for example 3 becoming 4, so
            // the top bar updates before the server answers. The delayed message then reloads the
            // profile five seconds later so the server value replaces the local one.
            int currentValue = user.getExtraLives();
            int newValue = currentValue + 1;
            getAppInstance().getCurrentUser().setExtraLives(newValue);
            refreshUser();
            showEarnJokerDialog();
            handler.sendEmptyMessageDelayed(0, 5000);
          }

          @Override
          public void onAdDismissed() {
          }
        });
        llItems.addView(layout);
        watchWinLayout = layout;
      }
    } else if (StoreLayoutType.FREE_JOKER == StoreLayoutType.from(layoutType)) {
      StoreActivityJokerGiftLayout layout = new StoreActivityJokerGiftLayout(context, null);
      layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      layout.setCallback(new StoreActivityJokerGiftLayout.GiftListener() {
        @Override
        public void onAdFailed() {
          showAdRewardError();
        }

        @Override
        public void onLinkClicked() {
          showStoreInfoDialog(StoreLayoutType.FREE_JOKER);
        }
      });
      llItems.addView(layout);
    } else if (StoreLayoutType.HADI_INFINITY_JOKER == StoreLayoutType.from(layoutType)) {
      boolean isGuest = getAppInstance().isGuest();
      // Guests get no Hadi club entry at all, so for them the menu shows one view fewer than its
      // item list.
      if (!isGuest) {
        StoreActivityHadiClubLayout layout = new StoreActivityHadiClubLayout(context, null);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setCallback(new StoreActivityHadiClubLayout.ExamineCallback() {
          @Override
          public void onExamine() {
            showHadiClubDialog();
          }
        });
        llItems.addView(layout);
      }
    } else if (StoreLayoutType.PO_CAMPAIGN == StoreLayoutType.from(layoutType)) {
      StorePoCampaignWidget poCampaignWidget = new StorePoCampaignWidget(context);
      poCampaignWidget.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      poCampaignWidget.setPoCampaignData(storeData.getPoCampaign());
      poCampaignWidget.setCallback(new StorePoCampaignWidget.PoCampaignCallback() {
        @Override
        public void onLearnMoreClick() {
          showStoreInfoDialog(StoreLayoutType.PO_CAMPAIGN);
        }

        @Override
        public void onBuyClick() {
          // The campaign price is read again from storeData at tap time, so it reflects the latest
          // store response.
          PoCampaignActivity.start(context, storeData.getPoCampaign().getPrice());
        }
      });
      llItems.addView(poCampaignWidget);
    } else if (StoreLayoutType.INVITE_FRIENDS == StoreLayoutType.from(layoutType)) {
      StoreInviteFriendsWidget inviteFriendsWidget = new StoreInviteFriendsWidget(context);
      inviteFriendsWidget.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      // The referral count comes from the app instance and the username from its current user,
      // which must be non-null here.
      int referralJokerCount = getAppInstance().getReferralJokerCount();
      inviteFriendsWidget.setReferralJokerCount(referralJokerCount);
      String username = getAppInstance().getCurrentUser().getUsername();
      inviteFriendsWidget.setUsername(username);
      inviteFriendsWidget.setCallback(new StoreInviteFriendsWidget.InviteListener() {
        @Override
        public void onLinkClick() {
          showStoreInfoDialog(StoreLayoutType.INVITE_FRIENDS);
        }

        @Override
        public void onInviteClick() {
          shareHelper.sendEvent(context.getString(R.string.analytics_category_id), context.getString(R.string.analytics_action_id),
              AnalyticsActionTitle.STORE_SCREEN_INVITE_WIDGET_BUTTON_TAP.getApiValue());
          firebaseAnalytics.logEvent(AnalyticsActionTitle.STORE_SCREEN_INVITE_WIDGET_BUTTON_TAP.getApiValue(), null);
          shareProfile();
        }
      });
      llItems.addView(inviteFriendsWidget);
    }
  }

  public final void showPendingPurchaseDialog() {
    // Shown by purchaseJoker while a validation request is still unsettled, just before that
    // request is resent.
    AlertDialog dialog = new AlertDialog();
    dialog.setMessage(context.getString(R.string.buy_extra_life_fragment_you_have_waiting_request_message));
    dialog.setPositiveText(context.getString(R.string.ok_button));
    showDialog(dialog);
  }

  /**
   * Checks that HMS IAP can be used and loads product infos when it can. On failure only return
   * code 60050, no signed-in Huawei ID, shows a message; other codes are silent.
   */
  public void checkEnvironmentReady() {
    iapClient = Iap.getIapClient(context);

    iapClient.isEnvReady().addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
      @Override
      public void onSuccess(IsEnvReadyResult result) {
        loadProductInfo();
      }
    }).addOnFailureListener(new OnFailureListener() {
      @Override
      public void onFailure(Exception e) {
        IapApiException apiException = (IapApiException) e;
        int returnCode = apiException.getStatusCode();
        // the user is not signed in with a Huawei ID
        if (returnCode == 60050) {
          showMessage("You need to login with Huawei ID on your device");
        }
      }
    });
  }

  /**
   * Consumes the HMS purchase and, only after the consume succeeds, sends the same purchase JSON
   * for server validation; a failed consume shows the generic error and sends nothing.
   */
  public final void consumePurchase(Context context, String data) {
    Iap.getIapClient(context).consumeOwnedPurchase(buildConsumeRequest(data))
        .addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
      @Override
      public void onSuccess(ConsumeOwnedPurchaseResult result) {
        validateHuaweiPurchase(data);
      }
    }).addOnFailureListener(new OnFailureListener() {
      @Override
      public void onFailure(Exception e) {
        showMessage(getString(R.string.unexpected_error_message));
        Log.e("consumePurchaseFail", e.getMessage());
      }
    });
  }

  /**
   * A purchase JSON that fails to parse is logged and the request is returned without a purchase
   * token.
   */
  public final ConsumeOwnedPurchaseReq buildConsumeRequest(String data) {
    ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
    try {
      InAppPurchaseData inAppPurchaseData = new InAppPurchaseData(data);
      req.setPurchaseToken(inAppPurchaseData.getPurchaseToken());
      req.setDeveloperChallenge("testConsume");
    } catch (JSONException exp) {
      Log.e("ownedPurchaseReqError", "createConsumeOwnedPurchaseReq JSONExeption");
    }
    return req;
  }

  /**
   * Requests consumable price type 0 for every packet id in the order joker, discounted joker,
   * diamond; for example two jokers, one discounted joker and three diamonds give six ids. All
   * three lists must be non-null.
   */
  public final ProductInfoReq buildProductInfoRequest() {
    ProductInfoReq req = new ProductInfoReq();
    // consumable products
    req.setPriceType(0);

    // Product ID list
    ArrayList<String> productIdList = new ArrayList<>();
    for (int i = 0; i < jokerProducts.size(); i++) {
      productIdList.add(jokerProducts.get(i).getPacketId());
    }
    for (int i = 0; i < discountedJokerProducts.size(); i++) {
      productIdList.add(discountedJokerProducts.get(i).getPacketId());
    }
    for (int i = 0; i < diamondProducts.size(); i++) {
      productIdList.add(diamondProducts.get(i).getPacketId());
    }
    req.setProductIds(productIdList);
    return req;
  }

  /**
   * Price type 0 or 2 reaches here from purchaseJoker and the Hadi club dialog, and
   * startPurchaseIntent derives its request code from the same value.
   */
  public final PurchaseIntentReq buildPurchaseIntentRequest(int priceType, String productId) {
    PurchaseIntentReq req = new PurchaseIntentReq();
    req.setProductId(productId);
    req.setPriceType(priceType);
    // Developer payload, returned to the app as it is.
    req.setDeveloperPayload("test");
    return req;
  }

  /**
   * A null continuation token asks for the first page; a token from a previous result would ask
   * for the next one.
   */
  public static OwnedPurchasesReq buildOwnedPurchasesRequest(int priceType, String continuationToken) {
    OwnedPurchasesReq req = new OwnedPurchasesReq();
    req.setPriceType(priceType);
    // continuationToken can be used for the next query
    req.setContinuationToken(continuationToken);
    return req;
  }

  /**
   * Central handler for store data. It stores the response, picks the menu at selectedMenuIndex
   * and jumps to a pending item if one is set. It then rebuilds the item views and tabs, and hands
   * the product lists to the billing manager.
   */
  public StoreManager.Callback storeDataCallback = new StoreManager.Callback() {
    @Override
    public void onStoreDataResponseReceived(GetStoreDataResponse data) {
      storeData = data;
      postEvent("Event.storeResponseReceived", storeData);
      storeMenus = storeData.getMenu();
      // Keeps the selected tab when the new menu list still has that index; for example three
      // menus and index 3 give an empty StoreMenu, whose empty item list leaves the current views
      // as they are.
      if (storeMenus.size() - 1 >= selectedMenuIndex) {
        selectedMenu = storeMenus.get(selectedMenuIndex);
      } else {
        selectedMenu = new StoreMenu();
      }
      progressBar.setVisibility(View.GONE);
      swipeRefreshLayout.setRefreshing(false);
      tabLayout.setSelectedIndex(selectedMenuIndex);
      // Finds the first menu, in tab order, whose items contain the pending type; j becomes the
      // child index to scroll to. For example type 9 in menu 1 at position 2 selects tab 1 and
      // sets scrollToItem to 2. If no menu contains it, the current menu stays and no scroll
      // happens.
      if (pendingItemId != 0) {
        for (int i = 0; i < storeMenus.size(); i++) {
          StoreMenu menu = storeMenus.get(i);
          List<Integer> items = menu.getItems();
          for (int j = 0; j < items.size(); j++) {
            if (items.get(j) == pendingItemId) {
              tabLayout.setSelectedIndex(i);
              selectedMenu = menu;
              scrollToItem = j;
              break;
            }
          }
          if (scrollToItem != -1) break;
        }
      }
      refreshLayoutItems();
      updateTabLayout();
      if (storeData == null) return;
      // The billing manager receives the diamond, joker, discounted joker and Hadi club lists from
      // each new response.
      purchaseManager.setProducts(storeData.getDiamonds(), storeData.getJokers(), storeData.getDiscountedJokers(), storeData.getHadiClubProducts());
    }
  };

  public BillingManager.BillingCallback billingCallback = new BillingManager.BillingCallback() {

    @Override
    public void OnProductPurchased(String productId, PurchaseInfo details) {
      // storeData decides whether the product is a one-time purchase or a subscription; a product
      // that is neither is ignored.
      boolean purchaseProduct = storeData.isPurchaseProduct(productId);
      boolean subProduct = storeData.isSubProduct(productId);
      if (purchaseProduct) {
        IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(details);
        analyticsTracker.addEvent(IAPLogEventType.IN_APP_GOOGLE_RESPONSE, content);
        // The validation request is built and saved before the purchase is consumed, so the
        // purchase token is already stored when consumption starts.
        validateGooglePurchase(details, productId);
        purchaseManager.consumePurchase(productId, details);
      } else if (subProduct) {
        IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(details);
        analyticsTracker.addEvent(IAPLogEventType.IN_APP_GOOGLE_RESPONSE, content);
        // hadiClubDialog must exist, which holds after showHadiClubDialog has run.
        hadiClubDialog.dismissAllowingStateLoss();
        validateGoogleSubscription(details, productId);
      }
    }

    @Override
    public void OnProductRestored(SkuDetails product, PurchaseInfo details) {
      // A restored subscription becomes selectedSku so the success log and revenue lookup read the
      // restored product.
      selectedSku = product;
      String productId = product.productId;
      IAPLogEventContent content = IAPLogEventContent.createIAPLogEventContent(details);
      analyticsTracker.addEvent(IAPLogEventType.IN_APP_GOOGLE_RESPONSE, content);
      hadiClubDialog.dismissAllowingStateLoss();
      validateGoogleSubscription(details, productId);
    }

    @Override
    public void OnBillingProcessorInitializedError() {
      // When connected, Google billing failing to start is shown as an error; otherwise the
      // product lists are copied and the HMS environment check runs, which loads HMS product
      // infos.
      boolean connected = ConnectivityUtils.isConnected(context);
      if (connected) {
        showPurchaseErrorDialog();
      } else {
        jokerProducts = purchaseManager.getPurchaseProducts();
        diamondProducts = purchaseManager.getDiamondProducts();
        discountedJokerProducts = purchaseManager.getDiscountedProducts();
        hadiClubProducts = purchaseManager.getSubProducts();
        iapClient = Iap.getIapClient(context);
        checkEnvironmentReady();
      }
    }

    @Override
    public void OnBillingError(int errorCode) {
      // Every error code except 1 shows the balance error dialog.
      if (errorCode != 1) {
        showBalanceError();
      }
    }

    @Override
    public void OnBillingProcessorInitialized() {
      jokerProducts = purchaseManager.getPurchaseProducts();
      diamondProducts = purchaseManager.getDiamondProducts();
      discountedJokerProducts = purchaseManager.getDiscountedProducts();
      hadiClubProducts = purchaseManager.getSubProducts();
      diamondSkuMap = purchaseManager.getDiscountedProductsHashMap();
      jokerSkuMap2 = purchaseManager.getDiamondProductsHashMap();
      jokerSkuMap = purchaseManager.getProductHashMap();
      hadiClubSkuMap = purchaseManager.getSubProductsHashMap();
      refreshLayouts();
    }
  };

  public StoreActivityTabLayout.OnTabSelectedListener tabCallback = new StoreActivityTabLayout.OnTabSelectedListener() {
    @Override
    public void onTabSelected(int index) {
      // Switches menus and rebuilds the item views, rebinds prices through Google when connected
      // or HMS otherwise, and returns to the top of the list.
      selectedMenuIndex = index;
      selectedMenu = storeMenus.get(index);
      refreshLayoutItems();
      boolean networkConnected = ConnectivityUtils.isConnected(context);
      if (networkConnected) {
        refreshLayouts();
      } else {
        loadProductInfo();
      }
      scrollView.scrollTo(0, 0);
    }
  };

  public ChoosePaymentMethodDialog.Listener balancePaymentCallback = new ChoosePaymentMethodDialog.Listener() {

    @Override
    public void onStoreSelected() {
      // Store payment goes straight to Google billing for the SKU stored by purchaseJoker.
      purchaseManager.purchase(activity, balanceSku);
    }

    @Override
    public void onBalanceSelected() {
      String productId = balanceSku.productId;
      // The joker is looked up by the chosen SKU's product id. Outside bottom navigation the
      // purchase is handed off by event, inside it BuyFromBalanceActivity is launched with the
      // product.
      Product product = storeData.getJokerByProductId(productId);
      if (isNotBottomNavigation()) {
        postEvent("Event.buyFromBalance", product);
      } else {
        BuyFromBalanceActivity.launch(getActivity(), product);
      }
    }
  };

  public ChoosePaymentMethodSubscriptionDialog.Listener subscriptionPaymentCallback
      = new ChoosePaymentMethodSubscriptionDialog.Listener() {

    @Override
    public void onStoreSelected() {
      purchaseManager.subscribe(activity, selectedSku);
    }

    @Override
    public void onBalanceSelected() {
      String productId = selectedSku.productId;
      HadiClubProduct product = storeData.getSubscriptionProductByProductId(productId);
      // The Hadi club dialog is closed before the hand-off; the subscription product goes by event
      // outside bottom navigation and to HadiClubBuyFromBalanceActivity otherwise.
      hadiClubDialog.dismissAllowingStateLoss();
      if (isNotBottomNavigation()) {
        postEvent("Event.hadiClubBuyFromBalance", product);
      } else {
        HadiClubBuyFromBalanceActivity.startWithProduct(activity, product);
      }
    }
  };

}
