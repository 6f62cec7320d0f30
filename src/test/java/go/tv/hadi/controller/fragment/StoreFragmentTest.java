/*
 * Opens the store screen against a local server that answers every call with status 200 and an
 * empty successful result, then checks two purchase outcomes. One is a Huawei purchase started
 * while no network is active; the other is the set of results a payment page can hand back to
 * onActivityResult. Both tests read the messages StoreScreen collects from the activity and count
 * calls to the server's inAppPurchase path, which must stay at zero because nothing gets
 * validated. The server is started before each test and stopped after the store screen is closed.
 */
package go.tv.hadi.controller.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.huawei.hms.iap.entity.ProductInfo;

import go.tv.hadi.LocalServer;
import go.tv.hadi.R;
import go.tv.hadi.StoreScreen;
import go.tv.hadi.controller.activity.StoreActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The store's Huawei purchase path (the HMS stand-in: nothing on sale, no payment page) and its
 * payment-page result rules.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreFragmentTest {
  private LocalServer server;

  @Before
  public void setUp() throws Exception {
    // Every path gets the same 200 reply with an empty result. The API prefix the requests use is
    // /api/tr/.
    server = LocalServer.start(200, "{\"error\":false,\"result\":{}}").asApiBase("/api/tr/");
  }

  @After
  public void tearDown() {
    StoreScreen.close();
    server.stop();
  }

  @Test
  public void aHuaweiPurchaseEndsUnpaid() throws Exception {
    // without a network the store takes the Huawei path
    ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(manager).setActiveNetworkInfo(null);
    StoreActivity activity = StoreScreen.open(server, "2");
    StoreFragment store = activity.storeFragment;

    // The price is given in micros: 9990000 / 1,000,000 = 9.99, matching the "9.99 TL" display
    // string.
    store.startPurchaseIntent(activity, new ProductInfo("joker_1", "Joker", "9.99 TL", 9990000, "TRY"), 0);

    // The generic unexpected error is the only message shown, and no purchase reaches the server.
    assertEquals(List.of(activity.getString(R.string.unexpected_error_message)), StoreScreen.messages(activity));
    assertEquals(0, server.count("inAppPurchase/"));
  }

  @Test
  public void aPaymentPageResultIsValidatedOnlyWhenPaidAndSigned() throws Exception {
    StoreActivity activity = StoreScreen.open(server, "2");
    StoreFragment store = activity.storeFragment;
    // Messages already shown when the screen opened are counted, so that only those added by the
    // three results are compared below.
    int before = StoreScreen.messages(activity).size();

    // By the assertion below, returnCode 60000 adds no message, -1 adds "Pay failed", and the
    // third result, which carries data and a signature, adds the signature failure.
    store.onActivityResult(111, 0, new Intent().putExtra("returnCode", 60000));
    store.onActivityResult(111, 0, new Intent().putExtra("returnCode", -1));
    // -1 is Activity.RESULT_OK. The data and signature do not verify, so the result ends with a
    // message and no validation call.
    store.onActivityResult(111, -1, new Intent().putExtra("returnCode", 0)
        .putExtra("inAppPurchaseData", "{\"productId\":\"joker_1\",\"purchaseToken\":\"forged\"}")
        .putExtra("inAppDataSignature", "c2lnbmF0dXJl"));

    List<String> messages = StoreScreen.messages(activity);
    // a cancelled page says nothing; a failed one and an unverified one say so
    assertEquals(List.of("Pay failed", "Pay successful,sign failed"), messages.subList(before, messages.size()));
    // Gives any validation request time to arrive before the count is read, so a late call would
    // still be caught.
    Thread.sleep(300);
    assertEquals(0, server.count("inAppPurchase/"));
  }
}
