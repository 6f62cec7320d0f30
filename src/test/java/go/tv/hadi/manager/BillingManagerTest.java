package go.tv.hadi.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.anjlab.android.iab.v3.SkuDetails;

import go.tv.hadi.App;
import go.tv.hadi.LocalServer;
import go.tv.hadi.R;
import go.tv.hadi.StoreScreen;
import go.tv.hadi.controller.activity.StoreActivity;
import go.tv.hadi.controller.fragment.StoreFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The purchase wrapper as the store screen uses it: no Play billing service under Robolectric and
 * no licence key, so a purchase ends unpaid through the screen's own error dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
  private LocalServer server;

  @Before
  public void setUp() throws Exception {
    server = LocalServer.start(200, "{\"error\":false,\"result\":{}}").asApiBase("/api/tr/");
  }

  @After
  public void tearDown() {
    StoreScreen.close();
    server.stop();
  }

  @Test
  public void aStorePurchaseEndsUnpaidThroughTheStoresErrorDialogs() throws Exception {
    StoreActivity activity = StoreScreen.open(server, "2");
    StoreFragment store = activity.storeFragment;
    App app = (App) activity.getApplication();
    String noBilling = activity.getString(R.string.buy_extra_life_fragment_no_billing_service_message);
    String paymentError = activity.getString(R.string.buy_extra_life_fragment_payment_error_message);

    // the store's products reached the wrapper, which has no billing processor to load them
    assertTrue(LocalServer.settle(() -> StoreScreen.messages(activity).contains(noBilling)));
    assertEquals("joker_1", store.purchaseManager.getPurchaseProductIds().get(0));
    assertFalse(store.purchaseManager.isBillingProcessorInitialized());

    // the purchase as the screen starts it when the balance does not cover the price
    store.balanceSku = new SkuDetails(new JSONObject("{\"productId\":\"joker_1\",\"title\":\"Joker\","
        + "\"description\":\"1 joker\",\"type\":\"inapp\",\"price\":\"9.99 TL\",\"price_currency_code\":\"TRY\","
        + "\"price_amount_micros\":9990000}"));
    store.startBalancePurchase();

    assertTrue(LocalServer.settle(() -> StoreScreen.messages(activity).contains(paymentError)));
    assertFalse(store.purchaseManager.isRestore());
    assertEquals(0, server.count("inAppPurchase/"));
    assertEquals(2, app.getCurrentUser().getExtraLives());
  }
}
